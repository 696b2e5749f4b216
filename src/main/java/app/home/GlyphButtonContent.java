/*
 * Content of LauncherUiKt.glyphButton, drawn inside its focusable surface: the glyph, the text and,
 * when given, a detail at the end (a "›" for rows that open a sub-list, a mark for the current
 * choice). A selected button draws its glyph in the accent colour.
 */
package app.home;

import app.theme.AppIcons;
import app.theme.ColorTokens;
import app.theme.StatusIcon;
import app.theme.TextStyles;

public final class GlyphButtonContent implements W3.f_2 {
    public final boolean selected;
    public final StatusIcon glyph;
    public final String text;
    public final String detail;

    public GlyphButtonContent(boolean selected, StatusIcon glyph, String text, String detail) {
        this.selected = selected;
        this.glyph = glyph;
        this.text = text;
        this.detail = detail;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changed) {
        O.Composer composer = (O.Composer) composerArg;
        composer.c0(322586302);
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, layouts.RowKt.rowMeasurePolicy(layouts.Arrangement.spacedBy(12), a0.c_2.s, composer, 0));
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 16, 10)));
        AppIcons.Icon(this.glyph, this.selected ? ColorTokens.accent : ColorTokens.iconTint, 22, null, 0.0F, composer, 0, 24);
        C.k0_2.b(this.text, new androidx.compose.foundation.layout.LayoutWeightElement(1.0F, true), TextStyles.body, null, 0,
                false, 1, 0, composer, 0, 1018);
        if (this.detail != null) {
            C.k0_2.b(this.detail, null, TextStyles.caption, null, 0, false, 1, 0, composer, 0, 1018);
        }
        composer.s();
        composer.q(false);
        return H3.n_2.a;
    }
}
