/*
 * Stand-in for Compose runtime helpers under the name some files use:
 * Updater.set and changed-flag updates (see O.b_2).
 */
package app.runtime;

public final class Updater {
    /** Updater.set */
    public static void set(O.Composer composer, Object setter, Object value) {
        O.b_2.F(composer, (z0.h_2) setter, value);
    }

    /** updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return flags;
    }
}
