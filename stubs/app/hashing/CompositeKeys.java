/*
 * Stand-in for the compound-key setter of Compose's inlined Layout under the name the date card
 * uses (see e1.b_2.G).
 */
package app.hashing;

public final class CompositeKeys {
    private CompositeKeys() {
    }

    public static void update(int hash, O.Composer composer, int value, Object setter) {
        e1.b_2.G(hash, composer, value, (z0.h_2) setter);
    }
}
