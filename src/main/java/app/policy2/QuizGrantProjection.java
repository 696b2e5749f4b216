/*
 * Immutable triple of a grant length and a cap in seconds plus an optional remaining quota,
 * compared and hashed by value.
 */
package app.policy2;

import app.core.Formats;
import X3.Intrinsics;

public final class QuizGrantProjection {
    public final long grantSeconds;
    public final long capSeconds;
    /**
     * May be null: hashCode then adds 0 for it, and toString prints null.
     */
    public final Long quotaRemainingSeconds;

    public QuizGrantProjection(long j, long j2, Long l) {
        this.grantSeconds = j;
        this.capSeconds = j2;
        this.quotaRemainingSeconds = l;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof QuizGrantProjection)) {
            return false;
        }
        QuizGrantProjection other = (QuizGrantProjection) obj;
        if (this.grantSeconds != other.grantSeconds || this.capSeconds != other.capSeconds || !Intrinsics.a(this.quotaRemainingSeconds, other.quotaRemainingSeconds)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        long j = this.grantSeconds;
        long j2 = this.capSeconds;
        // Each long is folded as low XOR high 32 bits, matching Long.hashCode, before the multiply
        // by 31.
        int i = (((int) (j ^ (j >>> 32))) * 31) + ((int) (j2 ^ (j2 >>> 32)));
        Long l = this.quotaRemainingSeconds;
        return (i * 31) + (l == null ? 0 : l.hashCode());
    }

    public final String toString() {
        StringBuilder builder = Formats.builderWithLong(this.grantSeconds, "QuizGrantProjection(grantSeconds=", ", capSeconds=");
        builder.append(this.capSeconds);
        builder.append(", quotaRemainingSeconds=");
        builder.append(this.quotaRemainingSeconds);
        builder.append(")");
        return builder.toString();
    }
}
