/*
 * Static state and the pause routine used by the GuardPoller loops. poller is kind 0 and reposts
 * itself on handler, and context is the one it reads. pauseMedia lists active media sessions
 * through the RevivalListener component and pauses other apps' active sessions. pausedPackages
 * records each package the first time it is paused, so each gets one log line until GuardPoller
 * clears the set.
 */
package app.policy4;

import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Handler;
import android.os.Looper;

import app.diagnostics.Logger;
import app.orchard.tv.guard.RevivalListener;

import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class MediaPauser {
    public static volatile Context context;
    /**
     * Latches after a listing failure so a run of failures logs once; the next successful listing
     * resets it.
     */
    public static boolean sessionAccessFailed;
    public static final AtomicBoolean running = new AtomicBoolean(false);
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final HashSet<String> pausedPackages = new HashSet<>();
    public static final GuardPoller poller = new GuardPoller(0);

    /* Pauses every other app's session that is playing (3) or buffering (6). */
    public static void pauseMedia(Context context, String tag) {
        Object systemService = context.getSystemService("media_session");
        MediaSessionManager manager;
        if (systemService instanceof MediaSessionManager) {
            manager = (MediaSessionManager) systemService;
        } else {
            manager = null;
        }
        if (manager != null) {
            List<MediaController> activeSessions;
            try {
                // getActiveSessions can throw, for example SecurityException, when the component
                // lacks access; any exception ends this call after at most one log line.
                activeSessions = manager.getActiveSessions(new ComponentName(context, RevivalListener.class));
            } catch (Exception e) {
                if (!sessionAccessFailed) {
                    sessionAccessFailed = true;
                    I3.m_2 buffer = Logger.buffer;
                    Logger.log(tag + ": session access failed (" + e.getClass().getSimpleName() + ")");
                }
                return;
            }
            sessionAccessFailed = false;
            for (MediaController controller : activeSessions) {
                if (!X3.j_2.a(controller.getPackageName(), context.getPackageName())) {
                    PlaybackState playbackState = controller.getPlaybackState();
                    if (playbackState != null) {
                        int state = playbackState.getState();
                        if (state != 3 && state != 6) {
                            continue;
                        }
                        Object result;
                        try {
                            // A failed pause is captured rather than thrown, so one faulty session
                            // does not stop the loop over the rest, and it is neither recorded nor
                            // logged.
                            controller.getTransportControls().pause();
                            result = H3.n_2.a;
                        } catch (Throwable e) {
                            result = r0.c_2.r(e);
                        }
                        // add returns false for a package already in the set, so later ticks pause
                        // it again without logging.
                        if (!(result instanceof H3.i_2) && pausedPackages.add(controller.getPackageName())) {
                            I3.m_2 buffer = Logger.buffer;
                            Logger.log(tag + ": paused " + controller.getPackageName());
                        }
                    }
                }
            }
        }
    }
}
