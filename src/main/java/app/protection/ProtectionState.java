/*
 * The settings panel's sections and rows. sectionHeader titles a section; settingRow is a group
 * (an optional title over its content, which gets the column scope and the group's note line and
 * lays out its own rows); infoRow shows a setting's title and summary over the
 * row's own content; choiceRow shows them over one button per option (a value with its label
 * text or label resource), marks the option that is current and hands a pressed option's value to
 * onChoose. note is the group's note line: the rows show their summaries themselves, so a group's
 * note takes a text and shows nothing more. Content is the protection
 * mark (a shield) that a pressable row shows, tinted like the other row marks.
 */
package app.protection;

import java.util.List;

import app.garden.funcs.SuspendFunction1;
import app.theme.TextStyles;
import core.Pair2;

public final class ProtectionState {
    private ProtectionState() {
    }

    public static void Content(int changed, O.s_2 composer, boolean pressed) {
        long tint = pressed ? theme.ColorTokens.onAccent : theme.ColorTokens.textPrimary;
        app.theme.StatusBanner.icon(app.theme.StatusIcon.Shield, tint, 20.0F, null, 0.0F, composer, 0, 24);
    }

    public static void settingRow(String title, W.e_2 content, O.Composer composer, int changed, int defaults) {
        if (title != null) {
            C.k0_2.b(title, null, TextStyles.body, null, 0, false, 2, 0, (O.s_2) composer, 0, 1018);
        }
        SuspendFunction1 note = new SuspendFunction1() {
            @Override
            public Object invoke(Object text) {
                return H3.n_2.a;
            }
        };
        content.i(u.s_2.a, note, composer, 0);
    }

    public static void infoRow(int titleRes, String summary, SuspendFunction1 note, boolean emphasized, W.e_2 content,
            O.s_2 composer, int changed, int defaults) {
        header(titleRes, summary, composer);
        if (content != null) {
            content.f(composer, 0);
        }
    }

    public static void choiceRow(int titleRes, String summary, SuspendFunction1 note, List options, Object current,
            SuspendFunction1 onChoose, boolean compact, Object modifier, O.s_2 composer, int changed, int defaults) {
        header(titleRes, summary, composer);
        for (Object item : options) {
            Pair2 option = (Pair2) item;
            Object label = option.second;
            String text = label instanceof Integer
                    ? app.drag.child.PolicyHelpers.stringResource((Integer) label, composer) : String.valueOf(label);
            Object value = option.first;
            app.quiz3.ClockPanelKt.labeledButton(value.equals(current) ? "\u2713 " + text : text, () -> {
                onChoose.invoke(value);
                return H3.n_2.a;
            }, 320.0F, null, value.equals(current), false, compact, 0.0F, null, false, null, null, composer, 0, 0, 0);
        }
    }

    private static void header(int titleRes, String summary, O.s_2 composer) {
        C.k0_2.b(app.drag.child.PolicyHelpers.stringResource(titleRes, composer), null, TextStyles.subtitle, null, 0, false, 1,
                0, composer, 0, 1018);
        if (summary != null) {
            C.k0_2.b(summary, null, TextStyles.label, null, 0, false, 3, 0, composer, 0, 1018);
        }
    }
}
