/*
 * Wraps System.currentTimeMillis as a zero-argument function object, so code that accepts a
 * SuspendFunction0 can be handed the wall clock through the shared CLOCK instance.
 */
package app.melnovan;

import app.garden.funcs.SuspendFunction0;
import runtime.FunctionReferenceBase;

/** Function reference to {@code System.currentTimeMillis()}. */
public final class CurrentTimeMillisFunction extends FunctionReferenceBase implements SuspendFunction0 {
    public static final CurrentTimeMillisFunction CLOCK =
            new CurrentTimeMillisFunction(0, System.class, "currentTimeMillis", "currentTimeMillis()J", 0);

    @Override
    public final Object invoke() {
        return System.currentTimeMillis();
    }

    public CurrentTimeMillisFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
