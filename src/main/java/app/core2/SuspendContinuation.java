/*
 * Holds the saved locals and label of a suspended MapSessionImpl.query call, and resumes it by
 * calling query again with itself as the continuation.
 */
package app.core2;

import app.coroutines.ContinuationImpl;

import app.sync.SuspendMutex;

public final class SuspendContinuation extends ContinuationImpl {
    public CharSequence collector;
    public long label;
    public Object offset;
    public final MapSessionImpl overlay;
    public Object result;
    public int input;
    public SuspendMutex text;

    public SuspendContinuation(MapSessionImpl mapSessionImpl, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.overlay = mapSessionImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption
        this.input |= Integer.MIN_VALUE;
        return MapSessionImpl.query(this.overlay, null, 0L, null, this);
    }
}
