/*
 * The parent-PIN side of the home's lock screen. LockModeCard is the card that asks for the parent
 * PIN in a LockScreenMode: its title and hint, the button that goes on to the PIN (Unlock when
 * unlocking) and the one that closes the card.
 */
package app.home;

import app.orchard.tv.R;
import app.quiz3.ClockPanelKt;
import app.theme.TextStyles;

public final class KeyMapping {
    private KeyMapping() {
    }

    public static void LockModeCard(LockScreenMode mode, W3.a_2 onConfirm, W3.a_2 onDismiss, O.s_2 composer, int changed) {
        C.k0_2.b(i3.r.m0(R.string.pin_dialog_title, composer), null, TextStyles.subtitle, null, 0, false, 3, 0, composer, 0, 1018);
        C.k0_2.b(i3.r.m0(R.string.pin_enter_parent, composer), null, TextStyles.body, null, 0, false, 3, 0, composer, 0, 1018);
        String confirm = i3.r.m0(mode == LockScreenMode.Unlock ? R.string.pin_unlock : R.string.pin_dialog_title, composer);
        ClockPanelKt.labeledButton(confirm, onConfirm, 320.0F, null, true, false, false, 0.0F, null, false, null, null,
                composer, 0, 0, 0);
        ClockPanelKt.labeledButton(i3.r.m0(R.string.consent_dismiss, composer), onDismiss, 320.0F, null, false, true, false,
                0.0F, null, false, null, null, composer, 0, 0, 0);
    }
}
