/*
 * Continuation object for ProtectionRepository.runStartupChecks, with slots for a boolean, an int, a string
 * and an object; p saves the resumed value, sets label's sign bit and re-enters runStartupChecks.
 */
package app.policy4;

public final class SetNameContinuation extends O3.c_2 {
    public boolean Z$0;
    public int I$0;
    public String L$0;
    public Object L$1;
    public int label;
    public final ProtectionRepository this$0;
    public Object result;

    public SetNameContinuation(ProtectionRepository cloudClient, O3.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = cloudClient;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.runStartupChecks(this);
    }
}
