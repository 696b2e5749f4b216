/*
 * Describes a word's letter count, fixed count and hint text as an immutable value, compared and
 * hashed by all three fields.
 */
package app.quiz3;

import X3.Intrinsics;
import app.support.ComposeRuntime;

public final class TvWordShape {

public final int letters;

public final int fixed;

public final String hint;

    public TvWordShape(int letters, int fixed, String hint) {
        this.letters = letters;
        this.fixed = fixed;
        this.hint = hint;
    }

    @Override
    public final boolean equals(Object other) {

        if (this == other) return true;
            if (!(other instanceof TvWordShape)) return false;
            TvWordShape tvWordShape = (TvWordShape) other;
            return this.letters == tvWordShape.letters && this.fixed == tvWordShape.fixed && Intrinsics.a(this.hint, tvWordShape.hint);
    }

    @Override
    public final int hashCode() {
        // Example: letters 5 and fixed 2 give ((5*31)+2)*31 = 4867, and the hint's hash is added
        // to that.
        return this.hint.hashCode() + (((this.letters * 31) + this.fixed) * 31);
    }

    @Override
    public final String toString() {
        return ComposeRuntime.finishString(ComposeRuntime.appendIntPair(this.letters, "TvWordShape(letters=", this.fixed, ", fixed=", ", hint="), this.hint, ")");
    }
}
