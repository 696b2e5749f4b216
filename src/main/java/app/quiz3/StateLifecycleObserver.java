/*
 * Watches lifecycle events and writes into one MutableState. Mode 0 sets the state to true on the
 * event with ordinal 1 and to false on ordinal 4, which in the AndroidX event order are ON_START
 * and ON_STOP. Every other mode adds 1 to an integer counter on ON_RESUME and ignores all other
 * events.
 */
package app.quiz3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.runtime.MutableState;

public final class StateLifecycleObserver implements LifecycleEventObserver {
    public final int mode;
    public final MutableState state;

    public StateLifecycleObserver(int i, MutableState mutableState) {
        this.mode = i;
        this.state = mutableState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.mode) {
            case 0:
                int ordinal = event.ordinal();
                if (ordinal == 1) {
                    this.state.setValue(Boolean.TRUE);
                    return;
                }
                if (ordinal == 4) {
                    this.state.setValue(Boolean.FALSE);
                    return;
                }
                return;
            case 1:
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Modes 1 and above read the value directly as a Number, so the state must hold
                    // a number or the cast fails. For example, 3 becomes 4 on each resume.
                    this.state.setValue(Integer.valueOf(((Number) this.state.getValue()).intValue() + 1));
                    return;
                }
                return;
            case 2:
                if (event == Lifecycle.Event.ON_RESUME) {
                    this.state.setValue(Integer.valueOf(((Number) this.state.getValue()).intValue() + 1));
                    return;
                }
                return;
            default:
                if (event == Lifecycle.Event.ON_RESUME) {
                    this.state.setValue(Integer.valueOf(((Number) this.state.getValue()).intValue() + 1));
                    return;
                }
                return;
        }
    }
}
