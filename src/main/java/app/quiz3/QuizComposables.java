/*
 * Shared pieces of the quiz screens that their content lambdas call by name. dismiss ends a
 * just-answered question with its answer sound: CORRECT when the answer counted, WRONG otherwise
 * (a scored read-aloud answer passes its score, which the sound does not need). QuizHeader is the
 * start screens' heading: the icon beside the title, larger on a wide screen. VerticalSpacer is a
 * gap of the given height, showBulletItem a bulleted line, QuizTagList a small accent tag label,
 * readIntState an Int state's value, and CheckIndicator a choice row's tick, shown when the row
 * is checked and drawn dark on a highlighted or pressed (accent) row. TwoSlotLayout sets a wide screen's two
 * panes side by side (with an optional trailing slot after them); CompactShell stacks a narrow
 * screen's content over its trailing row, the whole panel selectable to run its action when enabled.
 */
package app.quiz3;

import app.theme.AppColors;
import app.theme.AppIcons;
import app.theme.StatusIcon;
import app.theme.TextStyles;
import layouts.Arrangement;
import layouts.ColumnKt;
import layouts.RowKt;
import ui.AlignmentDefaults;

public final class QuizComposables {
    private QuizComposables() {
    }

    public static void dismiss(boolean correct, Integer score) {
        SoundPlayer.play(correct ? AnswerResult.CORRECT : AnswerResult.WRONG);
    }

    /** The current value of an Int state held as a boxed number. */
    public static int readIntState(O.a0_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    public static void QuizHeader(String title, StatusIcon icon, boolean wide, O.Composer composer, int changed, int defaults) {
        composer.c0(-1290634530);
        openNode(composer, RowKt.rowMeasurePolicy(Arrangement.spacedBy(12), AlignmentDefaults.CenterVertically, composer, 0), a0.m_2.a);
        AppIcons.Icon(icon, AppColors.accent, wide ? 32 : 24, null, 0.0F, composer, 0, 24);
        C.k0_2.b(title == null ? "" : title, null, wide ? TextStyles.TITLE : TextStyles.subtitle, null, 0, false, 1, 0, composer, 0, 1018);
        composer.s();
        composer.q(false);
    }

    /** One line of a bulleted list. */
    public static void showBulletItem(String text, O.Composer composer, int changed) {
        C.k0_2.b("\u2022 " + (text == null ? "" : text), null, TextStyles.body, null, 0, false, 0, 0, composer, 0, 1018);
    }

    /** A tag: its text as a small accent label. */
    public static void QuizTagList(String text, O.Composer composer, int changed) {
        C.k0_2.b(text == null ? "" : text, androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 8, 2),
                K0.P_2.a(TextStyles.badge, AppColors.accent, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 1, 0, composer, 0, 1018);
    }

    public static void VerticalSpacer(float height, O.Composer composer, int changed) {
        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, height));
    }

    public static void CheckIndicator(boolean highlighted, boolean checked, boolean pressed, O.Composer composer, int changed) {
        long tint = highlighted || pressed ? AppColors.onAccent : AppColors.accent;
        if (checked) {
            AppIcons.Icon(StatusIcon.Check, tint, 20, null, 0.0F, composer, 0, 24);
        } else {
            // An unchecked row keeps the tick's room, so its label does not shift when it is checked.
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.i(a0.m_2.a, 20));
        }
    }

    public static void TwoSlotLayout(u.o_2 scope, W.e_2 start, W.e_2 end, W.e_2 trailing, O.Composer composer, int changed) {
        composer.c0(1375466093);
        openNode(composer, RowKt.rowMeasurePolicy(Arrangement.spacedBy(24), a0.c_2.r, composer, 0), androidx.compose.foundation.layout.d_2.a);
        u.c_2.box(composer, u.a0_2.a.a(a0.m_2.a, 1f, true), a0.c_2.i, (W3.f_2) (box, c, ch) -> start.f(c, 0));
        u.c_2.box(composer, u.a0_2.a.a(a0.m_2.a, 1f, true), a0.c_2.i, (W3.f_2) (box, c, ch) -> end.f(c, 0));
        if (trailing != null) {
            trailing.f(composer, 0);
        }
        composer.s();
        composer.q(false);
    }

    public static void CompactShell(u.o_2 scope, boolean enabled, kotlin.jvm.functions.Function0 action, W3.f_2 trailing, boolean unused1,
                                    boolean unused2, W.e_2 content, O.Composer composer, int changed, int defaults) {
        composer.c0(-1830713524);
        a0.p_2 panel = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.a, enabled, null, null, action, 0);
        openNode(composer, ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(16), a0.c_2.u, composer, 0), panel);
        content.f(composer, 0);
        if (trailing != null) {
            openNode(composer, RowKt.rowMeasurePolicy(Arrangement.spacedBy(12), a0.c_2.s, composer, 0), a0.m_2.a);
            O.Fn.call(trailing, u.a0_2.a, composer, 0);
            composer.s();
        }
        composer.s();
        composer.q(false);
    }

    /** Opens a layout node with the given measure policy and modifier; closed by composer.s(). */
    private static void openNode(O.Composer composer, x0.K_2 policy, a0.Modifier modifier) {
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, policy);
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, modifier));
    }
}
