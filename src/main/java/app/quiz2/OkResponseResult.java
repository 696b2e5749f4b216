/*
 * ApiResult for a successful reply, wrapping the ApiResponse that holds the result object and the
 * etag.
 */
package app.quiz2;

public final class OkResponseResult implements ApiResult {
    public final ApiResponse response;

    public OkResponseResult(ApiResponse response) {
        this.response = response;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OkResponseResult)) {
            return false;
        }
        OkResponseResult okResponseResult = (OkResponseResult) obj;
        return X3.j_2.a(this.response, okResponseResult.response);
    }

    @Override
    public final int hashCode() {
        // Equality and hash come from the wrapped response, which must be non-null for hashCode.
        return this.response.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(response=" + this.response + ")";
    }
}
