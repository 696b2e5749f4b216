/*
 * Stand-in for kotlinx.coroutines.internal.DispatchedContinuation under its minified name: the
 * real DispatchedContinuation of a dispatcher and a continuation, under the minified type.
 */
package m4;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.internal.DispatchedContinuation;

public final class f_2 implements M3.c_2 {
    private final DispatchedContinuation<Object> continuation;

    @SuppressWarnings("unchecked")
    public f_2(h4.t_2 dispatcher, Continuation<?> continuation) {
        this.continuation = new DispatchedContinuation<>((CoroutineDispatcher) dispatcher.real, (Continuation<Object>) continuation);
    }

    @Override
    public CoroutineContext getContext() {
        return continuation.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        continuation.resumeWith(result);
    }
}
