/*
 * The launcher's motion easings (standard and emphasized curves).
 */
package app.theme;

public final class AppEasings {
    public static final m.r enter = new m.v_2(0.2F, 0.0F, 0.0F, 1.0F);
    public static final m.r exit = new m.v_2(0.2F, 0.0F, 0.0F, 1.0F);

    private AppEasings() {
    }
}
