/*
 * Holds the suspended state of PlaybackSupport.awaitReady, keeping the deadline and startTime
 * longs across resumptions.
 */
package app.quiz2;

import M3.Continuation;
import O3.ContinuationImpl;

public final class TimedContinuation extends ContinuationImpl {
    public long deadline;
    public long startTime;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks label with its sign bit, then re-enters awaitReady with 0L and this object.
        this.label |= Integer.MIN_VALUE;
        m4.c_2 scope = PlaybackSupport.scope;
        return PlaybackSupport.awaitReady(0L, this);
    }

    public TimedContinuation(Continuation continuation) {
        super(continuation);
    }
}
