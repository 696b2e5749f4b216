/*
 * Renders the body of a phone modal card from a column scope, the composer and a change mask. When
 * T on the composer returns true, it emits a headline, a padded summary, a spacer, and then a row
 * holding two labeled buttons. All six captured values are only read inside invoke. The two f0.s_2
 * modifiers are used crosswise: each button gets its own modifier, but its ButtonDefaults are
 * built from the other button's modifier. When T returns false, W is called and nothing is
 * emitted.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import app.orchard.tv.R;
import app.core.Formats;
import app.drag.child.PolicyHelpers;
import app.theme.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class PhoneModalCardContent implements Function3 {
    public final W3.a_2 $onAction;
    public final float $pressedOffsetY;
    public final f0.s_2 $primaryActionModifier;
    public final long $containerColor;
    public final f0.s_2 $secondaryActionModifier;
    public final W3.a_2 $onDismiss;

    public PhoneModalCardContent(W3.a_2 onAction, float pressedOffsetY, f0.s_2 primaryActionModifier, long containerColor, f0.s_2 secondaryActionModifier, W3.a_2 onDismiss) {
        this.$onAction = onAction;
        this.$pressedOffsetY = pressedOffsetY;
        this.$primaryActionModifier = primaryActionModifier;
        this.$containerColor = containerColor;
        this.$secondaryActionModifier = secondaryActionModifier;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object column, Object obj1, Object obj2) {
        u.s_2 PhoneModalCard = (u.s_2) column;
        O.s_2 composer = (O.s_2) obj1;
        int intValue = ((Integer) obj2).intValue();
        X3.j_2.e("$this$PhoneModalCard", PhoneModalCard);
        int i = intValue & 1;
        // T receives the low bit of the mask and whether bits 0 and 4 differ from the pattern 16.
        // For example, a mask of 16 gives 0 and false, while 17 gives 1 and true.
        if (composer.T(i, (intValue & 17) != 16)) {
            String stringResource = PolicyHelpers.stringResource(R.string.phone_action_title, composer);
            long fromSp = O0.s_2.H(24);
            // The same fillElement is shared by both texts and by the row, so all three take the
            // same base modifier.
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            C.k0_2.b(stringResource, fillElement, K0.P_2.a(TextStyles.headline, 0L, fromSp, null, 0L, null, 3, 0L, 16744445), null, 0, false, 0, 0, composer, 48, 1016);
            C.k0_2.b(Formats.addSpacerAndGetString(12, R.string.phone_action_summary, composer, composer, a0.m_2.a), fillElement, K0.P_2.a(TextStyles.body, 0L, O0.s_2.H(16), null, 0L, null, 3, O0.s_2.H(24), 16613373), null, 0, false, 0, 0, composer, 48, 1016);
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, 22));
            u.Z_2 measurePolicy = u.Y_2.a(u.h_2.g(16), a0.c_2.r, composer, 6);
            // The 64-bit key is folded to an int by XOR-ing its high and low halves, as
            // Long.hashCode does. For example, key 0x100000002 folds to 1 ^ 2 = 3.
            long compositionKey = composer.T;
            int compositionKeyHash = (int) (compositionKey ^ compositionKey >>> 32);
            O.n0_2 locals = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, fillElement);
            z0.k_2.h.getClass();
            // Emit the row's layout node, then set its measure policy, locals and modifier.
            z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            // A node is built from constructor by l only when S is set. Otherwise p0 is called,
            // and no new node is constructed.
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicy);
            O.b_2.F(composer, z0.j_2.e, locals);
            z0.h_2 setter = z0.j_2.g;
            // The folded hash is written through setter only when S is set or the value read by Q
            // differs from it, so an unchanged key is not written again.
            if (composer.S || !X3.j_2.a(composer.Q(), compositionKeyHash)) {
                e1.b_2.G(compositionKeyHash, composer, compositionKeyHash, setter);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            String stringResource2 = PolicyHelpers.stringResource(R.string.cta_cancel, composer);
            // Both buttons get the same float 48 and identical label-style arguments. They differ
            // only in label, callback, modifier, ButtonDefaults and the two boolean flags.
            float f = (float) 48;
            K0.P_2 TextStyle2 = K0.P_2.a(TextStyles.label, 0L, this.$containerColor, null, 0L, null, 0, 0L, 16777213);
            f0.s_2 aVar = this.$secondaryActionModifier;
            Object ButtonDefaults = ComponentsKt.ButtonDefaults(aVar, aVar, null, 4);
            ClockPanelKt.labeledButton(stringResource2, this.$onAction, this.$pressedOffsetY, this.$primaryActionModifier, true, false, false, f, TextStyle2, false, null, ButtonDefaults, composer, 817916928, 0, 1120);
            ClockPanelKt.labeledButton(PolicyHelpers.stringResource(R.string.phone_action_go, composer), this.$onDismiss, this.$pressedOffsetY, this.$secondaryActionModifier, false, true, false, f, K0.P_2.a(TextStyles.label, 0L, this.$containerColor, null, 0L, null, 0, 0L, 16777213), false, null, ComponentsKt.ButtonDefaults(this.$primaryActionModifier, this.$primaryActionModifier, null, 4), composer, 818088960, 0, 1104);
            // Closes the row opened at f0 after both buttons, so the buttons are emitted inside
            // it.
            composer.q(true);
        } else {
            composer.W();
        }
        return Unit.INSTANCE;
    }
}
