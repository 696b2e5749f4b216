/*
 * Stand-in for Compose runtime helpers under the name some panels use: collectAsState,
 * currentCompositeKeyHash, invalidApplier, LaunchedEffect, mutableStateOf and Updater.set (see O.b_2).
 */
package runtime;

public final class RuntimeHelpers {
    public static State collectAsState(Object flow, O.Composer composer) {
        return O.b_2.o(flow, composer);
    }

    public static long currentCompositeKeyHash(O.Composer composer) {
        return O.b_2.s(composer);
    }

    /** The composer has no applier: an error, as in Compose. */
    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    public static void launchedEffect(O.Composer composer, Object block, Object key) {
        O.b_2.g(composer, block, key);
    }

    public static O.a0_2 mutableStateOf(Object value) {
        return O.b_2.x(value);
    }

    public static void set(O.Composer composer, Object setter, Object value) {
        O.b_2.F(composer, (z0.h_2) setter, value);
    }
}
