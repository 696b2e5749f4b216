/*
 * The confirm challenge a stop-timer command answers with: the token to send back and when it
 * expires.
 */
package app.melnovan;

public final class TaskExecutor {
    public final long expiresEpochMs;
    public final String token;

    public TaskExecutor(long expiresEpochMs, String token) {
        this.expiresEpochMs = expiresEpochMs;
        this.token = token;
    }
}
