/*
 * Immutable value of a mode plus three second counts. equals and hashCode cover all four fields,
 * so a new snapshot carrying the same numbers equals the previous one. toString prints them in
 * declaration-independent order: mode, seconds, remainingSeconds, totalSeconds.
 */
package app.policy4;

import app.policy.DataSource;
import app.text.BuilderHelpers;

/* Snapshot drawn by CountdownRingView. */
public final class BallState {
    public final DataSource mode;
    public final long remainingSeconds;
    public final long seconds;
    public final long totalSeconds;

    /**
     * Arguments come as seconds, remainingSeconds, totalSeconds, which differs from the field
     * declaration order; callers must follow the parameter order.
     */
    public BallState(DataSource mode, long seconds, long remainingSeconds, long totalSeconds) {
        this.mode = mode;
        this.seconds = seconds;
        this.remainingSeconds = remainingSeconds;
        this.totalSeconds = totalSeconds;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BallState)) {
            return false;
        }
        BallState ballState = (BallState) obj;
        // mode is compared by reference with !=, not with equals.
        if (this.mode != ballState.mode) {
            return false;
        }
        if (this.seconds != ballState.seconds) {
            return false;
        }
        if (this.remainingSeconds != ballState.remainingSeconds) {
            return false;
        }
        return this.totalSeconds == ballState.totalSeconds;
    }

    public final int hashCode() {
        // Combines fields with the usual multiplier 31, folding each long to an int by xoring its
        // high and low 32 bits; a null mode makes this throw.
        int hashCode = this.mode.hashCode() * 31;
        long seconds = this.seconds;
        long remaining = this.remainingSeconds;
        long total = this.totalSeconds;
        return ((((hashCode + ((int) (seconds ^ (seconds >>> 32)))) * 31) + ((int) (remaining ^ (remaining >>> 32)))) * 31) + ((int) (total ^ (total >>> 32)));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BallState(mode=");
        sb.append(this.mode);
        sb.append(", seconds=");
        sb.append(this.seconds);
        BuilderHelpers.appendField(sb, ", remainingSeconds=", this.remainingSeconds, ", totalSeconds=");
        return BuilderHelpers.appendLast(sb, this.totalSeconds, ")");
    }
}
