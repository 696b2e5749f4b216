/*
 * Self-rescheduling main-thread loops that poll lock state on every tick. Kind 0 reads
 * MediaPauser's static context and packages set and reposts on MediaPauser.handler each second.
 * Kind 1 reads AppState, FamilyStore, FamilySupportKt and PolicyManager to decide whether the
 * foreground app is allowed, then calls TvPolicy.pokeTicker when no guard service is bound. It
 * throttles that call through AppState.startedAt. The quiz kind reposts on QuizAudioFocus.handler
 * every 750 ms, but only while that class holds a context.
 */
package app.policy4;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import android.os.SystemClock;

import app.diagnostics.Logger;
import app.family.FamilySupportKt;
import app.kids.KidsModeState;
import app.orchard.tv.guard.HomeGuardService;
import app.policy.PolicyUiState;
import app.policy.TvPolicy;
import app.policy3.ForegroundRecord;
import app.policy3.FrontTracker;
import app.policy3.GuardHelper;
import app.policy3.GuardState;
import app.policy3.KidsGuard;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/* Repeating main-thread tasks: kind 0 pauses other media while the lock is up, kind 1 brings the
   lock screen forward when no guard is showing, any other kind pauses other media during a quiz. */
public final class GuardPoller implements Runnable {
    /**
     * Fixed at construction; MediaPauser.poller is built with 0.
     */
    public final int kind;

    public GuardPoller(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                AtomicBoolean atomicBoolean = MediaPauser.running;
                Context context = MediaPauser.context;
                // A null context skips the work, but the task still reposts itself below.
                if (context != null) {
                    // Clearing pausedPackages whenever the lock is not in force lets pauseMedia
                    // log a package again the next time it pauses it.
                    if (!KidsGuard.suspended) {
                        MediaPauser.pausedPackages.clear();
                    } else if (!KidsModeState.isActive()) {
                        PolicyManager policyManager = PolicyManager.INSTANCE;
                        if (!PolicyManager.isEnabled()) {
                            MediaPauser.pausedPackages.clear();
                        } else {
                            MediaPauser.pauseMedia(context, "lock-audio");
                        }
                    } else {
                        MediaPauser.pauseMedia(context, "lock-audio");
                    }
                }
                // Reposting on every path keeps this loop running at one-second intervals whatever
                // branch was taken.
                MediaPauser.handler.postDelayed(this, 1000L);
                return;
            }
            case 1: {
                AtomicBoolean atomicBoolean2 = AppState.started;
                Context context2 = AppState.appContext;
                if (context2 != null) {
                    PolicyManager policyManager2 = PolicyManager.INSTANCE;
                    if (PolicyManager.isEnabled()) {
                        List<?> delays = HomeGuardService.bootRecheckDelays;
                        if (!HomeGuardService.aerialVisible) {
                            boolean busy;
                            // The kids-wall hold count is read under FamilyStore.lock; any
                            // positive value counts as busy, which makes the foreground unlimited
                            // and skips the usage query.
                            synchronized (FamilyStore.lock) {
                                busy = FamilyStore.holdCount > 0;
                            }
                            boolean unlimitedForeground;
                            if (!busy) {
                                // Usage events are queried only on API 22 and above with
                                // usage-stats access; otherwise current stays null.
                                boolean hasUsageAccess = Build.VERSION.SDK_INT >= 22 && GuardState.hasUsageStatsAccess(context2);
                                ForegroundRecord current = null;
                                if (hasUsageAccess) {
                                    // Feed the usage events since the last query to the tracker, then ask it for the foreground app
                                    Object result;
                                    try {
                                        long now = System.currentTimeMillis();
                                        long lastQuery = AppState.lastQueryAt;
                                        // If the previous query was at most 30 s ago, the window
                                        // starts 2 s before it so boundary events are not missed;
                                        // otherwise it looks back 60 s. Example: last 100000, now
                                        // 115000 gives from 98000; a last of 0 gives now - 60000.
                                        long from = lastQuery != 0L && now - lastQuery <= 30000L ? lastQuery - 2000L : now - 60000L;
                                        // Stored before querying, so even a failed query moves the
                                        // next window's start forward.
                                        AppState.lastQueryAt = now;
                                        Object usageService = context2.getSystemService("usagestats");
                                        UsageStatsManager usageStatsManager = usageService instanceof UsageStatsManager ? (UsageStatsManager) usageService : null;
                                        UsageEvents events = usageStatsManager != null ? usageStatsManager.queryEvents(from, now) : null;
                                        if (events != null) {
                                            UsageEvents.Event event = new UsageEvents.Event();
                                            while (events.hasNextEvent()) {
                                                events.getNextEvent(event);
                                                FrontTracker tracker = AppState.tracker;
                                                int eventType = event.getEventType();
                                                String packageName = event.getPackageName();
                                                String className = event.getClassName();
                                                // The same AppState.tracker receives every event of
                                                // every tick in order, and resolve(now) is asked
                                                // only after the whole window is fed.
                                                tracker.onEvent(event.getTimeStamp(), packageName, className, eventType);
                                            }
                                            result = AppState.tracker.resolve(now);
                                        } else {
                                            result = null;
                                        }
                                    } catch (Throwable e) {
                                        // Any exception during the query is captured through
                                        // r0.c_2.r rather than escaping the handler; an H3.i_2
                                        // result is then treated as no foreground record.
                                        result = r0.c_2.r(e);
                                    }
                                    current = (ForegroundRecord) (result instanceof H3.i_2 ? null : result);
                                }
                                // This app's own open record always counts as allowed. With a
                                // family token or id set, missing usage data counts as allowed, an
                                // open app matching the token, the family id or the UI's
                                // unlimitedPackages counts as allowed, and a closed record does
                                // not. Without a token or id, anything else counts as limited.
                                if (current != null && !current.closed && current.pkg.equals(context2.getPackageName())) {
                                    unlimitedForeground = true;
                                } else if (FamilySupportKt.deviceToken != null || FamilySupportKt.activeFamilyId != null) {
                                    if (!hasUsageAccess || current == null) {
                                        unlimitedForeground = true;
                                    } else if (!current.closed) {
                                        String pkg = current.pkg;
                                        if (pkg.equals(FamilySupportKt.deviceToken) || pkg.equals(FamilySupportKt.activeFamilyId) || ((PolicyUiState) PolicyManager.uiState.getValue()).unlimitedPackages.contains(current.pkg)) {
                                            unlimitedForeground = true;
                                        } else {
                                            unlimitedForeground = false;
                                        }
                                    } else {
                                        unlimitedForeground = false;
                                    }
                                } else {
                                    unlimitedForeground = false;
                                }
                            } else {
                                unlimitedForeground = true;
                            }
                            Object systemService = context2.getSystemService("power");
                            PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            List<?> list = HomeGuardService.bootRecheckDelays;
                            boolean isServiceBound = GuardState.isServiceBound();
                            // A missing PowerManager counts as not interactive, which blocks
                            // raising the lock.
                            boolean isInteractive = powerManager != null ? powerManager.isInteractive() : false;
                            GuardHelper guardHelper = GuardHelper.INSTANCE;
                            boolean isUserUnlocked2 = GuardHelper.isUserUnlocked2(context2);
                            long lastShownAt = AppState.startedAt;
                            // Raises the lock only if no guard is bound, the foreground is
                            // limited, the screen is interactive, the user is unlocked, and there
                            // was no earlier raise or at least 2500 ms of uptime have passed since
                            // it. Example: a raise at 10000 blocks 11500 but allows 12500.
                            if (!isServiceBound && !unlimitedForeground && isInteractive && isUserUnlocked2 && (lastShownAt <= 0 || uptimeMillis - lastShownAt >= 2500)) {
                                // startedAt serves as the last-raise time for the throttle;
                                // resetting it to 0 in the branches below lets the next eligible
                                // tick raise at once.
                                AppState.startedAt = uptimeMillis;
                                I3.m_2 buffer = Logger.buffer;
                                Logger.log("PolicyLockWatcher: no guard; bringing the lock screen forward");
                                TvPolicy tvPolicy = TvPolicy.INSTANCE;
                                TvPolicy.pokeTicker();
                            } else if (unlimitedForeground) {
                                AppState.startedAt = 0L;
                            }
                        } else {
                            // A visible aerial view or an inactive policy also clears the
                            // throttle.
                            AppState.startedAt = 0L;
                        }
                    } else {
                        AppState.startedAt = 0L;
                    }
                }
                AppState.mainHandler.postDelayed(this, 1000L);
                return;
            }
            default: {
                Context context3 = QuizAudioFocus.appContext;
                // Unlike the other kinds, this loop stops reposting once QuizAudioFocus.appContext
                // is null.
                if (context3 != null) {
                    AtomicBoolean atomicBoolean3 = MediaPauser.running;
                    Context applicationContext = context3.getApplicationContext();
                    MediaPauser.pauseMedia(applicationContext, "quiz-audio");
                    QuizAudioFocus.handler.postDelayed(this, 750L);
                }
                return;
            }
        }
    }
}
