/*
 * Binds one of three dictation keyboard actions to the shared answer and index states. The variant
 * given at construction picks both the name passed to the superclass and the PuzzleScreens call
 * that b makes. Each call gets the same two states.
 */
package app.quiz3;

public final class DictationKeyAction extends X3.h_2 implements W3.a_2 {
    public final int variant;
    public final O.a0_2 answerState;
    public final O.a0_2 indexState;

    public DictationKeyAction(int variant, O.a0_2 answerState, O.a0_2 indexState) {
        // Variant 1 is named backspace and 2 jumpToNextWord; any other value, including 0, is
        // named clear.
        super(0, X3.i_2.class,
              variant == 1 ? "backspace" : variant == 2 ? "jumpToNextWord" : "clear",
              variant == 1 ? "QuizDictationQuestionPage$backspace(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V" :
              variant == 2 ? "QuizDictationQuestionPage$jumpToNextWord(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V" :
                             "QuizDictationQuestionPage$clear(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;)V", 0);
        this.variant = variant;
        this.answerState = answerState;
        this.indexState = indexState;
    }

    @Override
    public final Object b() {
        // Variant 1 (backspace) calls deleteLetter and variant 2 (jumpToNextWord) insertSpace. Any
        // value outside 0 to 2 falls back to clearAnswer, the same as 0, which matches the name
        // chosen in the constructor.
        switch (this.variant) {
            case 0:
                PuzzleScreens.clearAnswer(this.answerState, this.indexState);
                break;
            case 1:
                PuzzleScreens.deleteLetter(this.answerState, this.indexState);
                break;
            case 2:
                PuzzleScreens.insertSpace(this.answerState, this.indexState);
                break;
            default:
                PuzzleScreens.clearAnswer(this.answerState, this.indexState);
                break;
        }
        return H3.n_2.a;
    }
}
