/*
 * ApiResult for a 401 or 403, whether from the HTTP status or the body's code. It carries the body
 * message or a fallback text built from the code.
 */
package app.quiz2;

import app.text.BuilderHelpers;

public final class UnauthorizedResult implements ApiResult {
    public final String message;

    /**
     * The message is passed by name to X3.j_2.e before being stored; equality and hash depend only
     * on it.
     */
    public UnauthorizedResult(String message) {
        X3.j_2.e("message", message);
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UnauthorizedResult)) {
            return false;
        }
        UnauthorizedResult unauthorizedResult = (UnauthorizedResult) obj;
        return X3.j_2.a(this.message, unauthorizedResult.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concat("Unauthorized(message=", this.message, ")");
    }
}
