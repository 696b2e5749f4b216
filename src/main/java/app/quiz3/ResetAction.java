package app.quiz3;

import app.garden.funcs.Function0;
import coroutines.CoroutineScope;
import lang.Unit;
import runtime.MutableState;
import snapshots.BatteryMonitor;

import java.util.Map;

public final class ResetAction implements Function0 {
    public final int mode;
    public final ResetConfig config;
    public final CoroutineScope scope;
    public final MutableState pinState;
    public final MutableState pinLoading;
    public final MutableState confirmState;
    public final MutableState errorState;
    public final MutableState loadingState;
    public final MutableState focusState;
    public final MutableState visibleState;
    public final Map values;
    public final BatteryMonitor colors;

    public ResetAction(ResetConfig config, CoroutineScope scope, MutableState pinState, MutableState pinLoading, MutableState confirmState, MutableState errorState, MutableState loadingState, MutableState focusState, MutableState visibleState, Map values, BatteryMonitor colors, int mode) {
        this.mode = mode;
        this.config = config;
        this.scope = scope;
        this.pinState = pinState;
        this.pinLoading = pinLoading;
        this.confirmState = confirmState;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.focusState = focusState;
        this.visibleState = visibleState;
        this.values = values;
        this.colors = colors;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MainScreenKt.navigateTo(this.scope, this.pinState, this.pinLoading, this.confirmState, this.errorState, this.loadingState, this.focusState, this.visibleState, this.values, this.colors, this.config);
                break;
            default:
                MainScreenKt.navigateTo(this.scope, this.pinState, this.pinLoading, this.confirmState, this.errorState, this.loadingState, this.focusState, this.visibleState, this.values, this.colors, this.config);
                break;
        }
        return Unit.INSTANCE;
    }
}
