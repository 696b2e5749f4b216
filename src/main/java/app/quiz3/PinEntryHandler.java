package app.quiz3;

import app.garden.funcs.Function1;
import app.policy.DataSource;
import app.policy.RemotePolicy;
import coroutines.CoroutineScope;
import jvm.Intrinsics;
import lang.Unit;
import runtime.MutableState;
import snapshots.BatteryMonitor;

import java.util.Map;

public final class PinEntryHandler implements Function1 {
    public final MutableState pinState;
    public final MutableState pinLoading;
    public final CoroutineScope scope;
    public final MutableState confirmState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState focusState;
    public final boolean isValid;
    public final RemotePolicy keyboard;
    public final MutableState submitState;
    public final MutableState cancelState;
    public final MutableState resetState;
    public final MutableState visibleState;
    public final MutableState hintState;
    public final MutableState inputState;
    public final MutableState actionState;
    public final MutableState onPinChanged;
    public final Map values;
    public final BatteryMonitor colors;

    public PinEntryHandler(MutableState pinState, MutableState pinLoading, CoroutineScope scope, MutableState confirmState, MutableState errorState, MutableState loadingState, MutableState focusState, boolean isValid, RemotePolicy keyboard, MutableState submitState, MutableState cancelState, MutableState resetState, MutableState visibleState, MutableState hintState, MutableState inputState, MutableState actionState, MutableState onPinChanged, Map values, BatteryMonitor colors) {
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
        Intrinsics.checkNotNullParameter("pin", pin);
        this.pinState.setValue(pin);
        MainScreenKt.setFlag(this.pinLoading, true);
        DataSource dataSource = DataSource.NONE;
        MainScreenKt.connect(this.scope, this.confirmState, this.errorState, this.loadingState, this.focusState, this.isValid, this.keyboard, this.submitState, this.cancelState, this.resetState, this.visibleState, this.hintState, this.inputState, this.actionState, this.onPinChanged, this.values, this.colors, this.pinLoading, this.pinState, dataSource, pin);
        return Unit.INSTANCE;
    }
}
