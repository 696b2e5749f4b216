/*
 * Failure outcome carrying a code and an optional message; the one-argument constructor leaves
 * message null.
 */
package app.quiz2;

import app.text.BuilderHelpers;
import X3.Intrinsics;

public final class ServerFailure implements AnswerOutcome {
    public final String code;
    public final String message;

    public ServerFailure(String str) {
        this.code = str;
        this.message = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServerFailure)) {
            return false;
        }
        ServerFailure serverFailure = (ServerFailure) obj;
        if (!Intrinsics.a(this.code, serverFailure.code)) {
            return false;
        }
        return Intrinsics.a(this.message, serverFailure.message);
    }

    @Override
    public final int hashCode() {
        // code must not be null because its hashCode is called directly, while a null message adds
        // 0, so code "a" without a message hashes to 97*31 = 3007.
        int hashCode = this.code.hashCode() * 31;
        String str = this.message;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        // The text begins with "Failed(" rather than the class name, so it prints the same as a
        // ClientFailure holding the same fields.
        return BuilderHelpers.l("Failed(code=", this.code, ", message=", this.message, ")");
    }

    public ServerFailure(String str, String str2) {
        this.code = str;
        this.message = str2;
    }
}
