/*
 * Stores the suspended state of CloudClient.refreshPolicy and, when resumed, calls it again with
 * this object as its only argument.
 */
package app.policy4;

import H3.Result;
import N3.CoroutineSingletons;
import O3.ContinuationImpl;

public final class RepoSyncContinuation extends ContinuationImpl {
    public final CloudClient this$0;
    public int label;
    public Object result;

    public RepoSyncContinuation(CloudClient cloud, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cloud;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object refreshPolicy = this.this$0.refreshPolicy(this);
        // COROUTINE_SUSPENDED passes through unchanged so the caller suspends as well; any other
        // value is boxed in a Result.
        return refreshPolicy == CoroutineSingletons.COROUTINE_SUSPENDED ? refreshPolicy : new Result(refreshPolicy);
    }
}
