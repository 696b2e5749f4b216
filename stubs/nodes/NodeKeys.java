/*
 * Stand-in for the compound-key-hash update of a new node under the name some panels use (see e1.b_2.G).
 */
package nodes;

public final class NodeKeys {
    public static void updateNode(int hash, O.s_2 composer, int value, Object setter) {
        e1.b_2.G(hash, composer, value, (z0.h_2) setter);
    }
}
