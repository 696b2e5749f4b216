/*
 * Keeps one process-wide screen-time guard in static fields and changes it through the single
 * INSTANCE: the rules, the running session, study rounds, a pending remote grant and a policy
 * epoch. Rule changes normalize and validate the rules, persist them, bump the epoch and re-run
 * enforce, which records why the device is resting or updates the status text. tickStudy advances
 * a study round by one second per call, counts usage per day key, and trades the round for a
 * reward session through requestSession once enough time has passed. grantRest checks a remote
 * record against settled ids, a running session and any pending grant before requestAccess and
 * startSession open a session. Most public methods end with refreshState2, and init must finish
 * first because it is what sets active2.
 */
package app.policy2;

import app.background.ContextFoldFunction;
import app.drag.child.PolicyHelpers;
import app.errors.IllegalBranchException;
import app.host.HostCallbacks;
import app.launch.AppLauncher;
import app.parental.ParentalControl;
import app.policy.AccessMode;
import app.policy.AccountCache;
import app.policy.ActivationMode;
import app.policy.BootStamp;
import app.policy.CueEvent;
import app.policy.CueHub;
import app.policy.EndReason2;
import app.policy.FocusAction;
import app.policy.ForceLockLease;
import app.policy.GrantAccepted;
import app.policy.GuardPhase;
import app.policy.GuardReason;
import app.policy.GuardSnapshot;
import app.policy.HostedEntitlement;
import app.policy.HostedFruitFacts;
import app.policy.KeyValueStore;
import app.policy.LocalRuleSets;
import app.policy.LocalRules;
import app.policy.PasscodeState;
import app.policy.PermissionGate;
import app.policy.PolicyConfig;
import app.policy.PolicyEvents;
import app.policy.PolicyLoopTask;
import app.policy.PolicyStore;
import app.policy.RecordMarker;
import app.policy.RejectedByPolicy;
import app.policy.RouteMode;
import app.policy.SessionOrigin;
import app.policy.SubjectConfigDocument;
import app.policy.SucceededResult;
import app.policy.TimerStopReason;
import app.policy.UnlockSource;
import app.tracking.ForegroundState;
import app.ui.TickListener;

import android.content.Context;
import android.util.Log;

import h4.J_2;
import j$.time.LocalDateTime;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.Set;

public final class LocalPolicy {
    public static BootStamp clockInfo;

    /**
     * Wall-clock milliseconds before which tickStudy grants no study reward; the check is
     * rewardBlockedUntil <= now.
     */
    public static long rewardBlockedUntil;

    public static long clockOffset;

    public static boolean forceLockPending;

    public static boolean enabled;

    public static boolean initialized;

    public static long restUntil;

    public static HostedFruitFacts cachedFacts;

    public static HostedEntitlement cachedState;

    public static long epoch;

    public static boolean studyMode;

    /**
     * Cleared to zero by enforce whenever it records SETUP_REQUIRED or NO_TIMED_APPS.
     */
    public static long remainingSeconds;

    public static long baseline;

    /**
     * Timestamp of the last rule change, clamped to be non-negative; setRules(LocalRules) reuses
     * it when the caller gives none.
     */
    public static long bootTime;

    public static Context appContext;

    public static TickListener deviceFacade;

    public static HostCallbacks host;

    public static h4.r0_2 dataStore;

    public static TickListener focusSinkRef;

    /**
     * Set to true only at the end of a successful init; setRuleSet and startMonitor do nothing
     * until then, and init returns early once it is true.
     */
    public static boolean active2;

    public static boolean ready;

    public static LocalRules rules;

    public static LocalRuleSets ruleSet;

    /**
     * Non-null while a session is running; grantRest answers BUSY and enforce is not re-run from
     * rule changes while it is set.
     */
    public static LocalActiveSession session;

    public static int sessionCount;

    public static UnlockSource mode2;

    /**
     * Makes setSessionListener publish the running session only once.
     */
    public static boolean sessionNotified;

    public static long clock;

    public static long graceStart;

    /**
     * A remote grant waiting to start, tied to the epoch it was issued under; rule changes and
     * leaving the HOSTED route clear it.
     */
    public static PendingRemoteStart pendingGrant;

    public static LocalStudyRound activeStudy;

    /**
     * Counts study ticks since the round was last persisted; tickStudy resets it to zero at five.
     */
    public static long tickCounter;

    public static final LocalPolicy INSTANCE = new LocalPolicy();

    public static final X3.t_2 datePattern = new X3.t_2("\\d{4}-\\d{2}-\\d{2}");

    public static final m4.c_2 scope = h4.z_2.a(PolicyHelpers.plus(h4.z_2.b(), J_2.a));

    public static Object lock;

    public static KeyValueStore store;

    /**
     * Record ids that grantRest must not honour again; a match is rejected with EXPIRED.
     */
    public static final LinkedHashSet settledRecordIds;

    /**
     * Day key that a study round's dayKey must equal for it to keep running or earn a reward.
     */
    public static String today;

    /**
     * Day key to study seconds; tickStudy adds one for each counted tick.
     */
    public static final LinkedHashMap dailyCounts;

    /**
     * enforce classifies the rest state only while this is ENFORCING.
     */
    public static GuardPhase mode;

    /**
     * Its forceLock lease is read by enforce for expiry and by describeState.
     */
    public static GuardSnapshot state;

    public static ActivationMode activation;

    /**
     * Leases are tracked only in the LOCAL and HOSTED routes; leaving either one ends the lease.
     */
    public static RouteMode sessionMode;

    public static Set allowedApps;

    public static TimerStopReason restState;

    public static String grantLabel;

    public static final ContextFoldFunction changeListener;

    /**
     * First expires a force-lock lease that has no time left, then, only while enforcing outside
     * study mode, picks the rest reason. Missing or incomplete rules, or no local PIN, give
     * SETUP_REQUIRED, and rules without unlisted apps give NO_TIMED_APPS. Both of these clear the
     * label and countdown so no stale value is shown. Any other case sets the status text from the
     * normalized rules.
     */
    public final synchronized void enforce() {
        ForceLockLease time = state.forceLock;

        // The lease is measured against a session state built for the current time, and
        // releaseLease records EXPIRED at that same time.
        if (time != null && (sessionMode == RouteMode.LOCAL || sessionMode == RouteMode.HOSTED) && !ParentalControl.hasLeaseRemaining(time, newSessionState(System.currentTimeMillis()))) {
            INSTANCE.releaseLease(EndReason2.EXPIRED, System.currentTimeMillis());
        }

        if (mode != GuardPhase.ENFORCING || studyMode) {
            return;
        }

        LocalRules r = rules;

        LocalRules rules2 = r != null ? r.normalized() : null;

        if (rules2 == null || !rules2.hasCompleteDayGroups() || !PolicyStore.hasLocalPin()) {
            restState = TimerStopReason.SETUP_REQUIRED;

            grantLabel = "";

            remainingSeconds = 0L;

            refreshState2();

            return;
        }

        if (!hasUnlistedApps(rules2)) {
            restState = TimerStopReason.NO_TIMED_APPS;

            grantLabel = "";

            remainingSeconds = 0L;

            refreshState2();

            return;
        }

        updateStatusText(rules2);

        refreshState2();
    }

    /**
     * Acts only on a paused session. When the wall deadline has passed, the session ends at the
     * deadline instead of at nowMs, so a deadline of 10_000 and a nowMs of 25_000 end it at
     * 10_000. Otherwise the session is replaced, its timing is re-anchored to nowMs and the state
     * is saved.
     */
    public final void resume(long nowMs, boolean notifyResumed) {
        LocalActiveSession snapshot = session;

        if (snapshot == null) {
            return;
        }

        long expiresAt = snapshot.wallDeadlineEpochMs;

        if (!snapshot.isPaused()) {
            return;
        }

        // A deadline of zero means the session has no wall deadline, so it can always resume.
        if (expiresAt > 0L && nowMs >= expiresAt) {
            endSession(this, false, false, sessionEndReason(snapshot), expiresAt, 76);
            return;
        }
        session = LocalActiveSession.copy(snapshot, 0L, 0L, null, 415);
        // setBootTimes re-anchors timing to nowMs before the resumed state is persisted.
        setBootTimes(nowMs);
        saveState(true, true);

        if (notifyResumed) {
            CueHub.emit(CueEvent.RESUMED);
        }
        refreshState2();
    }

    /**
     * Does nothing outside study mode. It leaves study mode and returns to ENFORCING; with a
     * remote grant pending it only clears the rest reason instead of enforcing, so the pending
     * grant is not shown as blocked.
     */
    public final synchronized void releaseForceLock() {
        if (!studyMode) {
            return;
        }
        studyMode = false;

        // The assignment sets mode to ENFORCING before updateConfig receives the value.
        updateConfig(mode = GuardPhase.ENFORCING, null, null);
        if (pendingGrant != null) {
            restState = TimerStopReason.NONE;

            refreshState2();
            return;
        }

        enforce();

        refreshState2();
    }

    /**
     * Formats the lease as leaseId:startedWallMs:untilWallMs, for example "7:1000:61000", or gives
     * "none" when there is no lease.
     */
    public final synchronized String describeState() {
        ForceLockLease time = state.forceLock;
        if (time != null) {
            StringBuilder sb = new StringBuilder();
            sb.append(time.leaseId);
            sb.append(':');
            sb.append(time.startedWallMs);
            sb.append(':');
            sb.append(time.untilWallMs);
            return sb.toString();
        }
        return "none";
    }

    /**
     * Compares nine entitlement fields and returns false when all of them match. With nothing
     * cached, the boxed active flag is compared with null, so any first entitlement counts as a
     * change and is cached, persisted and published.
     */
    public final synchronized boolean updateSettings(HostedEntitlement fruit) {
        HostedEntitlement current = cachedState;
        if (Objects.equals(current != null ? Boolean.valueOf(current.active) : null, fruit.active)
                && Objects.equals(current != null ? current.planId : null, fruit.planId)
                && Objects.equals(current != null ? current.productId : null, fruit.productId)
                && Objects.equals(current != null ? Boolean.valueOf(current.autoRenew) : null, fruit.autoRenew)
                && Objects.equals(current != null ? Boolean.valueOf(current.trial) : null, fruit.trial)
                && Objects.equals(current != null ? Long.valueOf(current.startedAtMs) : null, fruit.startedAtMs)
                && Objects.equals(current != null ? Long.valueOf(current.expiresAtMs) : null, fruit.expiresAtMs)
                && Objects.equals(current != null ? current.source : null, fruit.source)
                && Objects.equals(current != null ? current.orderId : null, fruit.orderId)) {
            return false;
        }
        cachedState = fruit;
        PolicyStore.saveHostedEntitlement(fruit);
        refreshState2();
        return true;
    }

    public final synchronized long currentEpoch() {
        return epoch;
    }

    /**
     * Works only after init and only for rule sets whose policy has complete day groups. Unchanged
     * rules are still stored and persisted but skip the countdown, the study end and the epoch
     * bump. Changed rules end any study round, bump the epoch, drop a pending grant issued under
     * the old epoch, and re-enforce when nothing else holds the screen.
     */
    public final synchronized boolean setRuleSet(LocalRuleSets updated, long nowMs) {
        if (!active2) {
            return false;
        }

        LocalRules policy = updated.toPolicy();

        if (!policy.hasCompleteDayGroups()) {
            return false;
        }

        // Member ids are reloaded before memberKey is used for the epoch bump below.
        loadMemberIds();

        boolean unchanged = Objects.equals(rules, policy);

        ruleSet = updated;
        rules = policy;

        // A negative nowMs is stored as 0.
        bootTime = nowMs < 0L ? 0L : nowMs;
        saveRules(updated);

        if (unchanged) {
            refreshState2();
            return true;
        }

        updateRestCountdown(this);
        endStudy("RULES_CHANGED", true, false);

        boolean hosted = isHosted();
        // The epoch is keyed by member and by hosted mode; pending grants carry expectedEpoch, so
        // this bump makes older ones stale.
        epoch = PolicyStore.bumpPolicyEpoch(memberKey(), hosted);

        if (pendingGrant != null) {
            pendingGrant = null;

            restState = TimerStopReason.NONE;
        }

        // enforce runs only when no session, study round or pending grant holds the screen.
        if (mode == GuardPhase.ENFORCING && session == null && !studyMode && pendingGrant == null) {
            enforce();
        }

        refreshState2();

        return true;
    }

    public final synchronized boolean setRules(LocalRules newRules) {
        return setRules(newRules, bootTime);
    }

    /**
     * Unlike setRuleSet, this does not require init. It always ends study mode and bumps the
     * epoch, even for unchanged rules; only the rest-countdown update is skipped in that case.
     */
    public final synchronized boolean setRules(LocalRules newRules, long nowMs) {
        LocalRules update = newRules.normalized();

        if (!update.hasCompleteDayGroups()) {
            return false;
        }

        loadMemberIds();

        boolean unchanged = Objects.equals(rules, update);

        LocalRuleSets currentRules = ruleSet;

        // With no rule set stored yet, one is built from the policy by PolicyHelpers.toRules
        // before fromPolicy applies the update.
        LocalRuleSets updatedRules = ruleSet = (currentRules == null ? PolicyHelpers.toRules(update) : currentRules).fromPolicy(update);
        rules = update;
        bootTime = nowMs < 0L ? 0L : nowMs;
        saveRules(updatedRules);
        if (!unchanged) {
            updateRestCountdown(this);
        }
        endStudy("RULES_CHANGED", true, false);
        boolean hosted = isHosted();
        epoch = PolicyStore.bumpPolicyEpoch(memberKey(), hosted);
        if (pendingGrant != null) {
            pendingGrant = null;
            restState = TimerStopReason.NONE;
        }

        if (mode == GuardPhase.ENFORCING && session == null && !studyMode && pendingGrant == null) {
            enforce();
        }

        refreshState2();

        return true;
    }

    /**
     * Always stores the application context and callbacks, even when already active or when the
     * permission check fails, so a later call can finish the setup. enabled stays false while
     * state is restored, so isActive reports false in the meantime.
     */
    public final synchronized void init(Context context, HostCallbacks callbacks) {
        appContext = context.getApplicationContext();
        host = callbacks;
        if (active2) {
            return;
        }
        PermissionGate gate = PermissionGate.INSTANCE;
        // The cached granted flag skips the live permission check.
        if (!PermissionGate.granted && !gate.check(context)) {
            return;
        }
        enabled = false;
        loadMemberIds();
        FamilyManager familyManager = FamilyManager.INSTANCE;
        familyManager.initialize(context);
        UiState uiState = (UiState) FamilyManager.stateFlow.flow.getValue();
        // A linked account whose child changed must not reuse the restored state.
        boolean fresh;
        if (uiState.linked && !uiState.childId.equals(uiState.savedChildId)) {
            fresh = false;
        } else {
            fresh = true;
        }
        SubjectConfigDocument config = familyManager.getConfig();
        activation = ActivationMode.MANUAL;
        restoreRule(config, fresh);
        // addIfAbsent keeps repeated init calls from registering the listener twice.
        AccountCache.listeners.addIfAbsent(changeListener);
        refresh(fresh);
        enabled = true;
        active2 = true;
        // A force lock requested before init is applied now: the device locks, any study round
        // ends, and study mode is left.
        if (forceLockPending) {
            lockNow();
            endStudy("FORCE_LOCK", false, false);
            if (studyMode) {
                releaseForceLock();
            }
        }
        saveState(true, true);
        refreshState2();
    }

    /**
     * Switching away from LOCAL or HOSTED ends the lease with MODE_SWITCH. Any route other than
     * HOSTED clears the pending-switch flag and drops a pending grant, and the state is persisted
     * only when a grant was really dropped after init.
     */
    public final synchronized void setPolicyType(RouteMode type) {
        boolean hadPending;

        if (sessionMode == type) {
            return;
        }

        if (sessionMode != type && (sessionMode == RouteMode.LOCAL || sessionMode == RouteMode.HOSTED)) {
            endLease(EndReason2.MODE_SWITCH);
        }

        sessionMode = type;

        if (type != RouteMode.HOSTED) {
            initialized = false;
        }

        hadPending = pendingGrant != null;

        if (type != RouteMode.HOSTED) {
            pendingGrant = null;
        }

        if (active2 && hadPending && pendingGrant == null) {
            saveState(true, true);
        }

        refreshState2();
    }

    /**
     * When a listener is attached during a study round, the current progress is pushed at once
     * instead of at the next 30-second mark.
     */
    public final synchronized void setProgressListener(TickListener sink) {
        focusSinkRef = sink;

        if (sink == null) {
            return;
        }
        LocalStudyRound currentStudy = activeStudy;

        if (currentStudy == null) {
            return;
        }
        emitStudyFocusDetail(currentStudy, FocusAction.PROGRESS, null, 12);
    }

    public final synchronized boolean isPendingSwitch() {
        return initialized;
    }

    public final synchronized void setSessionListener(TickListener listener) {
        deviceFacade = listener;

        if (listener != null && session != null && !sessionNotified) {
            sessionNotified = true;
            publishSessionEvent(2);
        }
    }

    /**
     * False until init has finished. Otherwise true when local activity holds, or when enforcing
     * with no session and no study round.
     */
    public final boolean isActive() {
        if (!enabled || !active2) return false;

        if (!isLocalActive(this) && (mode != GuardPhase.ENFORCING || session != null || studyMode)) {
            return false;
        }

        return true;
    }

    /**
     * Study mode blocks any grant with BUSY; otherwise requestSession runs with no session origin.
     */
    public final synchronized RecordMarker requestGrant(long nowMs, boolean interactive) {
        if (studyMode) {
            return new RejectedByPolicy(GuardReason.BUSY);
        }
        return requestSession(this, nowMs, null, interactive, 80);
    }

    /**
     * The PolicyLoopTask is started in scope only when no handle is stored, so repeated calls only
     * refresh the state.
     */
    public final synchronized void startMonitor() {
        if (!active2) {
            return;
        }
        ready = true;

        if (dataStore == null) {
            dataStore = h4.z_2.t(scope, null, new PolicyLoopTask(2, null, 1), 3);
        }

        refreshState();
    }

    /**
     * A correct PIN starts a parent override with an argument of 0L; any other PasscodeState is
     * only returned.
     */
    public final synchronized PasscodeState verifyPin(String pin) {
        PasscodeState passcodeStatus = PolicyStore.verifyPin(pin);

        if (passcodeStatus == PasscodeState.OK) {
            startParentOverride(0L);
        }

        return passcodeStatus;
    }

    /**
     * Each call counts one second of a study round. The round runs only with complete rules,
     * inside an active window, for a listed study app and on today's day key. Otherwise it ends
     * with DAY_ROLLOVER when the day differs, or WINDOW_CLOSED for the rest. The daily limit is in
     * minutes, so a limit of 30 stops the round once 1800 seconds are used.
     */
    public final void tickStudy(LocalStudyRound round) {
        FocusAction progress = FocusAction.PROGRESS;
        LocalRules current = rules;
        LocalRules normalized = current != null ? current.normalized() : null;
        LocalDateTime time = LocalDateTime.now();
        if (normalized != null && normalized.hasCompleteDayGroups()) {
            if (activeWindow(normalized, time) != null && normalized.studyApps.contains(round.packageName) && Objects.equals(round.dayKey, today)) {
                if (round.isFinished()) {
                    return;
                }
                // getDayOfWeek values run from 1 for Monday to 7 for Sunday.
                Integer dailyLimit = normalized.dailyLimitMinutes(time.getDayOfWeek().getValue());
                long usedSeconds = usageSecondsOn(round.dayKey);
                if (dailyLimit != null && usedSeconds >= dailyLimit.intValue() * 60L) {
                    finishStudy(round);
                    return;
                }
                // Each tick spends one second of the round.
                long decremented = round.remainingSeconds - 1L;
                // The remaining time is clamped at zero, so a round with 0 seconds left does not
                // go negative.
                long remaining = decremented < 0L ? 0L : decremented;
                long elapsed = round.elapsedSeconds + 1L;
                String dayKey = round.dayKey;
                LinkedHashMap counts = dailyCounts;
                Long previous = (Long) counts.get(dayKey);
                counts.put(dayKey, (previous != null ? previous.longValue() : 0L) + 1L);
                LocalStudyRound updated = LocalStudyRound.copy(round, remaining, elapsed, 0L, 8167);
                if (updated.rewardEnabled && !updated.rewardClaimed) {
                    // The reward threshold is in seconds: a rewardAfterMinutes of 20 gives 1200
                    // elapsed seconds.
                    long threshold = normalized.rewardAfterMinutes * 60L;
                    if (updated.elapsedSeconds >= threshold) {
                        LocalRules latest = rules;
                        if (latest != null) {
                            LocalRules latestRules = latest.normalized();
                            LocalDateTime rewardTime = LocalDateTime.now();
                            long now = System.currentTimeMillis();
                            if (rewardBlockedUntil <= now && canGrantReward() && updated.rewardSeconds > 0L && Objects.equals(updated.dayKey, today)) {
                                // The reward is capped by the rules: a request of 900 seconds with
                                // a 10-minute maximum gives 600, and a zero cap is raised to the
                                // floor of 1 second.
                                long reward = Math.min(updated.rewardSeconds, latestRules.maxRewardMinutes() * 60L);
                                if (reward < 1L) {
                                    reward = 1L;
                                }
                                if (activeWindow(latestRules, rewardTime) != null) {
                                    String target = updated.targetPackage;
                                    // A requested launch target is kept only when it is one of the
                                    // reward targets.
                                    if (target == null || !rewardTargets(latestRules).contains(target)) {
                                        target = null;
                                    }
                                    if (!rewardTargets(latestRules).isEmpty()) {
                                        emitStudyFocusDetail(updated, progress, null, 12);
                                        // The study timer is stopped before the reward session is
                                        // requested.
                                        stopStudyTimer();
                                        RecordMarker result = requestSession(this, reward, SessionOrigin.STUDY_REWARD, false, 96);
                                        // On success the target is launched and the method returns
                                        // without storing the round as the active study.
                                        if (result.equals(SucceededResult.INSTANCE)) {
                                            if (target != null) {
                                                AppLauncher.INSTANCE.launch(target);
                                            }
                                            LocalActiveSession granted = session;
                                            H3.g_2[] fields = {
                                                    new H3.g_2("study", updated.packageName),
                                                    new H3.g_2("target", target),
                                                    new H3.g_2("requested", reward),
                                                    new H3.g_2("granted", granted != null ? granted.grant.grantedSeconds : reward)};
                                            PolicyEvents.onRewardGranted();
                                            refreshState2();
                                            return;
                                        }
                                        if (result instanceof RejectedByPolicy) {
                                            RejectedByPolicy rejected = (RejectedByPolicy) result;
                                            H3.g_2[] fields = {
                                                    new H3.g_2("reason", rejected.reason),
                                                    new H3.g_2("reward", reward)};
                                            Log.w("LocalPolicy", "study reward rejected: " + rejected.reason);
                                        } else if (!result.equals(GrantAccepted.INSTANCE)) {
                                            throw new IllegalBranchException(0);
                                        }
                                        // After a rejection or an accepted-but-waiting grant, the
                                        // round is replaced by a copy and persisted as the active
                                        // study.
                                        LocalStudyRound claimed = LocalStudyRound.copy(updated, 0L, 0L, 0L, 8063);
                                        activeStudy = claimed;
                                        ForegroundState.currentPackage = claimed.packageName;
                                        saveStudy(claimed);
                                        refreshState2();
                                    }
                                }
                            }
                        }
                        // Once the threshold is reached, the working round takes the same copy
                        // form as a claimed reward, even when no reward could be granted.
                        updated = LocalStudyRound.copy(updated, 0L, 0L, 0L, 8063);
                    }
                }
                // The limit is checked again after this tick's second has been counted.
                boolean limitReached = dailyLimit != null && usageSecondsOn(round.dayKey) >= dailyLimit.intValue() * 60L;
                if (updated.remainingSeconds > 0L && !limitReached) {
                    activeStudy = updated;
                    // Persist the round every fifth tick.
                    if ((tickCounter += 1L) >= 5L) {
                        tickCounter = 0L;
                        saveStudy(updated);
                    }
                    // Progress is sent on multiples of 30 elapsed seconds, for example at 30 and
                    // at 60.
                    if (updated.elapsedSeconds % 30L == 0L) {
                        emitStudyFocusDetail(updated, progress, null, 12);
                    }
                    refreshState2();
                    return;
                }
                // The round finishes when it has no time left or when the daily limit is reached.
                finishStudy(updated);
                return;
            }
        }
        endStudy(!Objects.equals(round.dayKey, today) ? "DAY_ROLLOVER" : "WINDOW_CLOSED", true, false);
    }

    /**
     * Logs each remote record, then rejects it when it is malformed, already settled, or meets a
     * running session. It next reconciles any pending grant and finally asks requestAccess for a
     * REMOTE session. A ready outcome starts the session with the record's remaining seconds as
     * its budget.
     */
    public final synchronized RecordMarker grantRest(PolicyConfig orderNumber) {
        ParentalControl.requireFields("grant.rest.seen",
                new H3.g_2("recordId", orderNumber.recordId),
                new H3.g_2("cost", orderNumber.costSeconds),
                new H3.g_2("remaining", orderNumber.remainingSeconds()),
                new H3.g_2("usable", orderNumber.isUsable()),
                new H3.g_2("window", orderNumber.validWindowSeconds),
                new H3.g_2("access", orderNumber.accessMode),
                new H3.g_2("pkgs", orderNumber.allowedPackages.size()),
                new H3.g_2("user", orderNumber.userName.length() > 0),
                new H3.g_2("icon", orderNumber.userIconUrl.length() > 0));

        // Only records with a positive id, no cost and usable status are accepted.
        if (orderNumber.recordId <= 0 || orderNumber.costSeconds > 0L || !orderNumber.isUsable()) {
            ParentalControl.requireFields("grant.rest.skip",
                    new H3.g_2("reason", "INVALID"));

            return new RejectedByPolicy(GuardReason.INVALID_COMMAND);
        }

        if (settledRecordIds.contains(orderNumber.recordId)) {
            ParentalControl.requireFields("grant.rest.skip",
                    new H3.g_2("reason", "SETTLED"));

            return new RejectedByPolicy(GuardReason.EXPIRED);
        }

        if (session != null) {
            boolean isLocal = mode2 == UnlockSource.LOCAL;

            ParentalControl.requireFields("grant.rest.skip",
                    new H3.g_2("reason", "SESSION_RUNNING"),
                    new H3.g_2("localStart", isLocal));

            // When the running session was not started locally, the record is marked settled so it
            // is not tried again.
            if (!isLocal) {
                saveSettledGrant(orderNumber.recordId);
            }
            return new RejectedByPolicy(GuardReason.BUSY);
        }

        LocalRules r = rules;

        LocalRules normalized = r != null ? r.normalized() : null;

        if (normalized == null || !normalized.hasCompleteDayGroups()) {
            return new RejectedByPolicy(GuardReason.INVALID_COMMAND);
        }

        // Packages are restricted only in the APPS access mode; null leaves access unrestricted.
        LinkedHashSet allowedPackages = orderNumber.accessMode == AccessMode.APPS ? orderNumber.allowedPackages : null;

        long now = System.currentTimeMillis();
        // Zero means the grant has no deadline.
        long windowEnd = 0L;

        Long jsonValidWindow = orderNumber.validWindowSeconds;

        if (jsonValidWindow != null && jsonValidWindow.longValue() > 0L) {
            // The valid window is in seconds: 300 with now at 1_000_000 gives a window end of
            // 1_300_000.
            windowEnd = jsonValidWindow.longValue() * 1000L + now;
        }

        PendingRemoteStart existingRemote = pendingGrant;

        if (existingRemote != null) {
            // A pending grant with the same usage and the current epoch is merged instead of
            // replaced. A different grant in the same epoch is rejected as a conflict, and one
            // from a stale epoch is dropped.
            if (matchesUsage(existingRemote, normalized, orderNumber.remainingSeconds(), allowedPackages) && existingRemote.expectedEpoch == epoch) {
                ParentalControl.requireFields("grant.rest.reuse",
                        new H3.g_2("recordId", orderNumber.recordId),
                        new H3.g_2("pendingRecordId", existingRemote.recordId),
                        new H3.g_2("source", existingRemote.source));

                // A pending grant whose record id is 0 takes the new record id and the GRANT
                // owner.
                boolean reuse = existingRemote.recordId != 0;
                ControlOwner owner = reuse ? existingRemote.source : ControlOwner.GRANT;
                long deadline = existingRemote.deadlineEpochMs;
                // The earlier of two deadlines wins, and zero counts as no deadline: 1_300_000
                // against 1_200_000 keeps 1_200_000.
                if (deadline > 0L && windowEnd > 0L) {
                    windowEnd = Math.min(deadline, windowEnd);
                } else if (deadline > 0L) {
                    windowEnd = deadline;
                }

                // New labels replace the pending ones only when they are non-empty.
                String validUntil = !orderNumber.validUntilLabel.isEmpty() ? orderNumber.validUntilLabel : existingRemote.validUntilLabel;
                String userName = !orderNumber.userName.isEmpty() ? orderNumber.userName : existingRemote.userName;
                String avatar = !orderNumber.userIconUrl.isEmpty() ? orderNumber.userIconUrl : existingRemote.userIconUrl;
                PendingRemoteStart replacement = PendingRemoteStart.copy(existingRemote, reuse ? existingRemote.recordId : orderNumber.recordId,
                        owner, windowEnd,
                        validUntil, userName, avatar, 63);

                // State is republished only when the merge changed the pending grant.
                if (!replacement.equals(existingRemote)) {
                    pendingGrant = replacement;
                    refreshState2();
                }

                return GrantAccepted.INSTANCE;
            }
            if (existingRemote.expectedEpoch == epoch) {
                ParentalControl.requireFields("grant.rest.skip",
                        new H3.g_2("reason", "PENDING_CONFLICT"),
                        new H3.g_2("recordId", orderNumber.recordId),
                        new H3.g_2("pendingRecordId", existingRemote.recordId));

                return new RejectedByPolicy(GuardReason.BUSY);
            }
            pendingGrant = null;
            restState = TimerStopReason.NONE;
        }

        AccessOutcome access = requestAccess(this, SessionKind.REMOTE, orderNumber.remainingSeconds(), epoch, allowedPackages, null, false, null, false, null, 960);

        if (access instanceof RefusedOutcome) {
            ParentalControl.requireFields("grant.rest.skip",
                    new H3.g_2("reason", ((RefusedOutcome) access).reason),
                    new H3.g_2("recordId", orderNumber.recordId));

            return new RejectedByPolicy(((RefusedOutcome) access).reason);
        }
        if (access instanceof ReadyOutcome) {
            ReadyOutcome ready = (ReadyOutcome) access;

            long budget = orderNumber.remainingSeconds();

            long expectedEpoch = epoch;

            int recordId = orderNumber.recordId;

            ControlOwner owner = ControlOwner.GRANT;

            long windowEndMs = ready.windowEndEpochMs;
            // The access window and the record window combine the same way, keeping the earlier
            // non-zero end.
            if (windowEndMs > 0L && windowEnd > 0L) {
                windowEnd = Math.min(windowEndMs, windowEnd);
            } else if (windowEndMs > 0L) {
                windowEnd = windowEndMs;
            }

            startSession(this, ready, budget, expectedEpoch, allowedPackages, recordId, owner, windowEnd,
                    orderNumber.validUntilLabel, orderNumber.userName, orderNumber.userIconUrl, false, 1024);

            return GrantAccepted.INSTANCE;
        }

        // Any other access outcome is unexpected and throws.
        throw new IllegalBranchException(0);
    }
}
