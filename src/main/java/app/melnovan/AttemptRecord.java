/*
 * The stored outcome of a lock command attempt: when it was saved (its status, code and message key
 * are passed along but not kept).
 */
package app.melnovan;

public final class AttemptRecord {
    public final long savedEpochMs;

    public AttemptRecord(String status, String code, String messageKey, long savedEpochMs) {
        this.savedEpochMs = savedEpochMs;
    }
}
