/*
 * Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its minified name: it is the
 * real ContinuationImpl, so Kotlin suspend functions and kotlinx-coroutines can resume it, with
 * the state machine under p (invokeSuspend). A failed resume reaches p as an H3.i_2. k holds the
 * intercepted continuation once the compiled code has asked for it.
 */
package O3;

import kbridge.Bridge;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements a_2 {
    public M3.c_2 k;

    public c_2(Continuation<?> completion) {
        super((Continuation<Object>) completion);
    }

    public c_2(Continuation<?> completion, kotlin.coroutines.CoroutineContext context) {
        super((Continuation<Object>) completion, Bridge.ctx(context));
    }

    /** invokeSuspend */
    public abstract Object p(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return p(Bridge.result(result));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Continuation create(Object value, Continuation completion) {
        return k(Bridge.cont(completion), Bridge.arg(value));
    }
}
