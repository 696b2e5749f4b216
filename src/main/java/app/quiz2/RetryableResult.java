/*
 * ApiResult that ResponseParser returns for HTTP statuses of 500 or more, carrying a text built
 * from the status.
 */
package app.quiz2;

import app.text.BuilderHelpers;

public final class RetryableResult implements ApiResult {
    public final String message;

    public RetryableResult(String message) {
        // The message is passed by name to X3.j_2.e before being stored; equality and hash depend
        // only on it.
        X3.j_2.e("message", message);
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RetryableResult)) {
            return false;
        }
        RetryableResult retryableResult = (RetryableResult) obj;
        return X3.j_2.a(this.message, retryableResult.message);
    }

    @Override
    public final int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concat("Retryable(message=", this.message, ")");
    }
}
