/*
 * The dictation page's submit (the primary action FeedbackPageLambda draws): the letters on the
 * board are handed in as the answer (PuzzleScreens.submitAnswer) with the page's stage, and the
 * outcome is left in the result holder.
 */
package app.motion;

import app.quiz3.PuzzleScreens;
import quiz.QuizItem;

public final class SettingsActionLambda implements W3.a_2 {
    public final QuizItem item;
    public final h4.x_2 scope;
    public final O.a0_2 stage;
    public final O.a0_2 slots;
    public final O.a0_2 result;

    public SettingsActionLambda(QuizItem item, h4.x_2 scope, O.a0_2 stage, O.a0_2 slots, O.a0_2 result) {
        this.item = item;
        this.scope = scope;
        this.stage = stage;
        this.slots = slots;
        this.result = result;
    }

    @Override
    public final Object b() {
        PuzzleScreens.submitAnswer(item, scope, stage, slots, result, false);
        return H3.n_2.a;
    }
}
