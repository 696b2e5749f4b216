/*
 * Resume state for a SuspendSwitchLambda; each resumption calls the lambda's invoke again with
 * this object as continuation and null as the first argument.
 */
package app.policy4;

import M3.Continuation;
import O3.ContinuationImpl;

public final class CacheRetryContinuation extends ContinuationImpl {
    public final SuspendSwitchLambda this$0;
    public int label;
    public Object result;

    public CacheRetryContinuation(SuspendSwitchLambda suspendSwitchLambda, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendSwitchLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The lambda's return value, suspension marker or not, goes back unwrapped.
        return this.this$0.emit(null, this);
    }
}
