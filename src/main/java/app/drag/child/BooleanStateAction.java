/*
 * A small action over one MutableState, chosen by kind. Kinds 0, 2 and 3 store false and kind 1
 * stores true, while the higher kinds treat the state's current value as a function to wrap or
 * call.
 */
package app.drag.child;

import app.core.Unit;

import app.garden.funcs.SuspendFunction0;

import app.garden.funcs.SuspendFunction1;

import app.lazy.ItemStateWrapper;

import app.results.Unit2;

import app.runtime.MutableState;

import app.tasks.ItemWrapper;

public final class BooleanStateAction implements SuspendFunction0 {

    /**
     * Holds a Boolean for kinds 0 to 3 but a function for kinds 4 and up. The value is read when
     * invoke runs, not captured at construction.
     */
    public final MutableState flag;

    public final int kind;

    public BooleanStateAction(int i, MutableState mutableState) {
        kind = i;
        flag = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // The cast throws ClassCastException if the state does not hold a SuspendFunction1
                // at this moment.
                return new ItemWrapper((SuspendFunction1) flag.getValue());
            case 5:
                return new ItemStateWrapper((SuspendFunction1) flag.getValue());
            default:
                // The stored function is called now, and its result is cast before it is returned.
                return (Unit2) ((SuspendFunction0) flag.getValue()).invoke();
        }
    }
}
