/*
 * Moves the selected level by a signed offset within a list of levels. invoke finds the position
 * of the level whose id equals selectedId, or uses fallbackIndex when none matches. It then adds
 * the offset, and if the result lies inside the list it stores that level's id and clears
 * pendingAction.
 */
package app.quiz3;

import app.compose.runtime.MutableState;
import app.garden.core.Unit;
import app.garden.funcs.SuspendFunction1;
import app.garden.lang.FunctionOwner;
import app.garden.lang.FunctionReferenceBase;
import app.garden.lang.Intrinsics;
import app.quiz.LevelState;
import java.util.Iterator;
import java.util.List;

public final class QuizChoiceHandler extends FunctionReferenceBase implements SuspendFunction1 {
    public final List choices;
    public final int fallbackIndex;
    public final MutableState selectedId;
    public final MutableState pendingAction;

    public QuizChoiceHandler(int fallbackIndex, MutableState selectedId,
                             MutableState pendingAction, List choices) {
        super(1, FunctionOwner.class,
            "choose",
            "QuizBankStartScreen$choose(Ljava/util/List;ILandroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;I)V",
            0);
        this.choices = choices;
        this.fallbackIndex = fallbackIndex;
        this.selectedId = selectedId;
        this.pendingAction = pendingAction;
    }

    @Override
    public final Object invoke(Object v1) {
        // Any Number is accepted; its int value is the step, e.g. -1 moves back by one.
        int offset = ((Number) v1).intValue();
        // Position of the selected level, or -1 when none matches.
        int indexOf = 0;
        Iterator iterator = choices.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                indexOf = -1;
                break;
            }
            LevelState levelState = (LevelState) iterator.next();
            String id = levelState.id;
            // The loop stops at the first matching id, so if ids repeat, the earliest one counts.
            String selected = (String) selectedId.getValue();
            if (Intrinsics.areEqual(id, selected)) {
                break;
            }
            ++indexOf;
        }
        Integer current = indexOf;
        if (indexOf < 0) current = null;
        // E.g. with five levels, a match at index 2 and offset 1, the new index is 3; with no
        // match, fallbackIndex 0 and offset -1, it is -1.
        int baseIndex = current != null ? current : fallbackIndex;
        int newIndex = baseIndex + offset;
        // An out-of-range target changes nothing: the selection stays and pendingAction keeps its
        // value.
        if (newIndex >= 0 && newIndex < choices.size()) {
            selectedId.setValue(((LevelState) choices.get(newIndex)).id);
            pendingAction.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
