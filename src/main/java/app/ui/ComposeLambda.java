/*
 * Small composable and layout blocks of the home's launcher UI, picked by kind; first and second
 * hold what each kind captured. Kind 3 is the app menu's layout block: it measures the menu, sets
 * its pivot (originState) to the centre of the tile the menu opened from (anchorBounds) as a
 * fraction of the menu's size, so the menu grows out of that tile, and places it at the origin.
 * Kind 4 is the animated label's content: the glyph (when there is one) beside the label text.
 */
package app.ui;

import app.theme.AppIcons;
import app.theme.ColorTokens;
import app.theme.StatusIcon;
import app.theme.TextStyles;

public final class ComposeLambda implements W3.f_2 {
    public final Object first;
    public final int kind;
    public final Object second;

    public ComposeLambda(Object first, int kind, Object second) {
        this.first = first;
        this.kind = kind;
        this.second = second;
    }

    @Override
    public final Object e(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 3: {
                app.layout.LayoutScope scope = (app.layout.LayoutScope) p1;
                app.layout.MeasurableChild measurable = (app.layout.MeasurableChild) p2;
                long constraints = ((W0.a_2) p3).a;
                x0.X_2 placeable = (x0.X_2) measurable.measure(constraints);
                g0.c_2 anchor = (g0.c_2) this.first;
                int width = placeable.i;
                int height = placeable.j_3;
                if (width > 0 && height > 0 && anchor != g0.c_2.e) {
                    float pivotX = Math.max(0f, Math.min(1f, (anchor.a + anchor.c) / 2f / width));
                    float pivotY = Math.max(0f, Math.min(1f, (anchor.b + anchor.d) / 2f / height));
                    ((O.a0_2) this.second).setValue(new app.graphics.U_2(h0.p_2.h(pivotX, pivotY)));
                }
                return scope.layout(width, height, null, (W3.c_2) placement -> {
                    ((x0.W_2) placement).g(placeable, 0, 0, 0f);
                    return H3.n_2.a;
                });
            }
            default: {
                StatusIcon glyph = (StatusIcon) this.first;
                String label = (String) this.second;
                O.Composer composer = (O.Composer) p2;
                composer.c0(-1166016018);
                composer.f0();
                if (composer.inserting) {
                    composer.l(z0.j_2.b);
                } else {
                    composer.p0();
                }
                O.b_2.F(composer, z0.j_2.f, layouts.RowKt.rowMeasurePolicy(layouts.Arrangement.spacedBy(6), a0.c_2.s, composer, 0));
                O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, a0.m_2.a));
                if (glyph != null) {
                    AppIcons.Icon(glyph, ColorTokens.iconTint, 16, null, 0.0F, composer, 0, 24);
                }
                C.k0_2.b(label, null, TextStyles.caption, null, 0, false, 1, 0, composer, 0, 1018);
                composer.s();
                composer.q(false);
                return H3.n_2.a;
            }
        }
    }
}
