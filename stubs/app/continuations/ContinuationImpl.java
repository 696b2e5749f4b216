/*
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under an invented name: the real
 * ContinuationImpl (through O3.ContinuationImpl); subclasses give invokeSuspend.
 */
package app.continuations;

public abstract class ContinuationImpl extends O3.ContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation<?> completion) {
        super(completion);
    }
}
