/*
 * Resume state for RuleSyncAction.syncSession; besides label and result, it keeps a PolicyConfig
 * in lock and an int in I$0 across a suspension.
 */
package app.policy4;

import M3.Continuation;
import O3.ContinuationImpl;
import app.policy.PolicyConfig;

public final class GeoLookupContinuation extends ContinuationImpl {
    public final RuleSyncAction this$0;
    public PolicyConfig lock;
    public int I$0;
    public int label;
    public Object result;

    public GeoLookupContinuation(RuleSyncAction ruleSyncAction, Continuation continuation) {
        super(continuation);
        this.this$0 = ruleSyncAction;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Calls syncSession again with null and this object; its return value, suspension marker
        // or not, goes back unwrapped.
        return this.this$0.syncSession(null, this);
    }
}
