/*
 * Content of an app tile in the pickers (the app card of ContentLambda's mode 0, the kids mode's
 * selected apps in TimerScreens): the app's icon in a 16:9 frame, bordered as selected while the
 * app holds a place in the selection (index 0 and up), and its label under it. kind is the
 * caller's variant; both draw the same tile.
 */
package app.tiles;

import app.home.LauncherUiKt;
import app.launcher.AppEntry;
import app.theme.TextStyles;

public final class AppTileContent implements W3.f_2 {
    public final AppEntry entry;
    public final int index;
    public final int kind;

    public AppTileContent(AppEntry entry, int kind) {
        this(entry, -1, kind);
    }

    public AppTileContent(AppEntry entry, int index, int kind) {
        this.entry = entry;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changed) {
        O.s_2 composer = (O.s_2) composerArg;
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.spacedBy(6), a0.c_2.v, composer, 0));
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, a0.m_2.a));
        LauncherUiKt.appIcon(entry, index >= 0, androidx.compose.foundation.layout.d_2.j(a0.m_2.a, 160, 90), composer, 0);
        C.k0_2.b(entry.label, null, TextStyles.caption, null, 2, false, 1, 0, composer, 0, 1018);
        composer.q(true);
        return H3.n_2.a;
    }
}
