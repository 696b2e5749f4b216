/*
 * Continuation object for CloudClient.postDeviceEvent: p saves the resumed value, sets label's
 * sign bit and calls postDeviceEvent with null, null and false. A non-suspended result is wrapped
 * in H3.j_2.
 */
package app.policy4;

public final class LoadStateContinuation extends O3.c_2 {
    public final CloudClient this$0;
    public Object result;
    public int label;

    public LoadStateContinuation(CloudClient cloudClient, O3.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = cloudClient;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object postDeviceEvent = this.this$0.postDeviceEvent(null, null, false, this);
        return postDeviceEvent == N3.a_2.COROUTINE_SUSPENDED ? postDeviceEvent : new H3.j_2(postDeviceEvent);
    }
}
