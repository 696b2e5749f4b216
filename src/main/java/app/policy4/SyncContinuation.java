/*
 * Continuation object for CloudClient.reportLearnerEvent: p saves the resumed value, sets label's
 * sign bit and calls reportLearnerEvent with null, 0 and null. A non-suspended result is wrapped
 * in H3.j_2.
 */
package app.policy4;

public final class SyncContinuation extends O3.c_2 {
    public final CloudClient this$0;
    public Object result;
    public int label;

    public SyncContinuation(CloudClient cloudClient, O3.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = cloudClient;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reportLearnerEvent = this.this$0.reportLearnerEvent(null, 0L, null, this);
        return reportLearnerEvent == N3.a_2.COROUTINE_SUSPENDED ? reportLearnerEvent : new H3.j_2(reportLearnerEvent);
    }
}
