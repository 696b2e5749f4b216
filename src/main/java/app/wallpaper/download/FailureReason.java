/*
 * Why an update ended in Failed: Blocked when the install could not be handed to the system.
 */
package app.wallpaper.download;

public enum FailureReason {
    Blocked,
}
