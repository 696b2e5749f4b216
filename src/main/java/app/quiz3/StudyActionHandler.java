/*
 * A Boolean callback that applies one QuizMode to five shared state holders through
 * ClockPanelKt.applyActionState. The same five holders and the received boolean are passed on
 * every branch, so classId alone decides which mode is applied.
 */
package app.quiz3;

public final class StudyActionHandler
implements W3.c_2 {
    public final O.a0_2 $pinState;
    public final O.a0_2 $manualState;
    public final O.a0_2 $quizState;
    public final O.a0_2 $confirmState;
    public final O.a0_2 $studyState;
    public final int classId;

    /**
     * The holders are passed to applyActionState in the constructor's order: pin, study, quiz,
     * confirm, manual.
     */
    public StudyActionHandler(final O.a0_2 $pinState,
                              final O.a0_2 $studyState,
                              final O.a0_2 $quizState,
                              final O.a0_2 $confirmState,
                              final O.a0_2 $manualState, final int classId) {
        this.classId = classId;
        this.$pinState = $pinState;
        this.$studyState = $studyState;
        this.$quizState = $quizState;
        this.$confirmState = $confirmState;
        this.$manualState = $manualState;
    }

    @Override
    public final Object a(final Object o) {
        // Unboxing throws NullPointerException for null and ClassCastException for a non-Boolean
        // argument.
        final boolean booleanValue = (Boolean) o;
        // Ids map to modes as follows: 0 and any unknown id give PARENT_UNLOCK, 1 gives STUDY, 2
        // and 4 give QUIZ, 3 gives CONFIRM_START, and 5 gives MANUAL. For example, classId 7 falls
        // to default and applies PARENT_UNLOCK.
        switch (this.classId) {
            case 0:
                ClockPanelKt.applyActionState(this.$pinState, this.$studyState,
                                              this.$quizState, this.$confirmState,
                                              this.$manualState, QuizMode.PARENT_UNLOCK, booleanValue);
                break;
            case 1:
                ClockPanelKt.applyActionState(this.$pinState, this.$studyState,
                                              this.$quizState, this.$confirmState,
                                              this.$manualState, QuizMode.STUDY, booleanValue);
                break;
            case 2:
                ClockPanelKt.applyActionState(this.$pinState, this.$studyState,
                                              this.$quizState, this.$confirmState,
                                              this.$manualState, QuizMode.QUIZ, booleanValue);
                break;
            case 3:
                ClockPanelKt.applyActionState(this.$pinState, this.$studyState,
                                              this.$quizState, this.$confirmState,
                                              this.$manualState, QuizMode.CONFIRM_START, booleanValue);
                break;
            case 4:
                ClockPanelKt.applyActionState(this.$pinState, this.$studyState,
                                              this.$quizState, this.$confirmState,
                                              this.$manualState, QuizMode.QUIZ, booleanValue);
                break;
            case 5:
                ClockPanelKt.applyActionState(this.$pinState, this.$studyState,
                                              this.$quizState, this.$confirmState,
                                              this.$manualState, QuizMode.MANUAL, booleanValue);
                break;
            default:
                ClockPanelKt.applyActionState(this.$pinState, this.$studyState,
                                              this.$quizState, this.$confirmState,
                                              this.$manualState, QuizMode.PARENT_UNLOCK, booleanValue);
                break;
        }
        // Every branch ends here and returns the same H3.n_2.a value.
        return H3.n_2.a;
    }
}
