/*
 * Immutable record of a downloaded audio track: its id, the track it came from, the file on disk
 * and the download time. All four fields take part in equality, and the hash folds id, track, file
 * and time in that order with multiplier 31.
 */
package app.policy5;

import java.io.File;

public final class OfficialAudioLocal {
    public final long downloadedAtMs;
    public final File file;
    public final String id;
    public final OfficialAudioTrack track;

    /**
     * The last argument j becomes downloadedAtMs.
     */
    public OfficialAudioLocal(String id, OfficialAudioTrack track, File file, long j) {
        X3.j_2.e("id", id);
        this.id = id;
        this.track = track;
        this.file = file;
        this.downloadedAtMs = j;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OfficialAudioLocal)) {
            return false;
        }
        OfficialAudioLocal officialAudioLocal = (OfficialAudioLocal) other;
        if (!X3.j_2.a(this.id, officialAudioLocal.id)) {
            return false;
        }
        if (!X3.j_2.a(this.track, officialAudioLocal.track)) {
            return false;
        }
        if (!X3.j_2.a(this.file, officialAudioLocal.file)) {
            return false;
        }
        if (this.downloadedAtMs == officialAudioLocal.downloadedAtMs) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.id.hashCode() * 31;
        // track and file are dereferenced here, as id is above, so all three must be non-null for
        // hashing. The timestamp is folded with the high-XOR-low rule.
        int combinedHash = ((this.track.hashCode() + hashCode) * 31) + this.file.hashCode();
        long j = this.downloadedAtMs;
        return ((int) (j ^ (j >>> 32))) + (combinedHash * 31);
    }

    @Override
    public final String toString() {
        return "OfficialAudioLocal(id=" + this.id + ", track=" + this.track + ", file=" + this.file + ", downloadedAtMs=" + this.downloadedAtMs + ")";
    }
}
