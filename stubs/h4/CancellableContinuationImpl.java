/*
 * Stand-in for kotlinx.coroutines.CancellableContinuationImpl under an invented name: the real
 * class, with y() as isActive and l(value) as resume (an H3.i_2 resumes with its exception).
 */
package h4;

import kotlin.coroutines.Continuation;

public class CancellableContinuationImpl extends kotlinx.coroutines.CancellableContinuationImpl<Object> implements M3.c_2 {
    @SuppressWarnings("unchecked")
    public CancellableContinuationImpl(Continuation<?> delegate, int resumeMode) {
        super((Continuation<Object>) delegate, resumeMode);
    }

    /** isActive */
    public final boolean y() {
        return isActive();
    }

    /** cancel(cause) */
    public final boolean q(Throwable cause) {
        return cancel(cause);
    }

    /** resume(value) */
    public final void resume(Object value) {
        resumeWith(kbridge.Bridge.kotlinResult(value));
    }

    /** resumeWith */
    public final void l(Object value) {
        resumeWith(kbridge.Bridge.kotlinResult(value));
    }
}
