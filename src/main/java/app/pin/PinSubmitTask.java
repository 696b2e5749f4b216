/*
 * Checks a six-digit parent PIN typed on the parent centre's PIN screen. PolicyManager verifies it
 * against the engine in charge: a right PIN (or none set) unlocks the centre and clears the typed
 * link code; a wrong one clears the digits and shows why (wrong, or locked out after too many
 * tries). verifying is cleared at the end either way, so the next PIN can be typed.
 */
package app.pin;

import app.orchard.tv.R;
import app.policy.PasscodeState;
import app.policy4.PolicyManager;

public final class PinSubmitTask extends O3.i_2 implements W3.e_2 {
    public final String pin;
    public final O.a0_2 verifying;
    public final O.a0_2 unlocked;
    public final O.a0_2 codeText;
    public final O.a0_2 codeVerified;
    public final O.a0_2 digits;
    public final O.a0_2 error;

    public PinSubmitTask(String pin, O.a0_2 verifying, O.a0_2 unlocked, O.a0_2 codeText, O.a0_2 codeVerified,
            O.a0_2 digits, O.a0_2 error, M3.c_2 continuation) {
        super(2, continuation);
        this.pin = pin;
        this.verifying = verifying;
        this.unlocked = unlocked;
        this.codeText = codeText;
        this.codeVerified = codeVerified;
        this.digits = digits;
        this.error = error;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((PinSubmitTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new PinSubmitTask(pin, verifying, unlocked, codeText, codeVerified, digits, error, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        try {
            PasscodeState state = PolicyManager.verifyPin(pin);
            digits.setValue("");
            if (state == PasscodeState.OK || state == PasscodeState.NOT_SET) {
                error.setValue(null);
                codeText.setValue("");
                codeVerified.setValue(Boolean.FALSE);
                unlocked.setValue(Boolean.TRUE);
            } else if (state == PasscodeState.LOCKED_OUT) {
                error.setValue(R.string.pin_locked_out);
            } else {
                error.setValue(R.string.pin_wrong);
            }
        } catch (RuntimeException e) {
            digits.setValue("");
            error.setValue(R.string.pin_check_failed);
        } finally {
            verifying.setValue(Boolean.FALSE);
        }
        return H3.n_2.a;
    }
}
