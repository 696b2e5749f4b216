/*
 * Keeps the process-wide parental-control state in static fields on a single INSTANCE and changes
 * it through synchronized entry points: foreground-app reports, screen on and off, parent
 * override, grant confirmation, setup and PIN changes. tick is the central step, called
 * repeatedly. In a fixed order it expires a force-lock lease, rolls the day over, ends rest,
 * settles a pending remote grant, ends expired sessions, handles screen-off and override or study
 * caps, and then counts the active session down by one second per call. State-changing paths end
 * in publishState, and durable changes go through saveState, saveFromFlags or PolicyStore. Because
 * every field is static, all callers must go through INSTANCE so the monitor guards the same
 * object.
 */
package app.policy2;

import app.ParentalControl;
import app.family.FamilySupportKt;
import app.policy.AccessMode;
import app.policy.BootStamp;
import app.policy.CueEvent;
import app.policy.CueHub;
import app.policy.FocusAction;
import app.policy.ForceLockLease;
import app.policy.GuardPhase;
import app.policy.GuardReason;
import app.policy.GuardSnapshot;
import app.policy.HostedEntitlement;
import app.policy.HostedFruitFacts;
import app.policy.LeaseEndReason;
import app.policy.LocalRuleSets;
import app.policy.LocalRules;
import app.policy.OverrideLease;
import app.policy.PasscodeState;
import app.policy.PauseReason;
import app.policy.PolicyMode;
import app.policy.PolicyStore;
import app.policy.RecordMarker;
import app.policy.RejectedByPolicy;
import app.policy.RouteUsage;
import app.policy.SessionEndReason;
import app.policy.StudyLease;
import app.policy.SucceededResult;
import app.policy.TimerStopReason;
import app.policy.TvPolicy;
import app.policy.UnlockSource;
import app.policy.UsageEventType;

import C.S0_2;

import android.content.Context;
import android.os.SystemClock;

import h4.J_2;
import j$.time.LocalDate;
import j$.time.LocalDateTime;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import k4.H_2;

public final class LocalPolicy {

    public static final LocalPolicy INSTANCE = new LocalPolicy();
    public static final X3.t_2 datePattern = new X3.t_2("\\d{4}-\\d{2}-\\d{2}");
    public static final m4.c_2 scope = h4.z_2.a(i3.r.e0(h4.z_2.b(), J_2.a));

    public static Context context;
    public static I1.e_2 scheduleHandle;
    public static L1.b_2 executor;
    public static h4.r0_2 tickerJob;
    public static boolean enabled;
    public static boolean guardActive;
    public static LocalRules rules;
    public static LocalRuleSets ruleSets;
    public static LocalActiveSession session;
    /**
     * Extra packages that are joined with the rules' unlimited packages in onForegroundApp;
     * opening any of them pauses a running study round.
     */
    public static Object unlimitedExtras;
    public static int generation;
    public static UnlockSource unlockSource;
    public static boolean dirty;
    public static BootStamp bootEvidence;
    public static long bootTimeMs;
    public static long bootElapsedMs;
    public static int attemptCount;
    public static boolean serviceStarted;
    /**
     * A remote start waiting for confirmGrant. It is dropped when the day rolls over, when no rule
     * window is open, when its deadline passes, on deactivate, or through closeGrant.
     */
    public static PendingRemoteStart pendingGrant;
    public static LocalStudyRound study;
    public static long lastStudyTickMs;

    public static final LinkedHashSet pendingIds;
    /**
     * Date text from LocalDate.toString; each tick compares it with the current date to detect a
     * day rollover.
     */
    public static String today;
    public static long todayTotalSeconds;
    public static RouteUsage routeUsage;

    /**
     * Seconds used per day, keyed by the same date text as today; on rollover tick reads the new
     * day's entry, defaulting to 0.
     */
    public static final LinkedHashMap dailyTotals;
    public static final LinkedHashMap dailyCounts;

    public static GuardPhase phase;
    public static GuardSnapshot snapshot;
    public static boolean initialized;

    public static String foregroundPkg;
    /**
     * Written under the lock but volatile, so threads that read it without the lock still see the
     * latest write.
     */
    public static volatile long foregroundAtElapsed;
    /**
     * Wall-clock end of the current rest; 0 means no rest. tick clears it and restStartedMs once
     * the time is reached.
     */
    public static long restUntilMs;
    public static long restStartedMs;
    /**
     * End time of the parent override; tick only expires the override on this value when it is
     * above 0.
     */
    public static long overrideUntilMs;
    public static PolicyMode policyMode;
    public static boolean hostedActive;
    public static long hostedSyncedAtMs;
    public static HostedFruitFacts hostedFacts;
    public static String hostedId;
    public static HostedEntitlement hostedEntitlement;
    public static long epoch;
    public static boolean guardPaused;
    public static TimerStopReason timerStop;
    public static String statusNote;

    /**
     * Length of the rest in whole seconds, rounded up, set by endStudy when a rest starts.
     */
    public static long restSeconds;
    /**
     * Counts session ticks so that boot times are saved only on every fifth tick.
     */
    public static long tickCount;
    /**
     * Watched seconds at the last PROGRESS usage record, used to space records at least 30 seconds
     * apart.
     */
    public static long lastProgressSeconds;

    // Remaining-second marks whose cue has already been emitted.
    public static final LinkedHashSet firedCues;
    public static final S0_2 stateVersion;
    public static final H_2 stateFlow;
    public static final k4.t_2 combinedState;
    public static final H_2 busyFlow;

    /**
     * Does nothing while local access is active. It ends any study round without poking the ticker
     * or starting a rest, then ends a running session. Only when there is no session does it clear
     * guardPaused. It starts the override last, so nothing from the earlier state is left running
     * under it.
     */
    public final synchronized void beginParentOverride(long untilMs) {
        if (isLocalActive(this)) {
            return;
        }
        endStudy("PARENT_OVERRIDE", false, false);
        if (session != null) {
            endSession(this, true, false, /* reason */ null,
                    /* untilMs */ null, /* $mask */ 60);
        } else if (guardPaused) {
            guardPaused = false;
        }
        startOverride(untilMs);
    }
    
    /**
     * Passes 0 as the override end; tick never expires an override by overrideUntilMs when that
     * value is 0.
     */
    public final synchronized boolean tryStartOverride() {
        if (!canOverride()) {
            return false;
        }
        startOverride(0L);
        return true;
    }
    
    /**
     * Ignored while disabled or when f4.h_2.C0 accepts the package name. Otherwise it records the
     * package and the elapsed-realtime moment it came to the front.
     */
    public final synchronized void onForegroundApp(String pkg) {
        X3.j_2.e("pkg", pkg);
        if (!enabled) {
            return;
        }
        if (f4.h_2.C0(pkg)) {
            return;
        }
        foregroundPkg = pkg;
        foregroundAtElapsed = SystemClock.elapsedRealtime();
        LocalRules current = rules;
        // The allowed set is the normalized rules' unlimited packages plus unlimitedExtras; with
        // no rules the fallback I3.y_2.i is checked instead.
        Set allowed = current != null
                ? I3.G_2.T(current.normalized().unlimitedPackages(), (Iterable) unlimitedExtras)
                : null;
        // Opening an unlimited app pauses the study round. endStudyPhase returns false when there
        // is no round or it is already paused.
        if ((allowed == null ? I3.y_2.i : allowed).contains(pkg)) {
            endStudyPhase("UNLIMITED_APP");
        }
    }
    
    public final synchronized PasscodeState verifyCode(String code) {
        X3.j_2.e("code", code);
        return PolicyStore.verifyCode(code);
    }
    
    /**
     * Override is offered only from plain enforcement: enabled, no local access, no session, not
     * paused, not suspended, and the screen on.
     */
    public final synchronized boolean canOverride() {
        return enabled
                && !isLocalActive(this)
                && phase == GuardPhase.ENFORCING
                && session == null
                && !guardPaused
                && !isSuspended()
                && isScreenOn();
    }
    
    /**
     * startUp runs before the phase switch, so the per-phase handling below works on a started
     * guard.
     */
    public final synchronized void handleScreenOff() {
        if (!enabled) {
            return;
        }
        startUp();
        // Branches on the phase ordinal: ordinal 0 records the screen-off and pauses study,
        // ordinal 1 ends study mode, and ordinal 2 clears the parent override. Any other ordinal
        // throws.
        switch (phase.ordinal()) {
            case 0:
                onScreenOff(System.currentTimeMillis());
                endStudyPhase("SCREEN_OFF");
                break;
            case 1:
                endStudyMode();
                break;
            case 2:
                clearParentOverride();
                break;
            default:
                throw new F0.e_2(0);
        }
    }
    
    /**
     * Stricter than canOverride about activity, since it also needs no study round and no pending
     * grant. It does not check the screen or suspension, though.
     */
    public final synchronized boolean isIdle() {
        return enabled
                && !isLocalActive(this)
                && session == null
                && study == null
                && pendingGrant == null
                && phase == GuardPhase.ENFORCING
                && !guardPaused;
    }
    
    public final synchronized void onScreenOn() {
        if (!enabled) {
            return;
        }
        // Resetting this flag makes the next screen-off tick call startUp again.
        serviceStarted = false;
        LocalActiveSession current = session;
        if (current == null) {
            return;
        }
        long now = System.currentTimeMillis();
        // A deadline of 0 or below means none. A past deadline ends the session, passing the
        // deadline as the end time.
        if (!(current.deadlineMs <= 0 || now < current.deadlineMs)) {
            endSession(this, false, false, sessionEndReason(current),
                    /* untilMs */ Long.valueOf(current.deadlineMs), /* $mask */ 76);
        } else if (current.isPaused()) {
            // The second argument is false only when the pause came from an unlimited app.
            resume(now, current.pauseReason != PauseReason.UNLIMITED_APP);
        } else {
            tick();
        }
    }
    
    /**
     * Returns false when no force-lock lease is held. Otherwise it replaces the snapshot with a
     * copy built from null values, saves it under the hosted flag and member key, logs, and
     * publishes.
     */
    public final synchronized boolean releaseForceLock(LeaseEndReason reason, long nowMs) {
        GuardSnapshot current = snapshot;
        ForceLockLease lease = current.forceLock;
        if (lease == null) {
            return false;
        }
        snapshot = GuardSnapshot.copy(current, null, null, /* $mask */ 23);
        PolicyStore.saveGuard(snapshot, isHosted(), memberKey());
        // The remaining time is computed from the lease read before the snapshot was replaced,
        // measured against a session state at nowMs.
        H3.g_2[] fields = {new H3.g_2("lease", lease.id),
                new H3.g_2("reason", reason.name()),
                new H3.g_2("remaining", ParentalControl.remainingSeconds(lease, newSessionState(nowMs)))};
        int logLevel = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 3));
        publishState();
        return true;
    }
    
    /**
     * The order of the checks matters. Each check that ends, settles or enforces returns at once,
     * so one call never both settles a grant and counts a session down.
     */
    public final synchronized void tick() {
        long remaining;
        if (!enabled || !guardActive) {
            return;
        }
        long now = System.currentTimeMillis();
        ForceLockLease lease = snapshot.forceLock;
        if (lease != null) {
            PolicyMode mode = policyMode;
            // An expired force-lock lease is released only in LOCAL or HOSTED policy mode; other
            // modes keep it.
            if ((mode == PolicyMode.LOCAL || mode == PolicyMode.HOSTED)
                    && !ParentalControl.isLeaseActive(lease,
                    newSessionState(now))) {
                INSTANCE.releaseForceLock(LeaseEndReason.EXPIRED, now);
            }
        }
        LocalDate date = LocalDate.now();
        // On the first tick of a new day it ends any session and study round (poking the ticker,
        // no rest), reloads today's total, moves route usage to the new day, and settles the
        // pending grant.
        if (!X3.j_2.a(date.toString(), today)) {
            if (session != null) {
                endSession(this, false, false, /* reason */ null,
                        /* untilMs */ null, /* $mask */ 116);
            }
            endStudy("DAY_ROLLOVER", true, false);
            String todayText = date.toString();
            X3.j_2.d("toString(...)", todayText);
            today = todayText;
            Long cachedTotal = (Long) dailyTotals.get(todayText);
            todayTotalSeconds = cachedTotal != null ? cachedTotal.longValue() : 0L;
            RouteUsage usage = routeUsage;
            routeUsage = usage != null ? usage.forDay(today) : null;
            if (pendingGrant != null) {
                saveSettledGrant(pendingGrant.recordId);
            }
            pendingGrant = null;
            saveState(true, true);
        }
        // Rest ends once the wall clock reaches restUntilMs; enforcement resumes right away only
        // in plain enforcing state with the screen on.
        if (!(restUntilMs <= 0 || now < restUntilMs)) {
            restUntilMs = 0L;
            restStartedMs = 0L;
            saveFromFlags(2);
            if (phase == GuardPhase.ENFORCING && session == null && !guardPaused && isScreenOn()) {
                enforce();
                publishState();
            }
        }
        // A pending grant survives only while some rule window covers the current local time and
        // its deadline (when above 0) has not passed. Either failure settles it and re-enforces.
        PendingRemoteStart grant = pendingGrant;
        if (grant != null) {
            LocalRules rulesNow = rules;
            LocalRules normalizedRules = rulesNow != null ? rulesNow.normalized() : null;
            boolean windowNow = false;
            if (normalizedRules != null) {
                LocalDateTime now2 = LocalDateTime.now();
                X3.j_2.d("now(...)", now2);
                if (findWindowAt(normalizedRules, now2) != null) {
                    windowNow = true;
                }
            }
            boolean windowNow2 = windowNow;
            boolean deadlineReached = grant.deadlineMs > 0 && now >= grant.deadlineMs;
            if (!windowNow2 || deadlineReached) {
                H3.g_2[] fields = {new H3.g_2("recordId", grant.recordId),
                        new H3.g_2("windowOpen", Boolean.valueOf(windowNow2)),
                        new H3.g_2("deadlinePassed", Boolean.valueOf(deadlineReached))};
                int logLevel = z3.a_2.a;
                X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 3));
                LocalPolicy policy = INSTANCE;
                saveSettledGrant(grant.recordId);
                pendingGrant = null;
                timerStop = TimerStopReason.NONE;
                saveState(true, true);
                if (phase == GuardPhase.ENFORCING && !guardPaused) {
                    policy.enforce();
                } else {
                    publishState();
                }
                return;
            }
        }
        LocalActiveSession current = session;
        // Same deadline rule as onScreenOn: a deadline above 0 that has been reached ends the
        // session with that deadline.
        if (current != null
                ? !(current.deadlineMs <= 0 || now < current.deadlineMs)
                : false) {
            endSession(INSTANCE, false, false, sessionEndReason(current),
                    /* untilMs */ Long.valueOf(current.deadlineMs), /* $mask */ 76);
            return;
        }
        // With the screen off nothing counts down. The guard is started once, session use is
        // recorded as screen-off, a running study round is paused, and the phase is wound back as
        // in handleScreenOff.
        if (!isScreenOn()) {
            if (!serviceStarted) {
                startUp();
            }
            if (phase == GuardPhase.ENFORCING && session != null) {
                onScreenOff(now);
            }
            LocalStudyRound round = study;
            // True only for a study round that exists and is not already paused.
            if ((round != null && (!round.isPaused() ? round : null) != null)) {
                INSTANCE.endStudyPhase("SCREEN_OFF");
            }
            int ordinal = phase.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new F0.e_2(0);
                    }
                    clearParentOverride();
                    return;
                }
                endStudyMode();
                return;
            }
            return;
        }
        // A RESTING stop reason with no rest time left means the rest ended, so enforcement
        // resumes.
        if (phase == GuardPhase.ENFORCING
                && session == null
                && !guardPaused
                && timerStop == TimerStopReason.RESTING
                && restUntilMs == 0) {
            enforce();
            publishState();
            return;
        }
        // The override ends at its wall-clock cap or its elapsed-realtime cap, whichever comes
        // first; the elapsed clock is not moved by changes to the wall clock.
        if (phase == GuardPhase.PARENT_OVERRIDE) {
            OverrideLease override = snapshot.override;
            if (override != null) {
                boolean capReached = override.capAtMs > 0 && now >= override.capAtMs;
                boolean elapsedReached = override.capAtElapsed > 0
                        && SystemClock.elapsedRealtime() >= override.capAtElapsed;
                if (capReached || elapsedReached) {
                    clearParentOverride();
                    return;
                }
            }
            if (!(overrideUntilMs > 0 && now >= overrideUntilMs)) {
                publishState();
                return;
            } else {
                clearParentOverride();
                return;
            }
        }
        // Study mode uses the same two caps as the override, taken from the study lease.
        if (phase == GuardPhase.STUDY_MODE) {
            StudyLease studyLease = snapshot.study;
            if (studyLease != null) {
                boolean capReached2 = studyLease.capAtMs > 0 && now >= studyLease.capAtMs;
                boolean elapsedReached2 = studyLease.capAtElapsed > 0
                        && SystemClock.elapsedRealtime() >= studyLease.capAtElapsed;
                if (capReached2 || elapsedReached2) {
                    endStudyMode();
                    return;
                }
            }
            publishState();
            return;
        }
        // A study round takes the tick ahead of any route session.
        LocalStudyRound activeStudy = study;
        if (activeStudy != null) {
            INSTANCE.onUsageTick(activeStudy);
            return;
        }
        LocalActiveSession routeSession = session;
        if (routeSession != null) {
            if (routeSession.isPaused()) {
                resume(now, routeSession.pauseReason != PauseReason.UNLIMITED_APP);
                return;
            }
            // Counts down one second per tick, clamped at 0; reaching 0 ends the session with the
            // flag that marks a natural timeout.
            long next = routeSession.remainingSeconds - 1;
            if (next < 0) {
                next = 0;
            }
            session = LocalActiveSession.copy(routeSession, next, 0L, null,
                    /* $mask */ 509);
            if (next <= 0) {
                endSession(this, false, true, /* reason */ null,
                        /* untilMs */ null, /* $mask */ 124);
                return;
            }
            // Boot times and state are saved only on every fifth tick: ticks one to four only
            // count, the fifth resets to 0 and saves.
            long ticks = tickCount + 1;
            tickCount = ticks;
            if (ticks >= 5) {
                tickCount = 0;
                setBootTimes(now);
                saveFromFlags(3);
            }
            // For example, a 600-second request with 569 seconds left gives 31 watched. If the
            // last record was at 0 that is a 31-second step, so it is recorded, and the next
            // record waits until watched reaches 61.
            long watched = routeSession.request.totalSeconds - next;
            if (watched < 0) {
                watched = 0;
            }
            // Usage progress is recorded in steps of at least 30 seconds.
            if (watched - lastProgressSeconds >= 30) {
                lastProgressSeconds = watched;
                UsageEventType kind = UsageEventType.PROGRESS;
                // Today's stored total is added only when the session's usage day is today, so a
                // session from another day reports only its own seconds.
                long total = X3.j_2.a(routeSession.usageDay, today)
                        ? todayTotalSeconds + watched
                        : watched;
                if (total < 0) {
                    total = 0;
                }
                recordUsage(routeSession, kind, watched, total, null, null);
            }
            // With no deadline the wall-clock limit is unbounded; otherwise the milliseconds are
            // rounded up, so 1500 ms left counts as 2 seconds.
            if (routeSession.deadlineMs <= 0) {
                remaining = Long.MAX_VALUE;
            } else {
                long remainingMs = routeSession.deadlineMs - now;
                remaining = remainingMs > 0 ? ((remainingMs + 999) / 1000) : 0L;
            }
            // The cue follows whichever limit is nearer. Each mark of 60, 30, 20 or 10 seconds
            // fires once, because adding to firedCues returns false for a mark already fired.
            long warningSeconds = Math.min(next, remaining);
            CueEvent cue = warningSeconds == 60 ? CueEvent.ONE_MINUTE :
                    warningSeconds == 30 ? CueEvent.THIRTY_SECONDS :
                            warningSeconds == 20 ? CueEvent.TWENTY_SECONDS :
                                    warningSeconds != 10 ? null : CueEvent.TEN_SECONDS;
            if (cue != null) {
                if (firedCues.add(warningSeconds)) {
                    CueHub.emit(cue);
                }
            }
            publishState();
            return;
        }
        // A waiting grant keeps the guard from enforcing until it is confirmed or settled.
        if (pendingGrant != null) {
            timerStop = TimerStopReason.NONE;
            publishState();
            return;
        }
        // Nothing is active, so the guard enforces.
        enforce();

    }
    
    /**
     * Returns false when there is no study round. With startRest, a rest is computed from the
     * usage deadline for a user exit and saved. pokeTicker nudges the TV ticker after publishing.
     */
    public final synchronized boolean endStudy(String reason, boolean pokeTicker, boolean startRest) {
        LocalStudyRound round = study;
        if (round == null) {
            return false;
        }
        emitStudyFocusDetail(round, FocusAction.END, reason, 4);
        clearStudyRound();
        if (startRest) {
            long now = System.currentTimeMillis();
            long until = computeUsageDeadline(now, SessionEndReason.USER_EXIT, false);
            long seconds = 0L;
            // An until of 0 or below means no rest: restUntilMs is 0 and restStartedMs stays 0.
            restStartedMs = until > 0 ? now : 0L;
            restUntilMs = until;
            if (until > 0) {
                timerStop = TimerStopReason.RESTING;
                if (until > now) {
                    // Rounds up to whole seconds, so 1001 ms becomes 2. It stays 0 when until is
                    // not after now.
                    seconds = (until - now + 999) / 1000;
                    if (seconds < 1) {
                        seconds = 1;
                    }
                }
                restSeconds = seconds;
            }
        }
        H3.g_2[] fields = {new H3.g_2("reason", reason),
                new H3.g_2("study", round.name),
                new H3.g_2("remaining", round.remainingSeconds),
                new H3.g_2("rest", Boolean.valueOf(startRest))};
        int logLevel = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 4));
        if (startRest) {
            saveState(true, true);
        }
        publishState();
        if (pokeTicker) {
            TvPolicy tv = TvPolicy.INSTANCE;
            TvPolicy.pokeTicker();
        }
        return true;
    }
    
    public final synchronized boolean changePin(String passcode, String pin) {
        // The current passcode must check OK, and the new PIN must be exactly six characters, each
        // between '0' and '9' (':' is the character after '9').
        if (PolicyStore.checkPasscode(passcode) != PasscodeState.OK) {
            return false;
        }
        if (pin.length() != 6) {
            return false;
        }
        int i2 = 0;
        do {
            int i3 = i2;
            if (i3 < pin.length()) {
                char c2 = pin.charAt(i3);
                if ('0' <= c2 && c2 < ':') {
                    i2++;
                } else {
                    return false;
                }
            } else {
                // Reached only after every character passed the digit check.
                PolicyStore.savePin(pin);
                publishState();
                return true;
            }
        } while (true);
    }
    
    /**
     * Pauses the running study round instead of ending it. Returns false when there is none or it
     * is already paused, so repeated screen-off or unlimited-app events are no-ops.
     */
    public final synchronized boolean endStudyPhase(String reason) {
        LocalStudyRound round = study;
        if (round == null) {
            return false;
        }
        if (round.isPaused()) {
            return false;
        }
        // The copy stamps the pause with the current wall-clock time. It is saved and reported as
        // PROGRESS before publishing.
        LocalStudyRound paused = LocalStudyRound.copy(round, 0L, 0L,
                System.currentTimeMillis(), /* $mask */ 4095);
        study = paused;
        lastStudyTickMs = 0L;
        saveStudyRound(paused);
        emitStudyFocusDetail(paused, FocusAction.PROGRESS, null, /* $mask */ 12);
        H3.g_2[] fields = {new H3.g_2("reason", reason),
                new H3.g_2("remaining", paused.remainingSeconds)};
        int logLevel = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 2));
        publishState();
        return true;
    }
    
    public final synchronized void clearHostedState() {
        PolicyStore.clearHostedData();
        hostedSyncedAtMs = 0L;
        hostedActive = false;
        hostedFacts = null;
        hostedId = null;
        hostedEntitlement = null;
    }
    
    /**
     * Saves only while the guard is idle in the sense of isIdle; the return value tells the caller
     * whether it saved.
     */
    public final synchronized boolean saveIfIdle() {
        if (!isIdle()) {
            return false;
        }
        saveState(true, true);
        return true;
    }
    
    /**
     * Returns null when the PIN is not six digits or the normalized rules are invalid, before
     * anything is saved. On success it returns the recovery code that was actually stored.
     */
    public final synchronized String setUp(String pin, LocalRules newRules, String recoveryCode) {
        X3.j_2.e("pin", pin);
        X3.j_2.e("newRules", newRules);
        if (pin.length() != 6) {
            return null;
        }
        int i2 = 0;
        do {
            int i4 = i2;
            if (i4 < pin.length()) {
                char c2 = pin.charAt(i4);
                if ('0' <= c2 && c2 < ':') {
                    i2++;
                } else {
                    return null;
                }
            } else {
                LocalRules normalized = newRules.normalized();
                if (!normalized.isValid()) {
                    return null;
                }
                // Member ids are loaded before the PIN, rules and epoch are saved; enforcement
                // runs only after the new state is published.
                loadMemberIds();
                PolicyStore.savePin(pin);
                LocalRuleSets sets = ruleSets = i3.r.y(normalized);
                rules = normalized;
                saveRules(sets);
                epoch = PolicyStore.nextEpoch(null, false);
                String recovery = recoveryCode;
                // A missing or unparsable recovery code is replaced by a new one.
                String recovery2 = recovery == null || FamilySupportKt.parseRecoveryCode(recovery) == null
                        ? FamilySupportKt.generateRecoveryCode()
                        : recovery;

                PolicyStore.saveRecoveryCode(recovery2);
                timerStop = TimerStopReason.NONE;
                publishState();
                enforce();
                return recovery2;
            }
        } while (true);
    }
    
    /**
     * Turns the pending remote grant into a session. With no grant the command is invalid, and a
     * grant past its deadline is closed and remembered as settled.
     */
    public final synchronized RecordMarker confirmGrant() {
        PendingRemoteStart grant = pendingGrant;
        if (grant == null) {
            return new RejectedByPolicy(GuardReason.INVALID_COMMAND);
        }
        ParentalControl.logEvent("grant.confirm",
                new H3.g_2("recordId", grant.recordId),
                new H3.g_2("source", grant.source),
                new H3.g_2("duration", grant.durationSeconds), new H3.g_2("epoch", epoch));
        long now = System.currentTimeMillis();
        if (grant.deadlineMs > 0 && now >= grant.deadlineMs) {
            ParentalControl.logEvent("grant.confirm.reject",
                    new H3.g_2("reason", "EXPIRED"));
            closeGrant(grant, /* remember */ true);
            return new RejectedByPolicy(GuardReason.EXPIRED);
        }
        SessionKind kind = SessionKind.REMOTE;
        // Access is requested as a REMOTE session with the grant's duration, mode and packages.
        RequestOutcome outcome = requestAccess(this, kind, grant.durationSeconds, grant.mode,
                grant.packages, null, true, null, false, null, /* $mask */ 960);
        // RESTING and SCREEN_OFF refusals leave the grant pending so it can be confirmed later.
        // Other refusals close it, but it is remembered as settled only for the listed reasons.
        if (outcome instanceof RefusedOutcome) {
            ParentalControl.logEvent("grant.confirm.reject",
                    new H3.g_2("recordId", grant.recordId),
                    new H3.g_2("reason", ((RefusedOutcome) outcome).reason));
            // Refusals other than resting or screen-off close the grant; final ones are remembered.
            if ((((RefusedOutcome) outcome).reason != GuardReason.RESTING
                    && ((RefusedOutcome) outcome).reason != GuardReason.SCREEN_OFF)) {
                closeGrant(grant,
                        I3.G_2.V(new GuardReason[]{
                                GuardReason.EXPIRED,
                                GuardReason.OUTSIDE_WINDOW,
                                GuardReason.NO_TIMED_APPS,
                                GuardReason.INVALID_SCOPE,
                                GuardReason.INVALID_COMMAND}).contains(((RefusedOutcome) outcome).reason));
            }
            return new RejectedByPolicy(((RefusedOutcome) outcome).reason);
        }
        // Any outcome that is not a refusal is handled as ready here.
        ReadyOutcome ready = (ReadyOutcome) outcome;
        ParentalControl.logEvent("grant.confirm.started",
                new H3.g_2("recordId", grant.recordId),
                new H3.g_2("duration", grant.durationSeconds),
                new H3.g_2("access", AccessMode.APPS),
                new H3.g_2("pkgs", ready.selection.packages.size()));
        // The grant is settled and cleared before the session starts, so tick will not see it as
        // pending.
        saveSettledGrant(grant.recordId);
        pendingGrant = null;
        startSession(this, ready, kind, grant.recordId, null, false, null, /* $mask */ 56);
        return SucceededResult.INSTANCE;
    }
    
    /**
     * Tears down in order: study round, lease, the guardActive flag, foreground data, the ticker
     * job and the pending grant. State is saved only when enabled and a grant was actually
     * dropped.
     */
    public final synchronized void deactivate() {
        boolean canceled;
        endStudy("GUARD_INACTIVE", false, false);
        endLease(LeaseEndReason.MODE_SWITCH);
        guardActive = false;
        foregroundPkg = null;
        foregroundAtElapsed = 0L;
        h4.k0_2 jobToCancel = tickerJob;
        if (jobToCancel != null) {
            jobToCancel.a(null);
        }
        tickerJob = null;
        canceled = pendingGrant != null ? true : false;
        pendingGrant = null;

        if (enabled && canceled) {
            saveState(true, true);
        }
        publishState();
    }
    
    /**
     * Not synchronized itself; in this class it is called from the synchronized confirmGrant. It
     * does nothing when the given grant is no longer the pending one (an identity check), so a
     * stale grant cannot clear a newer one.
     */
    public final void closeGrant(PendingRemoteStart grant, boolean remember) {
        int recordId = grant.recordId;
        if (pendingGrant != grant) {
            return;
        }
        H3.g_2[] fields = {new H3.g_2("recordId", recordId),
                new H3.g_2("source", grant.source),
                new H3.g_2("remember", Boolean.valueOf(remember)),
                new H3.g_2("session", session != null ? "ACTIVE" : "IDLE")};
        int logLevel = z3.a_2.a;
        X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 4));
        pendingGrant = null;
        // Remembering saves the record id as settled; without it only the pending slot is cleared.
        if (remember) {
            saveSettledGrant(recordId);
        }
        timerStop = TimerStopReason.NONE;
        saveState(true, true);
        // Enforcement resumes only in plain enforcing state; otherwise the change is just
        // published.
        if (phase == GuardPhase.ENFORCING && !guardPaused) {
            enforce();
        } else {
            publishState();
        }
    }
    
}
