/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda with create taking the continuation first, as the
 * compiled code gives it, typed by the Continuation name C of each invented-name SuspendLambda
 * (O3, coroutines, continuations, app.coroutines ...); those classes extend this one. Subclasses
 * give invokeSuspend and one of k / create.
 */
package kbridge;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda<C extends Continuation<Object>> extends kotlin.coroutines.jvm.internal.SuspendLambda
        implements M3.c_2 {
    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    /** create, continuation first */
    public Continuation k(C completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** create, continuation first */
    public Continuation create(C completion, Object value) {
        return k(completion, value);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation create(Object value, Continuation completion) {
        return create((C) Bridge.cont(completion), Bridge.arg(value));
    }
}
