/*
 * Continuation object for CloudClient.reportUsage: p saves the resumed value, sets label's sign
 * bit and calls reportUsage again with null and 0. A non-suspended result is wrapped in H3.j_2.
 */
package app.policy4;

public final class SaveStateContinuation extends O3.c_2 {
    public final CloudClient this$0;
    public Object result;
    public int label;

    public SaveStateContinuation(CloudClient cloudClient, O3.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = cloudClient;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reportUsage = this.this$0.reportUsage(null, 0L, this);
        return reportUsage == N3.a_2.COROUTINE_SUSPENDED ? reportUsage : new H3.j_2(reportUsage);
    }
}
