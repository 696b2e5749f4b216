/*
 * Stand-in for kotlinx.coroutines.CoroutineDispatcher under its minified name: wraps a real
 * dispatcher and is a ContinuationInterceptor like it (the builders in h4.z_2 unwrap it).
 */
package h4;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;

public class t_2 extends kbridge.Bridge.Elem implements M3.e_2 {
    public t_2(CoroutineDispatcher dispatcher) {
        super(dispatcher);
    }

    @Override
    public <T> Continuation<T> interceptContinuation(Continuation<? super T> continuation) {
        return ((CoroutineDispatcher) real).interceptContinuation(continuation);
    }

    @Override
    public void releaseInterceptedContinuation(Continuation<?> continuation) {
        ((CoroutineDispatcher) real).releaseInterceptedContinuation(continuation);
    }
}
