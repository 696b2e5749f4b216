/*
 * The unlock follow-up of the search entry (StateActionCallback kind 0): once the view model
 * allows it, hands the chosen intent to the captured callback. Kind 8 is the only kind its caller
 * gives.
 */
package app.motion;

import android.content.Intent;

import app.garden.funcs.SuspendFunction1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SessionStart implements Function0<Unit> {
    public final SuspendFunction1 callback;
    public final Intent intent;

    public SessionStart(SuspendFunction1 callback, Intent intent, int kind) {
        this.callback = callback;
        this.intent = intent;
    }

    @Override
    public Unit invoke() {
        callback.invoke(intent);
        return Unit.INSTANCE;
    }
}
