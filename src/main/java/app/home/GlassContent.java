/*
 * Content of the glass layer's transition (ClockWidgetKt.drawGlassLayer), for one state: the pair
 * of the glass picture and its hint. A full-size canvas draws the cover icon while it is visible,
 * else the glass, at the alpha the scroll and stage give (OutlineDrawer); the hint shows at the
 * bottom while the glass itself is in view (FadeThresholdCheck answers false).
 */
package app.home;

import app.theme.TextStyles;

public final class GlassContent implements W3.g_2 {
    public final float stage;
    public final W3.a_2 scroll;
    public final W3.a_2 exit;
    public final W3.a_2 mimeType;
    public final W3.a_2 enter;
    public final h0.g_2 icon;

    public GlassContent(float stage, W3.a_2 scroll, W3.a_2 exit, W3.a_2 mimeType, W3.a_2 enter, h0.g_2 icon) {
        this.stage = stage;
        this.scroll = scroll;
        this.exit = exit;
        this.mimeType = mimeType;
        this.enter = enter;
        this.icon = icon;
    }

    @Override
    public final Object i(Object scope, Object target, Object composerArg, Object changed) {
        O.s_2 composer = (O.s_2) composerArg;
        H3.g_2 state = (H3.g_2) target;
        h0.g_2 glass = (h0.g_2) state.i;
        String hint = (String) state.j;
        j4.v_2.a(androidx.compose.foundation.layout.d_2.c,
                new OutlineDrawer(icon, glass, scroll, stage, enter, icon, mimeType, exit), composer, 6);
        if (hint != null && !(Boolean) new FadeThresholdCheck(stage, scroll, enter, mimeType, exit, icon).b()) {
            C.k0_2.b(hint, androidx.compose.foundation.layout.a_2.j(a0.m_2.a, 48, 0.0F, 48, 48, 10),
                    TextStyles.caption, null, 0, false, 2, 0, composer, 0, 1018);
        }
        return H3.n_2.a;
    }
}
