/*
 * Forwards each typed character, unboxed from its Character argument, to
 * PuzzleScreens.enterLetter along with the two stored holders.
 */
package app.quiz3;

public final class TypeCharacterAction extends X3.h_2 implements W3.c_2 {
    public final O.a0_2 responseInput;
    public final O.a0_2 responseDigits;

    public TypeCharacterAction(O.a0_2 mutableState, O.a0_2 mutableState2) {
        super(1, X3.i_2.class, "type", "QuizDictationQuestionPage$type(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;C)V", 0);
        this.responseInput = mutableState;
        this.responseDigits = mutableState2;
    }

    @Override
    public final Object a(Object obj) {
        // A null argument fails here with NullPointerException during unboxing.
        char c = (Character) obj;
        PuzzleScreens.enterLetter(this.responseInput, this.responseDigits, c);
        return H3.n_2.a;
    }
}
