/*
 * Immutable session made of an ActiveState, total and remaining second counts and a user name.
 * copy rebuilds a session with chosen fields replaced, always keeping the user name, and
 * activateIfPending uses it to move a PENDING session that has time left to ACTIVE.
 */
package app.policy;

import java.util.Objects;

/**
 * The policy session: its state, window lengths and user name.
 */
public final class PolicySession {
    public final ActiveState state;
    /** Total length of the window, in seconds. */
    public final long totalSeconds;

    public final long remainingSeconds;

    public final String userName;

    public PolicySession(ActiveState state, long totalSeconds, long remainingSeconds, String userName) {
        this.state = state;
        this.totalSeconds = totalSeconds;
        this.remainingSeconds = remainingSeconds;
        this.userName = userName;
    }

    public PolicySession() {
        this(ActiveState.IDLE, 0L, 0L, "");
    }

    /** Copies {@code session}; bits 1, 2 and 4 of {@code mask} keep its state, total and remaining seconds. */
    public static PolicySession copy(PolicySession session, ActiveState state, long totalSeconds, long remainingSeconds, int mask) {
        // A set bit keeps the old field instead of the argument: mask 14 (2|4) keeps both counters
        // and takes the new state, and mask 7 returns an equal copy.
        final ActiveState newState = (mask & 1) != 0 ? session.state : state;
        final long newTotal = (mask & 2) != 0 ? session.totalSeconds : totalSeconds;
        final long newRemaining = (mask & 4) != 0 ? session.remainingSeconds : remainingSeconds;
        return new PolicySession(newState, newTotal, newRemaining, session.userName);
    }

    /** A pending session with time left becomes active; any other session is returned unchanged. */
    public final PolicySession activateIfPending() {
        // A PENDING session with zero or negative remaining seconds stays PENDING.
        if (state == ActiveState.PENDING && remainingSeconds > 0L) {
            // Mask 14 keeps both counters, so the zero arguments are ignored: PENDING with 900
            // total and 600 remaining becomes ACTIVE with 900 and 600.
            return copy(this, ActiveState.ACTIVE, 0L, 0L, 14);
        }
        return this;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PolicySession)) return false;
        final PolicySession other = (PolicySession) o;
        if (state != other.state) return false;
        if (totalSeconds != other.totalSeconds) return false;
        if (remainingSeconds != other.remainingSeconds) return false;
        return Objects.equals(userName, other.userName);
    }

    @Override
    public final int hashCode() {
        int result = state.hashCode() * 31;
        result = (result + (int) (totalSeconds ^ (totalSeconds >>> 32))) * 31;
        result = (result + (int) (remainingSeconds ^ (remainingSeconds >>> 32))) * 31;
        // userName is dereferenced here, so it must be non-null.
        return userName.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "PolicySession(state=" + state + ", totalSeconds=" + totalSeconds + ", remainingSeconds="
                + remainingSeconds + ", userName=" + userName + ")";
    }
}
