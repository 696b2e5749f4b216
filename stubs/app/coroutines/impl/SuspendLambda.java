/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name: the real
 * SuspendLambda; subclasses give invokeSuspend and one of k / create (continuation first, of type
 * app.coroutines.Continuation).
 */
package app.coroutines.impl;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements M3.c_2 {
    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    /** create, continuation first */
    public Continuation k(app.coroutines.Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** create, continuation first */
    public Continuation create(app.coroutines.Continuation completion, Object value) {
        return k(completion, value);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation create(Object value, Continuation completion) {
        return create((app.coroutines.Continuation) kbridge.Bridge.cont(completion), kbridge.Bridge.arg(value));
    }
}
