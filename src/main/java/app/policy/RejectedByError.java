/*
 * Failed AccountResult that holds one FruitFailureReason, which is passed to j_2.e when the result
 * is built. equals compares the reasons with != and hashCode is the reason's own hash, while
 * toString prints Rejected(error=...).
 */
package app.policy;

import X3.j_2;

public final class RejectedByError implements AccountResult {
    public final FruitFailureReason error;

    public RejectedByError(FruitFailureReason error) {
        j_2.e("error", error);
        this.error = error;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RejectedByError)) return false;
        RejectedByError that = (RejectedByError) obj;
        if (this.error != that.error) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return this.error.hashCode();
    }

    @Override
    public String toString() {
        return "Rejected(error=" + error + ")";
    }
}
