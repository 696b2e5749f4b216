/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name: a
 * kbridge.SuspendLambda; subclasses give invokeSuspend and one of k / create (continuation
 * first, of type continuations.Continuation).
 */
package coroutines;

public abstract class SuspendLambda extends kbridge.SuspendLambda<continuations.Continuation> {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<?> completion) {
        super(arity, completion);
    }
}
