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

    /** The title line of a PIN screen, dimmed while the pad is not enabled. */
    public static final void titleRow(int titleRes, int changed, O.Composer composer, boolean enabled) {
        O.s_2 c = (O.s_2) composer;
        K0.P_2 style = enabled ? app.theme.TextStyles.subtitle
                : K0.P_2.a(app.theme.TextStyles.subtitle, theme.ColorTokens.textSecondary, 0L, null, 0L, null, 0, 0L, 16777214);
        C.k0_2.b(app.drag.child.PolicyHelpers.getString(titleRes, c), null, style, null, 0, false, 1, 0, c, 0, 1018);
    }
}
