/*
 * Stand-in for Compose's semantics helpers under their minified name: e tells whether a node is
 * hidden from the user (its configuration marks it InvisibleToUser).
 */
package H0;

public final class r {
    public static boolean e(o_2 node) {
        return node.d.i.c("InvisibleToUser");
    }
}
