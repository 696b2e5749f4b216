/*
 * Immutable result record carrying a success flag, a code, a message key, a retry delay in seconds
 * and an optional JSON snapshot. The constructor's last argument is a bit mask that can force
 * default values for the delay and snapshot. toString also prints a recoveryCode entry that is
 * always null.
 */
package app.melnovan;

import app.text.BuilderHelpers;

import org.json.JSONObject;

public final class Outcome {
    public final boolean ok;
    public final String code;
    public final String messageKey;
    public final long retryAfterSeconds;
    public final JSONObject snapshot;

    /**
     * Bit 8 of defaults replaces retryAfterSeconds with 0, and bit 32 replaces snapshot with null;
     * no other bit is read. For example, defaults = 40 sets both bits, so Outcome(false, c, k, 30,
     * s, 40) stores a retry of 0 and no snapshot.
     */
    public Outcome(boolean ok, String code, String messageKey, long retryAfterSeconds, JSONObject snapshot, int defaults) {
        long retryAfter = (defaults & 8) != 0 ? 0L : retryAfterSeconds;
        snapshot = (defaults & 32) != 0 ? null : snapshot;
        this.ok = ok;
        this.code = code;
        this.messageKey = messageKey;
        this.retryAfterSeconds = retryAfter;
        this.snapshot = snapshot;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Outcome) {
            Outcome outcome = (Outcome) obj;
            // code and messageKey are compared by calling equals on this object's values, so they
            // must be non-null; snapshot is allowed to be null.
            if (this.ok == outcome.ok && this.code.equals(outcome.code) && this.messageKey.equals(outcome.messageKey) && this.retryAfterSeconds == outcome.retryAfterSeconds && X3.j_2.a(this.snapshot, outcome.snapshot)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds ok (1231 for true, 1237 for false, as Boolean.hashCode does), then code, then
        // messageKey, each step using multiplier 31, before the retry value is added.
        int hash = BuilderHelpers.hashStep(BuilderHelpers.hashStep((this.ok ? 1231 : 1237) * 31, 31, this.code), 31, this.messageKey);
        long retryAfter = this.retryAfterSeconds;
        // the always-null recovery code slot adds 0, so two factors of 31 apply here
        int combined = (hash + ((int) (retryAfter ^ (retryAfter >>> 32)))) * 961;
        JSONObject snapshot = this.snapshot;
        return combined + (snapshot == null ? 0 : snapshot.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Outcome(ok=");
        builder.append(this.ok);
        builder.append(", code=");
        builder.append(this.code);
        builder.append(", messageKey=");
        builder.append(this.messageKey);
        builder.append(", retryAfterSeconds=");
        builder.append(this.retryAfterSeconds);
        builder.append(", recoveryCode=null, snapshot=");
        builder.append(this.snapshot);
        builder.append(")");
        return builder.toString();
    }
}
