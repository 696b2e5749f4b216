/*
 * Pairs an image with its frosted counterpart as a value; equality and hashing cover both fields
 * and accept null in either.
 */
package app.quiz3;

/**
 * Cached wallpaper image together with its frosted variant.
 */
public final class CachedWallpaperImage {
    public final h0.g_2 image;
    public final h0.g_2 frosted;

    public CachedWallpaperImage(h0.g_2 image, h0.g_2 frosted) {
        this.image = image;
        this.frosted = frosted;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CachedWallpaperImage)) return false;
        CachedWallpaperImage o = (CachedWallpaperImage) other;
        // Each field is compared through X3.j_2.a, so the order of image then frosted has no
        // effect on the result.
        if (!X3.j_2.a(image, o.image)) return false;
        if (!X3.j_2.a(frosted, o.frosted)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0, so two nulls hash to 0. The image hash is multiplied by 31,
        // so swapping the two images usually changes the hash.
        int result = (image == null ? 0 : image.hashCode()) * 31;
        return result + (frosted != null ? frosted.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CachedWallpaperImage(image=" + image + ", frosted=" + frosted + ")";
    }
}
