/*
 * Composable content bound to a Context, chosen by kind. Kind 19 is the screensaver timeout row
 * while the TV's own screensaver is the source: the TV decides when it starts, so the row offers
 * a button that opens the TV's screensaver (dream) settings.
 */
package widgets;

import android.content.Context;
import android.content.Intent;

public final class ContextAction implements W3.e_2 {
    public final Context context;

    public ContextAction(Context context, int kind) {
        this.context = context;
    }

    @Override
    public final Object f(Object composerArg, Object changedArg) {
        O.s_2 composer = (O.s_2) composerArg;
        Context context = this.context;
        app.quiz3.ClockPanelKt.labeledButton(
                app.drag.child.PolicyHelpers.stringResource(app.orchard.tv.R.string.screensaver_source_system_summary, composer), () -> {
                    context.startActivity(new Intent(android.provider.Settings.ACTION_DREAM_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return H3.n_2.a;
                }, 320.0F, null, false, false, false, 0.0F, null, false, null, null, composer, 0, 0, 0);
        return H3.n_2.a;
    }
}
