/*
 * Stand-in for the coroutine that kotlin.coroutines.intrinsics.createCoroutineUnintercepted
 * builds around a suspend function (receiver, completion) under its minified name: hands on to
 * the real createCoroutineUnintercepted.
 */
package N3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class b_2 implements M3.c_2 {
    private final Continuation<Object> coroutine;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public b_2(M3.c_2 completion, Object receiver, W3.e_2 function) {
        this.coroutine = (Continuation) IntrinsicsKt.createCoroutineUnintercepted(function, receiver, completion);
    }

    @Override
    public CoroutineContext getContext() {
        return coroutine.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        coroutine.resumeWith(result);
    }
}
