/*
 * ActionResult pairing a list of packages with an overLimit flag, with value equality on both and
 * a hash built from both.
 */
package app.quiz;

import java.util.ArrayList;

public final class PresentResult implements ActionResult {
    public final ArrayList packages;
    public final boolean overLimit;

    public PresentResult(ArrayList packages, boolean overLimit) {
        this.packages = packages;
        this.overLimit = overLimit;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PresentResult)) {
            return false;
        }
        PresentResult presentResult = (PresentResult) obj;
        // ArrayList equality checks elements one by one in order, so the same packages in another
        // order make two results unequal.
        if (!this.packages.equals(presentResult.packages) || this.overLimit != presentResult.overLimit) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the Boolean.hashCode values for true and false; an empty list (hash 1)
        // with overLimit true gives 31 + 1231 = 1262.
        int result = this.packages.hashCode() * 31;
        int flagHash = 1231;
        if (!this.overLimit) {
            flagHash = 1237;
        }
        return result + flagHash;
    }

    @Override
    public final String toString() {
        return "Present(packages=" + this.packages + ", overLimit=" + this.overLimit + ")";
    }
}
