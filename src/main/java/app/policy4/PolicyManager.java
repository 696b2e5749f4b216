/*
 * The policy front that the screens, the guard service and the commands talk to. dataSource says
 * which engine rules the device: NONE while child mode is off, LOCAL for the on-device guard
 * (LocalPolicy), CLOUD once the cloud link (TvPolicy) has taken over. Each call hands on to the
 * engine in charge: publishing the UI state, starting a session for earned quiz time, checking
 * whether an app may open, the parent PIN, screen-off and the move between modes. With hostedRule
 * the screen-off and screen-on also reach LocalPolicy while the cloud is in charge.
 */
package app.policy4;

import android.content.Context;

import app.host.HostCallbacks;
import app.policy.DataSource;
import app.policy.ActiveState;
import app.policy.ActivationMode;
import app.policy.FocusAction;
import app.policy.GuardReason;
import app.policy.ManualTimerScope;
import app.policy.GuardStateController;
import app.policy.UnlockOutcome;
import app.policy.WebManualStartStatus;
import app.policy.LocalRules;
import app.policy.PasscodeState;
import app.policy.PolicyUiState;
import app.policy.GuardPhase;
import app.policy.PolicyStore;
import app.policy.RecordMarker;
import app.policy.RejectedByPolicy;
import app.policy.Route;
import app.policy.RouteMode;
import app.policy.GrantAccepted;
import app.policy.GrantSource;
import app.policy.BlockReason2;
import app.policy.RejectedBySession;
import app.policy.RemotePolicy;
import app.policy.StopReason;
import app.policy.SucceededResult;
import app.policy.TvPolicy;
import app.policy.UnlockSource;
import app.policy2.AccessOutcome;
import app.policy2.ReadyOutcome;
import app.policy2.RefusedOutcome;
import app.policy2.RemoteStartSource;
import app.policy2.SessionKind;
import app.policy2.LocalActiveSession;
import app.policy2.LocalPolicy;
import app.policy2.LocalStudyRound;

import j$.time.LocalDateTime;
import java.util.Set;

public final class PolicyManager {
    public static final PolicyManager INSTANCE = new PolicyManager();
    public static volatile DataSource dataSource = DataSource.NONE;
    /** The parent's PIN unlock (ten minutes from unlockWithPin), restored from its stored expiry. */
    public static final GuardStateController guard = new GuardStateController();
    /** The PolicyUiState that the screens show, published by the engine in charge. */
    public static final k4.t_2 uiState = LocalPolicy.uiState;

    /**
     * The cloud's policy is a rule set (RemotePolicy mode RULE) that the local engine enforces in
     * HOSTED mode; the parent's commands then act on LocalPolicy rather than on TvPolicy's grants.
     */
    public static volatile boolean hostedRule;
    /** A parent's status check is answered while the cloud link is in charge. */
    public static volatile boolean statusCheckEnabled;
    /** A quiz reward waiting for the cloud's start_session of the same length. */
    public static volatile QuizRewardGrant quizRewardGrant;
    /** Where the policy front's background jobs run. */
    public static final kotlinx.coroutines.CoroutineScope scope = LocalPolicy.scope;

    private PolicyManager() {
    }

    /**
     * Turns the local guard on for this device: LocalPolicy is restored from the stores and its
     * ticker started, and the local engine is in charge.
     */
    public static synchronized void startLocal(Context context) {
        // From the cloud (the parent centre's local switch) the cloud's hand-over comes first.
        standDown();
        LocalPolicy.INSTANCE.init(context, new HostCallbacks(context));
        LocalPolicy.INSTANCE.setPolicyType(RouteMode.LOCAL);
        LocalPolicy.INSTANCE.startMonitor();
        dataSource = DataSource.LOCAL;
        publishState();
    }

    public static void publishState() {
        LocalPolicy.publishState();
    }

    public static boolean isEnabled() {
        return dataSource != DataSource.NONE && LocalPolicy.enabled;
    }

    public static boolean studyModeOn() {
        return LocalPolicy.studyMode;
    }

    /** Reloads the engine in charge from its stores and publishes the result. */
    public static synchronized void refresh() {
        if (dataSource == DataSource.LOCAL) {
            // The stores are read again without dropping what runs (reloadState is the member switch's rebuild).
            reloadStores();
        }
        publishState();
    }

    /** Turns seconds earned in a quiz into a session; only the local engine runs such sessions. */
    public synchronized RecordMarker startFor(long earnedSeconds) {
        if (dataSource != DataSource.LOCAL) {
            return new RejectedByPolicy(GuardReason.GUARD_DISABLED);
        }
        return LocalPolicy.requestSession(LocalPolicy.INSTANCE, earnedSeconds, Route.QUIZ, false, 0);
    }

    /**
     * Whether the app may come to the front now: always with child mode off or during a parent
     * override, during a session when it is in the session's scope (or the session covers the
     * whole screen), during study mode for the rules' study apps, during a running study round for
     * its study app, and at any time for the rules' unlimited apps; under a cloud grant policy the
     * same goes by the cloud link's override and grant session.
     */
    public static boolean checkLaunch(String packageName) {
        if (dataSource == DataSource.NONE || !LocalPolicy.enabled || LocalPolicy.phase == GuardPhase.PARENT_OVERRIDE) {
            return true;
        }
        if (cloudGrant()) {
            // A grant policy: the cloud link's override or running grant session opens it (TvPolicy).
            PolicyUiState tv = TvPolicy.INSTANCE.getStateFlow().getValue();
            if (tv.guardState == GuardPhase.PARENT_OVERRIDE || tv.sessionState == ActiveState.ACTIVE
                    && (tv.accessMode != app.policy.AccessMode.APPS || tv.allowedPackages.contains(packageName))) {
                return true;
            }
        }
        LocalActiveSession session = LocalPolicy.session;
        if (session != null && !session.isPaused() && (session.plan.allowedPackages.isEmpty()
                || session.plan.allowedPackages.contains(packageName))) {
            return true;
        }
        LocalRules rules = LocalPolicy.rules != null ? LocalPolicy.rules.normalized() : null;
        // During study mode the rules' study apps, during a running study round its study app.
        LocalStudyRound round = LocalPolicy.studyRound;
        if (LocalPolicy.studyMode ? rules != null && rules.studyPackages.contains(packageName)
                : round != null && !round.isPaused() && round.studyPackage.equals(packageName)) {
            return true;
        }
        return rules != null && ((Set) rules.unlimitedOnlyPackages()).contains(packageName);
    }

    /**
     * A study app picked on the lock screen's start screen or in the route choice (target is the
     * app the study earns time for): it opens at once with child mode off or during study mode; a
     * study app of the rules starts a study round for it (startStudyRound) and opens when the round
     * runs; anything else, or a round that may not start now, is refused. quiet leaves the state
     * unpublished on a refusal.
     */
    public static synchronized RecordMarker checkLaunch(String packageName, String target, boolean quiet) {
        if (!isEnabled() || LocalPolicy.studyMode) {
            return SucceededResult.INSTANCE;
        }
        LocalRules rules = LocalPolicy.rules;
        if (rules == null || !rules.normalized().studyPackages.contains(packageName)) {
            return new RejectedByPolicy(GuardReason.INVALID_SCOPE);
        }
        RecordMarker result = startStudyRound(packageName, target);
        if (!quiet || result.equals(SucceededResult.INSTANCE)) {
            publishState();
        }
        return result;
    }

    /**
     * A fresh study round for the study app, refused for CommandRunner's resume (case 10) reasons:
     * it runs the rules' study minutes, dated today on this boot, and, for a study app that earns,
     * is rewarded with the rules' reward minutes for the target when rewardTargets lists it. It is
     * kept, reported and ticked as a resumed round is. The round that runs already answers for its
     * own app; any other round keeps the study busy.
     */
    static RecordMarker startStudyRound(String study, String target) {
        LocalPolicy policy = LocalPolicy.INSTANCE;
        synchronized (policy) {
            LocalStudyRound running = LocalPolicy.studyRound;
            if (running != null) {
                return study.equals(running.studyPackage) && !running.isPaused() ? SucceededResult.INSTANCE
                        : new RejectedByPolicy(GuardReason.STUDY_ACTIVE);
            }
            if (!LocalPolicy.initialized || !LocalPolicy.monitoring) {
                return new RejectedByPolicy(GuardReason.GUARD_DISABLED);
            }
            if (LocalPolicy.isLocalActive(policy)) {
                return new RejectedByPolicy(GuardReason.FORCE_LOCKED);
            }
            if (LocalPolicy.sessionMode != RouteMode.LOCAL && LocalPolicy.sessionMode != RouteMode.HOSTED) {
                return new RejectedByPolicy(GuardReason.INVALID_COMMAND);
            }
            if (LocalPolicy.phase != GuardPhase.ENFORCING || LocalPolicy.activation != ActivationMode.MANUAL
                    || LocalPolicy.session != null || LocalPolicy.pendingGrant != null) {
                return new RejectedByPolicy(GuardReason.BUSY);
            }
            if (!LocalPolicy.isScreenOn()) {
                return new RejectedByPolicy(GuardReason.SCREEN_OFF);
            }
            LocalRules rules = LocalPolicy.rules.normalized();
            if (!rules.hasCompleteDayGroups() || !rules.isStudyEarnAvailable()) {
                return new RejectedByPolicy(GuardReason.INVALID_COMMAND);
            }
            LocalDateTime time = LocalDateTime.now();
            if (LocalPolicy.findWindowAt(rules, time) == null) {
                return new RejectedByPolicy(GuardReason.OUTSIDE_WINDOW);
            }
            Integer limit = rules.sessionLimitFor(time.getDayOfWeek().getValue());
            if (limit != null && LocalPolicy.getUsage(LocalPolicy.today) >= limit * 60L) {
                return new RejectedByPolicy(GuardReason.DAILY_LIMIT);
            }
            boolean rewarded = rules.studyEarnPackages.contains(study);
            if (target != null && (!rewarded || !LocalPolicy.rewardTargets(rules).contains(target))) {
                target = null;
            }
            long seconds = rules.studyEarnStudyMinutes * 60L;
            long now = System.currentTimeMillis();
            LocalStudyRound round = new LocalStudyRound(study, target, seconds, seconds, 0L,
                    rewarded ? rules.effectiveStudyEarnRewardMinutes() * 60L : 0L, rewarded, false, false,
                    LocalPolicy.today, now, LocalPolicy.captureClock(), 0L);
            LocalPolicy.studyRound = round;
            LocalPolicy.studyTickCount = 0L;
            LocalPolicy.saveStudyRound(round);
            LocalPolicy.emitStudyFocus$default(round, FocusAction.START, null, 12);
            LocalPolicy.scheduleTick(now);
            return SucceededResult.INSTANCE;
        }
    }

    /** Checks the PIN only, in either mode: no parent override starts (the web's timed start). */
    public static PasscodeState classifyPin(String pin) {
        return PolicyStore.verifyPin(pin);
    }

    public static PasscodeState verifyPin(String pin) {
        if (dataSource == DataSource.LOCAL) {
            return LocalPolicy.INSTANCE.verifyPin(pin);
        }
        return PolicyStore.verifyPin(pin);
    }

    /** Child mode off: the local guard stands down and nothing is enforced any more. */
    public static synchronized void exitChildMode() {
        LocalPolicy.INSTANCE.deactivate();
        LocalPolicy.INSTANCE.setPolicyType(RouteMode.NONE);
        dataSource = DataSource.NONE;
        publishState();
    }

    /** Screen off reaches LocalPolicy where it rules: LOCAL, and CLOUD with hostedRule (as the screen-on does). */
    public static void onScreenOff() {
        if (dataSource == DataSource.LOCAL || hosted()) {
            LocalPolicy.INSTANCE.handleScreenOff();
        }
    }

    /** The backend confirmed the binding: the parent's cloud policy takes charge. */
    public static synchronized void switchToCloud() {
        if (dataSource != DataSource.CLOUD) {
            // What the local rules opened ends with them (a mode switch), saved to the local store.
            LocalPolicy.INSTANCE.abandonSession();
            LocalPolicy.INSTANCE.clearParentOverride();
            LocalPolicy.INSTANCE.setPolicyType(RouteMode.HOSTED);
            dataSource = DataSource.CLOUD;
            statusCheckEnabled = true;
            applyRemotePolicy((RemotePolicy) TvPolicy.INSTANCE.getRemoteFlow().getValue());
            // The hosted runtime and guard (a session, override or force lock kept for the cloud's rules) are restored.
            reloadStores();
            publishState();
        }
    }

    /** The cloud link is gone: the local engine takes charge again. */
    public static synchronized void standDown() {
        if (dataSource == DataSource.CLOUD) {
            // What the cloud's rules opened ends with them (a mode switch, as TvPolicy.unbind ends its grant).
            LocalPolicy.INSTANCE.abandonSession();
            LocalPolicy.INSTANCE.clearParentOverride();
            LocalPolicy.INSTANCE.setPolicyType(RouteMode.LOCAL);
            // The local engine is rebuilt from the local stores (the member switch's rebuild): the parent's own rules rule again.
            LocalPolicy.INSTANCE.reloadState();
            dataSource = DataSource.LOCAL;
            hostedRule = false;
            statusCheckEnabled = false;
            quizRewardGrant = null;
            publishState();
        }
    }

    /**
     * A policy from the cloud: a rule policy is hosted here, its rules (and rule sets) handed to
     * the local engine; a grant (REDEEM) policy leaves the sessions to TvPolicy.
     */
    public static synchronized void applyRemotePolicy(RemotePolicy policy) {
        if (policy == null || dataSource != DataSource.CLOUD) {
            return;
        }
        hostedRule = policy.mode == GrantSource.RULE;
        if (hostedRule) {
            if (policy.ruleSets != null) {
                LocalPolicy.INSTANCE.setRuleSet(policy.ruleSets, System.currentTimeMillis());
            } else if (policy.rules != null) {
                LocalPolicy.INSTANCE.setRules(policy.rules);
            }
        }
    }

    /** config_changed: the engine in charge reloads its stores and publishes. */
    public static void refreshConfig() {
        if (hosted()) {
            // The hosted stores (reloadState reads the local ones and ends the force lock).
            reloadStores();
        }
        INSTANCE.refresh();
    }

    static boolean hosted() {
        return dataSource == DataSource.CLOUD && hostedRule;
    }

    /** A cloud grant policy: the cloud link (TvPolicy) runs the session and the parent's override. */
    public static boolean cloudGrant() {
        return dataSource == DataSource.CLOUD && !hostedRule;
    }

    /** The local engine reads its stores again (those of the mode in charge), under its lock, keeping what runs. */
    public static void reloadStores() {
        synchronized (LocalPolicy.INSTANCE) {
            LocalPolicy.refresh(true);
        }
    }

    /**
     * The parent unlocks (a parent override of durationMs, 0 for no end) or locks again (ends the
     * override). With a grant policy the cloud link keeps the override itself.
     */
    public static synchronized boolean grantUnlock(long durationMs, boolean unlock) {
        if (dataSource == DataSource.NONE) {
            return false;
        }
        if (cloudGrant()) {
            TvPolicy.INSTANCE.setParentOverride(unlock);
            return true;
        }
        if (unlock) {
            if (!LocalPolicy.INSTANCE.canOverride()) {
                return false;
            }
            LocalPolicy.INSTANCE.beginParentOverride(durationMs);
            return true;
        }
        if (LocalPolicy.phase != GuardPhase.PARENT_OVERRIDE) {
            return false;
        }
        LocalPolicy.INSTANCE.clearParentOverride();
        return true;
    }

    private static Long epochOrNull(long expectedEpoch) {
        return expectedEpoch == Long.MIN_VALUE ? null : Long.valueOf(expectedEpoch);
    }

    /**
     * The parent's start_session: a remote grant of durationSeconds over the packages, offered to
     * the child as a pending grant (GrantAccepted) that the TV confirms.
     */
    public static synchronized RecordMarker startSessionRecord(long durationSeconds, long expectedEpoch, Set allowedPackages,
            Long expiresAt, int recordId, boolean quizReward) {
        AccessOutcome outcome = LocalPolicy.requestAccess(LocalPolicy.INSTANCE, SessionKind.REMOTE, durationSeconds,
                epochOrNull(expectedEpoch), allowedPackages, expiresAt, false, quizReward ? Route.QUIZ : null, false, null, 0x100);
        if (outcome instanceof RefusedOutcome) {
            return new RejectedByPolicy(((RefusedOutcome) outcome).reason);
        }
        LocalPolicy.startSession(LocalPolicy.INSTANCE, (ReadyOutcome) outcome, durationSeconds, LocalPolicy.epoch,
                allowedPackages, recordId, RemoteStartSource.MQTT, expiresAt != null ? expiresAt.longValue() : 0L, "", "", "",
                true, 0);
        return GrantAccepted.INSTANCE;
    }

    /** Fruit exchanged for time on the parent's phone: the session starts at once. */
    public static synchronized RecordMarker startFruitSession(long durationSeconds, long expectedEpoch, Set allowedPackages,
            Long expiresAt, long memberId) {
        AccessOutcome outcome = LocalPolicy.requestAccess(LocalPolicy.INSTANCE, SessionKind.REMOTE, durationSeconds,
                epochOrNull(expectedEpoch), allowedPackages, expiresAt, false, Route.FRUIT, false, null, 0x100);
        if (outcome instanceof RefusedOutcome) {
            return new RejectedByPolicy(((RefusedOutcome) outcome).reason);
        }
        LocalPolicy.startSession(LocalPolicy.INSTANCE, (ReadyOutcome) outcome, SessionKind.REMOTE, 0, Route.FRUIT, false,
                UnlockSource.REMOTE, 0);
        return SucceededResult.INSTANCE;
    }

    /** Withdraws the pending remote grant with this record id (any, for 0). */
    public static synchronized boolean cancelFruitSession(int recordId) {
        // Under the engine's lock, as closeGrant asks: the TV's confirm does not take the grant meanwhile.
        synchronized (LocalPolicy.INSTANCE) {
            app.policy2.PendingRemoteStart grant = LocalPolicy.pendingGrant;
            if (grant == null || (recordId > 0 && grant.recordId != recordId)) {
                return false;
            }
            LocalPolicy.INSTANCE.closeGrant(grant, true);
            LocalPolicy.saveState(true, true);
            publishState();
            return true;
        }
    }

    /** Ends the running remote session with this record id (any, for 0). */
    public static synchronized boolean stopFruitSession(int recordId) {
        if (LocalPolicy.session == null || (recordId > 0 && LocalPolicy.remoteRecordId != recordId)) {
            return false;
        }
        LocalPolicy.INSTANCE.endSession();
        return true;
    }

    /** The parent's force lock, only while the rules are hosted here. */
    public synchronized RecordMarker forceLock(int minutes) {
        if (dataSource == DataSource.NONE) {
            return new RejectedBySession(BlockReason2.NOT_CHILD_MODE);
        }
        if (!hosted()) {
            return new RejectedBySession(BlockReason2.NOT_LOCAL);
        }
        return LocalPolicy.startForceLock(minutes, 0);
    }

    /** Lifts the parent's force lock; false only when not hosted (an unlock finds no lock held as lifted). */
    public synchronized boolean forceUnlock() {
        if (!hosted()) {
            return false;
        }
        LocalPolicy.INSTANCE.releaseForceLock(StopReason.USER_CANCEL, System.currentTimeMillis());
        return true;
    }

    /**
     * Whether the rules in force list the app at all, so the home shows its tile; opening it may
     * still wait for a session (checkLaunch). With child mode off or no rules yet, every app is.
     */
    public static boolean isAllowed(String packageName) {
        LocalRules rules = LocalPolicy.rules;
        if (!isEnabled() || rules == null) {
            return true;
        }
        return listsApp(rules, packageName);
    }

    /**
     * The rules name the app as a timed, a study or an unlimited app, or allow all apps. Normalizing
     * only moves apps between the three sets, so their union is read as saved.
     */
    public static boolean listsApp(LocalRules rules, String packageName) {
        return rules.allowsAllApps() || rules.allowedPackages.contains(packageName)
                || rules.unlimitedPackages.contains(packageName) || rules.studyPackages.contains(packageName);
    }

    /** Parent override: the parent opened the device up for now (the cloud link's, under a cloud grant policy). */
    public static boolean isRelaxed() {
        PolicyUiState state = (PolicyUiState) uiState.getValue();
        return isEnabled() && (state != null && state.guardState == GuardPhase.PARENT_OVERRIDE || cloudGrant()
                && TvPolicy.INSTANCE.getStateFlow().getValue().guardState == GuardPhase.PARENT_OVERRIDE);
    }

    /**
     * The device is locked down: child mode rules it and neither a running session nor a parent
     * override lets apps open; under a cloud grant policy the session is the cloud link's.
     */
    public static boolean isLockedDown() {
        if (!isEnabled() || isRelaxed()) {
            return false;
        }
        LocalActiveSession session = LocalPolicy.session;
        if (cloudGrant()) {
            return isForceLocked() || TvPolicy.INSTANCE.getStateFlow().getValue().sessionState != ActiveState.ACTIVE;
        }
        return isForceLocked() || session == null || session.isPaused();
    }

    /** TV inputs may show while child mode is off, or while the rules keep the source entry. */
    public static boolean isSourceAllowed(String sourceId) {
        PolicyUiState state = (PolicyUiState) uiState.getValue();
        return !isEnabled() || state == null || state.sourceEntryVisible;
    }

    /**
     * What the home's tiles depend on in a published state: who rules, the phase, the session
     * and the package sets, with the rules' allow list that isAllowed reads. Two states with the
     * same fingerprint give the same tiles.
     */
    public static Object fingerprint(Object state) {
        if (!(state instanceof PolicyUiState)) {
            return null;
        }
        PolicyUiState s = (PolicyUiState) state;
        LocalRules rules = LocalPolicy.rules;
        return java.util.Arrays.asList(s.mode, s.guardState, s.sessionState, s.accessMode, s.allowedPackages,
                s.unlimitedPackages, s.studyPackages, s.sourceEntryVisible, s.forceLocked,
                rules != null ? rules.normalized().effectiveAllowedPackages() : null);
    }

    /** The parent's force lock is held: the guard snapshot's lease, which release and expiry clear. */
    public static boolean isForceLocked() {
        return LocalPolicy.guardSnapshot.forceLock != null;
    }

    /** A force lock from the web took hold: a quiz reward still waiting for its start is dropped. */
    public static void onForceLockStarted() {
        quizRewardGrant = null;
    }

    /** Ends the parent override (the child mode is back in force). */
    public static void clearParentOverride() {
        LocalPolicy.INSTANCE.clearParentOverride();
    }

    /**
     * Whether the parent can start a timed session from the web now, and if not why: the first
     * failing check decides the reason, in the order the web page lists them.
     */
    public WebManualStartStatus manualStartStatus() {
        PolicyUiState s = (PolicyUiState) uiState.getValue();
        UnlockOutcome reason;
        if (dataSource != DataSource.LOCAL) {
            reason = UnlockOutcome.NOT_LOCAL;
        } else if (s == null || !s.loaded) {
            reason = UnlockOutcome.NOT_READY;
        } else if (s.setupRequired) {
            reason = UnlockOutcome.SETUP_REQUIRED;
        } else if (!s.pinConfigured) {
            reason = UnlockOutcome.PIN_NOT_SET;
        } else if (s.studyModeActive) {
            reason = UnlockOutcome.STUDY_MODE;
        } else if (s.guardState == GuardPhase.PARENT_OVERRIDE) {
            reason = UnlockOutcome.ALREADY_UNLOCKED;
        } else if (s.forceLocked) {
            reason = UnlockOutcome.FORCE_LOCKED;
        } else if (s.sessionState == ActiveState.ACTIVE) {
            reason = UnlockOutcome.SESSION_ACTIVE;
        } else if (s.sessionState == ActiveState.PENDING) {
            reason = UnlockOutcome.SESSION_PENDING;
        } else if (s.restRemainingSeconds > 0L) {
            reason = UnlockOutcome.RESTING;
        } else if (s.noTimedApps) {
            reason = UnlockOutcome.NO_TIMED_APPS;
        } else if (s.dailyLimitSeconds > 0L && s.dailyUsedSeconds >= s.dailyLimitSeconds) {
            reason = UnlockOutcome.DAILY_LIMIT;
        } else if (s.unlockRoutePlan != null && s.unlockRoutePlan.direct.reason == app.policy.BlockReason.OUTSIDE_WINDOW) {
            reason = UnlockOutcome.OUTSIDE_WINDOW;
        } else {
            reason = UnlockOutcome.OK;
        }
        return new WebManualStartStatus(reason == UnlockOutcome.OK, reason,
                s != null ? Math.max(0L, s.effectiveRemainingSeconds) : 0L, s != null && s.activeSessionOutsidePlan, 0);
    }

    /** What a manual timer would open under the rules in force; null without local rules. */
    public static ManualTimerScope currentScope() {
        LocalRules rules = LocalPolicy.rules;
        if (dataSource != DataSource.LOCAL || rules == null) {
            return null;
        }
        LocalRules r = rules.normalized();
        boolean all = r.allowsAllApps();
        return new ManualTimerScope(all ? 0 : r.effectiveAllowedPackages().size(), all, r.unlimitedOnlyPackages().size(),
                r.studyEarnPackages.size(), r.isStudyEarnAvailable());
    }

    /** The web's manual start of a session of seconds, as a direct start (mask: default route). */
    public static RecordMarker startSession(PolicyManager manager, long seconds, int mask) {
        if (dataSource != DataSource.LOCAL) {
            return new RejectedByPolicy(GuardReason.GUARD_DISABLED);
        }
        return LocalPolicy.requestSession(LocalPolicy.INSTANCE, seconds, Route.DIRECT, false, 0);
    }

    /** After the web's manual start: a remote grant still waiting for the TV's confirmation is withdrawn. */
    public static void clearPending() {
        synchronized (LocalPolicy.INSTANCE) {
            app.policy2.PendingRemoteStart grant = LocalPolicy.pendingGrant;
            if (grant != null) {
                LocalPolicy.INSTANCE.closeGrant(grant, false);
                LocalPolicy.saveState(true, true);
                publishState();
            }
        }
    }

    /** The web page's reason for a policy refusal of a manual start. */
    public static UnlockOutcome toUnlockOutcome(GuardReason reason) {
        switch (reason) {
            case GUARD_DISABLED:
            case HOSTED_MANUAL_REMOTE_ONLY:
                return UnlockOutcome.NOT_LOCAL;
            case PARENT_OVERRIDE:
                return UnlockOutcome.ALREADY_UNLOCKED;
            case FORCE_LOCKED:
                return UnlockOutcome.FORCE_LOCKED;
            case BUSY:
                return UnlockOutcome.SESSION_ACTIVE;
            case PENDING_GRANT:
                return UnlockOutcome.SESSION_PENDING;
            case QUIZ_ACTIVE:
                return UnlockOutcome.QUIZ_ACTIVE;
            case STUDY_ACTIVE:
                return UnlockOutcome.STUDY_MODE;
            case RESTING:
                return UnlockOutcome.RESTING;
            case SCREEN_OFF:
                return UnlockOutcome.SCREEN_OFF;
            case OUTSIDE_WINDOW:
                return UnlockOutcome.OUTSIDE_WINDOW;
            case DAILY_LIMIT:
            case ROUTE_LIMIT:
                return UnlockOutcome.DAILY_LIMIT;
            case NO_TIMED_APPS:
                return UnlockOutcome.NO_TIMED_APPS;
            default:
                return UnlockOutcome.STATE_CHANGED;
        }
    }

    /**
     * One line naming what the policy state decides for the home intro: source, guard phase,
     * session activity and, when locked, the lock reason (no clock values, so it changes only
     * when one of those does).
     */
    public static String summaryOf(app.policy.PolicyUiState state) {
        String summary = state.mode + ":" + state.guardState + ":" + state.sessionState;
        return state.lockReason != null ? summary + ":" + state.lockReason : summary;
    }
}
