/*
 * Continuation object for ProtectionRepository.sendPasswordSync: p saves the resumed value, sets
 * label's sign bit and calls sendPasswordSync with two nulls. A non-suspended result is wrapped in
 * H3.j_2.
 */
package app.policy4;

public final class RefreshContinuation extends O3.c_2 {
    public final ProtectionRepository this$0;
    public Object result;
    public int label;

    public RefreshContinuation(ProtectionRepository cloudClient, O3.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = cloudClient;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object sendPasswordSync = this.this$0.sendPasswordSync(null, null, this);
        return sendPasswordSync == N3.a_2.COROUTINE_SUSPENDED ? sendPasswordSync : new H3.j_2(sendPasswordSync);
    }
}
