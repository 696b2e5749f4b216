/*
 * ApiResult for a reply that cannot be used, holding a reason code from ResponseParser such as
 * MISSING_RESULT or INVALID_JSON.
 */
package app.quiz2;

import app.text.BuilderHelpers;

public final class InvalidMessageResult implements ApiResult {
    public final String message;

    public InvalidMessageResult(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InvalidMessageResult)) {
            return false;
        }
        InvalidMessageResult invalidMessageResult = (InvalidMessageResult) obj;
        return X3.j_2.a(this.message, invalidMessageResult.message);
    }

    @Override
    public final int hashCode() {
        // A null message would throw here; equality and hash depend on the message only.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concat("Invalid(message=", this.message, ")");
    }
}
