/*
 * Stand-in for Compose's selection composition locals under their minified name: a carries the
 * selection colours (J.c_2), b the selection registrar (H.h_2); neither has a value until one is
 * provided.
 */
package J;

public final class g_2 {
    public static final O.B_2 a = new O.B_2((Object) null);
    public static final O.B_2 b = new O.B_2((Object) null);
}
