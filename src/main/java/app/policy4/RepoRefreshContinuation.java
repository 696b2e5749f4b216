/*
 * Stores the suspended state of ProtectionRepository.fetchPolicy and, when resumed, calls it again with
 * itself as continuation and null as the first argument.
 */
package app.policy4;

import H3.Result;
import N3.CoroutineSingletons;
import O3.ContinuationImpl;

public final class RepoRefreshContinuation extends ContinuationImpl {
    public final ProtectionRepository this$0;
    public int label;
    public Object result;

    public RepoRefreshContinuation(ProtectionRepository cloud, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cloud;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object fetchPolicy = this.this$0.fetchPolicy(null, this);
        // A COROUTINE_SUSPENDED marker is returned unchanged so the caller suspends too; any other
        // value is boxed in a Result.
        return fetchPolicy == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchPolicy : new Result(fetchPolicy);
    }
}
