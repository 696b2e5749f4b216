/*
 * Claims audio focus once while quiz audio is active and gives it back on release. held is the
 * gate, shared with VoicePolicy, which skips its own focus request while held is set. hold sets
 * held, requests transient focus with focusListener, asks MediaPauser to pause other media, and
 * schedules releaseTask. release clears held, cancels that task and abandons the focus it took.
 * appContext, focusRequest and focusGranted carry state from hold to release.
 */
package app.policy4;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import app.diagnostics.Logger;
import checks.Intrinsics;
import collections.ArrayDeque;

/**
 * Holds audio focus while quiz audio is active.
 */
public abstract class QuizAudioFocus {
    public static Context appContext;
    public static AudioFocusRequest focusRequest;
    /**
     * Written only on the pre-26 path. It is true when requestAudioFocus returned
     * AUDIOFOCUS_REQUEST_GRANTED (1), and release abandons focus only in that case.
     */
    public static boolean focusGranted;
    public static final AtomicBoolean held = new AtomicBoolean(false);
    /**
     * Bound to the main looper, so releaseTask always runs on the main thread.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final AudioFocusListener focusListener = new AudioFocusListener(1);
    public static final GuardPoller releaseTask = new GuardPoller(2);

    public static void hold(Context context) {
        Intrinsics.checkNotNullParameter("context", context);
        AtomicBoolean held = QuizAudioFocus.held;
        boolean granted = false;
        // Only the first caller after a release gets past this point. Repeat calls while held
        // neither request focus again nor reschedule releaseTask.
        if (!held.compareAndSet(false, true)) {
            return;
        }
        Context applicationContext = context.getApplicationContext();
        // Stored for release, which reads it and then clears it.
        appContext = applicationContext;
        Intrinsics.checkNotNull(applicationContext);
        Object systemService = applicationContext.getSystemService("audio");
        AudioManager manager;
        if (systemService instanceof AudioManager) {
            manager = (AudioManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            AudioAttributes attributes = new AudioAttributes.Builder().setUsage(1).setContentType(1).build();
            int sdkInt = Build.VERSION.SDK_INT;
            AudioFocusListener listener = QuizAudioFocus.focusListener;
            if (sdkInt >= 26) {
                // Builder(2) is AUDIOFOCUS_GAIN_TRANSIENT. The request is kept so release can
                // abandon the same one.
                manager.requestAudioFocus(focusRequest = new AudioFocusRequest.Builder(2).setAudioAttributes(attributes)
                        .setOnAudioFocusChangeListener(listener).build());
            } else {
                // Stream 3 is STREAM_MUSIC and hint 2 is AUDIOFOCUS_GAIN_TRANSIENT.
                focusGranted = manager.requestAudioFocus(listener, 3, 2) == 1 ? true : granted;
            }
        }
        AtomicBoolean pauserActive = MediaPauser.running;
        Context pauserContext = applicationContext.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue("getApplicationContext(...)", pauserContext);
        MediaPauser.pauseMedia(pauserContext, "quiz-audio");
        Handler handler = QuizAudioFocus.handler;
        GuardPoller task = QuizAudioFocus.releaseTask;
        // Any pending copy is removed first, so only one runs, 750 ms after this hold.
        handler.removeCallbacks(task);
        handler.postDelayed(task, 750L);
        ArrayDeque buffer = Logger.buffer;
        Logger.log("quiz-audio: held");
    }

    public static void release() {
        // Returns when focus is not held, so a second release, or a release with no hold, changes
        // nothing.
        if (!QuizAudioFocus.held.compareAndSet(true, false)) {
            return;
        }
        // Cancels the pending task so it cannot act after this release.
        handler.removeCallbacks(releaseTask);
        Context ctx = QuizAudioFocus.appContext;
        QuizAudioFocus.appContext = null;
        if (ctx != null) {
            Object systemService = ctx.getSystemService("audio");
            AudioManager manager;
            if (systemService instanceof AudioManager) {
                manager = (AudioManager) systemService;
            } else {
                manager = null;
            }
            if (manager != null) {
                // On API 26 and later the stored request is abandoned whether or not it was
                // granted.
                if (Build.VERSION.SDK_INT >= 26) {
                    AudioFocusRequest request = QuizAudioFocus.focusRequest;
                    if (request != null) {
                        manager.abandonAudioFocusRequest(request);
                    }
                    QuizAudioFocus.focusRequest = null;
                } else if (focusGranted) {
                    manager.abandonAudioFocus(focusListener);
                    focusGranted = false;
                }
            }
        }
        ArrayDeque buffer = Logger.buffer;
        Logger.log("quiz-audio: released");
    }
}
