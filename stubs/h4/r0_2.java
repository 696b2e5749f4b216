/*
 * Stand-in for kotlinx.coroutines.JobSupport under its minified name: a real job (what launch
 * and SupervisorJob return) under the minified Job types, handing every call on to it.
 */
package h4;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlinx.coroutines.ChildHandle;
import kotlinx.coroutines.ChildJob;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.selects.SelectClause0;

/**
 * Unlike the real JobSupport, which is itself the job, this wrapper keeps no state and forwards
 * each call to the wrapped kotlinx job, so wrappers of one job share its state.
 */
public class r0_2 extends kbridge.Bridge.Elem implements k0_2, a0_2, p_2, app.coroutines.Job, h4.Job {
    public r0_2(Job job) {
        super(job);
    }

    public final Job job() {
        return (Job) real;
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean Y(Object value) {
        // Only a CompletableDeferred receives the value; any other wrapped job is cast to
        // CompletableJob, whose complete() takes no value, so the argument is dropped.
        if (job() instanceof kotlinx.coroutines.CompletableDeferred) {
            return ((kotlinx.coroutines.CompletableDeferred<Object>) job()).complete(value);
        }
        return ((kotlinx.coroutines.CompletableJob) job()).complete();
    }

    @Override
    public Job getParent() {
        return job().getParent();
    }

    @Override
    public boolean isActive() {
        return job().isActive();
    }

    @Override
    public boolean isCompleted() {
        return job().isCompleted();
    }

    @Override
    public boolean isCancelled() {
        return job().isCancelled();
    }

    @Override
    public CancellationException getCancellationException() {
        return job().getCancellationException();
    }

    @Override
    public boolean start() {
        return job().start();
    }

    @Override
    public void cancel(CancellationException cause) {
        job().cancel(cause);
    }

    @Override
    public Sequence<Job> getChildren() {
        return job().getChildren();
    }

    @Override
    @SuppressWarnings("deprecation")
    public ChildHandle attachChild(ChildJob child) {
        return job().attachChild(child);
    }

    @Override
    public Object join(Continuation<? super Unit> continuation) {
        return job().join(continuation);
    }

    @Override
    public SelectClause0 getOnJoin() {
        return job().getOnJoin();
    }

    @Override
    public DisposableHandle invokeOnCompletion(Function1<? super Throwable, Unit> handler) {
        return job().invokeOnCompletion(handler);
    }

    @Override
    @SuppressWarnings("deprecation")
    public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
        return job().invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }
}
