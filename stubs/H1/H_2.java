/*
 * Stand-in for media3's ExoPlayer (ExoPlayerImpl) under its minified name. It decodes nothing: it
 * keeps the playlist, the play/pause state and a position that runs with the clock while playing,
 * and tells its listeners (y1.J_2) what a real player would, on the main looper: preparing (G)
 * goes IDLE (1) -> BUFFERING (2) -> READY (3); with a surface attached the first frame is reported
 * (l) with the video size; a missing local file fails with an error (B, f). No item plays to its
 * end: the player ends (4) only with nothing left to play (an empty playlist, the playing last item
 * removed). As media3's player, a new playlist, a seek or the removal of the playing item announces the new
 * item (A) and has a player that is not idle load it again (BUFFERING, READY, its first frame).
 *
 * The calls: G prepare, g play, f pause, P setPlayWhenReady, d0 verify the thread, H release,
 * l setMediaItem, N setMediaItems, a addMediaItem, J removeMediaItems, i seekTo(index, position), j seekToNext,
 * Q setRepeatMode, U setVideoScalingMode, X setVolume, M setAudioAttributes, R set the track
 * selection parameters, S keep the screen on while playing, V/W/o/Y set or clear the video
 * surface, I addListener, c removeListeners, e isPlaying, t current index, u current position,
 * w timeline, z playback state; i is the track selector, N the video format. p mirrors the
 * playlist (one holder an item) for the callers that remove items through the internals.
 */
package H1;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class H_2 implements t_2, Z.a_2, app.player.PlayerState {
    public final Context context;
    public final Q1.q_2 i = new Q1.q_2();
    public y1.p_2 N;

    // ExoPlayerImpl's playback-info bookkeeping that the app's internal callbacks touch
    // (app.text.TaskDispatcher kinds 3, 9, 20, 21): E pending operation acks, F and G the pending
    // discontinuity reason and flag, f0 the playback info, g0/h0 the masking window index and
    // position, p the playlist snapshots, o a shared period, s the analytics collector, m the
    // listeners.
    public int E;
    public int F;
    public boolean G;
    public g0_2 f0 = new g0_2(new y1.P_2(0), new O1.A_2(null, false), 0L, 0L);
    public int g0 = -1;
    public long h0;
    public final ArrayList<G_2> p = new ArrayList<>();
    // l the internal player (its handler takes the playlist messages), J the shuffle order.
    public final O_2 l = new O_2();
    public final O1.b0_2 J = new O1.b0_2();
    public final y1.N_2 o = new y1.N_2();
    public final I1.f_2 s = new I1.f_2();
    public final B1.o_2 m = new B1.o_2();

    /** getCurrentWindowIndexInternal / getContentPositionInternal / getCurrentPositionUsInternal. */
    public int x(g0_2 info) {
        return index;
    }

    public long q(g0_2 info) {
        return u();
    }

    public long v(g0_2 info) {
        return u() * 1000L;
    }

    /** getPeriodPositionUsAfterTimelineChanged: the same window (clamped to the new timeline) and position. */
    public android.util.Pair<Object, Long> y(y1.P_2 oldTimeline, y1.P_2 newTimeline, int windowIndex, long positionMs) {
        return android.util.Pair.create((Object) Math.max(0, Math.min(windowIndex, newTimeline.o() - 1)), positionMs);
    }

    /** maskTimelineAndPosition: the info on the new timeline, its period id the window of the pair. */
    public g0_2 D(g0_2 info, y1.P_2 timeline, android.util.Pair<Object, Long> position) {
        g0_2 masked = new g0_2(timeline, new O1.A_2(position.first, false), position.second, position.second);
        masked.e = info.e;
        return masked;
    }

    /** The info copied with another playback state. */
    public static g0_2 C(g0_2 info, int playbackState) {
        g0_2 copy = new g0_2(info.a, info.b, info.d, info.s);
        copy.e = playbackState;
        return copy;
    }

    /** updatePlaybackInfo: takes the new info (the stand-in's own state runs on its own). */
    public void b0(g0_2 info, int timelineChangeReason, boolean positionDiscontinuity, int discontinuityReason,
            long discontinuityPosition, int mediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        f0 = info;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<y1.J_2> listeners = new CopyOnWriteArrayList<>();
    private final ArrayList<y1.y_2> items = new ArrayList<>();
    private int index;
    private long basePosition;
    private long startedAt = -1;
    private int state = 1;
    private boolean playWhenReady;
    private boolean firstFrameSent;
    private Object surface;
    private float volume = 1f;
    private int repeatMode;
    private boolean released;

    public H_2(Context context, Object loadControl) {
        this.context = context;
    }

    // ---- playlist ----

    @Override
    public void l(y1.y_2 item) {
        N(java.util.Collections.singletonList(item), 0, 0L);
    }

    public void N(List list, int startIndex, long startPosition) {
        boolean hadItems = !items.isEmpty();
        items.clear();
        p.clear();
        for (Object item : list) {
            items.add((y1.y_2) item);
            p.add(new G_2(new y1.P_2(1)));
        }
        index = Math.max(0, Math.min(startIndex, items.size() - 1));
        basePosition = Math.max(0L, startPosition);
        restartClock();
        if (hadItems || !items.isEmpty()) {
            transition(3);
        }
        // setMediaItems leaves an idle player idle; another one loads the new item, or ends with none.
        if (state != 1) {
            if (items.isEmpty()) {
                setState(4);
            } else {
                load();
            }
        }
    }

    /** addMediaItem: inserts item at index; the playing item stays current. */
    public void a(int at, y1.y_2 item) {
        int k = Math.max(0, Math.min(at, items.size()));
        items.add(k, item);
        p.add(Math.min(k, p.size()), new G_2(new y1.P_2(1)));
        if (items.size() > 1 && k <= index) {
            index++;
        }
    }

    public void J(int fromIndex, int toIndex) {
        int to = Math.min(toIndex, items.size());
        int oldSize = items.size();
        boolean currentRemoved = index >= fromIndex && index < to;
        for (int k = to - 1; k >= fromIndex; k--) {
            items.remove(k);
            if (k < p.size()) {
                p.remove(k);
            }
        }
        if (index >= to) {
            index -= Math.max(0, to - fromIndex);
        } else if (currentRemoved) {
            // As media3: the item after the removed one plays from its start, else the first; a
            // player that is not idle loads it, or ends when the playing tail was removed.
            index = fromIndex < items.size() ? fromIndex : 0;
            basePosition = 0L;
            restartClock();
            transition(3);
            if (state == 2 || state == 3) {
                if (to == oldSize) {
                    setState(4);
                } else {
                    load();
                }
            }
        }
    }

    public void i(int windowIndex, long positionMs, boolean repeat) {
        if (windowIndex < 0 || windowIndex >= items.size()) {
            return;
        }
        boolean changed = windowIndex != index;
        index = windowIndex;
        basePosition = Math.max(0L, positionMs);
        restartClock();
        if (changed) {
            transition(2);
        }
        // A ready or ended player buffers at the new position.
        if (state == 3 || state == 4) {
            load();
        }
    }

    public void j() {
        if (index + 1 < items.size()) {
            i(index + 1, 0L, false);
        } else if (repeatMode == 2 && !items.isEmpty()) {
            i(0, 0L, false);
        }
    }

    public int t() {
        return index;
    }

    public long u() {
        return startedAt < 0 ? basePosition : basePosition + (SystemClock.uptimeMillis() - startedAt);
    }

    public y1.P_2 w() {
        return new y1.P_2(items.size());
    }

    // ---- playing ----

    @Override
    public void G() {
        if (state != 1 || released) {
            return;
        }
        if (items.isEmpty()) {
            setState(4);
            return;
        }
        load();
    }

    /** BUFFERING until the current item opens: READY (and its first frame), or an error back to IDLE. */
    private void load() {
        firstFrameSent = false;
        setState(2);
        post(() -> {
            if (released || state != 2) {
                return;
            }
            y1.y_2 item = items.get(index);
            Uri uri = item.b != null ? item.b.a : null;
            if (uri != null && "file".equals(uri.getScheme()) && !new File(uri.getPath()).exists()) {
                y1.G_2 error = new y1.G_2("file not found: " + uri, 2005);
                setState(1);
                for (y1.J_2 listener : listeners) {
                    listener.f(error);
                    listener.B(error);
                }
                return;
            }
            setState(3);
            updatePlaying();
            maybeFirstFrame();
        });
    }

    public void g() {
        P(true);
    }

    public void f() {
        P(false);
    }

    @Override
    public void P(boolean play) {
        if (playWhenReady == play) {
            return;
        }
        playWhenReady = play;
        post(() -> {
            for (y1.J_2 listener : listeners) {
                listener.p(1, play);
            }
        });
        updatePlaying();
    }

    public boolean e() {
        return state == 3 && playWhenReady;
    }

    public int z() {
        return state;
    }

    /** Stops playback and lets go of the media: back to IDLE. */
    public void H() {
        released = true;
        playWhenReady = false;
        pauseClock();
        state = 1;
        listeners.clear();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void d0() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Player is accessed on the wrong thread");
        }
    }

    // ---- settings ----

    @Override
    public void Q(int mode) {
        repeatMode = mode;
    }

    @Override
    public void U(int mode) {
    }

    @Override
    public void X(float value) {
        volume = Math.max(0f, Math.min(1f, value));
        float v = volume;
        post(() -> {
            for (y1.J_2 listener : listeners) {
                listener.s(v);
            }
        });
    }

    @Override
    public void M(y1.e_2 attributes, boolean handleAudioFocus) {
    }

    @Override
    public void R(y1.U_2 parameters) {
        if (parameters instanceof Q1.j_2) {
            i.set((Q1.j_2) parameters);
        }
    }

    @Override
    public void S() {
    }

    // ---- the video surface ----

    public void V(Object view) {
        setSurface(view);
    }

    /** setVideoTextureView under its own name */
    @Override
    public void setVideoTextureView(android.view.TextureView view) {
        W(view);
    }

    @Override
    public void W(android.view.TextureView view) {
        setSurface(view);
    }

    public void o(Object surface) {
        setSurface(surface);
    }

    public void Y(Object holder) {
        setSurface(holder);
    }

    private void setSurface(Object target) {
        surface = target;
        if (target == null) {
            firstFrameSent = false;
        } else {
            maybeFirstFrame();
        }
    }

    // ---- listeners ----

    public void I(y1.J_2 listener) {
        listeners.add(listener);
    }

    // ---- inside ----

    /** onMediaItemTransition with the current item (reason 2 a seek, 3 a playlist change). */
    private void transition(int reason) {
        y1.y_2 item = getCurrentMediaItem();
        post(() -> {
            for (y1.J_2 listener : listeners) {
                listener.A(reason, item);
            }
        });
    }

    private void setState(int newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        f0.e = newState;
        for (y1.J_2 listener : listeners) {
            listener.x(newState);
        }
        updatePlaying();
    }

    private boolean wasPlaying;

    private void updatePlaying() {
        boolean playing = e();
        if (playing) {
            if (startedAt < 0) {
                startedAt = SystemClock.uptimeMillis();
            }
        } else {
            pauseClock();
        }
        if (playing != wasPlaying) {
            wasPlaying = playing;
            post(() -> {
                for (y1.J_2 listener : listeners) {
                    listener.F(playing);
                }
            });
        }
    }

    private void maybeFirstFrame() {
        if (firstFrameSent || surface == null || state != 3) {
            return;
        }
        firstFrameSent = true;
        post(() -> {
            for (y1.J_2 listener : listeners) {
                listener.a(new y1.a0_2(1920, 1080, 1f));
                listener.l();
            }
        });
    }

    // ---- media3's own names (ExoPlayer as the Kotlin code calls it) ----

    private final g_2 decoderCounters = new g_2();

    @Override
    public void setVideoSurfaceView(android.view.SurfaceView view) {
        V(view);
    }

    @Override
    public void clearVideoSurfaceView(android.view.SurfaceView view) {
        if (view == null || view == surface) {
            setSurface(null);
        }
    }

    @Override
    public y1.y_2 c() {
        return getCurrentMediaItem();
    }

    @Override
    public y1.y_2 getCurrentMediaItem() {
        return items.isEmpty() ? null : items.get(index);
    }

    @Override
    public long getCurrentPosition() {
        return u();
    }

    /** The stand-in decodes nothing, so a film's length is unknown (media3's C.TIME_UNSET). */
    @Override
    public long getDuration() {
        return -9223372036854775807L;
    }

    @Override
    public void seekTo(long positionMs) {
        i(index, positionMs, false);
    }

    @Override
    public void pause() {
        f();
    }

    @Override
    public void play() {
        g();
    }

    @Override
    public void stop() {
        P(false);
        pauseClock();
        setState(1);
    }

    @Override
    public void release() {
        H();
    }

    @Override
    public g_2 getVideoDecoderCounters() {
        return surface == null ? null : decoderCounters;
    }

    private void restartClock() {
        startedAt = e() ? SystemClock.uptimeMillis() : -1;
    }

    private void pauseClock() {
        if (startedAt >= 0) {
            basePosition += SystemClock.uptimeMillis() - startedAt;
            startedAt = -1;
        }
    }

    private void post(Runnable r) {
        handler.post(() -> {
            if (!released) {
                r.run();
            }
        });
    }
}
