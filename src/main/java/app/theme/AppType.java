/*
 * The launcher's text styles by role (sizes in sp, bold for titles).
 */
package app.theme;

public final class AppType {
    public static final K0.P_2 caption = K0.P_2.a(K0.P_2.DEFAULT, 0L, O0.s_2.H(12), null, 0L, null, 0, 0L, 16777213);
    public static final K0.P_2 label = K0.P_2.a(K0.P_2.DEFAULT, 0L, O0.s_2.H(14), null, 0L, null, 0, 0L, 16777213);
    public static final K0.P_2 title = K0.P_2.a(K0.P_2.DEFAULT, 0L, O0.s_2.H(22), O0.x_2.m, 0L, null, 0, 0L, 16777209);

    private AppType() {
    }
}
