/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name: a
 * kbridge.SuspendLambda; subclasses give invokeSuspend and one of k / create (continuation
 * first, of type app.continuations.ContinuationRef).
 */
package app.coroutines;

public abstract class SuspendBlock extends kbridge.SuspendLambda<app.continuations.ContinuationRef> {
    public SuspendBlock(int arity, kotlin.coroutines.Continuation<?> completion) {
        super(arity, completion);
    }
}
