/*
 * Stand-in for Compose's Updater.set under another name the home popup uses (see Updater).
 */
package app.runtime;

public final class NodeUpdater {
    public static void set(O.Composer composer, Object setter, Object value) {
        Updater.set(composer, setter, value);
    }
}
