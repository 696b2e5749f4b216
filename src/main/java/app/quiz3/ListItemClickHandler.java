/*
 * Index callback that turns a list position into the id of the LevelState at that position. It
 * stores the id in the selected state and sets the expanded state to null. Both mode branches do
 * exactly this.
 */
package app.quiz3;

import app.garden.funcs.Function1;
import app.quiz.LevelState;
import lang.Unit;
import runtime.MutableState;

import java.util.List;

public final class ListItemClickHandler implements Function1 {
    public final int mode;
    public final List items;
    public final MutableState selected;
    public final MutableState expanded;

    public ListItemClickHandler(int mode, MutableState selected, MutableState expanded, List items) {
        this.mode = mode;
        this.items = items;
        this.selected = selected;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke(Object indexArg) {
        int intValue;
        String id;
        switch (this.mode) {
            case 0:
                // A non-Integer argument fails this cast. An index outside the list makes get
                // throw IndexOutOfBoundsException before either state is touched.
                intValue = (Integer) indexArg;
                id = ((LevelState) this.items.get(intValue)).id;
                this.selected.setValue(id);
                this.expanded.setValue(null);
                return Unit.INSTANCE;
            default:
                intValue = (Integer) indexArg;
                id = ((LevelState) this.items.get(intValue)).id;
                this.selected.setValue(id);
                this.expanded.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
