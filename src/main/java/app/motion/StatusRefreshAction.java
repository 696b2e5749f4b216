/*
 * An action the home runs once the parent PIN (when one is set) let it through, chosen by kind.
 * Kind 2 opens the TV's own settings: the settings intent goes to onResult, the home's launcher of
 * intents, or, without one, the context starts it as a new task.
 */
package app.motion;

import android.content.Context;
import android.content.Intent;

import app.garden.funcs.SuspendFunction1;

public final class StatusRefreshAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final Context context;
    public final SuspendFunction1 onResult;

    public StatusRefreshAction(Context context, SuspendFunction1 onResult, int kind) {
        this.context = context;
        this.onResult = onResult;
    }

    @Override
    public kotlin.Unit invoke() {
        Intent settings = new Intent(android.provider.Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (this.onResult != null) {
            this.onResult.invoke(settings);
        } else {
            this.context.startActivity(settings);
        }
        return kotlin.Unit.INSTANCE;
    }
}
