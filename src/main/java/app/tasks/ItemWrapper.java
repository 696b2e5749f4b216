/*
 * Wraps the one-argument function a state held when it was read (BooleanStateAction kind 4): later
 * calls go to that function, whatever the state holds by then.
 */
package app.tasks;

import app.garden.funcs.SuspendFunction1;

public final class ItemWrapper implements SuspendFunction1 {
    public final SuspendFunction1 function;

    public ItemWrapper(SuspendFunction1 function) {
        this.function = function;
    }

    @Override
    public final Object invoke(Object item) {
        return this.function.invoke(item);
    }
}
