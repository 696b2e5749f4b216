/*
 * Stand-in for two small R8-merged Compose helpers under the invented name the home screen uses:
 * the compound-key setter of the inlined Layout and Spacer-then-read-state (see e1.b_2.G and z).
 */
package app.ui;

public final class ComposeHelpers {
    public static void updateCompositeKeyHash(int hash, O.Composer composer, int value, z0.h_2 setter) {
        e1.b_2.G(hash, composer, value, setter);
    }

    public static Object spaceThenRead(a0.Modifier modifier, float space, O.Composer composer, androidx.compose.runtime.State<?> state) {
        return e1.b_2.z(modifier, space, composer, state);
    }
}
