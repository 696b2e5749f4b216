/*
 * Stores the suspended state of ProtectionRepository.fetchDeviceStatus and, when resumed, calls that method
 * again with itself as the continuation and null as its first argument.
 */
package app.policy4;

import H3.Result;
import N3.CoroutineSingletons;
import O3.ContinuationImpl;

public final class RepoCallContinuation extends ContinuationImpl {
    public final ProtectionRepository this$0;
    public int label;
    public Object result;

    public RepoCallContinuation(ProtectionRepository cloud, ContinuationImpl completion) {
        super(completion);
        this.this$0 = cloud;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        Object fetchDeviceStatus = this.this$0.fetchDeviceStatus(null, this);
        // A COROUTINE_SUSPENDED marker is passed up unchanged so the caller suspends too; any
        // other value is boxed in a Result.
        return fetchDeviceStatus == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchDeviceStatus : new Result(fetchDeviceStatus);
    }
}
