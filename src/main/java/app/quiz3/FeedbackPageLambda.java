/*
 * Composable content for the feedback page's primary action button. It remembers one
 * SettingsActionLambda built from the page, slot and hint holders, the item and the coroutine
 * scope, and passes it with a localized label to ComposablesKt.rainbowPrimaryAction. The button's
 * highlight flag is derived from the current letter slots and the page stage.
 */
package app.quiz3;

import app.motion.SettingsActionLambda;
import quiz.QuizItem;
import app.quiz2.LetterSlots;

public final class FeedbackPageLambda implements W3.e_2 {
    /**
     * Holds a LetterSlots value; its slots array is scanned to decide the highlight.
     */
    public final O.a0_2 $canContinue$delegate;
    public final O.a0_2 $page$delegate;
    public final O.a0_2 $showHint$delegate;
    public final h4.x_2 $scope;
    public final K0.P_2 $textStyle;
    public final float $size;
    public final QuizItem item;

    public FeedbackPageLambda(O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, QuizItem quizItem, h4.x_2 coroutineScope, f0.s_2 stateRepo, W3.c_2 function1, float f, K0.P_2 textStyle) {
        this.$page$delegate = mutableState;
        this.$canContinue$delegate = mutableState2;
        this.$showHint$delegate = mutableState3;
        this.item = quizItem;
        this.$scope = coroutineScope;
        this.$size = f;
        this.$textStyle = textStyle;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        int v = (Integer) obj2;
        boolean answering = false;
        // Rendering is skipped with composer.W() when composer.T returns false; its second
        // argument is false only when the low two bits of v equal 2, so v = 2 gives (0, false) and
        // v = 3 gives (1, true).
        if (composer.T(v & 1, (v & 3) != 2)) {
            String continueText = i3.r.m0(2131493589, composer);
            O.a0_2 page = this.$page$delegate;
            boolean changed = composer.g(page);
            O.a0_2 slots = this.$canContinue$delegate;
            boolean changed2 = changed | composer.g(slots);
            O.a0_2 showHint = this.$showHint$delegate;
            boolean changed3 = changed2 | composer.g(showHint);
            QuizItem quizItem = this.item;
            boolean changed4 = changed3 | composer.i(quizItem);
            h4.x_2 coroutineScope = this.$scope;
            boolean changed5 = changed4 | composer.i(coroutineScope);
            // The action is rebuilt only when one of the five keys changed or nothing has been
            // stored yet (the stored value equals O.n_2.a); otherwise the stored instance is
            // reused.
            Object rt = composer.Q();
            if (changed5 || rt == O.n_2.a) {
                SettingsActionLambda settingsActionLambda = new SettingsActionLambda(quizItem, coroutineScope, page, slots, showHint);
                composer.m0(settingsActionLambda);
                rt = settingsActionLambda;
            }
            W3.a_2 action = (W3.a_2) rt;
            Character[] letters = ((LetterSlots) slots.getValue()).letters;
            int length = letters.length;
            int index = 0;
            // The action is highlighted once any slot holds a letter while answering.
            while (index < length) {
                if (letters[index] == null) {
                    index++;
                    continue;
                }
                // For slots [null, 'a', null] the loop stops at index 1 and answering becomes true
                // only if the page is ANSWERING; with every slot null the loop runs out and
                // answering stays false.
                if ((Stage) page.getValue() == Stage.ANSWERING) {
                    answering = true;
                }
                break;
            }
            ComposablesKt.rainbowPrimaryAction(continueText, action, true, answering, null, null, this.$size, this.$textStyle, composer, 384, 256);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
