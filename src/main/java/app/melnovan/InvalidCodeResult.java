/*
 * ResultUtils variant carrying only a failure code. It equals another instance exactly when the
 * codes are equal.
 */
package app.melnovan;

import app.result.ResultUtils;
import app.text.BuilderHelpers;

public final class InvalidCodeResult extends ResultUtils {
    public final String code;

    public InvalidCodeResult(String code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            return (other instanceof InvalidCodeResult) && X3.j_2.a(this.code, ((InvalidCodeResult) other).code);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as Invalid(code=...), the same text InvalidCodeStatus produces, so only the type
        // tells the two apart.
        return BuilderHelpers.concat3("Invalid(code=", this.code, ")");
    }
}
