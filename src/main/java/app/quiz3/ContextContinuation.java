/*
 * Coroutine continuation for the suspending AppLoadingKt.GardenSetupTask. It carries public
 * context, repository, page and result fields plus a resume label.
 */
package app.quiz3;

import android.content.Context;
import continuation.Continuation;
import continuation.impl.ContinuationImpl;
import sync.SyncLock;

public final class ContextContinuation extends ContinuationImpl {
    public Context context;
    public SyncLock repository;
    public int page;
    public Object result;
    public int resumeLabel;

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        // Setting the sign bit before re-entering the task marks the label, and the task is then
        // called with a null first argument and this continuation.
        this.resumeLabel |= Integer.MIN_VALUE;
        return AppLoadingKt.GardenSetupTask(null, this);
    }

    public ContextContinuation(Continuation continuation) {
        super(continuation);
    }
}
