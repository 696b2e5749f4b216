/*
 * Content of LauncherUiKt.showUnhideSheet (kind 0): a glass panel listing the hidden apps, each a
 * row with its icon and label that puts the app back on the home row (onUnhide), and a last row
 * that closes the sheet (onDismiss). The first row takes the sheet's focus requester, so the
 * remote lands on it when the sheet opens.
 */
package app.home;

import app.brightness.BrightnessControls;
import app.launcher.AppEntry;
import app.orchard.tv.R;
import app.theme.StatusIcon;

import java.util.List;

public final class UnhideSheetContent implements W3.f_2 {
    public final W3.a_2 onDismiss;
    public final List apps;
    public final W3.c_2 onUnhide;
    public final f0.s_2 focusRequester;

    public UnhideSheetContent(W3.a_2 onDismiss, List apps, W3.c_2 onUnhide, f0.s_2 focusRequester, int kind) {
        this.onDismiss = onDismiss;
        this.apps = apps;
        this.onUnhide = onUnhide;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changed) {
        O.s_2 composer = (O.s_2) composerArg;
        composer.c0(1726232796);
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, layouts.ColumnKt.columnMeasurePolicy(layouts.Arrangement.spacedBy(4), a0.c_2.u, composer, 0));
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, androidx.compose.foundation.layout.a_2.f(app.backdrop.GlassUtils.liquidGlass(
                BrightnessControls.placeholder(androidx.compose.foundation.layout.d_2.l(a0.m_2.a, LauncherUiKt.panelWidth)), 20, false, 30), 8)));
        boolean first = true;
        for (Object item : this.apps) {
            AppEntry app = (AppEntry) item;
            W3.c_2 onUnhide = this.onUnhide;
            LauncherUiKt.glyphButton(StatusIcon.EyeSlash, app.label, (W3.a_2) () -> onUnhide.a(app), null,
                    first ? this.focusRequester : null, false, null, composer, 0, 120);
            first = false;
        }
        LauncherUiKt.glyphButton(StatusIcon.Check, composer.context.getString(R.string.select_action_close), this.onDismiss,
                null, first ? this.focusRequester : null, false, null, composer, 0, 120);
        composer.s();
        composer.q(false);
        return H3.n_2.a;
    }
}
