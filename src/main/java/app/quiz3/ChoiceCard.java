/*
 * Draws a pressable choice card: a rounded background row holding a weighted column, which
 * contains a headline row with an optional footnote and then an optional subtitle joining title
 * and detail. Press state and the enabled flag pick one of three colour sets. Three layout nodes
 * are opened in order (outer row, column, inner row) and closed by three q(true) calls in reverse
 * order, so new children must be emitted between the matching calls.
 */
package app.quiz3;

import androidx.compose.foundation.layout.LayoutWeightElement;
import app.backdrop.GlassToggleState;
import app.theme.ColorTokens;
import app.theme.Easings;
import app.theme.TextStyles;

public final class ChoiceCard implements W3.g_2 {
    public final String detail;
    public final boolean enabled;
    public final String footnote;
    public final String headline;
    public final String title;

    /**
     * title and footnote may be null, but detail has length() read without a check, so it must
     * never be null.
     */
    public ChoiceCard(String str, String str2, String str3, String str4, boolean z) {
        this.enabled = z;
        this.title = str;
        this.detail = str2;
        this.headline = str3;
        this.footnote = str4;
    }

    @Override
    public final Object i(Object obj, Object obj2, Object obj3, Object obj4) {
        u.o_2 scope = (u.o_2) obj;
        GlassToggleState state = (GlassToggleState) obj2;
        O.s_2 composer = (O.s_2) obj3;
        Integer num = (Integer) obj4;

        X3.j_2.e("$this$Pressable", scope);
        X3.j_2.e("state", state);

        // A disabled card never gets the highlighted colours, even while state reports pressed.
        boolean highlighted = state.isPressed() && this.enabled;
        // Target colour: h0.t_2.c with 0.06 when disabled, pressedBackground when highlighted,
        // else h0.t_2.c with 0.1; l.W_2.a receives it with m.d_2.n(160, 2, Easings.standard) and
        // the label choice-card-bg, and getValue() below reads the colour it currently holds.
        O.Q0_2 background = l.W_2.a(!this.enabled ? h0.t_2.c(0.06F, h0.t_2.c) : highlighted ? ColorTokens.pressedBackground : h0.t_2.c(0.1F, h0.t_2.c),
                m.d_2.n(160, 2, Easings.standard),
                "choice-card-bg",
                composer);
        // color is for the headline, color2 for the footnote and color3 for the subtitle, each
        // picking a disabled, highlighted or normal value; for example, an enabled unpressed card
        // gets onSurface, then onSurface at 0.92 and at 0.82.
        long color = !this.enabled ? h0.t_2.c(0.72F, ColorTokens.muted) : highlighted ? ColorTokens.onPressed : ColorTokens.onSurface;
        long color2 = !this.enabled ? h0.t_2.c(0.65F, ColorTokens.muted) : highlighted ? h0.t_2.c(0.92F, ColorTokens.onPressed) : h0.t_2.c(0.92F, ColorTokens.onSurface);
        long color3 = !this.enabled ? h0.t_2.c(0.58F, ColorTokens.muted) : highlighted ? h0.t_2.c(0.72F, ColorTokens.onPressed) : h0.t_2.c(0.82F, ColorTokens.onSurface);
        a0.p_2 cardModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.f(androidx.compose.foundation.a_2.b(P.L_2.N(androidx.compose.foundation.layout.d_2.a,
                B.e_2.b(16)), ((h0.t_2) background.getValue()).a_3, h0.p_2.a), 64, 0.0F, 2), 14, 10);
        a0.g_2 verticalCenter = a0.c_2.s;
        u.G_2 arrangement = u.h_2.a;
        u.Z_2 rowPolicy = u.Y_2.a(arrangement, verticalCenter, composer, 48);
        long keyHash = composer.T;
        int compositeKeyHash = (int) (keyHash ^ (keyHash >>> 32));
        O.n0_2 compositionLocals = composer.m();
        a0.p_2 rowModifier = a0.a_2.c(composer, cardModifier);
        z0.k_2.h.getClass();
        z0.i_2 genericFactory = z0.j_2.b;
        composer.f0();
        if (composer.S) {
            composer.l(genericFactory);
        } else {
            composer.p0();
        }
        z0.h_2 setMeasurePolicy = z0.j_2.f;
        O.b_2.F(composer, setMeasurePolicy, rowPolicy);
        z0.h_2 setCompositionLocals = z0.j_2.e;
        O.b_2.F(composer, setCompositionLocals, compositionLocals);
        z0.h_2 setCompositeKeyHash = z0.j_2.g;
        if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(compositeKeyHash))) {
            e1.b_2.G(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
        }
        z0.h_2 setModifier = z0.j_2.d;
        O.b_2.F(composer, setModifier, rowModifier);
        composer.c0(-1981274411);
        composer.q(false);

        float weight = 1.0F;
        if (!(1.0F > 0.0)) {
            v.a_2.a("invalid weight; must be greater than zero");
        }

        // The column gets weight 1 with fill set, so it takes the row width left after any other
        // children.
        LayoutWeightElement layoutWeightElement = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : 1.0F, true);
        u.r columnPolicy = u.p_2.a(u.h_2.c, a0.c_2.u, composer, 0);
        long keyHash2 = composer.T;
        int compositeKeyHash2 = (int) (keyHash2 ^ (keyHash2 >>> 32));
        O.n0_2 compositionLocals2 = composer.m();
        a0.p_2 columnModifier = a0.a_2.c(composer, layoutWeightElement);
        composer.f0();
        if (composer.S) {
            composer.l(genericFactory);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, setMeasurePolicy, columnPolicy);
        O.b_2.F(composer, setCompositionLocals, compositionLocals2);
        if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(compositeKeyHash2))) {
            e1.b_2.G(compositeKeyHash2, composer, compositeKeyHash2, setCompositeKeyHash);
        }
        O.b_2.F(composer, setModifier, columnModifier);
        u.Z_2 rowPolicy2 = u.Y_2.a(arrangement, verticalCenter, composer, 48);
        long keyHash3 = composer.T;
        int compositeKeyHash3 = (int) (keyHash3 ^ (keyHash3 >>> 32));
        O.n0_2 compositionLocals3 = composer.m();
        a0.m_2 modifierCompanion = a0.m_2.a;
        a0.p_2 rowModifier2 = a0.a_2.c(composer, modifierCompanion);
        composer.f0();
        if (composer.S) {
            composer.l(genericFactory);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, setMeasurePolicy, rowPolicy2);
        O.b_2.F(composer, setCompositionLocals, compositionLocals3);
        if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(compositeKeyHash3))) {
            e1.b_2.G(compositeKeyHash3, composer, compositeKeyHash3, setCompositeKeyHash);
        }
        O.b_2.F(composer, setModifier, rowModifier2);

        K0.P_2 headlineStyle = TextStyles.headline;
        O0.x_2 fontWeight = O0.x_2.q;
        K0.P_2 textStyleA = K0.P_2.a(headlineStyle, color, 0L, fontWeight, 0L, null, 0, 0L, 16777210);
        if (!(1.0F > 0.0)) {
            v.a_2.a("invalid weight; must be greater than zero");
        }

        // The headline has its own weight-1 element inside the inner row, so the footnote, when
        // present, follows it after an 8-unit spacer.
        LayoutWeightElement layoutWeightElement2 = new LayoutWeightElement(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true);
        C.k0_2.b(this.headline, layoutWeightElement2, textStyleA, null, 2, false, 1, 0, composer, 1597440, 936);

        String footnote = this.footnote;
        // A null footnote still opens a group with c0, under a different key, so the q(false)
        // below always has a group to close.
        if (footnote != null) {
            composer.c0(1083852187);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.l(modifierCompanion, 8));
            C.k0_2.b(footnote, null, K0.P_2.a(TextStyles.caption, color2, 0L, fontWeight, 0L, null, 0, 0L, 16777210), null, 0, false, 1, 0, composer,
                    1572864, 954);
        } else {
            composer.c0(1014610587);
        }
        // q(false) closes the footnote group, then q(true) closes the inner row.
        composer.q(false);
        composer.q(true);

        String title = this.title;
        String detail = this.detail;
        // The subtitle is drawn when title or detail is non-empty; when both are empty, only an
        // empty group is opened.
        if ((title != null && title.length() != 0) || detail.length() > 0) {
            composer.c0(-1315703323);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 3));

            K0.g_2 annotatedText;
            if (title != null && title.length() != 0) {
                // Title in the accent colour, followed by the detail in the muted colour.
                K0.d_2 annotatedBuilder = new K0.d_2();
                // d returns an index that c receives in finally, so the style opened here is
                // closed even if appending throws.
                int iD = annotatedBuilder.d(new K0.G_2(ColorTokens.accent, 0L, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65530));
                try {
                    annotatedBuilder.b(title);
                } finally {
                    annotatedBuilder.c(iD);
                }
                // Example: title Quiz and detail Level 2 give Quiz · Level 2, with the separator
                // and detail in color3; with detail empty, only Quiz remains.
                if (detail.length() > 0) {
                    int iD2 = annotatedBuilder.d(new K0.G_2(color3, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                            65534));
                    try {
                        annotatedBuilder.b(" · ");
                        annotatedBuilder.b(detail);
                    } finally {
                        annotatedBuilder.c(iD2);
                    }
                }
                annotatedText = annotatedBuilder.e();
            } else {
                // Without a title, the detail is shown plain, coloured by the color3 text style.
                annotatedText = new K0.g_2(detail);
            }
            C.k0_2.a(annotatedText, null, K0.P_2.a(TextStyles.caption, color3, 0L, null, 0L, null, 0, O0.s_2.H(15), 16646142), 2, false, 2, 0,
                    null, composer, 1597440, 1962);
        } else {
            composer.c0(-1385469505);
        }
        composer.q(false);

        // These two q(true) calls close the column and then the outer row, matching the first two
        // f0 calls.
        composer.q(true);
        composer.q(true);
        return H3.n_2.a;
    }
}
