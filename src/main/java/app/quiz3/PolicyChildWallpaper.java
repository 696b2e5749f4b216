/*
 * Holds, as one immutable value, what a wallpaper view is given: an identifier, a video source,
 * two images, readiness, loading and sound flags, a playlist size, an interval and two callbacks.
 * Equality, hashing and the text form all cover the same eleven fields in declaration order, so a
 * change to any field, the callbacks included, can make two instances unequal.
 */
package app.quiz3;

import app.policy5.PolicyVideoSource;

public final class PolicyChildWallpaper {
    public final String lockId;
    public final PolicyVideoSource source;
    public final h0.g_2 image;
    public final h0.g_2 frosted;
    public final boolean imageReady;
    public final boolean loading;
    public final boolean soundEnabled;
    public final int playlistSize;
    public final long intervalMs;
    public final W3.c_2 onVideoEnded;
    public final W3.c_2 onVideoError;

    public PolicyChildWallpaper(String lockId, PolicyVideoSource source, h0.g_2 image, h0.g_2 frosted, boolean imageReady, boolean loading, boolean soundEnabled, int playlistSize, long intervalMs, W3.c_2 onVideoEnded, W3.c_2 onVideoError) {
        this.lockId = lockId;
        this.source = source;
        this.image = image;
        this.frosted = frosted;
        this.imageReady = imageReady;
        this.loading = loading;
        this.soundEnabled = soundEnabled;
        this.playlistSize = playlistSize;
        this.intervalMs = intervalMs;
        this.onVideoEnded = onVideoEnded;
        this.onVideoError = onVideoError;
    }

    public final boolean getImageReady() {
        return this.imageReady;
    }

    public final W3.c_2 getOnVideoEnded() {
        return this.onVideoEnded;
    }

    public final W3.c_2 getOnVideoError() {
        return this.onVideoError;
    }

    public final int getPlaylistSize() {
        return this.playlistSize;
    }

    public final PolicyVideoSource getSource() {
        return this.source;
    }

    /**
     * Compares field by field and returns false at the first difference. Reference fields go
     * through X3.j_2.a, and primitives use != directly.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PolicyChildWallpaper)) {
            return false;
        }
        PolicyChildWallpaper other = (PolicyChildWallpaper) obj;
        if (!X3.j_2.a(this.lockId, other.lockId)) {
            return false;
        }
        if (!X3.j_2.a(this.source, other.source)) {
            return false;
        }
        if (!X3.j_2.a(this.image, other.image)) {
            return false;
        }
        if (!X3.j_2.a(this.frosted, other.frosted)) {
            return false;
        }
        // Booleans, the int and the long are compared by value, so two instances built with equal
        // arguments match on these fields.
        if (this.imageReady != other.imageReady) {
            return false;
        }
        if (this.loading != other.loading) {
            return false;
        }
        if (this.soundEnabled != other.soundEnabled) {
            return false;
        }
        if (this.playlistSize != other.playlistSize) {
            return false;
        }
        if (this.intervalMs != other.intervalMs) {
            return false;
        }
        if (!X3.j_2.a(this.onVideoEnded, other.onVideoEnded)) {
            return false;
        }
        if (!X3.j_2.a(this.onVideoError, other.onVideoError)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each field into a running total that is multiplied by 31 before the next field is
     * added. A null reference counts as 0, so nullable fields hash without throwing.
     */
    public final int hashCode() {
        String lockIdValue = this.lockId;
        int lockIdHash = (lockIdValue == null ? 0 : lockIdValue.hashCode()) * 31;
        PolicyVideoSource sourceValue = this.source;
        int sourceHash = (lockIdHash + (sourceValue == null ? 0 : sourceValue.hashCode())) * 31;
        h0.g_2 imageValue = this.image;
        int imageHash = (sourceHash + (imageValue == null ? 0 : imageValue.hashCode())) * 31;
        h0.g_2 frostedValue = this.frosted;
        // Booleans add 1231 for true and 1237 for false. The long is folded by XOR of its halves:
        // intervalMs 0x100000002 gives (int)(0x100000002 ^ 0x1) = 3.
        int intervalHash = (((((((((((imageHash + (frostedValue == null ? 0 : frostedValue.hashCode())) * 31) + (this.imageReady ? 1231 : 1237)) * 31) + (this.loading ? 1231 : 1237)) * 31) + (this.soundEnabled ? 1231 : 1237)) * 31) + this.playlistSize) * 31) + ((int) (this.intervalMs ^ (this.intervalMs >>> 32)))) * 31;
        W3.c_2 endedValue = this.onVideoEnded;
        int endedHash = (intervalHash + (endedValue == null ? 0 : endedValue.hashCode())) * 31;
        W3.c_2 errorValue = this.onVideoError;
        // The last field is added without a further multiplication, which keeps the chain
        // consistent with equals over all eleven fields.
        return endedHash + (errorValue != null ? errorValue.hashCode() : 0);
    }

    /**
     * Lists every field in declaration order, including both callbacks, whose own toString decides
     * how they appear.
     */
    public final String toString() {
        return "PolicyChildWallpaper(lockId=" + this.lockId + ", source=" + this.source + ", image=" + this.image + ", frosted=" + this.frosted + ", imageReady=" + this.imageReady + ", loading=" + this.loading + ", soundEnabled=" + this.soundEnabled + ", playlistSize=" + this.playlistSize + ", intervalMs=" + this.intervalMs + ", onVideoEnded=" + this.onVideoEnded + ", onVideoError=" + this.onVideoError + ")";
    }
}
