/*
 * Runs one task against a MainActivity, with kind choosing the task when run is called. Several
 * tasks act only while the activity's view model reports isAvailable, and kind 1 also needs window
 * focus. The tasks cover screen-on and screensaver handling, a failed app launch, resetting the
 * parental unlock time and Kids mode, refreshing the network state with content and session
 * reloads, and waking once the activity is resumed.
 */
package app.sync;

import android.app.Activity;
import app.quiz2.QuizDocSync;
import app.diagnostics.DreamTracker;
import app.diagnostics.Logger;
import app.diagnostics.NetworkState;
import app.diagnostics.SystemInfo;
import app.orchard.tv.MainActivity;
import app.kids.KidsModeState;
import app.parental.ParentalControl;
import app.policy2.LocalPolicy;
import app.policy4.PolicyManager;
import app.policy3.GuardHelper;
import app.ui.FilmPlayer;

public final class MainActivityRunnable implements Runnable {
    /**
     * Kinds 12 and above all take the default branch.
     */
    public final int kind;
    public final MainActivity activity;

    public MainActivityRunnable(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    Activity activity = this.activity;
                    boolean foreground = MainActivity.foreground;
                    // 128 is FLAG_KEEP_SCREEN_ON.
                    activity.getWindow().clearFlags(128);
                    return;
                }
            case 1:
                {
                    MainActivity activity = this.activity;
                    boolean foreground = MainActivity.foreground;
                    // The fallback runs only while the view model is available and the activity
                    // holds window focus; otherwise the task does nothing.
                    if (activity.getViewModel().isAvailable() && activity.hasWindowFocus()) {
                        int attempts = DreamTracker.attempts;
                        // The dream start time is reset to -1 before the own screensaver starts
                        // and the event is logged.
                        DreamTracker.dreamStartedAt = -1L;
                        GuardHelper.useOwnScreensaver(activity);
                        I3.m_2 entries = Logger.buffer;
                        Logger.log("the system's dream did not show; Orchard's own screensaver instead");
                        FilmPlayer current = FilmPlayer.instance;
                        if (current != null) {
                            H1.H_2 player = current.player;
                            if (player != null) {
                                // With a FilmPlayer present, player.G() runs only when player.z()
                                // returns 1, while player.g() runs whenever the player exists.
                                if (player.z() == 1) {
                                    player.G();
                                }
                                player.g();
                            }
                        }
                    }
                    return;
                }
            case 2:
                {
                    MainActivity activity = this.activity;
                    boolean foreground = MainActivity.foreground;
                    app.wallpaper.download.WallpaperManager.checkNow(activity);
                    return;
                }
            case 3:
                MainActivity.checkIdle(this.activity);
                return;
            case 4:
                {
                    MainActivity activity = this.activity;
                    // The pending launch is cleared unconditionally, before the availability
                    // check, so it is gone even when no event is reported.
                    activity.pendingLaunch = null;
                    if (activity.getViewModel().isAvailable()) {
                        ParentalControl.logEvent("LAUNCH_FAILED");
                    }
                    return;
                }
            case 5:
                {
                    MainActivity activity = this.activity;
                    boolean foreground = MainActivity.foreground;
                    activity.getClass();
                    return;
                }
            case 6:
                {
                    MainActivity activity = this.activity;
                    boolean foreground = MainActivity.foreground;
                    activity.getClass();
                    return;
                }
            case 7:
                {
                    MainActivity activity = this.activity;
                    boolean foreground = MainActivity.foreground;
                    if (activity.getViewModel().isAvailable()) {
                        // When available, the parent override is ended first; Kids mode is switched
                        // off only if it is set up (enabled) and currently active, so setActive is
                        // never called otherwise.
                        PolicyManager.clearParentOverride();
                        if (KidsModeState.isEnabled() && (Boolean) KidsModeState.active.getValue()) {
                            KidsModeState.setActive(false);
                        }
                    }
                    return;
                }
            case 8:
                {
                    MainActivity activity = this.activity;
                    boolean foreground = MainActivity.foreground;
                    // Logs only if the flag was still set; the flag is cleared either way, so a
                    // second run logs nothing.
                    if ((Boolean) activity.getViewModel().awaitingReturn.getValue()) {
                        I3.m_2 entries = Logger.buffer;
                        Logger.log("not back from Home's bounce; the film lets go");
                    }
                    activity.getViewModel().awaitingReturn.setValue(Boolean.FALSE);
                    return;
                }
            case 9:
                {
                    MainActivity activity = this.activity;
                    boolean foreground = MainActivity.foreground;
                    HomeViewModel viewModel = activity.getViewModel();
                    int revision = SystemInfo.revision;
                    // The fresh network state is pushed into the view model before QuizDocSync and
                    // LocalPolicy refresh with true and the updater check in 3 hours is queued, in that order.
                    NetworkState networkState = SystemInfo.getNetworkState(viewModel.getApplication());
                    viewModel.networkState.setValue(networkState);
                    QuizDocSync contentSync = QuizDocSync.INSTANCE;
                    QuizDocSync.requestSync(true);
                    LocalPolicy sessionGate = LocalPolicy.INSTANCE;
                    PolicyManager.reloadStores();
                    app.wallpaper.download.WallpaperManager.scheduleCheck(3);
                    return;
                }
            case 10:
                {
                    MainActivity activity = this.activity;
                    boolean foreground = MainActivity.foreground;
                    HomeViewModel viewModel = activity.getViewModel();
                    int revision = SystemInfo.revision;
                    // Kinds 10 and 11 refresh only the network state, without the reloads of kind
                    // 9.
                    NetworkState networkState = SystemInfo.getNetworkState(viewModel.getApplication());
                    viewModel.networkState.setValue(networkState);
                    return;
                }
            case 11:
                {
                    MainActivity activity = this.activity;
                    boolean foreground = MainActivity.foreground;
                    HomeViewModel viewModel = activity.getViewModel();
                    int revision = SystemInfo.revision;
                    NetworkState networkState = SystemInfo.getNetworkState(viewModel.getApplication());
                    viewModel.networkState.setValue(networkState);
                    return;
                }
            default:
                {
                    MainActivity activity = this.activity;
                    // activity.i.d is compared to androidx.lifecycle.o_2.RESUMED by enum order;
                    // only RESUMED or later lets handleWake run, with reason "screen on" and
                    // false.
                    if (activity.i.d.compareTo(androidx.lifecycle.o_2.RESUMED) >= 0) {
                        boolean foreground = MainActivity.foreground;
                        activity.handleWake("screen on", false);
                    }
                    return;
                }
        }
    }
}
