/*
 * Zero-argument callback that calls MainScreenKt.navigateTo with the captured scope, the seven
 * state holders, the value map, colors and the Destination config. Every mode runs that same call.
 */
package app.quiz3;

import app.garden.funcs.Function0;
import lang.Unit;

import java.util.Map;

public final class ResetAction implements Function0 {
    public final int mode;
    public final Destination config;
    public final h4.x_2 scope;
    public final O.a0_2 pinState;
    public final O.a0_2 pinLoading;
    public final O.a0_2 confirmState;
    public final O.a0_2 errorState;
    public final O.a0_2 loadingState;
    public final O.a0_2 focusState;
    public final O.a0_2 visibleState;
    public final Map values;
    public final f0.s_2 colors;

    /**
     * config comes first here but is passed last to navigateTo. mode comes last here but is stored
     * first.
     */
    public ResetAction(Destination config, h4.x_2 scope, O.a0_2 pinState, O.a0_2 pinLoading, O.a0_2 confirmState, O.a0_2 errorState, O.a0_2 loadingState, O.a0_2 focusState, O.a0_2 visibleState, Map values, f0.s_2 colors, int mode) {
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
                // The state holders are passed in the order pinState, pinLoading, confirmState,
                // errorState, loadingState, focusState, visibleState, so swapping two of them
                // would route updates to the wrong state.
                MainScreenKt.navigateTo(this.scope, this.pinState, this.pinLoading, this.confirmState, this.errorState, this.loadingState, this.focusState, this.visibleState, this.values, this.colors, this.config);
                break;
            default:
                MainScreenKt.navigateTo(this.scope, this.pinState, this.pinLoading, this.confirmState, this.errorState, this.loadingState, this.focusState, this.visibleState, this.values, this.colors, this.config);
                break;
        }
        return Unit.INSTANCE;
    }
}
