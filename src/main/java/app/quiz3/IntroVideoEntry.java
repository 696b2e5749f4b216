/*
 * Runs one of seven small state actions chosen by mode. The actions are: reporting whether a first
 * or second panel is open or pending, resetting open and text state, running one of two callbacks,
 * or returning to the list view. The three state fields hold different value types depending on
 * the mode (a callback, a Boolean, a string or a Function0), so each mode relies on the
 * constructor receiving matching states.
 */
package app.quiz3;

import H3.Unit;
import W3.Function0;
import W3.Function1;

public final class IntroVideoEntry implements Function0 {

    public final int mode;

    public final O.a0_2 valueState;

    public final O.a0_2 textState;

    public final O.a0_2 fallbackState;

    public IntroVideoEntry(O.a0_2 valueState, O.a0_2 textState, O.a0_2 fallbackState, int mode) {
        this.mode = mode;
        this.valueState = valueState;
        this.textState = textState;
        this.fallbackState = fallbackState;
    }

    @Override
    public final Object b() {

        switch (this.mode) {
            case 0:
                ((Function1) this.valueState.getValue()).a(ClockPanelKt.isFirstOpen(this.textState) || ClockPanelKt.isFirstPending(this.fallbackState));
                break;
            case 1:
                ((Function1) this.valueState.getValue()).a(ClockPanelKt.isSecondOpen(this.textState) || ClockPanelKt.isSecondPending(this.fallbackState));
                break;
            case 2:
                ClockPanelKt.setOpen(this.valueState, false);
                this.textState.setValue(null);
                this.fallbackState.setValue(null);
                break;
            case 3:
                this.valueState.setValue(Boolean.FALSE);
                this.textState.setValue("");
                this.fallbackState.setValue(null);
                break;
            case 4:
                // Mode 4 clears the two other flags only when valueState is false; when it is
                // true, nothing changes.
                if (!(Boolean) this.valueState.getValue()) {
                    this.textState.setValue(Boolean.FALSE);
                    this.fallbackState.setValue(Boolean.FALSE);
                }
                return Unit.a;
            case 5:
                if ((Boolean) this.valueState.getValue()) {
                    ((Function0) this.textState.getValue()).b();
                } else {
                    ((Function0) this.fallbackState.getValue()).b();
                }
                // Mode 5 is the only case that returns Boolean.TRUE instead of Unit. It runs
                // textState's callback when valueState is true and fallbackState's callback
                // otherwise.
                return Boolean.TRUE;
            default:
                this.valueState.setValue(ViewMode.LIST);
                this.textState.setValue("");
                this.fallbackState.setValue(null);
                break;
        }
        return Unit.a;
    }
}
