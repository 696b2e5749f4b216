/*
 * A static instance slot and one mutable video-state field, with no behaviour.
 */
package app.home;

// Process-wide holder of the wallpaper's video state.
public final class WallpaperHolder {
    public static WallpaperHolder instance;
    public H1.t_2 videoState;
}
