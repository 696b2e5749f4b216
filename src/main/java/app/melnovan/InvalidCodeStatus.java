/*
 * MemberStatus variant carrying a rejected code. It equals another exactly when the codes match.
 */
package app.melnovan;

import app.status.MemberStatus;
import app.text.BuilderHelpers;

public final class InvalidCodeStatus extends MemberStatus {
    public final String code;

    public InvalidCodeStatus(String code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof InvalidCodeStatus) && X3.j_2.a(this.code, ((InvalidCodeStatus) other).code);
    }

    @Override
    public final int hashCode() {
        return this.code.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the same Invalid(code=...) text as InvalidCodeResult, so only the runtime type
        // separates the two in output.
        return BuilderHelpers.concat3("Invalid(code=", this.code, ")");
    }
}
