/*
 * Immutable outcome of one append: how many items were appended, how many were duplicates and how
 * many were rejected, whether capacity was reached, and the resulting BankCounts. equals and
 * hashCode cover all five fields.
 */
package app.quiz;

import app.text.BuilderHelpers;

import app.util.Intrinsics;

public final class AppendResult2 {
    public final int appended;
    public final boolean capacityReached;
    public final BankCounts counts;
    public final int duplicates;
    public final int rejected;

    public AppendResult2(int i, int i2, int i3, boolean z, BankCounts bankCounts) {
        this.appended = i;
        this.duplicates = i2;
        this.rejected = i3;
        this.capacityReached = z;
        this.counts = bankCounts;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppendResult2)) {
            return false;
        }
        AppendResult2 appendResult2 = (AppendResult2) other;
        return this.appended == appendResult2.appended && this.duplicates == appendResult2.duplicates && this.rejected == appendResult2.rejected && this.capacityReached == appendResult2.capacityReached && Intrinsics.areEqual(this.counts, appendResult2.counts);
    }

    public final int hashCode() {
        // The capacityReached flag adds 1231 for true and 1237 for false, and counts is added last
        // without a multiplier.
        return this.counts.hashCode() + (((((((this.appended * 31) + this.duplicates) * 31) + this.rejected) * 31) + (this.capacityReached ? 1231 : 1237)) * 31);
    }

    public final String toString() {
        // The text starts with "Ok(" rather than the class name, and the fields follow in
        // constructor order.
        StringBuilder sbStartBuilder = BuilderHelpers.appendPair(new StringBuilder("Ok(appended="), this.appended, ", duplicates=", this.duplicates, ", rejected=");
        sbStartBuilder.append(this.rejected);
        sbStartBuilder.append(", capacityReached=");
        sbStartBuilder.append(this.capacityReached);
        sbStartBuilder.append(", counts=");
        sbStartBuilder.append(this.counts);
        sbStartBuilder.append(")");
        return sbStartBuilder.toString();
    }
}
