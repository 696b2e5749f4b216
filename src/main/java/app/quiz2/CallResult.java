/*
 * Value pair of a JSON result and the Credential that came with it. Equality covers both fields.
 */
package app.quiz2;

import org.json.JSONObject;

public final class CallResult {
    public final JSONObject result;
    public final Credential credential;

    public CallResult(JSONObject result, Credential credential) {
        this.result = result;
        this.credential = credential;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof CallResult)) {
            return false;
        }

        if (!X3.j_2.a(this.result, ((CallResult) other).result)) {
            return false;
        }

        if (!X3.j_2.a(this.credential, ((CallResult) other).credential)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Credential hash plus 31 times the result hash. This matches equals, which compares the
        // same two fields.
        return this.credential.hashCode() + this.result.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "CallResult(result=" + this.result + ", credential=" + this.credential + ")";
    }
}
