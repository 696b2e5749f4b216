/*
 * Zero-argument callback bound to one key character. Each call forwards that character, the PIN
 * states, the completion callback and the LockScreenMode to KeyMapping.handlePress, then returns
 * Unit.
 */
package app.home;

import app.garden.funcs.SuspendFunction0;
import app.results.Unit;
import app.runtime.MutableState;

public final class ActionBlock implements SuspendFunction0 {
    public final char index;
    public final MutableState digits;
    public final LockScreenMode mode;
    public final SuspendFunction0 onComplete;
    public final MutableState pin;
    public final MutableState attempts;
    public final MutableState errorState;

    /**
     * The constructor order (index, digits, pin, attempts, errorState, onComplete, mode) matches
     * the handlePress argument order, unlike the order in which the fields are declared.
     */
    public ActionBlock(
        char index, MutableState digits, MutableState pin,
        MutableState attempts, MutableState errorState,
        SuspendFunction0 onComplete, LockScreenMode mode
    ) {
        this.index   = index;
        this.digits  = digits;
        this.mode    = mode;
        this.onComplete = onComplete;
        this.pin      = pin;
        this.attempts = attempts;
        this.errorState = errorState;
    }

    @Override
    public final Object invoke() {
        MutableState attemptsState = attempts;
        MutableState error = errorState;

        KeyMapping.handlePress(index, digits, pin,
            attemptsState,
            error,
            onComplete, mode);
        return Unit.INSTANCE;
    }
}
