/*
 * Coroutine bodies of the parent screens. The PIN variant checks a typed parent PIN for the PIN
 * verification dialog (app.quiz3.PinScreenKt.MessageDialog): PolicyManager verifies it; a right
 * PIN (or none set) goes to onVerified, a wrong one leaves the reason in error. The dialog's lock
 * is released at the end either way, so another PIN can be typed; Back stays with onDismiss.
 */
package app.background;

import app.orchard.tv.R;
import app.policy.PasscodeState;
import app.policy4.PolicyManager;

public final class SlideshowPlaybackTask extends O3.i_2 implements W3.e_2 {
    public final int kind;
    public final W3.c_2 onVerified;
    public final String pin;
    public final W3.a_2 onDismiss;
    public final O.a0_2 lock;
    public final O.a0_2 error;

    /** The PIN check of the verification dialog. */
    public SlideshowPlaybackTask(W3.c_2 onVerified, String pin, W3.a_2 onDismiss, O.a0_2 lock, O.a0_2 error,
            M3.c_2 continuation) {
        super(2, continuation);
        this.kind = 0;
        this.onVerified = onVerified;
        this.pin = pin;
        this.onDismiss = onDismiss;
        this.lock = lock;
        this.error = error;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((SlideshowPlaybackTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new SlideshowPlaybackTask(onVerified, pin, onDismiss, lock, error, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        boolean verified = false;
        try {
            PasscodeState state = PolicyManager.verifyPin(pin);
            if (state == PasscodeState.OK || state == PasscodeState.NOT_SET) {
                error.setValue(null);
                verified = true;
            } else {
                error.setValue(state == PasscodeState.LOCKED_OUT ? R.string.pin_locked_out : R.string.pin_wrong);
            }
        } catch (RuntimeException e) {
            error.setValue(R.string.pin_check_failed);
        } finally {
            lock.setValue(Boolean.FALSE);
        }
        if (verified) {
            onVerified.a(pin);
        }
        return H3.n_2.a;
    }
}
