/*
 * Pairs a file to play with its MIME type. Equality needs both to match, and the hash is file hash
 * times 31 plus the MIME hash.
 */
package app.policy5;

import java.io.File;

public final class PlaybackFile2 {
    public final File file;
    public final String mime;

    public PlaybackFile2(File file, String mime) {
        this.file = file;
        this.mime = mime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PlaybackFile2)) {
            return false;
        }
        PlaybackFile2 playbackFile2 = (PlaybackFile2) other;
        if (!X3.j_2.a(this.file, playbackFile2.file)) {
            return false;
        }
        if (X3.j_2.a(this.mime, playbackFile2.mime)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both file and mime are dereferenced here, so neither may be null when the pair is
        // hashed.
        return this.mime.hashCode() + (this.file.hashCode() * 31);
    }

    @Override
    public final String toString() {
        // The printed label is PlaybackFile, without the 2 that the class name carries.
        StringBuilder sb2 = new StringBuilder("PlaybackFile(file=");
        sb2.append(this.file);
        sb2.append(", mime=");
        sb2.append(this.mime);
        sb2.append(")");
        return sb2.toString();
    }
}
