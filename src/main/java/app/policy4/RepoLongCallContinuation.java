/*
 * Stores the suspended state of CloudClient.uploadScreenTime and, when resumed, calls it again
 * with itself as continuation, null and 0L filling the other two arguments.
 */
package app.policy4;

import H3.Result;
import N3.CoroutineSingletons;
import O3.ContinuationImpl;

public final class RepoLongCallContinuation extends ContinuationImpl {
    public final CloudClient this$0;
    public int label;
    public Object result;

    public RepoLongCallContinuation(CloudClient cloud, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cloud;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object uploadScreenTime = this.this$0.uploadScreenTime(null, 0L, this);
        // A COROUTINE_SUSPENDED marker passes through untouched so the caller suspends as well;
        // any other return value is boxed in a Result.
        return uploadScreenTime == CoroutineSingletons.COROUTINE_SUSPENDED ? uploadScreenTime : new Result(uploadScreenTime);
    }
}
