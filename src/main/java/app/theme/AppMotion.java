/*
 * The launcher's motion easings (standard and emphasized curves).
 */
package app.theme;

public final class AppMotion {
    public static final m.r standardEasing = new m.v_2(0.2F, 0.0F, 0.0F, 1.0F);

    private AppMotion() {
    }
}
