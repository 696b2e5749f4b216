/*
 * Maps a selected index to a level id: a unboxes the Integer, and select looks up the LevelState
 * at that index in items, writes its id to selectedText and sets stateB and stateC to null. Both
 * kind values run identical steps.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;
import app.quiz.LevelState;
import java.util.List;

public final class SelectItemCallback implements W3.c_2 {
    public final int kind;
    public final List items;
    public final MutableState selectedText;
    public final MutableState stateB;
    public final MutableState stateC;

    public SelectItemCallback(int i, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, List list) {
        this.kind = i;
        this.items = list;
        this.selectedText = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
    }

    @Override
    public final Object a(Object obj) {
        // An index outside items makes the list lookup throw before any state is written.
        select(((Integer) obj).intValue());
        return H3.n_2.a;
    }

    public final void select(int i) {
        switch (kind) {
            case 0:
                // Example: index 2 in a list of three levels stores the third level's id, then
                // clears the other two states.
                String str = ((LevelState) items.get(i)).id;
                selectedText.setValue(str);
                stateB.setValue(null);
                stateC.setValue(null);
                return;
            default:
                String str2 = ((LevelState) items.get(i)).id;
                selectedText.setValue(str2);
                stateB.setValue(null);
                stateC.setValue(null);
                return;
        }
    }
}
