/*
 * Two focus values for WallpaperState; HomeActionHandler selects HiddenApps in its final case.
 */
package app.sync;

public enum ReminderMode {
    Default,
    HiddenApps;

    ReminderMode() {
    }
}
