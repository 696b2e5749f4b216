/*
 * Reacts to the film player's events and keeps shared screen state in step with them; the other
 * callbacks are left empty. Errors run a ladder: one early retry, then a lower quality, then
 * compatibility mode, then skipping the film. The first rendered frame marks playback as working
 * and measures how long the screen stayed black after a dream started. Item transitions mirror the
 * player's index. The one player object is cast to ForegroundMonitor and PlayerState, so it must
 * implement both (H1.H_2 does), and state-changing paths bump refreshTick. The
 * listener is the player's y1.J_2: B is onPlayerError, l onRenderedFirstFrame, A onItemTransition;
 * the on* callbacks with no J_2 counterpart stay as plain empty methods.
 */
package app.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import app.diagnostics.DreamTracker;
import app.diagnostics.Logger;
import app.state2.FilmList;
import app.text.BuilderHelpers;
import app.support.ComposeRuntime;
import wallpaper.AerialQuality;
import app.policy3.GuardHelper;
import ranges.IntRange;
import runtime.MutableIntState;
import runtime.MutableState;

import java.util.List;
import java.util.Objects;

public final class AerialPlayerListener implements y1.J_2 {
    public final H1.t_2 player;
    /**
     * Elapsed-realtime timestamp that the first-frame log line measures from.
     */
    public final long startedAt;
    /**
     * True once a frame of the current item has rendered; errors and most transitions clear it, so
     * the next frame is logged and the dream check can run again.
     */
    public final MutableState firstFrameShown;
    public final Context context;
    /**
     * Set by the first rendered frame and never cleared in this class, which closes the early
     * retry path in onPlayerError.
     */
    public final MutableState playedOnce;
    public final MutableIntState failures;
    public final MutableIntState currentIndex;
    public final MutableIntState refreshTick;
    public final Handler handler;
    /**
     * Marks the early retry as spent; nothing here clears it, so this listener posts at most one
     * retry.
     */
    public final MutableState retried;
    public final MutableState quality;
    public final long resumeAt;
    public final FilmList films;

    public AerialPlayerListener(H1.t_2 viewSetter, long startedAt, MutableState firstFrameShown, Context context, MutableState playedOnce, MutableIntState failures, MutableIntState currentIndex, MutableIntState refreshTick, Handler handler, MutableState retried, MutableState quality, long resumeAt, FilmList filmList) {
        this.player = viewSetter;
        this.startedAt = startedAt;
        this.firstFrameShown = firstFrameShown;
        this.context = context;
        this.playedOnce = playedOnce;
        this.failures = failures;
        this.currentIndex = currentIndex;
        this.refreshTick = refreshTick;
        this.handler = handler;
        this.retried = retried;
        this.quality = quality;
        this.resumeAt = resumeAt;
        this.films = filmList;
    }

    @Override
    public final void D(int i, int i2) {
    }

    @Override
    public final void w(y1.B_2 metadataInfo) {
    }

    @Override
    public final void F(boolean z) {
    }

    @Override
    public final void a(y1.a0_2 videoSizeInfo) {
    }

    @Override
    public final void x(int i) {
    }

    @Override
    public final void c(int i, y1.K_2 oldPosition, y1.K_2 newPosition) {
    }

    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void B(y1.G_2 error) {
        // The code is checked against DefaultStrings.recoverableErrors, an inclusive range, in
        // both the retry step and the quality step.
        int code = error.code;
        String codeName = error.a();
        H1.t_2 viewSetter = this.player;
        H1.H_2 monitor = (H1.H_2) viewSetter;
        y1.y_2 item = monitor.c();
        y1.v_2 source;
        Uri uri;
        // With no current item or no source, the log line shows a null URI.
        if (item != null && (source = item.b) != null) {
            uri = source.a;
        } else {
            uri = null;
        }
        Logger.log("aerial film failed (" + codeName + "): " + uri);
        this.firstFrameShown.setValue(Boolean.FALSE);
        // before anything played, a recoverable error gets one delayed retry
        if (!((Boolean) this.playedOnce.getValue()).booleanValue() && !((Boolean) this.retried.getValue()).booleanValue()) {
            IntRange errors = DefaultStrings.recoverableErrors;
            if (errors.getFirst() <= code && code <= errors.getLast()) {
                this.retried.setValue(Boolean.TRUE);
                BuilderHelpers.logJoined("trying ", ((AerialQuality) this.quality.getValue()).key, " again in 1500 ms");
                // The retry is posted to the handler with a 1500 ms delay instead of running
                // inside this callback; StateUpdateRunnable gets resumeAt, films and quality to
                // rebuild from.
                this.handler.postDelayed(new StateUpdateRunnable(this.player, this.resumeAt, this.films, (O.a0_2) this.quality), 1500L);
                ComposeRuntime.add(this.refreshTick, 1);
                return;
            }
        }
        // otherwise a recoverable error steps the quality down until it is HD
        AerialQuality lowered = AerialQuality.Hd;
        if (this.quality.getValue() != lowered) {
            IntRange errors2 = DefaultStrings.recoverableErrors;
            if (errors2.getFirst() <= code && code <= errors2.getLast()) {
                // Both switches read the same case for the current quality, so preferredQuality
                // and the quality state end up equal: the quality that maps to case 1 drops to
                // Uhd, and any other drops straight to Hd. At Hd this block is skipped and the
                // error goes on to the compatibility step.
                // case 1 is DolbyVision: the ladder runs DolbyVision -> Uhd -> Hd.
                AerialQuality fallback;
                switch (this.quality.getValue() == AerialQuality.DolbyVision ? 1 : 0) {
                    case 1:
                        fallback = AerialQuality.Uhd;
                        break;
                    default:
                        fallback = AerialQuality.Hd;
                        break;
                }
                DefaultStrings.preferredQuality = fallback;
                switch (this.quality.getValue() == AerialQuality.DolbyVision ? 1 : 0) {
                    case 1:
                        lowered = AerialQuality.Uhd;
                        break;
                    default:
                        break;
                }
                this.quality.setValue(lowered);
                DefaultStrings.syncPlayer(this.player, this.films, this.quality, ((H1.H_2) this.player).t(), 0L);
                ComposeRuntime.add(this.refreshTick, 1);
                return;
            }
        }
        // Reached by codes outside the range, or at Hd. The first time, compatibility mode is
        // switched on and the same film restarts at position 0; once it is on, the film counts as
        // a failure and is skipped, with prepare() called when the player reports state 1.
        if (!DefaultStrings.inCompatibilityMode()) {
            DefaultStrings.compatibilityMode.setValue(Boolean.TRUE);
            DefaultStrings.syncPlayer(this.player, this.films, this.quality, ((H1.H_2) this.player).t(), 0L);
        } else {
            MutableIntState mutableIntState = this.failures;
            mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
            this.firstFrameShown.setValue(Boolean.FALSE);
            monitor.j();
            H1.H_2 playerState = (H1.H_2) viewSetter;
            if (playerState.z() == 1) {
                playerState.G();
            }
        }
        // Both fall-through paths bump refreshTick here, matching the two early returns above.
        ComposeRuntime.add(this.refreshTick, 1);
    }

    @Override
    public final void f(y1.G_2 error) {
    }

    @Override
    public final void g(A1.c_2 cueGroup) {
    }

    public final void onSuppressionReasonChanged(int i) {
    }

    public final void onTimelineChanged(y1.P_2 timelineInfo) {
    }

    public final void onIsLoadingChanged(boolean z) {
    }

    @Override
    public final void l() {
        // Only the first frame after firstFrameShown was cleared is logged and checked; later
        // frames just set the flags below again.
        if (!((Boolean) this.firstFrameShown.getValue()).booleanValue()) {
            y1.y_2 item = ((H1.H_2) this.player).c();
            Logger.log(BuilderHelpers.buildJoined("first frame of ", item != null ? item.a : null, " after ", SystemClock.elapsedRealtime() - this.startedAt).append(" ms").toString());
            long dreamStart = DreamTracker.dreamStartedAt;
            long now = SystemClock.elapsedRealtime();
            Number blackTime;
            // A dream start older than 15000 ms is ignored, and a used one is reset to -1 so it is
            // measured only once. Black time runs from blackStartedAt if that is not negative,
            // else from the dream start. Example: dream at 10000, no black mark, frame at 12500
            // gives 2500 ms.
            if (dreamStart >= 0L && now - dreamStart <= 15000L) {
                DreamTracker.dreamStartedAt = -1L;
                long blackStart = DreamTracker.blackStartedAt;
                Long start = blackStart;
                if (blackStart < 0L) {
                    start = null;
                }
                blackTime = now - (start != null ? start.longValue() : dreamStart);
            } else {
                blackTime = null;
            }
            if (blackTime != null) {
                Context context = this.context;
                long blackMs = blackTime.longValue();
                // Up to 2000 ms counts as a good start: a dream_fails count stored under this
                // exact Build.FINGERPRINT is removed, while a count saved under another
                // fingerprint reads as 0 and is left alone. Anything longer, such as the 2500 ms
                // above, switches to the own screensaver.
                if (blackMs <= 2000L) {
                    SharedPreferences sharedPreferences = context.getSharedPreferences("system", 0);
                    if ((Objects.equals(sharedPreferences.getString("dream_fails_on", null), Build.FINGERPRINT)
                            ? sharedPreferences.getInt("dream_fails", 0) : 0) > 0) {
                        context.getSharedPreferences("system", 0).edit().remove("dream_fails").apply();
                    }
                } else {
                    Logger.log("the system's dream showed after " + blackMs
                            + " ms of black; Brightframe's own screensaver from now on");
                    GuardHelper.useOwnScreensaver(context);
                }
            }
        }
        // Runs for every frame callback: playback counts as having worked, which turns off the
        // early retry, and the failure count resets.
        this.firstFrameShown.setValue(Boolean.TRUE);
        this.playedOnce.setValue(Boolean.TRUE);
        this.failures.setIntValue(0);
    }

    public final void onShuffleModeChanged(boolean z) {
    }

    @Override
    public final void n(List list) {
    }

    @Override
    public final void o(y1.W_2 tracksInfo) {
    }

    @Override
    public final void p(int i, boolean z) {
    }

    @Override
    public final void q(int i, boolean z) {
    }

    @Override
    public final void E(y1.H_2 playbackParams) {
    }

    @Override
    public final void s(float f) {
    }

    @Override
    public final void t(y1.e_2 audioAttrs) {
    }

    @Override
    public final void u(y1.D_2 deviceInfo) {
    }

    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void r(y1.I_2 commands) {
    }

    public final void onTrackCountChanged(int i) {
    }

    @Override
    public final void A(int i, y1.y_2 item) {
        if (i == 0) {
            Logger.log((item != null ? item.a : null) + " starts over (kept film)");
        }
        H1.H_2 playerState = (H1.H_2) this.player;
        int index = playerState.t();
        // currentIndex mirrors the player's index after every transition, and refreshTick is
        // bumped so observers read it again.
        this.currentIndex.setIntValue(index);
        ComposeRuntime.add(this.refreshTick, 1);
        // Reasons 0 and 1 leave firstFrameShown unchanged; any other reason clears it so the next
        // rendered frame is handled as a first frame.
        if (i != 1 && i != 0) {
            this.firstFrameShown.setValue(Boolean.FALSE);
        }
    }
}
