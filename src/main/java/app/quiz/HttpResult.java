/*
 * Equality and hashing cover both fields, and body may be null, in which case it hashes to 0.
 */
package app.quiz;

import X3.j_2;

/** Minimal HTTP response value: status + body text. */
public final class HttpResult {
    public final int code;
    public final String body;
    public HttpResult(int code, String body) { this.code = code; this.body = body; }
    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof HttpResult)) return false;
        HttpResult other = (HttpResult) o;
        if (code != other.code) return false;
        if (!j_2.a(body, other.body)) return false;
        return true;
    }
    @Override public final int hashCode() {
        int h1 = code;
        h1 = h1 * 31 + (body == null ? 0 : body.hashCode());
        return h1;
    }
    @Override public final String toString() {
        // The whole body is printed, however long it is.
        return "HttpResult(code=" + code + ", body=" + body + ")";
    }
}
