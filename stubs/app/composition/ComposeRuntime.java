/*
 * Stand-in for the compound-key setter of Compose's inlined Layout under the name the item grid
 * uses (see e1.b_2.G).
 */
package app.composition;

public final class ComposeRuntime {
    public static void initNode(int hash, O.Composer composer, int value, Object setter) {
        e1.b_2.G(hash, composer, value, (z0.h_2) setter);
    }
}
