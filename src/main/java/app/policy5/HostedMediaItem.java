/*
 * Value record for one preload-index entry, with field-by-field equality and hashing.
 * parsePreloadIndex builds it only after checking the key, file path and kind; the constructor
 * itself checks nothing.
 */
package app.policy5;

import app.text.BuilderHelpers;

/** One media item listed in a hosted preload index. */
public final class HostedMediaItem {
    /**
     * Non-empty when built by parsePreloadIndex, which rejects items with an empty key.
     */
    public final String key;

    /** Relative path of the media file. */
    public final String file;

    /** Relative path of the poster image, or null. */
    public final String poster;

    /**
     * Never null when built by parsePreloadIndex, which rejects unknown kinds.
     */
    public final MediaKind kind;

    /**
     * Taken from the index as given, 0 when absent, with no range check.
     */
    public final long sizeBytes;

    /**
     * Taken from the index as given, 0 when absent, with no range check.
     */
    public final long durationMs;

    /** null = unknown. */
    public final Boolean hasAudio;

    public HostedMediaItem(String str, String str2, String str3, MediaKind mediaKind, long j, long j2, Boolean bool) {
        this.key = str;
        this.file = str2;
        this.poster = str3;
        this.kind = mediaKind;
        this.sizeBytes = j;
        this.durationMs = j2;
        this.hasAudio = bool;
    }

    /**
     * hasAudio null differs from false here, so an item with unknown audio never equals one
     * recorded as having no audio.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HostedMediaItem)) {
            return false;
        }
        HostedMediaItem hostedMediaItem = (HostedMediaItem) obj;
        if (!X3.j_2.a(this.key, hostedMediaItem.key)) {
            return false;
        }
        if (!X3.j_2.a(this.file, hostedMediaItem.file)) {
            return false;
        }
        if (!X3.j_2.a(this.poster, hostedMediaItem.poster)) {
            return false;
        }
        if (this.kind != hostedMediaItem.kind) {
            return false;
        }
        if (this.sizeBytes != hostedMediaItem.sizeBytes) {
            return false;
        }
        if (this.durationMs != hostedMediaItem.durationMs) {
            return false;
        }
        if (!X3.j_2.a(this.hasAudio, hostedMediaItem.hasAudio)) {
            return false;
        }
        return true;
    }

    /**
     * key.hashCode() and kind.hashCode() are called directly, so both must be non-null; a null
     * poster or hasAudio counts as 0. Each long is folded by xor of its high and low halves, so
     * sizeBytes 4,294,967,297 (2^32 + 1) contributes 0.
     */
    public final int hashCode() {
        int e = BuilderHelpers.e(this.key.hashCode() * 31, 31, this.file);
        String str = this.poster;
        int hashCode = (this.kind.hashCode() + ((e + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        long j = this.sizeBytes;
        int i = (hashCode + ((int) (j ^ (j >>> 32)))) * 31;
        long j2 = this.durationMs;
        int i2 = (i + ((int) (j2 ^ (j2 >>> 32)))) * 31;
        Boolean bool = this.hasAudio;
        return i2 + (bool != null ? bool.hashCode() : 0);
    }

    /**
     * Unset poster and hasAudio print as null.
     */
    public final String toString() {
        StringBuilder e = BuilderHelpers.builderOf("HostedMediaItem(key=", this.key, ", file=", this.file, ", poster=");
        e.append(this.poster);
        e.append(", kind=");
        e.append(this.kind);
        e.append(", sizeBytes=");
        e.append(this.sizeBytes);
        BuilderHelpers.A(e, ", durationMs=", this.durationMs, ", hasAudio=");
        return e.append(this.hasAudio).append(")").toString();
    }
}
