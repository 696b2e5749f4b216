/*
 * Composable content that takes (composer, changed), several small bodies in one class, chosen by
 * kind. Kind 10 is rather a folder grid tile's drag start bound to its entry (the tile's bounds and
 * the grab point go on to the folder's pick handler with the entry), kind 15 is the feedback section
 * of a submitted read-aloud answer (the word's phonetic and meaning), kind 23 restarts the search
 * bar's CancelButton and kind 25 is the screensaver source row's button, which opens the source
 * choice and names the source picked so far.
 */
package app.compose.lambdas;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction2;
import app.garden.funcs.SuspendFunction3;

public final class ComposeContentLambda implements SuspendFunction2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    public ComposeContentLambda(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = 0;
    }

    /** The restart form: the composable's two arguments and its changed flags. */
    public ComposeContentLambda(W3.a_2 onClick, a0.p_2 modifier, int changed, int kind) {
        this.kind = kind;
        this.first = onClick;
        this.second = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        if (this.kind == 10) {
            return ((SuspendFunction3) this.first).invoke(this.second, composerArg, changedArg);
        }
        O.s_2 composer = (O.s_2) composerArg;
        switch (this.kind) {
            case 15: {
                quiz.QuizReadAloudSpec spec = (quiz.QuizReadAloudSpec) this.second;
                if (spec != null) {
                    line(spec.phonetic, composer);
                    line(spec.meaning, composer);
                }
                return H3.n_2.a;
            }
            case 23:
                app.drag.child.SearchBarKt.CancelButton((W3.a_2) this.first, (a0.p_2) this.second, composer,
                        O.b_2.I(this.changed | 1));
                return H3.n_2.a;
            default: {
                SuspendFunction0 onOpen = (SuspendFunction0) this.first;
                Object picked = ((O.a0_2) this.second).getValue();
                String label = app.drag.child.PolicyHelpers.stringResource(app.orchard.tv.R.string.screensaver_source, composer);
                app.quiz3.ClockPanelKt.labeledButton(picked != null ? label + ": " + picked : label, () -> {
                    onOpen.invoke();
                    return H3.n_2.a;
                }, 320.0F, null, false, false, false, 0.0F, null, false, null, null, composer, 0, 0, 0);
                return H3.n_2.a;
            }
        }
    }

    private static void line(String text, O.s_2 composer) {
        if (text != null && !text.trim().isEmpty()) {
            C.k0_2.b(text, null, app.theme.TextStyles.body, null, 0, false, 3, 0, composer, 0, 1018);
        }
    }
}
