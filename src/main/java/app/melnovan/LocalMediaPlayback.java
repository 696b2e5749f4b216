/*
 * Immutable pairing of a local file with the MIME type to play it as, compared, hashed and printed
 * by both fields.
 */
package app.melnovan;

import java.io.File;

import runtime.Intrinsics;

/** 本地媒体播放信息。 */
public final class LocalMediaPlayback {
    public final File file;

    public final String mimeType;

    /**
     * The second argument is stored as mimeType; only the file is checked at construction.
     */
    public LocalMediaPlayback(File file, String str) {
        super();
        Intrinsics.checkNotNullParameter("file", file);
        this.file = file;
        this.mimeType = str;
    }

    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof LocalMediaPlayback))
            return false;
        LocalMediaPlayback localMediaPlayback = (LocalMediaPlayback) obj;
        if (!Intrinsics.areEqual(this.file, localMediaPlayback.file))
            return false;
        if (!Intrinsics.areEqual(this.mimeType, localMediaPlayback.mimeType))
            return false;
        return true;
    }

    /**
     * The file's hash is multiplied by 31 and the MIME type's hash is added, consistent with
     * equals comparing both fields.
     */
    public final int hashCode() {
        int hashCode = this.file.hashCode() * 31;
        String str = this.mimeType;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    /**
     * The MIME type is labelled mime in the text form, not mimeType.
     */
    public final String toString() {
        return "LocalMediaPlayback(file=" + this.file + ", mime=" + this.mimeType + ")";
    }
}
