/*
 * Stand-in for the inlined Updater.set of the composite key hash under the name the PIN screens
 * import (see e1.b_2.G).
 */
package updates;

public final class NodeUpdates {
    public static void updateCompositeKeyHash(int hash, O.Composer composer, int value, Object setter) {
        e1.b_2.G(hash, composer, value, (z0.h_2) setter);
    }
}
