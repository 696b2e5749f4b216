/*
 * Stores the value a resumed call delivers, then re-enters owner.invoke with itself.
 */
package app.policy4;

/* Continuation for a suspending call of SuspendSwitchLambda. */
public final class ResultContinuation extends O3.c_2 {
    public Object result;
    public int label;
    public final SuspendSwitchLambda owner;

    public ResultContinuation(SuspendSwitchLambda suspendSwitchLambda, M3.c_2 continuation) {
        super(continuation);
        this.owner = suspendSwitchLambda;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // Sets the top bit of label while keeping its lower bits; invoke receives this frame with
        // a null first argument.
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
