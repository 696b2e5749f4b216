/*
 * A press that first resets a state, then runs its callback, chosen by kind. Kinds 1 and 2 (the
 * clock panel's subject chip, on the cloud and on the local tile): the chip's guard flag is
 * lowered, then onAction runs. Kind 5 (the PIN dialog's cancel key): the hint is cleared, then
 * onCancel runs. Kind 0 (Back in an app's menu): a page of the menu goes back to its Main page (the
 * pages have no row that does), and on Main onDismiss runs.
 */
package app.home;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StateGuardedAction implements W3.a_2 {
    public final Function0 callback;
    public final MutableState state;
    public final int kind;

    public StateGuardedAction(Function0 callback, MutableState state, int kind) {
        this.callback = callback;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        if (kind == 0 && state.getValue() != ScreenTab.Main) {
            state.setValue(ScreenTab.Main);
            return H3.n_2.a;
        }
        state.setValue(kind == 5 ? null : kind == 0 ? (Object) ScreenTab.Main : Boolean.FALSE);
        callback.invoke();
        return H3.n_2.a;
    }
}
