/*
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under an invented name: the real
 * ContinuationImpl (through O3.ContinuationImpl), with the state machine under step.
 */
package continuations;

public abstract class SuspendFrame extends O3.ContinuationImpl {
    public SuspendFrame(kotlin.coroutines.Continuation<?> completion) {
        super(completion);
    }

    /** invokeSuspend */
    public abstract Object step(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return step(result);
    }
}
