/*
 * The stored outcome of a lock command attempt: its status, the code and message key, and when
 * it was saved.
 */
package app.melnovan;

public final class AttemptRecord {
    public final String status;
    public final String code;
    public final String messageKey;
    public final long savedEpochMs;

    public AttemptRecord(String status, String code, String messageKey, long savedEpochMs) {
        this.status = status;
        this.code = code;
        this.messageKey = messageKey;
        this.savedEpochMs = savedEpochMs;
    }
}
