/*
 * Holds a badge's data source, guard phase, counting flag and three second counts as an immutable
 * value, with equality, hashing and text built from all six fields.
 */
package app.quiz3;

import app.policy.DataSource;
import app.policy.GuardPhase;

/** Immutable badge state. */
public final class BadgeState {
    public final DataSource mode;
    public final GuardPhase guard;
    public final boolean counting;
    public final long seconds;
    public final long remainingSeconds;
    public final long totalSeconds;

    public BadgeState(DataSource mode, GuardPhase guard, boolean counting,
                      long seconds, long remainingSeconds, long totalSeconds) {
        X3.j_2.e("mode", mode);
        X3.j_2.e("guard", guard);
        this.mode = mode;
        this.guard = guard;
        this.counting = counting;
        this.seconds = seconds;
        this.remainingSeconds = remainingSeconds;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BadgeState)) return false;
        BadgeState o = (BadgeState) other;
        // Mode and guard are compared with != (reference comparison), while the three long fields
        // are compared by value.
        if (mode != o.mode) return false;
        if (guard != o.guard) return false;
        if (counting != o.counting) return false;
        if (seconds != o.seconds) return false;
        if (remainingSeconds != o.remainingSeconds) return false;
        if (totalSeconds != o.totalSeconds) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash uses the same six fields as equals, so equal states hash alike. mode.hashCode
        // and guard.hashCode are called without a null guard.
        int result = mode.hashCode() * 31 + guard.hashCode();
        result = 31 * result + (counting ? 1231 : 1237);
        // Each long is folded by XOR of its high and low halves. For example, (1L << 32) | 5 folds
        // to 1 ^ 5 = 4.
        result = 31 * result + (int) (seconds ^ (seconds >>> 32));
        result = 31 * result + (int) (remainingSeconds ^ (remainingSeconds >>> 32));
        result = 31 * result + (int) (totalSeconds ^ (totalSeconds >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // Produces text such as BadgeState(mode=X, guard=Y, counting=true, seconds=5,
        // remainingSeconds=55, totalSeconds=60).
        StringBuilder sb = new StringBuilder();
        sb.append("BadgeState(mode=");
        sb.append(mode);
        sb.append(", guard=");
        sb.append(guard);
        sb.append(", counting=");
        sb.append(counting);
        sb.append(", seconds=");
        sb.append(seconds);
        sb.append(", remainingSeconds=");
        sb.append(remainingSeconds);
        sb.append(", totalSeconds=");
        sb.append(totalSeconds);
        sb.append(")");
        return sb.toString();
    }
}
