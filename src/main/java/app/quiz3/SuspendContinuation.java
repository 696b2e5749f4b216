/*
 * Resume frame for SuspendSwitchLambda.emit. invokeSuspend stores the delivered value in state,
 * sets the sign bit of result, and re-enters emit with this frame.
 */
package app.quiz3;

import app.policy4.SuspendSwitchLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object state;
    public int result;
    public final SuspendSwitchLambda this$0;

    public SuspendContinuation(SuspendSwitchLambda suspendSwitchLambda, Continuation continuation) {
        super(continuation);
        this.this$0 = suspendSwitchLambda;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // OR-ing Integer.MIN_VALUE sets only the top bit and keeps the lower bits. For example, 2
        // becomes 0x80000002.
        this.result |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
