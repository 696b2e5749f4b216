/*
 * Titled upload entry tagged with a MediaKind.
 */
package app.quiz2;

import app.policy5.MediaKind;

public final class UploadItem {
    public final MediaKind kind;
    public final String title;

    public UploadItem(String title, MediaKind kind) {
        super();
        this.title = title;
        this.kind = kind;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof UploadItem)) {
            return false;
        }

        if (!X3.j_2.a(this.title, ((UploadItem) other).title)) {
            return false;
        }

        // kind is compared by reference, so two items match only when they share the same
        // MediaKind instance.
        return this.kind == ((UploadItem) other).kind;
    }

    @Override
    public final int hashCode() {
        return this.kind.hashCode() + this.title.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Upload(title=" + this.title + ", kind=" + this.kind + ")";
    }
}
