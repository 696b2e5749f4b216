/*
 * Value holding a non-null detail string, one of the AppUtils subtypes alongside FoundState,
 * UpToDateState and CheckingState.
 */
package app.garden;

import app.brightness.AppUtils;
import checks.Intrinsics;

public final class ErrorState extends AppUtils {

    public final String detail;

    public ErrorState(String detail) {
        super();
        Intrinsics.checkNotNullParameter("detail", detail);
        this.detail = detail;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ErrorState)) {
            return false;
        }
        return Intrinsics.areEqual(this.detail,
                ((ErrorState) obj).detail);
    }

    @Override
    public final int hashCode() {
        // Equal details give equal hashes, matching equals.
        return this.detail.hashCode();
    }

    @Override
    public final String toString() {
        return "Error(detail=" + this.detail + ")";
    }
}
