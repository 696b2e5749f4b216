/*
 * Reacts to the film player's events and keeps shared screen state in step with them; the other
 * callbacks are left empty. Errors run a ladder: one early retry, then a lower quality, then
 * compatibility mode, then skipping the film. The first rendered frame marks playback as working
 * and measures how long the screen stayed black after a dream started. Item transitions mirror the
 * player's index. The one player object is cast to ForegroundMonitor and PlayerState, so it must
 * implement both, and state-changing paths bump refreshTick.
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
import compose.ComposeRuntime;
import cues.CueGroup;
import remote.DeviceAdminStatus;
import films.QualityMappings;
import media.AudioAttrs;
import media.Commands;
import media.DeviceInfo;
import media.ForegroundApp;
import media.MetadataInfo;
import media.PlaybackParams;
import media.PlayerError;
import media.PlayerListener;
import media.PositionInfo;
import media.SourceInfo;
import media.TimelineInfo;
import media.TracksInfo;
import media.VideoSizeInfo;
import playback.ForegroundMonitor;
import player.PlayerState;
import player.ViewSetter;
import prefs.ScreensaverPrefs;
import ranges.IntRange;
import runtime.MutableIntState;
import runtime.MutableState;

import java.util.List;
import java.util.Objects;

public final class AerialPlayerListener implements PlayerListener {
    public final ViewSetter player;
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

    public AerialPlayerListener(ViewSetter viewSetter, long startedAt, MutableState firstFrameShown, Context context, MutableState playedOnce, MutableIntState failures, MutableIntState currentIndex, MutableIntState refreshTick, Handler handler, MutableState retried, MutableState quality, long resumeAt, FilmList filmList) {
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
    public final void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public final void onMetadataChanged(MetadataInfo metadataInfo) {
    }

    @Override
    public final void onIsPlayingChanged(boolean z) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSizeInfo videoSizeInfo) {
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
    }

    @Override
    public final void onPositionDiscontinuity(int i, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }

    @Override
    public final void onPlayerError(PlayerError error) {
        // The code is checked against DefaultStrings.recoverableErrors, an inclusive range, in
        // both the retry step and the quality step.
        int code = error.code;
        String codeName = error.codeName();
        ViewSetter viewSetter = this.player;
        ForegroundMonitor monitor = (ForegroundMonitor) viewSetter;
        ForegroundApp item = monitor.getCurrentItem();
        SourceInfo source;
        Uri uri;
        // With no current item or no source, the log line shows a null URI.
        if (item != null && (source = item.source) != null) {
            uri = source.uri;
        } else {
            uri = null;
        }
        Logger.log("aerial film failed (" + codeName + "): " + uri);
        this.firstFrameShown.setValue(Boolean.FALSE);
        // before anything played, a recoverable error gets one delayed retry
        if (!((Boolean) this.playedOnce.getValue()).booleanValue() && !((Boolean) this.retried.getValue()).booleanValue()) {
            IntRange errors = DefaultStrings.recoverableErrors;
            if (errors.first <= code && code <= errors.last) {
                this.retried.setValue(Boolean.TRUE);
                BuilderHelpers.logJoined("trying ", ((DeviceAdminStatus) this.quality.getValue()).label, " again in 1500 ms");
                // The retry is posted to the handler with a 1500 ms delay instead of running
                // inside this callback; StateUpdateRunnable gets resumeAt, films and quality to
                // rebuild from.
                this.handler.postDelayed(new StateUpdateRunnable(this.player, this.resumeAt, this.films, this.quality), 1500L);
                ComposeRuntime.add(this.refreshTick, 1);
                return;
            }
        }
        // otherwise a recoverable error steps the quality down until it is HD
        DeviceAdminStatus lowered = DeviceAdminStatus.Hd;
        if (this.quality.getValue() != lowered) {
            IntRange errors2 = DefaultStrings.recoverableErrors;
            if (errors2.first <= code && code <= errors2.last) {
                // Both switches read the same case for the current quality, so preferredQuality
                // and the quality state end up equal: the quality that maps to case 1 drops to
                // Uhd, and any other drops straight to Hd. At Hd this block is skipped and the
                // error goes on to the compatibility step.
                int[] cases = QualityMappings.ordinalCases;
                DeviceAdminStatus fallback;
                switch (cases[((DeviceAdminStatus) this.quality.getValue()).ordinal()]) {
                    case 1:
                        fallback = DeviceAdminStatus.Uhd;
                        break;
                    default:
                        fallback = DeviceAdminStatus.Hd;
                        break;
                }
                DefaultStrings.preferredQuality = fallback;
                switch (cases[((DeviceAdminStatus) this.quality.getValue()).ordinal()]) {
                    case 1:
                        lowered = DeviceAdminStatus.Uhd;
                        break;
                    default:
                        break;
                }
                this.quality.setValue(lowered);
                DefaultStrings.restartPlayback(this.player, this.films, this.quality, ((PlayerState) this.player).getCurrentIndex(), 0L);
                ComposeRuntime.add(this.refreshTick, 1);
                return;
            }
        }
        // Reached by codes outside the range, or at Hd. The first time, compatibility mode is
        // switched on and the same film restarts at position 0; once it is on, the film counts as
        // a failure and is skipped, with prepare() called when the player reports state 1.
        if (!DefaultStrings.inCompatibilityMode()) {
            DefaultStrings.compatibilityMode.setValue(Boolean.TRUE);
            DefaultStrings.restartPlayback(this.player, this.films, this.quality, ((PlayerState) this.player).getCurrentIndex(), 0L);
        } else {
            MutableIntState mutableIntState = this.failures;
            mutableIntState.setIntValue(mutableIntState.getIntValue() + 1);
            this.firstFrameShown.setValue(Boolean.FALSE);
            monitor.seekToNext();
            PlayerState playerState = (PlayerState) viewSetter;
            if (playerState.getPlaybackState() == 1) {
                playerState.prepare();
            }
        }
        // Both fall-through paths bump refreshTick here, matching the two early returns above.
        ComposeRuntime.add(this.refreshTick, 1);
    }

    @Override
    public final void onPlayerErrorChanged(PlayerError error) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onTimelineChanged(TimelineInfo timelineInfo) {
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
    }

    @Override
    public final void onRenderedFirstFrame() {
        // Only the first frame after firstFrameShown was cleared is logged and checked; later
        // frames just set the flags below again.
        if (!((Boolean) this.firstFrameShown.getValue()).booleanValue()) {
            ForegroundApp item = ((ForegroundMonitor) this.player).getCurrentItem();
            Logger.log(BuilderHelpers.buildJoined("first frame of ", item != null ? item.id : null, " after ", SystemClock.elapsedRealtime() - this.startedAt).append(" ms").toString());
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
                    ScreensaverPrefs.useOwnScreensaver(context);
                }
            }
        }
        // Runs for every frame callback: playback counts as having worked, which turns off the
        // early retry, and the failure count resets.
        this.firstFrameShown.setValue(Boolean.TRUE);
        this.playedOnce.setValue(Boolean.TRUE);
        this.failures.setIntValue(0);
    }

    @Override
    public final void onShuffleModeChanged(boolean z) {
    }

    @Override
    public final void onCueList(List list) {
    }

    @Override
    public final void onTracksChanged(TracksInfo tracksInfo) {
    }

    @Override
    public final void onPlayWhenReadyChanged(int i, boolean z) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParams playbackParams) {
    }

    @Override
    public final void onVolumeChanged(float f) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttrs audioAttrs) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onAudioSessionIdChanged(int i) {
    }

    @Override
    public final void onAvailableCommandsChanged(Commands commands) {
    }

    @Override
    public final void onTrackCountChanged(int i) {
    }

    @Override
    public final void onItemTransition(int i, ForegroundApp item) {
        if (i == 0) {
            Logger.log((item != null ? item.id : null) + " starts over (kept film)");
        }
        PlayerState playerState = (PlayerState) this.player;
        int index = playerState.getCurrentIndex();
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
