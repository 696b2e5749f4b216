/*
 * What a wallpaper is made of: a still photo, the live aerial film, or a video of the local
 * library.
 */
package app.wallpaper;

public enum WallpaperKind {
    Photo,
    Live,
    Video
}
