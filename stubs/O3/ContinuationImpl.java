/*
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under an invented name: the real
 * ContinuationImpl with the M3 continuation types; subclasses give invokeSuspend itself (or p, its
 * minified name).
 */
package O3;

import kotlin.coroutines.Continuation;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements M3.c_2 {
    @SuppressWarnings("unchecked")
    public ContinuationImpl(Continuation<?> completion) {
        super((Continuation<Object>) completion);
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
