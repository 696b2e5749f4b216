/*
 * Continuation object for ProtectionRepository.reportInstalledApps: p saves the resumed value, sets
 * label's sign bit and calls reportInstalledApps with two nulls. A non-suspended result is wrapped
 * in H3.j_2.
 */
package app.policy4;

public final class ClearContinuation extends O3.c_2 {
    public final ProtectionRepository this$0;
    public Object result;
    public int label;

    public ClearContinuation(ProtectionRepository cloudClient, O3.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = cloudClient;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object reportInstalledApps = this.this$0.reportInstalledApps(null, null, this);
        return reportInstalledApps == N3.a_2.COROUTINE_SUSPENDED ? reportInstalledApps : new H3.j_2(reportInstalledApps);
    }
}
