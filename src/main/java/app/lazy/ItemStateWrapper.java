/*
 * Wraps the one-argument function a state held when it was read (BooleanStateAction kind 5), for
 * a list item: each call hands the item to that function, whatever the state holds by then.
 */
package app.lazy;

import app.garden.funcs.SuspendFunction1;

public final class ItemStateWrapper implements SuspendFunction1 {
    public final SuspendFunction1 function;

    public ItemStateWrapper(SuspendFunction1 function) {
        this.function = function;
    }

    @Override
    public final Object invoke(Object item) {
        return this.function.invoke(item);
    }
}
