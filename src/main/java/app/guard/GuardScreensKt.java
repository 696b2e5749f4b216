/*
 * Pieces of the guard's status screens: a status row (its icon, title and state line in the
 * state's colour, and the action button under them) and the colour of a state that is on or off.
 */
package app.guard;

import app.quiz3.ClockPanelKt;
import app.theme.AppIcons;
import app.theme.ColorTokens;
import app.theme.TextStyles;

public final class GuardScreensKt {
    private GuardScreensKt() {
    }

    /** The colour a state line is drawn in: the shield colour when on, muted when off. */
    public static long toggleStateColor(boolean on) {
        return on ? ColorTokens.shieldColor : ColorTokens.textMuted;
    }

    /**
     * The row of one guarded feature, inside the caller's column: icon and title, the state in
     * stateColor, and a button labelled actionLabel that runs onClick (drawn as the main action
     * when primary).
     */
    public static void showStatusRow(Object icon, String title, String status, long stateColor, W3.a_2 onClick,
            String actionLabel, boolean primary, O.s_2 composer, int changed, int defaults) {
        AppIcons.Icon(icon, stateColor, 32, null, 0.0F, composer, 0, 24);
        C.k0_2.b(title == null ? "" : title, null, TextStyles.subtitle, null, 0, false, 3, 0, composer, 0, 1018);
        C.k0_2.b(status == null ? "" : status, null, K0.P_2.a(TextStyles.body, stateColor, 0L, null, 0L, null, 0, 0L, 16777214),
                null, 0, false, 3, 0, composer, 0, 1018);
        ClockPanelKt.labeledButton(actionLabel, onClick, 320.0F, null, primary, false, false, 0.0F, null, false, null, null,
                composer, 0, 0, 0);
    }
}
