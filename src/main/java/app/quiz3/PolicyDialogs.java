/*
 * The policy prompt shown by PinScreenKt.PinDialog: a card with a title, a short note and two
 * buttons, on the backdrop of the centre's other dialogs. Agree runs onAccept and Not now runs onDecline; Back runs onDismiss when one is given,
 * else onDecline. Agree takes focus when the prompt opens (the centre's key handler lets the keys
 * through to it), so the remote starts on the buttons, not on the centre behind.
 */
package app.quiz3;

import app.orchard.tv.R;
import app.drag.child.PolicyHelpers;
import layouts.Arrangement;
import layouts.ColumnKt;
import layouts.RowKt;
import theme.TextStyles;
import ui.AlignmentDefaults;

public final class PolicyDialogs {
    private PolicyDialogs() {
    }

    public static final void PolicyPrompt(W3.a_2 onAccept, W3.a_2 onDecline, W3.a_2 onDismiss, O.Composer composer, int changed) {
        composer.c0(-1203911470);
        Object agreeFocus = composer.Q();
        if (agreeFocus == O.n_2.a) {
            agreeFocus = new f0.s_2();
            composer.m0(agreeFocus);
        }
        f0.s_2 agree = (f0.s_2) agreeFocus;
        O.b_2.g(composer, (W3.e_2) (scope, c) -> {
            agree.requestFocus();
            return H3.n_2.a;
        }, agree);
        O0.s_2.a(true, onDismiss != null ? onDismiss : onDecline, composer, 0, 0);
        SettingsComponents.openScrim((O.s_2) composer);
        a0.p_2 padded = androidx.compose.foundation.layout.a_2.f(a0.m_2.a, 24);
        QuizComposables.openNode(composer, ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(12), AlignmentDefaults.CenterHorizontally, composer, 0), padded);
        C.k0_2.b(PolicyHelpers.stringResource(R.string.consent_title, (O.s_2) composer), null, TextStyles.titleStyle, null, 0, false, 0, 0, composer, 0, 1018);
        C.k0_2.b(PolicyHelpers.stringResource(R.string.consent_note, (O.s_2) composer), null, TextStyles.bodyStyle, null, 0, false, 0, 0, composer, 0, 1018);
        QuizComposables.openNode(composer, RowKt.rowMeasurePolicy(Arrangement.spacedBy(16), AlignmentDefaults.CenterVertically, composer, 0), a0.m_2.a);
        button(composer, PolicyHelpers.stringResource(R.string.consent_confirm, (O.s_2) composer), onAccept, agree);
        button(composer, PolicyHelpers.stringResource(R.string.consent_dismiss, (O.s_2) composer), onDecline, null);
        composer.s();
        composer.s();
        composer.s();
        composer.q(false);
    }

    private static void button(O.Composer composer, String label, W3.a_2 onClick, f0.s_2 focus) {
        a0.p_2 padded = androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 16, 8);
        W3.f_2 text = (scope, c, ch) -> {
            C.k0_2.b(label, null, TextStyles.bodyStyle, null, 0, false, 0, 0, (O.s_2) c, 0, 1018);
            return H3.n_2.a;
        };
        P.L_2.t(onClick, padded, true, focus, 1.08F, null, null, null, W.k_2.e(-1310587106, text, composer), composer, 0, 0);
    }
}
