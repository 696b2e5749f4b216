/*
 * ApiResult for a 304 reply: nothing changed since the etag the caller sent, which it carries.
 */
package app.quiz2;

public final class GlassPaths implements ApiResult {
    public final String etag;

    public GlassPaths(String etag) {
        this.etag = etag;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || o instanceof GlassPaths && java.util.Objects.equals(etag, ((GlassPaths) o).etag);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(etag);
    }

    @Override
    public String toString() {
        return "NotModified(etag=" + etag + ")";
    }
}
