/*
 * When a remembered accepted request was saved.
 */
package app.melnovan;

public final class AcceptRecord {
    public final long savedEpochMs;

    public AcceptRecord(String status, long savedEpochMs) {
        this.savedEpochMs = savedEpochMs;
    }
}
