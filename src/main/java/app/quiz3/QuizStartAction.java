/*
 * A Function0 callback whose b() runs one of several UI reactions, chosen by caseIndex, over a
 * shared set of MutableState holders. The first constructor always fixes case 3 and stores a
 * QuizItem and a CoroutineScope in argA and argB. The second constructor takes the case number and
 * stores further MutableState holders in those same slots. Cases 0 to 2 reset or restart the
 * states, and every other case confirms the quiz choice held in selectedIds.
 */
package app.quiz3;

import H3.Unit;
import W3.Function0;
import app.diagnostics.Logger;
import h4.CoroutineScope;
import java.util.List;
import java.util.Set;
import quiz.QuizItem;

public final class QuizStartAction implements Function0 {
    public final int caseIndex;
    /**
     * Typed Object because its contents depend on the constructor: a QuizItem for case 3, or a
     * MutableState otherwise. b() casts it to match, so a case number that does not fit the
     * constructor used fails with ClassCastException.
     */
    public final Object argA;
    /**
     * The value type depends on the case: a Boolean in case 0, a count source in cases 1 and 2,
     * and a Set of chosen ids in case 3.
     */
    public final O.a0_2 selectedIds;
    public final O.a0_2 statusState;
    public final O.a0_2 phaseState;
    public final Object argB;
    public final O.a0_2 messageState;
    public final O.a0_2 busyState;

    public QuizStartAction(QuizItem quiz, O.a0_2 selectedIds, O.a0_2 statusState, O.a0_2 phaseState, CoroutineScope scope, O.a0_2 messageState, O.g0_2 busyState) {
        this.caseIndex = 3;
        this.argA = quiz;
        this.selectedIds = selectedIds;
        this.statusState = statusState;
        this.phaseState = phaseState;
        this.argB = scope;
        this.messageState = messageState;
        this.busyState = busyState;
    }

    @Override
    public final Object b() {
        switch (this.caseIndex) {
            case 0: {
                // In case 0 this holder carries a Boolean, which is passed on as the last flag of
                // resetStates.
                boolean allow = (Boolean)this.selectedIds.getValue();
                ClockPanelKt.resetStates(this.statusState, this.phaseState, this.messageState, (O.a0_2)this.argA, this.selectedIds, (O.a0_2)this.argB, this.busyState, allow);
                return Unit.INSTANCE;
            }
            case 1: {
                this.statusState.setValue(ClockPanelKt.getCount(this.selectedIds));
                // Cases 1 and 2 run the same steps: store the count, set MANUAL_START, clear the
                // message, null argA, clear the seventh flag and raise the fifth.
                this.phaseState.setValue(ReminderMode.MANUAL_START);
                this.messageState.setValue("");
                ((O.a0_2)this.argA).setValue(null);
                ClockPanelKt.setSeventhFlag((O.a0_2)this.argB, false);
                ClockPanelKt.setFifthFlag(this.busyState, true);
                return Unit.INSTANCE;
            }
            case 2: {
                this.statusState.setValue(ClockPanelKt.getCount(this.selectedIds));
                this.phaseState.setValue(ReminderMode.MANUAL_START);
                this.messageState.setValue("");
                ((O.a0_2)this.argA).setValue(null);
                ClockPanelKt.setSeventhFlag((O.a0_2)this.argB, false);
                ClockPanelKt.setFifthFlag(this.busyState, true);
                return Unit.INSTANCE;
            }
        }
        // Reached only when caseIndex is outside 0..2, which is what the first constructor sets.
        QuizItem quiz = (QuizItem)this.argA;
        CoroutineScope scope = (CoroutineScope)this.argB;
        O.g0_2 busy = (O.g0_2)this.busyState;
        // With nothing selected, nothing is submitted: the block is logged with the question id,
        // the status is cleared and the phase is set to TRUE.
        if (((Set)this.selectedIds.getValue()).isEmpty()) {
            Logger.log("quiz choice confirm blocked: qid=" + quiz.questionId + " no selection");
            this.statusState.setValue(null);
            this.phaseState.setValue(Boolean.TRUE);
        } else {
            // The selected set goes through I3.p_2.Y0 to get the List that is submitted, with the
            // final flag false.
            List answer = I3.p_2.Y0((Iterable)(Set)this.selectedIds.getValue());
            QuizComposables.submitQuizChoice(quiz, scope, this.messageState, this.statusState, this.phaseState, busy, answer, false);
        }
        return Unit.INSTANCE;
    }

    public QuizStartAction(O.a0_2 selectedIds, O.a0_2 statusState, O.a0_2 phaseState, O.a0_2 messageState, O.a0_2 argA, O.a0_2 argB, O.a0_2 busyState, int n) {
        this.caseIndex = n;
        this.selectedIds = selectedIds;
        this.statusState = statusState;
        this.phaseState = phaseState;
        this.messageState = messageState;
        this.argA = argA;
        this.argB = argB;
        this.busyState = busyState;
    }
}
