/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name: a
 * kbridge.SuspendLambda; subclasses give invokeSuspend and one of k / create (continuation
 * first, of type app.continuations.Continuation).
 */
package app.coroutines;

public abstract class SuspendLambda extends kbridge.SuspendLambda<app.continuations.Continuation> {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<?> completion) {
        super(arity, completion);
    }
}
