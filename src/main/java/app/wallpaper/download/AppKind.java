/*
 * The state of the app's own update as WallpaperManager publishes it: Idle, Checking,
 * Downloading, Succeeded or Failed with a reason.
 */
package app.wallpaper.download;

public abstract class AppKind {
}
