/*
 * Restart lambda of two small panels that take an image or wallpaper and one flag: kind 4 replays
 * ClockPanelKt.renderCard, the three-argument form (kind 0) replays PolicyLayouts.showPolicyImage.
 * Each keeps the call's arguments and replays it with bit 0 of changed set.
 */
package app.background;

public final class ScreenLambda implements W3.e_2 {
    public final Object content;
    public final boolean flag;
    public final int changed;
    public final int kind;

    public ScreenLambda(Object content, boolean flag, int changed, int kind) {
        this.content = content;
        this.flag = flag;
        this.changed = changed;
        this.kind = kind;
    }

    public ScreenLambda(h0.g_2 image, boolean flag, int changed) {
        this(image, flag, changed, 0);
    }

    @Override
    public final Object f(Object composer, Object ignored) {
        int updated = O.b_2.I(changed | 1);
        if (kind == 4) {
            app.quiz3.ClockPanelKt.renderCard((app.quiz3.PolicyChildWallpaper) content, flag, (O.s_2) composer, updated);
        } else {
            app.quiz3.PolicyLayouts.showPolicyImage((h0.g_2) content, flag, (O.s_2) composer, updated);
        }
        return H3.n_2.a;
    }
}
