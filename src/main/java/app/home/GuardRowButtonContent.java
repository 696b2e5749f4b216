/*
 * Fixed composable content of TimerScreens.settingsPanel. b is the guard row's trailing button: it
 * opens the system's accessibility settings, where the guard service is switched on.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.theme.StatusIcon;

public final class GuardRowButtonContent {
    private GuardRowButtonContent() {
    }

    public static final W.e_2 b = new W.e_2(-1370255123, (W3.e_2) (c, changed) -> {
        O.s_2 composer = (O.s_2) c;
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        TimerScreens.iconButton(i3.r.m0(2131493092, composer), StatusIcon.Shield, null, (W3.a_2) () -> {
            context.startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return H3.n_2.a;
        }, composer, 0, 4);
        return H3.n_2.a;
    }, false);
}
