/*
 * What the screensaver shows (ScreenContentLambda kind 1): a remote film (WallpaperStateHolder),
 * one that can be switched on or off (ToggleStateHolder), the home's own wallpaper film
 * (FilmStateHolder) or a single entry (EntrySource).
 */
package app.home;

public interface WallpaperSource {
}
