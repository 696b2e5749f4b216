/*
 * Callback run with a newly entered PIN. It stores the PIN, raises the pinLoading flag, then calls
 * MainScreenKt.connect with every captured state holder, the validity flag, the keyboard policy,
 * the value map and colors. DataSource.NONE and the PIN are passed as the last two arguments.
 */
package app.quiz3;

import app.garden.funcs.Function1;
import app.policy.DataSource;
import app.policy.RemotePolicy;
import jvm.Intrinsics;
import lang.Unit;

import java.util.Map;

public final class PinEntryHandler implements Function1, EntryTarget {
    public final O.a0_2 pinState;
    public final O.a0_2 pinLoading;
    public final h4.x_2 scope;
    public final O.a0_2 confirmState;
    public final O.a0_2 errorState;
    public final O.a0_2 loadingState;
    public final O.a0_2 focusState;
    public final boolean isValid;
    public final RemotePolicy keyboard;
    public final O.a0_2 submitState;
    public final O.a0_2 cancelState;
    public final O.a0_2 resetState;
    public final O.a0_2 visibleState;
    public final O.a0_2 hintState;
    public final O.a0_2 inputState;
    public final O.a0_2 actionState;
    public final O.a0_2 onPinChanged;
    public final Map values;
    public final f0.s_2 colors;

    /**
     * The nineteen captured values are only stored here; all of them are read again in invoke.
     */
    public PinEntryHandler(O.a0_2 pinState, O.a0_2 pinLoading, h4.x_2 scope, O.a0_2 confirmState, O.a0_2 errorState, O.a0_2 loadingState, O.a0_2 focusState, boolean isValid, RemotePolicy keyboard, O.a0_2 submitState, O.a0_2 cancelState, O.a0_2 resetState, O.a0_2 visibleState, O.a0_2 hintState, O.a0_2 inputState, O.a0_2 actionState, O.a0_2 onPinChanged, Map values, f0.s_2 colors) {
        this.pinState = pinState;
        this.pinLoading = pinLoading;
        this.scope = scope;
        this.confirmState = confirmState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.focusState = focusState;
        this.isValid = isValid;
        this.keyboard = keyboard;
        this.submitState = submitState;
        this.cancelState = cancelState;
        this.resetState = resetState;
        this.visibleState = visibleState;
        this.hintState = hintState;
        this.inputState = inputState;
        this.actionState = actionState;
        this.onPinChanged = onPinChanged;
        this.values = values;
        this.colors = colors;
    }

    @Override
    public final Object invoke(Object pinArg) {
        String pin = (String) pinArg;
        // A null PIN is rejected here, before pinState or pinLoading are changed.
        Intrinsics.checkNotNullParameter("pin", pin);
        // The PIN is written and the loading flag set before connect runs, so both already hold
        // their new values when connect reads pinLoading and pinState.
        this.pinState.setValue(pin);
        MainScreenKt.setFlag(this.pinLoading, true);
        DataSource dataSource = DataSource.NONE;
        // connect takes pinLoading and pinState after colors rather than in field order, so each
        // argument's position must match connect's parameter list.
        MainScreenKt.connect(this.scope, this.confirmState, this.errorState, this.loadingState, this.focusState, this.isValid, this.keyboard, this.submitState, this.cancelState, this.resetState, this.visibleState, this.hintState, this.inputState, this.actionState, this.onPinChanged, this.values, this.colors, this.pinLoading, this.pinState, dataSource, pin);
        return Unit.INSTANCE;
    }
}
