/*
 * Pairs a JSON result object with the entity tag the server sent for it; ResponseParser builds it
 * for successful replies.
 */
package app.quiz2;

import org.json.JSONObject;

public final class ApiResponse {
    public final JSONObject document;
    public final String etag;

    /**
     * Takes the etag first and the document second, the reverse of the field order.
     */
    public ApiResponse(String etag, JSONObject document) {
        this.document = document;
        this.etag = etag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiResponse)) {
            return false;
        }
        ApiResponse apiResponse = (ApiResponse) obj;
        return X3.j_2.a(this.document, apiResponse.document) && X3.j_2.a(this.etag, apiResponse.etag);
    }

    @Override
    public final int hashCode() {
        // document must be non-null; a null etag adds 0, so the hash is the document hash times 31
        // plus the etag hash.
        int hashCode = this.document.hashCode() * 31;
        String etag = this.etag;
        return hashCode + (etag == null ? 0 : etag.hashCode());
    }

    @Override
    public final String toString() {
        return "Response(document=" + this.document + ", etag=" + this.etag + ")";
    }
}
