/*
 * A home screen action held back until the parent PIN allows it (HomeViewModel.runUnlocked runs
 * it at once when no PIN is needed). Kind 17 starts the intent from the context.
 */
package app.background;

import android.content.Context;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class Action implements Function0<Unit> {
    public final Context context;
    public final int kind;
    public final Intent intent;

    public Action(Context context, int kind, Intent intent) {
        this.context = context;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public Unit invoke() {
        if (kind == 17) {
            context.startActivity(intent);
        }
        return Unit.INSTANCE;
    }
}
