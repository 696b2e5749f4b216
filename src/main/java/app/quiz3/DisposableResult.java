/*
 * What a DisposableEffect leaves to undo when it leaves the composition, chosen by kind: kind 0
 * has nothing to undo; kind 11 detaches the video view (observer's state) from the player (target's
 * state) and clears the view state; kind 19 takes its lifecycle observer off the lifecycle.
 */
package app.quiz3;

import androidx.lifecycle.Lifecycle;

public final class DisposableResult implements O.DisposableEffectResult {
    public final Object target;
    public final int kind;
    public final Object observer;

    public DisposableResult(int kind) {
        this(null, kind, null);
    }

    public DisposableResult(Object target, int kind, Object observer) {
        this.target = target;
        this.kind = kind;
        this.observer = observer;
    }

    @Override
    public void dispose() {
        if (this.kind == 11) {
            Object player = ((app.runtime.MutableState) this.target).getValue();
            app.runtime.MutableState viewState = (app.runtime.MutableState) this.observer;
            Object view = viewState.getValue();
            if (player != null && view instanceof android.view.SurfaceView) {
                ((app.player.PlayerState) player).clearVideoSurfaceView((android.view.SurfaceView) view);
            }
            viewState.setValue(null);
        }
        if (this.kind == 19) {
            ((Lifecycle) this.target).removeObserver(this.observer);
        }
    }
}
