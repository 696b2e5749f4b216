/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name: a
 * kbridge.SuspendLambda; subclasses give invokeSuspend and one of k / create (continuation
 * first, of type app.coroutines.Continuation).
 */
package app.coroutines.impl;

public abstract class SuspendLambda extends kbridge.SuspendLambda<app.coroutines.Continuation> {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<?> completion) {
        super(arity, completion);
    }
}
