/*
 * Stand-in for the inlined Updater.set of the composite key hash under the name some files use
 * (see e1.b_2.G).
 */
package app.support;

public final class ComposeRuntime {
    private ComposeRuntime() {
    }

    public static void applyKeyHash(int hash, O.Composer composer, int value, Object setter) {
        e1.b_2.G(hash, composer, value, (z0.h_2) setter);
    }

    /** MutableIntState.setIntValue */
    public static void setInt(state.MutableIntState state, int value) {
        state.setIntValue(value);
    }
}
