/*
 * Stand-in for Compose's text selection colour defaults under their minified name: b is the
 * composition local whose value (J.c_2) selection uses when none is provided.
 */
package H;

public final class l_2 {
    public static final O.B_2 b = new O.B_2((Object) new J.c_2(0xFF4286F4L, 0x664286F4L));
}
