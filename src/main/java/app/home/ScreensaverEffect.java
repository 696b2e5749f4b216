/*
 * Runs one of two disposable-effect bodies, chosen by the constructor used. Mode 0 attaches a
 * ScreensaverPlayerListener to a player that already exists and returns a VideoWallpaperDisposable
 * that holds the same listener. Mode 1 builds a new player for a bundled clip only when autoStart
 * is false and readyState is false. It then sets that player up, binds the current TextureView,
 * publishes the player through the state holder and returns a DisposeCallback for it. Otherwise
 * mode 1 returns ReleaseAction(4) and creates nothing.
 */
package app.home;

import android.content.Context;
import android.net.Uri;
import android.view.TextureView;

import app.quiz3.DisposeCallback;
import app.quiz3.PlayerStateListener;
import app.quiz3.ReleaseAction;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import y1.B_2;

public final class ScreensaverEffect implements W3.c_2 {
    /**
     * Set only by the constructors: 0 for the first one, 1 for the second. The Object-typed fields
     * hold different types per mode, so the casts in a must match the constructor that was used.
     */
    public final int mode;
    public final Object context;
    public final Object playerSet;
    public final O.a0_2 readyState;
    public final O.a0_2 videoState;
    public final O.a0_2 surfaceState;
    public final Object onReady;
    public final boolean autoStart;

    public ScreensaverEffect(H1.t_2 player, HashSet playerSet, O.a0_2 readyState, O.e0_2 videoState, O.f0_2 surfaceState, W3.a_2 onReady, boolean autoStart) {
        this.mode = 0;
        this.context = player;
        this.playerSet = playerSet;
        this.readyState = readyState;
        this.videoState = videoState;
        this.surfaceState = surfaceState;
        this.onReady = onReady;
        this.autoStart = autoStart;
    }

    /**
     * In this mode, playerSet carries a Boolean state that the player load resets, and onReady
     * carries the state that receives the new player.
     */
    public ScreensaverEffect(boolean autoStart, Context context, O.a0_2 readyState, O.a0_2 playerSet, O.a0_2 videoState, O.a0_2 surfaceState, O.a0_2 onReady) {
        this.mode = 1;
        this.autoStart = autoStart;
        this.context = context;
        this.readyState = readyState;
        this.playerSet = playerSet;
        this.videoState = videoState;
        this.surfaceState = surfaceState;
        this.onReady = onReady;
    }

    @Override
    public Object a(Object scope) {
        int mode = this.mode;
        Object onReadyRaw = this.onReady;
        O.Q0_2 surfaceRaw = this.surfaceState;
        O.a0_2 videoRaw = this.videoState;
        Object playerSetRaw = this.playerSet;
        Object contextRaw = this.context;
        boolean autoStart = this.autoStart;
        switch (mode) {
            case 0:
                H1.t_2 sourcePlayer = (H1.t_2) contextRaw;
                HashSet playerSet = (HashSet) playerSetRaw;
                O.e0_2 videoValue = (O.e0_2) videoRaw;
                O.f0_2 surfaceRef = (O.f0_2) surfaceRaw;
                W3.a_2 onReady = (W3.a_2) onReadyRaw;
                X3.j_2.e("$this$DisposableEffect", (O.H_2) scope);
                // The listener shares playerSet, readyState, videoValue and surfaceRef with the
                // caller, so its callbacks update the caller's state directly.
                ScreensaverPlayerListener listener = new ScreensaverPlayerListener(sourcePlayer, playerSet, this.readyState, videoValue, surfaceRef, onReady);
                ((H1.H_2) sourcePlayer).I(listener);
                // The disposable gets the exact listener instance that was registered, along with
                // autoStart, for teardown.
                return new VideoWallpaperDisposable(sourcePlayer, listener, autoStart);
            default:
                Context ctx = (Context) contextRaw;
                O.a0_2 loadedState = (O.a0_2) playerSetRaw;
                O.a0_2 playerState = (O.a0_2) onReadyRaw;
                X3.j_2.e("$this$DisposableEffect", (O.H_2) scope);
                O.a0_2 readyState = this.readyState;
                // A player is built only when both flags are false. For example, autoStart false
                // and readyState false builds one, while either flag true skips to
                // ReleaseAction(4).
                if (!autoStart && !((Boolean) readyState.getValue()).booleanValue()) {
                    // The loaded flag is cleared before the new player exists, so no earlier true
                    // value survives into this load.
                    loadedState.setValue(Boolean.FALSE);
                    H1.H_2 player = new H1.r(ctx).a();
                    V1.s_2 clipping = new V1.s_2();
                    p3.E_2 defaultEntries = p3.G_2.j;
                    p3.Y_2 defaultItems = p3.Y_2.m;
                    List entries = Collections.EMPTY_LIST;
                    p3.Y_2 items = p3.Y_2.m;
                    y1.t_2 liveBuilder = new y1.t_2();
                    y1.w_2 requestMetadata = y1.w_2.a;
                    Uri uri = Uri.parse("asset:///quiz/show_result.mp4");
                    // localConfig is null only if Uri.parse returned null; then the item carries
                    // no local configuration.
                    y1.v_2 localConfig = uri != null ? new y1.v_2(uri, null, null, entries, null, items, -9223372036854775807L)
                            : null;
                    // The media item is set before every other configuration call and before G()
                    // and P(true).
                    player.l(new y1.y_2("", new y1.s_2(clipping), localConfig, new y1.u_2(liveBuilder), B_2.B, requestMetadata));
                    player.Q(0);
                    player.U(2);
                    player.S();
                    y1.e_2 audio = new y1.e_2(2);
                    player.M(audio, true);
                    player.X(0.5f);
                    // This listener is registered before the surface binding and before G() and
                    // P(true) are called, and it shares loadedState and readyState with this
                    // effect.
                    PlayerStateListener playerStateListener = new PlayerStateListener(loadedState, videoRaw, readyState);
                    player.I(playerStateListener);
                    TextureView textureView = (TextureView) surfaceRaw.getValue();
                    // No TextureView may exist yet. In that case the player is still started, just
                    // without a view bound here.
                    if (textureView != null) {
                        player.W(textureView);
                    }
                    player.G();
                    player.P(true);
                    // The player is published only after it is fully configured, and the returned
                    // callback gets both the player and the state that references it.
                    playerState.setValue(player);
                    return new DisposeCallback(player, playerState, 1);
                }
                return new ReleaseAction(4);
        }
    }
}
