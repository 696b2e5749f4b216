/*
 * ResultState subtype carrying the UpdateFailure kind that ended an update.
 */
package app.garden;

import checks.Intrinsics;

public final class FailedState extends ResultState {

    public final UpdateFailure failure;

    public FailedState(UpdateFailure updateFailure) {
        super();
        Intrinsics.checkNotNullParameter("failure", updateFailure);
        this.failure = updateFailure;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailedState)) {
            return false;
        }
        FailedState other = (FailedState) obj;
        // Enum constants are singletons, so == is a full equality check.
        return this.failure == other.failure;
    }

    @Override
    public final int hashCode() {
        // Enum hashCode is identity-based, so this hash can differ between process runs and should
        // not be stored.
        return this.failure.hashCode();
    }

    @Override
    public final String toString() {
        return "Failed(failure=" + this.failure + ")";
    }
}
