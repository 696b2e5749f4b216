/*
 * Builds the body of a PIN dialog inside a column: a title, a spacer, a message, dots for the
 * digits entered, an error line and a keypad. Four shared state holders (pin, error, length and
 * hint) are read while laying out and are also captured by the keypad callbacks, so digit entry,
 * erasing and cancelling change what is drawn next. The submit and cancel callbacks and the h4.x_2
 * state come from the caller.
 */
package app.quiz3;

import app.drag.child.PolicyHelpers;
import app.home.StateGuardedAction;
import theme.ColorTokens;
import theme.TextStyles;

public final class PolicyPinDialogContent implements W3.f_2 {
    public final String title;
    public final O.a0_2 hintState;
    public final h4.x_2 state;
    public final O.a0_2 pinState;
    public final W3.a_2 onCancel;
    public final O.a0_2 errorState;
    public final O.a0_2 lengthState;
    public final W3.c_2 onSubmit;

    public PolicyPinDialogContent(final String title,
                                  final h4.x_2 state,
                                  final W3.c_2 onSubmit,
                                  final W3.a_2 onCancel,
                                  final O.a0_2 pinState,
                                  final O.a0_2 errorState,
                                  final O.a0_2 lengthState,
                                  final O.a0_2 hintState) {
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.title = title;
        this.pinState = pinState;
        this.errorState = errorState;
        this.lengthState = lengthState;
        this.hintState = hintState;
        this.state = state;
    }

    @Override
    public final Object e(Object o, Object o2, Object o3) {
        final u.s_2 columnScope = (u.s_2) o;
        final O.s_2 composer = (O.s_2) o2;
        final int intValue = (Integer) o3;
        X3.j_2.e("$this$PolicyPinDialogRoot", columnScope);
        // The body runs only when composer.T returns true. Its second argument is false exactly
        // when intValue & 0x11 equals 0x10.
        if (!composer.T(intValue & 0x1, (intValue & 0x11) != 0x10)) {
            composer.W();
        }
        else {
            // The heading comes from a string resource, not from the title field; the title field
            // is shown as the message text below.
            C.k0_2.b(PolicyHelpers.stringResource(2131493475,
                                                  composer), null, TextStyles.titleStyle,
                     null, 0, false, 0, 0, composer, 384, 1018);
            // Spacing 6 is used both for the spacer height and as the number passed when reading
            // errorState.
            final float spacing = 6;
            final a0.m_2 modifier = a0.m_2.a;
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing));
            final K0.P_2 create = K0.P_2.a(
                                           TextStyles.bodyStyle, 0L, O0.s_2.H(15), null, 0L,
                                           null, 0, 0L, 16777213);
            PinScreenKt.MessageText(this.title, create, 0.0F,
                                    composer, 0);
            final O.a0_2 pinState = this.pinState;
            // The pin value is cast to String, and its length fills the dots out of 6; for
            // example, 3 entered digits give 3 of 6.
            final int length = ((String) e1.b_2.z(modifier, 12, composer,
                                                  pinState)).length();
            PinComponentsKt.PinDots(length, 6, composer, 48);
            final O.a0_2 errorState = this.errorState;
            // The error value is a nullable Integer used as a string resource id, so null skips
            // the resource lookup entirely.
            final Number n = (Integer) e1.b_2.z(modifier, spacing, composer,
                                                errorState);
            String s;
            if (n == null) {
                // Both branches call composer.c0 with distinct keys and then composer.q(false),
                // keeping the two calls paired whichever path runs.
                composer.c0(985033625);
                composer.q(false);
                s = null;
            }
            else {
                composer.c0(985033626);
                s = PolicyHelpers.stringResource(n.intValue(), composer);
                composer.q(false);
            }
            String string;
            // When there is no error message, a single space is shown rather than null.
            if (s == null) {
                string = " ";
            }
            else {
                string = s;
            }
            final K0.P_2 create2 = K0.P_2.a(
                                            TextStyles.hintStyle, ColorTokens.hintColor, 0L, null, 0L,
                                            null, 0, 0L, 16777214);
            C.k0_2.b(string, null, create2, null,
                     0, false, 0, 0, composer, 0, 1018);
            // The value read from lengthState becomes the first argument of KeypadScreen.
            final int intValue2 = ((Number) e1.b_2.z(modifier, 8, composer,
                                                     this.lengthState)).intValue();
            final h4.x_2 state = this.state;
            // The digit handler is rebuilt when state (checked with composer.i), onSubmit or
            // onCancel (checked with composer.g) changes, or when no value is stored yet.
            final boolean changed = composer.i(state);
            final W3.c_2 onSubmit = this.onSubmit;
            final boolean changedSubmit = changed | composer.g(onSubmit);
            final W3.a_2 onCancel = this.onCancel;
            final boolean changedCancel = changedSubmit | composer.g(onCancel);
            Object o4 = composer.Q();
            final O.a0_2 hintState = this.hintState;
            final O.V_2 empty = O.n_2.a;
            if (changedCancel || o4 == empty) {
                o4 = new PinDigitHandler(hintState, pinState, errorState, state, onSubmit, onCancel);
                composer.m0(o4);
            }
            final W3.c_2 suspendFunction1 = (W3.c_2) o4;
            Object o5 = composer.Q();
            // The erase function is built only when no value is stored, so it keeps the state
            // holders captured at first composition.
            if (o5 == empty) {
                o5 = new EraseFunction(hintState, pinState, errorState, 3);
                composer.m0(o5);
            }
            final W3.a_2 suspendFunction2 = (W3.a_2) o5;
            final boolean changed2 = composer.g(onCancel);
            Object rememberedValue = composer.Q();
            // The cancel action depends only on onCancel and hintState, and it is rebuilt only
            // when onCancel changes.
            if (changed2 || rememberedValue == empty) {
                rememberedValue = new StateGuardedAction(onCancel, hintState, 5);
                composer.m0(rememberedValue);
            }
            PinScreenKt.KeypadScreen(intValue2, suspendFunction1,
                                     suspendFunction2, (W3.a_2) rememberedValue, composer,
                                     384);
        }
        return H3.n_2.a;
    }
}
