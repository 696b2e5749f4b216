/*
 * Resume state for PolicyManager.runTick, keeping I$0 and timestamp across a suspension alongside
 * label and result.
 */
package app.policy4;

import O3.ContinuationImpl;

public final class SchedulerContinuation extends ContinuationImpl {
    public final PolicyManager this$0;
    public int I$0;
    public int label;
    public Object result;
    public long timestamp;

    public SchedulerContinuation(PolicyManager policyManager, ContinuationImpl completion) {
        super(completion);
        this.this$0 = policyManager;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // flag the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Calls runTick again with 0 and 0L plus this object; its return value goes back
        // unwrapped.
        return this.this$0.runTick(0, 0L, this);
    }
}
