/*
 * Runs kids mode from static state shared by the whole process. init stores the application
 * context, loads KidsRuntime and KidsModeState, registers screenOffReceiver once and then calls
 * scheduleTick, which reposts bringBackTask on the main handler. tick does one pass: it measures
 * the time since the last pass, records usage, works out the lock state and publishes it on
 * modeFlow, warns as a limit nears and, when usage stats must be polled, finds the foreground app
 * and pushes it away. shouldKeepAway decides whether a package is blocked, keepAway reports it,
 * and bringAerialBack returns to Aerial behind a three-second gate. scheduleTick and tick do
 * nothing until init has stored appContext.
 */
package app.policy3;

import app.policy.SystemEventReceiver;

import app.text.TaskDispatcher;

import app.diagnostics.CounterUpdater;
import app.diagnostics.Logger;

import app.kids.BreakTile;
import app.kids.DayUsedTile;
import app.kids.KidsModeState;
import app.kids.KidsRuntime;
import app.kids.KidsTimerInfo;
import app.kids.LateTile;
import app.kids.TileData;
import app.kids.TimeWindow;

import app.parental.ParentalControl;

import app.orchard.tv.dream.AerialDream;
import app.orchard.tv.guard.HomeGuardService;

import j$.time.Instant;
import j$.time.LocalDate;
import j$.time.LocalDateTime;
import j$.time.ZoneId;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.Settings;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

/** Kids mode bookkeeping in the app process: counts usage, tracks the lock state, warns before a limit
 * and keeps blocked apps out of the foreground. */
public abstract class KidsGuard {
    /**
     * Set by the first init call only; while it is null, scheduleTick and tick return at once.
     */
    public static Context appContext;
    public static boolean pendingRefresh;
    /**
     * elapsedRealtime of the previous tick, or 0 before the first one; that clock keeps running
     * through sleep, so a gap includes time asleep.
     */
    public static long lastTickAt;
    /**
     * Time from ticks that did not count as usage, summed until a counting tick resets it to 0,
     * and passed to recordUsage as its second argument.
     */
    public static long accumulatedMs;
    /**
     * Level from the last counting, unlocked tick: 0 for no warning, 5 for at most five minutes
     * left, 1 for at most one minute left.
     */
    public static int lastWarningLevel;
    /**
     * While true, no usage is counted, no bring-back or usage-stats poll happens, and warnings go
     * to warningFlow instead of a toast.
     */
    public static boolean suspended;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts so far below any uptime that the first bringAerialBack call always passes the
     * three-second gate.
     */
    public static long lastAerialBringBack = -4611686018427387904L;
    public static final SystemEventReceiver screenOffReceiver = new SystemEventReceiver(3);
    /**
     * The one task that scheduleTick keeps queued on mainHandler.
     */
    public static final GuardTask bringBackTask = new GuardTask(null, 3);
    /**
     * Maps a package name to whether it has a leanback or a normal launch intent; once stored, the
     * answer is reused without asking PackageManager again.
     */
    public static final HashMap appLaunchableCache = new HashMap<>();

    /** Starts Aerial again, at most once every three seconds. */
    public static void bringAerialBack(Context context, String reason) {
        long upTimeMillis = SystemClock.uptimeMillis();
        // Example: calls at uptime 10000 and 12500 ms are 2500 ms apart, so the second is dropped
        // without logging; a call at 13000 ms goes through and moves the gate.
        if (upTimeMillis - lastAerialBringBack >= 3000L) {
            lastAerialBringBack = upTimeMillis;
            Logger.log("kids: bringing Aerial back, " + reason);
            // When GuardState.postHomeScreenCheck returns true, the launch is skipped, but the
            // gate has already moved.
            if (!GuardState.postHomeScreenCheck()) {
                Object result;
                try {
                    context.startActivity(ParentalControl.buildHomeIntent(context));
                    result = H3.n_2.a;
                } catch (Throwable e) {
                    result = r0.c_2.r(e);
                }
                // A launch failure is only logged, and the caller is not told.
                Throwable throwable = H3.j_2.a(result);
                if (throwable != null) {
                    Logger.log("kids: could not bring Aerial back: " + throwable);
                }
            }
        }
    }

    /** True when kids mode must keep the given package out of the foreground; the keyboard, exempt and
     * non-launchable packages are always let through. */
    public static boolean shouldKeepAway(Context context, String pkg) {
        boolean keepAway = false;
        // The check applies only while kids mode is active, never to this app itself, and only
        // when a lock state is set or when allowlist mode is on and the package is not in
        // allowedPackages.
        if (KidsModeState.isActive() && !pkg.equals(context.getPackageName())
                && (KidsModeState.currentMode() != null
                        || KidsModeState.usesAllowlist() && !KidsModeState.allowedPackages.contains(pkg))) {
            Object inputMethod;
            try {
                inputMethod = Settings.Secure.getString(context.getContentResolver(), "default_input_method");
            } catch (Throwable e) {
                inputMethod = r0.c_2.r(e);
            }
            String inputMethodId = (String) (inputMethod instanceof H3.i_2 ? null : inputMethod);
            // A null or failed settings read makes this a comparison with null, which never
            // matches, so the remaining checks still run.
            if (!pkg.equals(inputMethodId != null ? f4.h_2.S0(inputMethodId, '/') : null)) {
                if (!KidsModeState.sourcePlayers.contains(pkg) && !CounterUpdater.isExempt(context, pkg)) {
                    // Launchability is looked up once per package; a PackageManager failure is
                    // stored as false.
                    Object launchable = appLaunchableCache.get(pkg);
                    if (launchable == null) {
                        PackageManager packageManager = context.getPackageManager();
                        Object result;
                        try {
                            result = packageManager.getLeanbackLaunchIntentForPackage(pkg) != null
                                    || packageManager.getLaunchIntentForPackage(pkg) != null;
                        } catch (Throwable e) {
                            result = r0.c_2.r(e);
                        }
                        launchable = (Boolean) (result instanceof H3.i_2 ? Boolean.FALSE : result);
                        appLaunchableCache.put(pkg, launchable);
                    }
                    // Packages without a launch intent of either kind return false here;
                    // launchable ones fall through to keepAway = true.
                    if (!(Boolean) launchable) {
                        return keepAway;
                    }
                    keepAway = true;
                }
            }
        }
        return keepAway;
    }

    /**
     * Names a lock state for the log: null means unlocked, and any TileData other than BreakTile,
     * DayUsedTile or LateTile throws F0.e_2, so a new state kind must be added here.
     */
    public static String describeMode(TileData state) {
        if (state instanceof BreakTile) {
            return "break";
        }
        if (X3.j_2.a(state, DayUsedTile.INSTANCE)) {
            return "day used";
        }
        if (X3.j_2.a(state, LateTile.INSTANCE)) {
            return "late";
        }
        if (state != null) {
            throw new F0.e_2(0);
        }
        return "unlocked";
    }

    /**
     * Logs the package and, only while no lock state is set, publishes its label with the current
     * uptime on keptAwayFlow; when the label cannot be read, the package name is used instead.
     */
    public static void keepAway(Context context, String pkg) {
        Object label;
        try {
            label = context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(pkg, 0))
                    .toString();
        } catch (Throwable e) {
            label = r0.c_2.r(e);
        }
        String appLabel = (String) (label instanceof H3.i_2 ? pkg : label);
        Logger.log("kids: kept " + pkg + " away");
        if (KidsModeState.currentMode() == null) {
            Long now = SystemClock.uptimeMillis();
            H3.g_2 pair = new H3.g_2(appLabel, now);
            KidsModeState.keptAwayFlow.setValue(pair);
        }
    }

    public static void scheduleTick() {
        if (appContext == null) {
            return;
        }
        Handler handler = mainHandler;
        GuardTask taskDispatcher = bringBackTask;
        // Removing before posting keeps at most one copy of bringBackTask queued, however often
        // this is called.
        handler.removeCallbacks(taskDispatcher);
        handler.post(taskDispatcher);
    }

    /**
     * Only the first call does the setup; every call, the first included, then reschedules the
     * task.
     */
    public static void init(ContextWrapper wrapper) {
        if (appContext == null) {
            appContext = wrapper.getApplicationContext();
            KidsRuntime.init(wrapper);
            KidsModeState.load(wrapper);
            Context context = appContext;
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
            D0.c_2.x(context, screenOffReceiver, intentFilter, 4);
        }
        scheduleTick();
    }

    public static void tick() {
        Context context = appContext;
        if (context != null) {
            long currentTimeMillis = System.currentTimeMillis();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            long previousTick = lastTickAt;
            long sinceLastTick;
            // The first tick, or a negative gap, adds no time.
            if (previousTick == 0L || (sinceLastTick = elapsedRealtime - previousTick) < 0L) {
                sinceLastTick = 0L;
            }
            lastTickAt = elapsedRealtime;
            PowerManager powerManager = (PowerManager) D0.c_2.t(context, PowerManager.class);
            boolean screenOff = powerManager != null && !powerManager.isInteractive();
            // usage only counts while kids mode is on, the screen is on and no dream is showing
            boolean counting = KidsModeState.isActive() && !screenOff && !suspended && AerialDream.currentDream == null;
            if (counting) {
                accumulatedMs = 0L;
                // A counting tick credits at most 20 s of the gap; for example, a 45000 ms gap
                // records 20000 ms.
                KidsModeState.recordUsage(sinceLastTick <= 20000L ? sinceLastTick : 20000L, 0L, currentTimeMillis);
            } else {
                // Non-counting time accumulates, and the running total is passed on; for example,
                // 10000 ms already held plus a 30000 ms gap passes 40000.
                KidsModeState.recordUsage(0L, accumulatedMs = sinceLastTick + accumulatedMs, currentTimeMillis);
            }
            TileData state;
            if (KidsModeState.isActive()) {
                KidsModeState.refreshUsage(currentTimeMillis);
                TimeWindow rules = KidsModeState.window();
                KidsTimerInfo usage = KidsModeState.usage();
                ZoneId zone = ZoneId.systemDefault();
                // While usage.allowUntil lies in the future, the state stays null (unlocked) whatever
                // the schedule says.
                if (usage.allowUntil <= currentTimeMillis) {
                    state = KidsModeState.resolveScheduleState(rules, usage, currentTimeMillis, zone);
                } else {
                    state = null;
                }
            } else {
                state = null;
            }
            // Logs only when the state differs from the last published mode; modeFlow is still set
            // on every tick.
            if (!X3.j_2.a(state, KidsModeState.currentMode())) {
                String mode = describeMode(state);
                String detail = "";
                if (state == null) {
                    if (!KidsModeState.isActive()) {
                        detail = " (mode left)";
                    } else if (KidsModeState.usage().allowUntil > currentTimeMillis) {
                        // Minutes round up: 61 s left gives (61000 + 59999) / 60000 = 2 min.
                        detail = " (allowed for " + (KidsModeState.usage().allowUntil - currentTimeMillis + 59999) / 60000 + " min)";
                    }
                }
                Logger.log("kids: " + mode + detail);
            }
            KidsModeState.modeFlow.setValue(state);
            // A lock calls bringAerialBack on every tick while the screen is on and not suspended;
            // the three-second gate limits how often it actually acts.
            if (state != null && !screenOff && !suspended) {
                bringAerialBack(context, "locked (" + describeMode(state) + ")");
            }
            if (counting && state == null) {
                // time left until the next limit kicks in, null when none applies
                Long remaining;
                if (!KidsModeState.isActive()) {
                    remaining = null;
                } else {
                    TimeWindow rules = KidsModeState.window();
                    KidsTimerInfo usage = KidsModeState.usage();
                    ZoneId zone = ZoneId.systemDefault();
                    int cutoffMinute = rules.endMinute;
                    long allowanceMs = usage.usedMillis;
                    long endsAt = usage.allowUntil;
                    // A lock state that already applies means no time remains.
                    if ((usage.allowUntil > currentTimeMillis ? null
                            : KidsModeState.resolveScheduleState(rules, usage, currentTimeMillis, zone)) != null) {
                        remaining = 0L;
                    } else {
                        LocalDateTime time = Instant.ofEpochMilli(currentTimeMillis).atZone(zone).toLocalDateTime();
                        if (endsAt > currentTimeMillis) {
                            long untilEnd = endsAt - currentTimeMillis;
                            // A copy of usage built with untilEnd + allowanceMs is checked at
                            // usage.allowUntil; if a lock would apply then, the countdown runs to
                            // endsAt, otherwise there is nothing to warn about.
                            if (KidsModeState.resolveScheduleState(rules,
                                    KidsTimerInfo.copy$default(usage, untilEnd + allowanceMs, 0L, 0L, 0L, 6), usage.allowUntil,
                                    zone) != null) {
                                remaining = untilEnd;
                            } else {
                                remaining = null;
                            }
                        } else {
                            // Up to three candidates are collected: what is left of today's daily
                            // minutes after allowanceMs, the time until today's cutoff, and what
                            // is left of limitMinutes after usedMs; a setting of 0 leaves that
                            // candidate out.
                            ArrayList<Long> candidates = new ArrayList<>();
                            LocalDate date = time.toLocalDate();
                            int dailyMinutes = KidsModeState.getWeekdayOrWeekendValue(rules, date);
                            if (dailyMinutes > 0) {
                                candidates.add(Long.valueOf(dailyMinutes * 60000L - allowanceMs));
                            }
                            if (cutoffMinute > 0) {
                                // cutoffMinute counts minutes after midnight, so 1290 becomes
                                // 21:30 today in the system zone.
                                candidates.add(Long.valueOf(time.toLocalDate().atTime(cutoffMinute / 60, cutoffMinute % 60)
                                        .atZone(zone).toInstant().toEpochMilli() - currentTimeMillis));
                            }
                            int limitMinutes = rules.breakEvery;
                            if (limitMinutes > 0) {
                                candidates.add(Long.valueOf(limitMinutes * 60000L - usage.continuousMillis));
                            }
                            // Only positive candidates reach I3.p_2.Q0, so a cutoff already passed
                            // or a limit already used up plays no part.
                            ArrayList<Long> positive = new ArrayList<>();
                            int size = candidates.size();
                            int index = 0;
                            while (index < size) {
                                Long candidate = candidates.get(index);
                                index++;
                                if (candidate.longValue() > 0L) {
                                    positive.add(candidate);
                                }
                            }
                            remaining = (Long) I3.p_2.Q0(positive);
                        }
                    }
                }
                int warningLevel;
                // Example: 240000 ms left gives level 5, 45000 ms gives 1 and 400000 ms gives 0.
                if (remaining != null && remaining <= 300000L) {
                    if (remaining > 60000L) {
                        warningLevel = 5;
                    } else {
                        warningLevel = 1;
                    }
                } else {
                    warningLevel = 0;
                }
                if (warningLevel != 0) {
                    int previousLevel = lastWarningLevel;
                    // A message shows when a warning first appears or drops from 5 to 1; staying
                    // at the same level stays quiet.
                    if (previousLevel == 0 || warningLevel < previousLevel) {
                        // Rounds up with a floor of one: 240001 ms shows 5 minutes, and 0 ms still
                        // shows 1.
                        int minutes = (int) ((remaining + 59999L) / 60000L);
                        int shownMinutes = minutes < 1 ? 1 : minutes;
                        TimeWindow rules = KidsModeState.window();
                        KidsTimerInfo usage = KidsModeState.usage();
                        int limitMinutes = rules.breakEvery;
                        // The first string is used only when the time left equals what remains of
                        // limitMinutes and no endsAt time is running; otherwise the second string
                        // is used.
                        String message = context.getString(limitMinutes > 0 && usage.allowUntil <= currentTimeMillis
                                && limitMinutes * 60000L - usage.continuousMillis == remaining.longValue() ? 2131493132 : 2131493131,
                                Integer.valueOf(shownMinutes));
                        Logger.log("kids: warning \"" + message + "\"");
                        // While suspended, the message is published on warningFlow with the
                        // current uptime instead of being shown here.
                        if (suspended) {
                            Long now = SystemClock.uptimeMillis();
                            H3.g_2 pair = new H3.g_2(message, now);
                            KidsModeState.warningFlow.setValue(pair);
                        } else {
                            HomeGuardService runningService = HomeGuardService.runningInstance;
                            // Without a running HomeGuardService, or below API 22, a long toast is
                            // shown here and any failure is swallowed; otherwise the message is
                            // posted to that service's handler as a banner (TaskDispatcher kind 17).
                            if (runningService == null || Build.VERSION.SDK_INT < 22) {
                                try {
                                    Toast.makeText(context, message, 1).show();
                                } catch (Throwable e) {
                                    r0.c_2.r(e);
                                }
                            } else {
                                runningService.handler.post(new TaskDispatcher(runningService, 17, message));
                            }
                        }
                    }
                }
                lastWarningLevel = warningLevel;
            } else if (state != null) {
                lastWarningLevel = 0;
            }
            // The foreground app is polled only on counting ticks for which isActiveForeground
            // says this process must do it.
            if (counting && isActiveForeground()) {
                String foregroundPackage;
                lookup: {
                    Object result;
                    try {
                        if (Build.VERSION.SDK_INT < 22) {
                            foregroundPackage = null;
                            break lookup;
                        }
                        long queryTime = System.currentTimeMillis();
                        UsageStatsManager usageStatsManager = (UsageStatsManager) D0.c_2.t(context, UsageStatsManager.class);
                        if (usageStatsManager == null) {
                            foregroundPackage = null;
                            break lookup;
                        }
                        // Events from the last minute are read with an open end first, and again
                        // ending at the query time when that gives none.
                        long since = queryTime - 60000L;
                        if (since < 0L) {
                            since = 0L;
                        }
                        UsageEvents events = usageStatsManager.queryEvents(since, Long.MAX_VALUE);
                        if (events == null || !events.hasNextEvent()) {
                            events = usageStatsManager.queryEvents(since, queryTime);
                        }
                        if (events == null) {
                            foregroundPackage = null;
                            break lookup;
                        }
                        // Events stamped more than 5 s ahead of now are skipped, and >= lets a
                        // later event with the same timestamp replace an earlier one.
                        long latestAllowed = System.currentTimeMillis() + 5000L;
                        UsageEvents.Event event = new UsageEvents.Event();
                        long newestTimeStamp = Long.MIN_VALUE;
                        result = null;
                        // the package of the newest move-to-foreground event wins
                        while (events.hasNextEvent()) {
                            events.getNextEvent(event);
                            if (event.getEventType() == 1 && event.getTimeStamp() <= latestAllowed
                                    && event.getTimeStamp() >= newestTimeStamp) {
                                result = event.getPackageName();
                                newestTimeStamp = event.getTimeStamp();
                            }
                        }
                    } catch (Throwable e) {
                        result = r0.c_2.r(e);
                    }
                    // A failure, an API level below 22 or no UsageStatsManager leaves no package,
                    // and nothing is pushed away.
                    foregroundPackage = (String) (result instanceof H3.i_2 ? null : result);
                }
                if (foregroundPackage != null && shouldKeepAway(context, foregroundPackage)) {
                    keepAway(context, foregroundPackage);
                    bringAerialBack(context, foregroundPackage.concat(" in front (usage stats)"));
                }
            }
        }
    }

    /** True when the foreground app has to be polled through usage stats here. */
    public static boolean isActiveForeground() {
        // Polling is needed only with kids mode active and either allowlist mode or a lock, while
        // GuardState reports the guard is not running, the process is not suspended and usage
        // stats access is granted.
        if (KidsModeState.isActive() && (KidsModeState.usesAllowlist() || KidsModeState.currentMode() != null)) {
            if (!GuardState.isServiceBound() && !suspended) {
                Context context = appContext;
                if (context != null && GuardState.hasUsageStatsAccess(context)) {
                    return true;
                }
            }
        }
        return false;
    }
}
