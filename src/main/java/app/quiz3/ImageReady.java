/*
 * Carries an image URL together with its loaded image as one FamilyState value, with equality,
 * hashing and text form all based on both fields.
 */
package app.quiz3;

public final class ImageReady implements app.quiz2.FamilyState {

    public final String url;

    public final h0.g_2 bitmap;

    public ImageReady(String url, h0.g_2 bitmap) {
        this.url = url;
        this.bitmap = bitmap;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImageReady)) {
            return false;
        }
        ImageReady imageReady = (ImageReady) obj;
        // Fields are compared in order, url then bitmap, and the method returns false at the first
        // difference.
        if (!X3.j_2.a(this.url, imageReady.url)) {
            return false;
        }
        if (!X3.j_2.a(this.bitmap, imageReady.bitmap)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Both fields are dereferenced here, so a null url or bitmap makes hashCode throw.
        int hash = this.url.hashCode() * 31;
        h0.g_2 bitmap = this.bitmap;
        return bitmap.hashCode() + hash;
    }

    public final String toString() {
        return "Ready(url=" + this.url + ", bitmap=" + this.bitmap + ")";
    }
}
