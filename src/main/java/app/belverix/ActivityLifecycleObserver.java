/*
 * Observes the lifecycle of the owning ListenerSet, which is used as an Activity, with the
 * behaviour picked by kind. Kind 0 cancels pending input events on the decor view at ON_STOP. Any
 * other kind acts at ON_DESTROY: it drops the dispatcher callback, clears view models unless a
 * configuration change is recreating the activity, and detaches the NextDrawExecutor from the
 * decor view.
 */
package app.belverix;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import java.util.Collection;
import java.util.LinkedHashMap;

public final class ActivityLifecycleObserver implements LifecycleEventObserver {
    public final int kind;
    public final ListenerSet owner;

    public ActivityLifecycleObserver(ListenerSet componentActivity, int kind) {
        this.kind = kind;
        this.owner = componentActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (this.kind) {
            case 0:
                {
                    Activity activity = this.owner;
                    if (event == Lifecycle.Event.ON_STOP) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            // peekDecorView returns null when no decor view exists yet, so nothing
                            // is created just to cancel input.
                            View peekDecorView = window.peekDecorView();
                            if (peekDecorView != null) {
                                peekDecorView.cancelPendingInputEvents();
                            }
                        }
                    }
                    return;
                }
            default:
                {
                    ListenerSet componentActivity = this.owner;
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        componentActivity.dispatcher.callback = null;
                        // During a configuration change the view models are kept. Otherwise each
                        // is passed through b and the map is emptied, so none is used again.
                        if (!componentActivity.isChangingConfigurations()) {
                            LinkedHashMap value = componentActivity.getViewModelStore().map;
                            for (ViewModel viewModel : (Collection<ViewModel>) value.values()) {
                                viewModel.b();
                            }
                            value.clear();
                        }
                        NextDrawExecutor nextDrawExecutor = componentActivity.nextDrawExecutor;
                        Activity activity = nextDrawExecutor.activity;
                        // Both the posted run and the draw listener are removed, because
                        // NextDrawExecutor may have registered either one on this decor view.
                        activity.getWindow().getDecorView().removeCallbacks(nextDrawExecutor);
                        activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(nextDrawExecutor);
                    }
                    return;
                }
        }
    }
}
