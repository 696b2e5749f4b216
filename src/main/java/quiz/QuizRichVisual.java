/*
 * Describes one visual asset by id, a sha256 string, kind, MIME type, pixel width and height,
 * optional alt text and an essential flag, as an immutable value. equals, hashCode and toString
 * all walk the eight fields in declaration order. A new field has to be added to all three so that
 * equal objects keep hashing alike.
 */
package quiz;

import X3.Intrinsics;

public final class QuizRichVisual {
    public final String assetId;
    public final String sha256;
    public final String kind;
    public final String mime;
    public final int width;
    public final int height;
    public final String altText;
    public final boolean essential;

    public QuizRichVisual(String assetId, String sha256, String kind, String mime,
                           int width, int height, String altText, boolean essential) {
        // altText is the only string field not passed to Intrinsics.e, though equals compares it
        // with Intrinsics.areEqual like the other strings.
        Intrinsics.e("assetId", assetId);
        Intrinsics.e("sha256", sha256);
        Intrinsics.e("kind", kind);
        Intrinsics.e("mime", mime);
        this.assetId = assetId;
        this.sha256 = sha256;
        this.kind = kind;
        this.mime = mime;
        this.width = width;
        this.height = height;
        this.altText = altText;
        this.essential = essential;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof QuizRichVisual)) {
            return false;
        }
        QuizRichVisual that = (QuizRichVisual) other;
        if (!Intrinsics.areEqual(this.assetId, that.assetId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sha256, that.sha256)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, that.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mime, that.mime)) {
            return false;
        }
        if (this.width != that.width) {
            return false;
        }
        if (this.height != that.height) {
            return false;
        }
        if (!Intrinsics.areEqual(this.altText, that.altText)) {
            return false;
        }
        if (this.essential != that.essential) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int code = this.assetId.hashCode();
        code = (code * 31) + this.sha256.hashCode();
        code = (code * 31) + this.kind.hashCode();
        code = (code * 31) + this.mime.hashCode();
        code = (code * 31) + this.width;
        code = (code * 31) + this.height;
        // A null altText contributes 0 to the hash.
        code = (code * 31) + (this.altText == null ? 0 : this.altText.hashCode());
        // The boolean adds 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses. With everything else equal, the two settings give final hashes 6 apart.
        return (code * 31) + (this.essential ? 1231 : 1237);
    }

    public String toString() {
        return "QuizRichVisual(assetId=" + this.assetId
                + ", sha256=" + this.sha256
                + ", kind=" + this.kind
                + ", mime=" + this.mime
                + ", width=" + this.width
                + ", height=" + this.height
                + ", altText=" + this.altText
                + ", essential=" + this.essential + ")";
    }
}
