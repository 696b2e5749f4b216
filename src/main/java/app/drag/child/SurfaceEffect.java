/*
 * Disposable effect body that creates and starts a video player for a PolicyVideoSource. A player
 * is built only when a source exists, loading is false and the effect is enabled. It is loaded
 * with the source URI and configured, then given a PlayerListener that shares the active flag
 * and the index, count, done, loading and playing states. It is attached to the current surface if
 * one exists and stored in playerState. The returned DisposeEffect holds the same flag, player and
 * holder; when nothing is created, an effect with nothing to undo is returned instead.
 */
package app.drag.child;

import android.content.Context;
import android.view.SurfaceView;

import app.policy5.PolicyVideoSource;
import app.quiz3.DisposableResult;
import app.quiz3.DisposeEffect;

public final class SurfaceEffect implements W3.c_2 {
    public final Context context;
    public final PolicyVideoSource app;
    public final O.a0_2 isLoading;
    public final boolean enabled;
    public final boolean leanback;
    public final boolean muted;
    public final androidx.lifecycle.w_2 lifecycleOwner;
    public final O.f0_2 indexState;
    public final O.f0_2 countState;
    public final O.a0_2 doneState;
    public final O.a0_2 isPlaying;
    public final O.a0_2 onComplete;
    public final O.a0_2 onEnded;
    public final O.a0_2 surfaceViewState;
    public final O.a0_2 playerState;

    public SurfaceEffect(PolicyVideoSource app, boolean enabled, Context context, O.a0_2 isLoading, boolean leanback, boolean muted, androidx.lifecycle.w_2 lifecycleOwner, O.f0_2 indexState, O.f0_2 countState, O.a0_2 doneState, O.a0_2 isPlaying, O.a0_2 onComplete, O.a0_2 onEnded, O.a0_2 surfaceViewState, O.a0_2 playerState) {
        this.app = app;
        this.enabled = enabled;
        this.context = context;
        this.isLoading = isLoading;
        this.leanback = leanback;
        this.muted = muted;
        this.lifecycleOwner = lifecycleOwner;
        this.indexState = indexState;
        this.countState = countState;
        this.doneState = doneState;
        this.isPlaying = isPlaying;
        this.onComplete = onComplete;
        this.onEnded = onEnded;
        this.surfaceViewState = surfaceViewState;
        this.playerState = playerState;
    }

    @Override
    public final Object a(Object obj) {
        X3.j_2.e("$this$DisposableEffect", (O.H_2) obj);
        PolicyVideoSource source = this.app;
        if (source != null) {
            O.a0_2 loadingState = this.isLoading;
            // Both the loading flag and enabled must allow playback. A true loading value or a
            // false enabled flag falls through to the no-op effect.
            if (!(Boolean) loadingState.getValue() && enabled) {
                X3.p_2 active = new X3.p_2();
                boolean startPlaying = true;
                // The active flag starts true, and the same instance is shared by the listener and
                // the DisposeEffect.
                active.i = true;
                H1.H_2 player = new H1.r(context).a();
                player.l(y1.y_2.a(source.uri));
                player.Q(leanback ? 1 : 0);
                player.U(2);
                player.S();
                y1.e_2 audioAttributes = new y1.e_2(2);
                boolean audioFlag = this.muted;
                // The muted flag is passed as the second argument here, and its negation goes to
                // parametersBuilder.b below.
                player.M(audioAttributes, audioFlag);
                player.X(0.0F);
                y1.T_2 parametersBuilder = new y1.T_2();
                parametersBuilder.b(1, !audioFlag);
                player.R(new y1.U_2(parametersBuilder));
                PlayerListener listener = new PlayerListener(active, indexState, countState, doneState, source, loadingState, isPlaying, onComplete, onEnded);
                player.I(listener);
                SurfaceView surfaceView = (SurfaceView) surfaceViewState.getValue();
                // If no SurfaceView is stored yet, the player is created without one.
                if (surfaceView != null) {
                    player.V(surfaceView);
                }
                player.G();
                // only start playback while the lifecycle is at least started
                player.P(lifecycleOwner.d.compareTo(androidx.lifecycle.o_2.STARTED) < 0 ? false : startPlaying);
                O.a0_2 playerHolder = this.playerState;
                // The player is published only after all configuration calls and G() have run.
                playerHolder.setValue(player);
                return new DisposeEffect(active, player, playerHolder, 2);
            }
        }
        return new DisposableResult(0);
    }
}
