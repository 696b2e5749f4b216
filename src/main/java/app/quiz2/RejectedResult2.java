/*
 * Rejection variant of the AppUtils result family, identified only by a code string.
 */
package app.quiz2;

import app.brightness.AppUtils;
import app.text.BuilderHelpers;

public final class RejectedResult2 extends AppUtils {
    public final String code;

    public RejectedResult2(String code) {
        super();
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof RejectedResult2)) {
            return false;
        }

        if (!X3.j_2.a(this.code, ((RejectedResult2) other).code)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as "Rejected", not under the class name.
        return BuilderHelpers.concat("Rejected(code=", this.code, ")");
    }
}
