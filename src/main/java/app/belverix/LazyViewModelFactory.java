/*
 * Produces a lazily built object for the activity, with kind choosing which one. Kind 0 is a
 * SavedStateViewModelFactory seeded with the intent extras, and kind 1 reports the activity fully
 * drawn. Kind 2 is a ControlOwner tied to the next-draw executor, and any other kind builds a
 * ListenerEvent and, from API 33 on, arranges its hookup to the activity.
 */
package app.belverix;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.SavedStateViewModelFactory;

import basics.UnitValue;

import app.text.TaskDispatcher;

import functions.Producer;

import jvm.Lambda;
import jvm.Preconditions;

import app.compose.lambdas.TaskRunnable;

public final class LazyViewModelFactory extends Lambda implements Producer {
    public final int kind;
    public final ListenerSet activity;

    public LazyViewModelFactory(ListenerSet componentActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = componentActivity;
    }

    @Override
    public final Object produce() {
        ListenerSet componentActivity = this.activity;
        switch (this.kind) {
            case 0:
                return new SavedStateViewModelFactory(componentActivity.getApplication(), componentActivity,
                        componentActivity.getIntent() != null ? componentActivity.getIntent().getExtras() : null);
            case 1:
                componentActivity.reportFullyDrawn();
                return UnitValue.INSTANCE;
            case 2:
                // The ControlOwner gets a kind-1 instance of this class, the producer that calls
                // reportFullyDrawn.
                return new ControlOwner(componentActivity.nextDrawExecutor, new LazyViewModelFactory(componentActivity, 1));
            default:
                ListenerEvent onBackPressedDispatcher = new ListenerEvent(new TaskRunnable(componentActivity, 22));
                // Below API 33 the ListenerEvent is returned without any listener registered.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Off the main looper the setup is posted to a main-thread Handler. On the
                    // main thread a kind-0 LifecycleDispatcher is registered with
                    // the lifecycle.
                    if (!Preconditions.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
                        new Handler(Looper.getMainLooper()).post(new TaskDispatcher(componentActivity, 26, onBackPressedDispatcher));
                    } else {
                        componentActivity.getLifecycle().addObserver(new LifecycleDispatcher(onBackPressedDispatcher, 0, componentActivity));
                    }
                }
                return onBackPressedDispatcher;
        }
    }
}
