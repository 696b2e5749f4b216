/*
 * Shared pieces of the quiz screens that their content lambdas call by name. dismiss ends a
 * just-answered question with its answer sound: CORRECT when the answer counted, WRONG otherwise
 * (a scored read-aloud answer passes its score, which the sound does not need).
 */
package app.quiz3;

public final class QuizComposables {
    private QuizComposables() {
    }

    public static void dismiss(boolean correct, Integer score) {
        SoundPlayer.play(correct ? AnswerResult.CORRECT : AnswerResult.WRONG);
    }
}
