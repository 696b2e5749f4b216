/*
 * Switches of the home's drawing. useSimpleBackdrop: glass panels show the backdrop picture's
 * average colour instead of the picture itself, once the wallpaper glass has gone still (the film
 * dropped frames while it was sampled, see WallpaperFilm.pumpWallpaperFrames).
 */
package app.features;

import app.home.WallpaperFilm;

public final class FeatureFlags {
    public static final FeatureFlags INSTANCE = new FeatureFlags();

    private FeatureFlags() {
    }

    public static boolean useSimpleBackdrop() {
        return WallpaperFilm.INSTANCE.getStillGlass();
    }
}
