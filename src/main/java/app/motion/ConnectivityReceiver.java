/*
 * The click of the uninstall-protection row (ComposeScreenLambda's owner-level card, kind 2): the
 * home's dialog closes and the protection set-up screen opens.
 */
package app.motion;

import android.content.Context;
import android.content.Intent;

import app.orchard.tv.owner.UninstallProtectionActivity;
import app.sync.HomeViewModel;
import app.sync.NoDialog;

public final class ConnectivityReceiver implements W3.a_2 {
    public final HomeViewModel viewModel;
    public final Context context;

    public ConnectivityReceiver(HomeViewModel viewModel, Context context, int kind) {
        this.viewModel = viewModel;
        this.context = context;
    }

    @Override
    public Object b() {
        viewModel.unlockPrompt.setValue(NoDialog.INSTANCE);
        context.startActivity(new Intent(context, UninstallProtectionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return H3.n_2.a;
    }
}
