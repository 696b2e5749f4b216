/*
 * Request to show the wallpaper state with a ReminderMode focus, which is Default when no argument
 * is given. Equality and hash use only the focus, so any two default instances are equal.
 */
package app.sync;

public final class WallpaperState implements HomeDialog {
    public final ReminderMode focus;

    public WallpaperState() {
        this(ReminderMode.Default);
    }

    public final ReminderMode getFocus() {
        return this.focus;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperState)) {
            return false;
        }
        WallpaperState wallpaperState = (WallpaperState) obj;
        if (this.focus != wallpaperState.focus) {
            return false;
        }
        return true;
    }

    /**
     * The hash is the enum's own hash, consistent with the identity comparison in equals.
     */
    public final int hashCode() {
        return this.focus.hashCode();
    }

    public final String toString() {
        return "Wallpaper(focus=" + this.focus + ")";
    }

    public WallpaperState(ReminderMode reminderMode) {
        this.focus = reminderMode;
    }
}
