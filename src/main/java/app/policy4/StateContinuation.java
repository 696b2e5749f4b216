/*
 * Continuation object for SuspendSwitchLambda.c: p saves the resumed value, sets label's sign bit
 * and calls c on the owning lambda with null and itself.
 */
package app.policy4;

public final class StateContinuation extends O3.c_2 {
    public final SuspendSwitchLambda this$0;
    public Object result;
    public int label;

    public StateContinuation(SuspendSwitchLambda suspendSwitchLambda, M3.c_2 continuation) {
        super(continuation);
        this.this$0 = suspendSwitchLambda;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
