/*
 * Stand-in for Compose runtime helpers under the name some files use:
 * Updater.set, node updates, changed-flag updates and a few remember helpers (see O.b_2).
 */
package runtime;

public final class ComposerKt {
    /** Updater.set */
    public static void set(O.Composer composer, Object setter, Object value) {
        O.b_2.F(composer, (z0.h_2) setter, value);
    }

    public static void setNodeValue(O.Composer composer, Object setter, Object value) {
        O.b_2.F(composer, (z0.h_2) setter, value);
    }

    /** updateChangedFlags */
    public static int updateChangedFlags(int flags) {
        return flags;
    }

    public static O.a0_2 mutableStateOf(Object value) {
        return O.b_2.x(value);
    }

    public static O.a0_2 rememberUpdatedState(Object value, O.Composer composer) {
        return O.b_2.E(value, composer);
    }

    public static void disposableEffect(Object key, Object effect, O.Composer composer) {
        O.b_2.c(key, effect, composer);
    }

    public static Object createCoroutineScope(O.Composer composer) {
        return O.b_2.p(composer);
    }
}
