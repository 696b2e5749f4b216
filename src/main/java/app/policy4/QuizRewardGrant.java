/*
 * A quiz reward that waits for the cloud to start it as a session: the earned length and the
 * moment the offer lapses. A hosted start_session of exactly that length uses it up.
 */
package app.policy4;

public final class QuizRewardGrant {
    public final long durationSeconds;
    public final long expiresAtMs;

    public QuizRewardGrant(long durationSeconds, long expiresAtMs) {
        this.durationSeconds = durationSeconds;
        this.expiresAtMs = expiresAtMs;
    }
}
