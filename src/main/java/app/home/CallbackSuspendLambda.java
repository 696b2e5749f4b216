/*
 * Wraps a toggle callback in a suspend block whose variant is fixed by constructor argument order.
 * With the callback first (variant 0), the block passes the toggle's current isEnabled value to the
 * callback. With the predicate first (variant 1), it invokes the callback with null only when the
 * toggle is on. invoke builds a fresh copy bound to the given continuation and runs its body at
 * once. Since the body never suspends, the callback has already run when Unit is returned.
 */
package app.home;

import app.async.TaskScope;
import app.backdrop.GlassToggleState;
import app.base.UnitValue;
import app.continuations.ContinuationRef;
import app.coroutines.SuspendBlock;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import app.result.ResultUtils;

public final class CallbackSuspendLambda extends SuspendBlock implements SuspendFunction2 {
    public final int stateIndex;
    public final SuspendFunction1 callback;
    public final GlassToggleState predicate;

    public CallbackSuspendLambda(final SuspendFunction1 callback, final GlassToggleState predicate, final ContinuationRef continuation) {
        super(2, continuation);
        this.stateIndex = 0;
        this.callback = callback;
        this.predicate = predicate;
    }

    public CallbackSuspendLambda(final GlassToggleState predicate, final SuspendFunction1 callback, final ContinuationRef continuation) {
        super(2, continuation);
        this.stateIndex = 1;
        this.predicate = predicate;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final int stateIndex = this.stateIndex;
        final TaskScope scope = (TaskScope) o;
        final ContinuationRef continuation = (ContinuationRef) o2;
        switch (stateIndex) {
            case 0: {
                // The scope argument is only forwarded to create, which ignores it. The copy gets
                // its own continuation, so this instance is never resumed itself.
                final CallbackSuspendLambda lambda = (CallbackSuspendLambda) this.create(continuation, scope);
                final UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                final CallbackSuspendLambda lambda = (CallbackSuspendLambda) this.create(continuation, scope);
                final UnitValue unit = UnitValue.INSTANCE;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final ContinuationRef create(final ContinuationRef continuation, final Object o) {
        switch (this.stateIndex) {
            case 0: {
                return new CallbackSuspendLambda(this.callback, this.predicate, continuation);
            }
            default: {
                // Each variant rebuilds itself through its own constructor, because argument order
                // is what sets stateIndex.
                return new CallbackSuspendLambda(this.predicate, this.callback, continuation);
            }
        }
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final int stateIndex = this.stateIndex;
        final UnitValue unit = UnitValue.INSTANCE;
        final SuspendFunction1 callback = this.callback;
        final GlassToggleState predicate = this.predicate;
        switch (stateIndex) {
            case 0: {
                // The incoming result is checked before the callback runs, so a failed resume
                // never reaches the callback.
                ResultUtils.throwOnFailure(result);
                callback.invoke(predicate.isEnabled());
                return unit;
            }
            default: {
                ResultUtils.throwOnFailure(result);
                // The state is read once when the block runs, so later toggle changes have no
                // effect on this call.
                if (predicate.isEnabled()) {
                    callback.invoke(null);
                }
                return unit;
            }
        }
    }
}
