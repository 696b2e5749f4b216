/*
 * Small shared pieces of the parent screens' buttons and lists: the move of a highlight through a
 * list of picker rows by a D-pad step.
 */
package app.quiz3;

public final class ButtonsKt {
    /** Rows per line of the app picker; the picker is a single column. */
    public static final int PICKER_COLUMNS = 1;

    private ButtonsKt() {
    }

    /**
     * The index after a D-pad step of dx columns and dy rows, kept inside 0 .. size - 1; an empty
     * list keeps index 0.
     */
    public static int moveGridIndex(int index, int size, int dx, int dy) {
        if (size <= 0) {
            return 0;
        }
        int target = index + dx + dy * PICKER_COLUMNS;
        return Math.max(0, Math.min(size - 1, target));
    }

    /**
     * A small arrow button (label "\u2039" or "\u203a") of a stepper row; selecting it runs onClick
     * while it is enabled.
     */
    public static void ArrowButton(int changed, O.Composer composer, W3.a_2 onClick, String label, boolean enabled) {
        W3.f_2 content = (scope, labelComposer, labelChanged) -> {
            C.k0_2.b(label, null, app.theme.TextStyles.subtitle, null, 0, false, 1, 0, (O.s_2) labelComposer, 0, 1018);
            return H3.n_2.a;
        };
        W3.a_2 action = enabled ? onClick : () -> H3.n_2.a;
        P.L_2.t(action, androidx.compose.foundation.layout.d_2.i(a0.m_2.a, 40), enabled, null, 1.08F, null, null, label,
                W.k_2.e(-1731860157, content, composer), composer, 0, 0);
    }
}
