/*
 * Holds the resume state for a SuspendSwitchLambda; on resumption it calls that lambda's invoke
 * again, with itself as continuation and null as the first argument.
 */
package app.policy4;

import M3.Continuation;
import O3.ContinuationImpl;

public final class CacheCallContinuation extends ContinuationImpl {
    public final SuspendSwitchLambda this$0;
    public int label;
    public Object result;

    public CacheCallContinuation(SuspendSwitchLambda suspendSwitchLambda, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendSwitchLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Whatever invoke returns, a suspension marker included, goes back as is, with no Result
        // wrapping.
        return this.this$0.emit(null, this);
    }
}
