/*
 * Player listener for the video wallpaper that keeps filmState and playingState in step with the
 * player and retries after playback errors. flag and retryCount come from the creator and are
 * shared with it. l sets flag and clears retryCount, F reports playing only once flag is set, and
 * B counts failures in retryCount. Film shapes computed in a are cached in TileSequence.filmCache
 * by media id, so A can reapply them when the item changes. The remaining callbacks are empty.
 */
package app.home;

import java.util.List;

import y1.B_2;

public final class VideoWallpaperPlayerListener implements y1.J_2 {
    public final X3.p_2 flag;
    public final X3.r retryCount;
    public final H1.H_2 player;
    public final O.a0_2 playingState;
    public final O.a0_2 filmState;
    public final h4.x_2 scope;
    public final O.Q0_2 enabledState;
    public final m.c_2 animatable;

    public VideoWallpaperPlayerListener(X3.p_2 flag, X3.r retryCount, H1.H_2 player, O.a0_2 mutableState, O.a0_2 mutableState2, h4.x_2 coroutineScope, O.Q0_2 state, m.c_2 animatable) {
        this.flag = flag;
        this.retryCount = retryCount;
        this.player = player;
        this.playingState = mutableState;
        this.filmState = mutableState2;
        this.scope = coroutineScope;
        this.enabledState = state;
        this.animatable = animatable;
    }

    @Override
    public final void A(int i, y1.y_2 mediaItem) {
        String str;
        // Items without an id are ignored, since the id is the key into filmCache.
        if (mediaItem != null && (str = mediaItem.a) != null) {
            FilmShape film = (FilmShape) TileSequence.filmCache.get(str);
            // A cached shape sets filmState and the player's scaling mode straight away, without
            // waiting for a.
            if (film != null) {
                this.filmState.setValue(film);
                this.player.U(TileSequence.scalingMode(film));
            }
            // When X3.j_2.a matches copyResult to Boolean.FALSE and i is not 3, a PolicyCloudCoroutine
            // coroutine for this id is launched on scope.
            if (X3.j_2.a(WallpaperFilm.copyResult, Boolean.FALSE) && i != 3) {
                h4.z_2.t(this.scope, null, new app.policy4.PolicyCloudCoroutine(str, null, 6), 3);
            }
        }
    }

    @Override
    public final void B(y1.G_2 error) {
        X3.j_2.e("error", error);
        I3.m_2 logLines = app.diagnostics.Logger.buffer;
        app.text.BuilderHelpers.logJoined("video wallpaper failed (", error.a(), ")");
        boolean enabled = ((Boolean) this.enabledState.getValue()).booleanValue();
        // While enabledState is false, no coroutine is launched, the player is not retried and
        // retryCount does not advance.
        if (enabled) {
            h4.z_2.t(this.scope, null, new AnimatableAction(this.animatable, null, 6), 3);
            X3.r retries = this.retryCount;
            // Trace: failures 1 and 2 call only G. Failure 3 first calls j when player.w().o() is
            // above 1, then calls G. Failures 4 and 5 call G. From failure 6 the player is left
            // alone until l resets the count.
            int i = retries.i + 1;
            retries.i = i;
            // gives up after the sixth failure in a row
            if (i < 6) {
                if (i % 3 == 0 && this.player.w().o() > 1) {
                    this.player.j();
                }
                this.player.G();
            }
        }
    }

    @Override
    public final void D(int i, int i2) {}

    @Override
    public final void E(y1.H_2 h) {}

    @Override
    public final void F(boolean isPlaying) {
        // An isPlaying of true that arrives before l has set flag still stores false.
        this.playingState.setValue(isPlaying && this.flag.i);
    }

    @Override
    public final void a(y1.a0_2 videoSize) {
        int rotation;
        X3.j_2.e("videoSize", videoSize);
        int height = videoSize.b;
        int width = videoSize.a;
        // Zero or negative sizes are skipped, which also keeps height from being zero in the
        // division below.
        if (width > 0 && height > 0) {
            H1.H_2 videoWallpaperPlayer = this.player;
            // d0 runs before player.N is read, and a null format counts as rotation 0.
            videoWallpaperPlayer.d0();
            y1.p_2 format = videoWallpaperPlayer.N;
            boolean turned = false;
            if (format != null) {
                rotation = format.z;
            } else {
                rotation = 0;
            }
            // turned is true when rotation is not a multiple of 180, e.g. 90 or 270; for 0 and 180
            // it stays false.
            if (rotation % 180 != 0) {
                turned = true;
            }
            // The shape combines width times videoSize.c over height with the turned flag.
            FilmShape film = new FilmShape(width * videoSize.c / height, turned);
            O.a0_2 mutableState = this.filmState;
            // Only a change is logged, but the state, the cache and the scaling mode are written
            // on every call.
            if (!film.equals((FilmShape) mutableState.getValue())) {
                I3.m_2 logLines = app.diagnostics.Logger.buffer;
                app.diagnostics.Logger.log("video wallpaper film " + width + "x" + height + (turned ? ", turned" : ""));
            }
            mutableState.setValue(film);
            y1.y_2 mediaItem = videoWallpaperPlayer.c();
            if (mediaItem != null) {
                String str = mediaItem.a;
                if (str != null) {
                    TileSequence.filmCache.put(str, film);
                }
            }
            videoWallpaperPlayer.U(TileSequence.scalingMode(film));
        }
    }

    @Override
    public final void b(int i) {}

    @Override
    public final void c(int i, y1.K_2 oldPosition, y1.K_2 newPosition) {}

    @Override
    public final void e(int i) {}

    @Override
    public final void f(y1.G_2 error) {}

    @Override
    public final void g(A1.c_2 cues) {}

    @Override
    public final void h(int i) {}

    @Override
    public final void i(y1.U_2 u) {}

    @Override
    public final void k(boolean z) {}

    @Override
    public final void l() {
        // Records that flag is set and clears the failure count, so B's limit of six counts only
        // consecutive failures. Then player.e() is copied into playingState.
        this.flag.i = true;
        this.retryCount.i = 0;
        this.playingState.setValue(this.player.e());
    }

    @Override
    public final void m(boolean z) {}

    @Override
    public final void n(List list) {}

    @Override
    public final void o(y1.W_2 w) {}

    @Override
    public final void p(int i, boolean z) {}

    @Override
    public final void q(int i, boolean z) {}

    @Override
    public final void r(y1.I_2 i) {}

    @Override
    public final void s(float f) {}

    @Override
    public final void t(y1.e_2 e) {}

    @Override
    public final void u(y1.D_2 d) {}

    @Override
    public final void v(int i) {}

    @Override
    public final void w(B_2 b) {}

    @Override
    public final void x(int i) {}
}
