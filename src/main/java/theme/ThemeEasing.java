/*
 * The launcher's motion easings (standard and emphasized curves).
 */
package theme;

public final class ThemeEasing {

    public static m.r standard() {
        return new m.v_2(0.2F, 0.0F, 0.0F, 1.0F);
    }

    private ThemeEasing() {
    }
}
