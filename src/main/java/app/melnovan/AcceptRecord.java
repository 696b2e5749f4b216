/*
 * A remembered accepted request and when it was saved.
 */
package app.melnovan;

public final class AcceptRecord {
    public final String status;
    public final long savedEpochMs;

    public AcceptRecord(String status, long savedEpochMs) {
        this.status = status;
        this.savedEpochMs = savedEpochMs;
    }
}
