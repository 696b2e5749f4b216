/*
 * Stand-in for a minified holder of the launcher's text styles: g the body style (14sp, white) and
 * h the title style (20sp, white) that tile labels and the search bar start from.
 */
package j3;

public final class h_2 {
    public static final K0.P_2 g = K0.P_2.a(null, h0.t_2.c, O0.s_2.H(14), O0.x_2.j, 0L, null, 0, 0L, 0x20080);
    public static final K0.P_2 h = K0.P_2.a(null, h0.t_2.c, O0.s_2.H(20), O0.x_2.k, 0L, null, 0, 0L, 0x20080);
}
