/*
 * Pieces of the PIN screens that their key handlers share: one digit typed while the first PIN is
 * set, which runs the same two-pass step as PinDigitHandler's setup path (six digits, then the same
 * six again, then a grouped recovery code).
 */
package app.quiz3;

public final class PinScreens {
    private PinScreens() {
    }

    public static final void typeInitialPinDigit(O.a0_2 finished, O.a0_2 phase, O.a0_2 pin, O.a0_2 message,
            O.a0_2 firstPin, O.a0_2 generated, char digit) {
        new PinDigitHandler(finished, phase, pin, message, firstPin, generated, 0).a(digit);
    }
}
