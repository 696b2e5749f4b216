/*
 * Runs a submitted task on the next draw of the activity's decor view. execute stores the task and
 * forces a redraw, and onDraw runs it. Once the activity's ControlOwner reports ready, or once the
 * deadline passes with nothing pending, the draw listener is removed through run. Only one task is
 * held, so an execute before the next draw replaces the earlier task.
 */
package app.belverix;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import jvm.Preconditions;

import app.compose.lambdas.TaskRunnable;

import java.util.concurrent.Executor;

public final class NextDrawExecutor implements ViewTreeObserver.OnDrawListener, Runnable, Executor {
    public Runnable pending;
    /**
     * True while this object is registered as a draw listener. It is cleared when removal is
     * scheduled, so register can add the listener again.
     */
    public boolean invalidated;
    public final ListenerSet activity;
    /**
     * Set to 10000 ms after construction. For example, an executor made at uptime 5000 gives up at
     * the first empty draw after 15000.
     */
    public final long deadline;

    public NextDrawExecutor(ListenerSet activity) {
        this.activity = activity;
        this.deadline = SystemClock.uptimeMillis() + 10000;
    }

    public final void register(View view) {
        if (!this.invalidated) {
            this.invalidated = true;
            view.getViewTreeObserver().addOnDrawListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        Preconditions.checkNotNullParameter("runnable", runnable);
        this.pending = runnable;
        View decorView = this.activity.getWindow().getDecorView();
        Preconditions.checkNotNullExpressionValue("window.decorView", decorView);
        // Once registered, a redraw is enough to reach onDraw. invalidate is used on the main
        // looper and postInvalidate from other threads. Before registration, a TaskRunnable
        // wrapping this object is posted to the next animation frame.
        if (this.invalidated) {
            if (Preconditions.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                decorView.invalidate();
            } else {
                decorView.postInvalidate();
            }
        } else {
            decorView.postOnAnimation(new TaskRunnable(this, 21));
        }
    }

    @Override
    public final void onDraw() {
        Runnable task = this.pending;
        if (task != null) {
            task.run();
            this.pending = null;
            ControlOwner controlOwner = (ControlOwner) this.activity.controlState.getValue();
            boolean ready;
            // ready is read under the ControlOwner lock.
            synchronized (controlOwner.lock) {
                ready = controlOwner.ready;
            }
            if (ready) {
                this.invalidated = false;
                // Removal is posted instead of done here, because ViewTreeObserver rejects
                // removing a draw listener while onDraw is being dispatched.
                this.activity.getWindow().getDecorView().post(this);
            }
        } else if (SystemClock.uptimeMillis() > this.deadline) {
            this.invalidated = false;
            this.activity.getWindow().getDecorView().post(this);
        }
    }

    @Override
    public final void run() {
        this.activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(this);
    }
}
