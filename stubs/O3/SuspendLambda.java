/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name: the real
 * SuspendLambda with the M3 continuation types; subclasses give invokeSuspend (or p) and one of
 * k / create (continuation first).
 */
package O3;

import kbridge.Bridge;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements M3.c_2 {
    @SuppressWarnings("unchecked")
    public SuspendLambda(int arity, Continuation<?> completion) {
        super(arity, (Continuation<Object>) completion);
    }

    /** create, continuation first */
    public Continuation k(M3.Continuation completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** create, continuation first */
    public Continuation create(M3.Continuation completion, Object value) {
        return k(completion, value);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation create(Object value, Continuation completion) {
        return create((M3.Continuation) Bridge.cont(completion), Bridge.arg(value));
    }

    /** invokeSuspend under its minified name, for subclasses that give p instead */
    public Object p(Object result) {
        throw new UnsupportedOperationException("invokeSuspend has not been overridden");
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return p(kbridge.Bridge.result(result));
    }
}
