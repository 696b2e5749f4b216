/*
 * Re-enters ReadAloudRecorder.awaitRecording with itself and wraps any result that comes back
 * directly in a Result.
 */
package app.quiz2;

import H3.Result;
import N3.CoroutineSingletons;
import O3.ContinuationImpl;

public final class ResultWrappingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ReadAloudRecorder owner;

    public ResultWrappingContinuation(ReadAloudRecorder readAloudRecorder, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = readAloudRecorder;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = this.owner.awaitRecording(this);
        // The suspended marker is passed through unwrapped so the caller still sees the call as
        // suspended; every other value becomes a Result.
        if (obj2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
            result = obj2;
        } else {
            result = new Result(obj2);
        }
        return result;
    }
}
