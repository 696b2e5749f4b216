/*
 * A coroutine body that sets a shared MutableState flag to true. Both modes do the same work:
 * create makes a fresh instance with the given continuation, and invoke runs that instance's
 * invokeSuspend with Unit at once, returning Unit without suspending.
 */
package app.quiz3;

import app.core.Unit;
import app.coroutines.Continuation;
import app.garden.funcs.SuspendFunction2;
import app.results.ResultUtils;
import app.runtime.MutableState;
import app.scope.CoroutineScope;
import app.suspend.SuspendLambda;

public final class FlagSetter extends SuspendLambda implements SuspendFunction2 {
    public final int mode;
    public final MutableState flag;

    public FlagSetter(MutableState state, Continuation continuation, int mode) {
        // The 2 matches the two arguments that invoke receives, a scope and a continuation.
        super(2, continuation);
        this.mode = mode;
        this.flag = state;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies the flag and mode into the new instance. Any mode other than 0 is stored as 1.
        switch (this.mode) {
            case 0:
                return new FlagSetter(this.flag, continuation, 0);
            default:
                return new FlagSetter(this.flag, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        CoroutineScope scope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                // The new instance does the work, and this one only serves as the template that
                // create copies.
                FlagSetter flagSetter = (FlagSetter) create(continuation, scope);
                Unit unit = Unit.INSTANCE;
                flagSetter.invokeSuspend(unit);
                return unit;
            default:
                FlagSetter flagSetter2 = (FlagSetter) create(continuation, scope);
                Unit unit2 = Unit.INSTANCE;
                flagSetter2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0:
                // If the incoming result holds a failure it is thrown here, before the flag is
                // set.
                ResultUtils.throwOnFailure(obj);
                float size = RewardScreens.IconSize;
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ResultUtils.throwOnFailure(obj);
                float size2 = RewardScreens.IconSize;
                this.flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
