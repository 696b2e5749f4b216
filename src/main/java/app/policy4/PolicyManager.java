/*
 * The policy front that the screens, the guard service and the commands talk to. dataSource says
 * which engine rules the device: NONE while child mode is off, LOCAL for the on-device guard
 * (LocalPolicy), CLOUD once the cloud link (TvPolicy) has taken over. Each call hands on to the
 * engine in charge: publishing the UI state, starting a session for earned quiz time, checking
 * whether an app may open, the parent PIN, screen-off and the move between modes. tickEnabled lets
 * the screen-on tick reach LocalPolicy while the cloud is in charge.
 */
package app.policy4;

import android.content.Context;

import app.host.HostCallbacks;
import app.policy.DataSource;
import app.policy.GuardReason;
import app.policy.LocalRules;
import app.policy.PasscodeState;
import app.policy.PolicyUiState;
import app.policy.GuardPhase;
import app.policy.PolicyStore;
import app.policy.RecordMarker;
import app.policy.RejectedByPolicy;
import app.policy.Route;
import app.policy.RouteMode;
import app.policy2.LocalActiveSession;
import app.policy2.LocalPolicy;

import java.util.Set;

public final class PolicyManager {
    public static final PolicyManager INSTANCE = new PolicyManager();
    public static volatile DataSource dataSource = DataSource.NONE;
    public static volatile boolean tickEnabled;
    /** The PolicyUiState that the screens show, published by the engine in charge. */
    public static final k4.t_2 uiState = LocalPolicy.uiState;

    private PolicyManager() {
    }

    /**
     * Turns the local guard on for this device: LocalPolicy is restored from the stores and its
     * ticker started, and the local engine is in charge.
     */
    public static synchronized void startLocal(Context context) {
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
    public synchronized void refresh() {
        if (dataSource == DataSource.LOCAL) {
            LocalPolicy.INSTANCE.reloadState();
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
     * Whether the app may come to the front now: always with child mode off, during a session when
     * it is in the session's scope (or the session covers the whole screen), and at any time for
     * the rules' unlimited apps.
     */
    public static boolean checkLaunch(String packageName) {
        if (dataSource == DataSource.NONE || !LocalPolicy.enabled) {
            return true;
        }
        LocalActiveSession session = LocalPolicy.session;
        if (session != null && !session.isPaused() && (session.plan.allowedPackages.isEmpty()
                || session.plan.allowedPackages.contains(packageName))) {
            return true;
        }
        return LocalPolicy.rules != null && ((Set) LocalPolicy.rules.normalized().unlimitedOnlyPackages()).contains(packageName);
    }

    /** The launch answer for one package, as the package tasks read it. */
    public static Boolean loadPackage(String packageName) {
        return checkLaunch(packageName);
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

    public static void onScreenOff() {
        if (dataSource == DataSource.LOCAL) {
            LocalPolicy.INSTANCE.handleScreenOff();
        }
    }

    /** The backend confirmed the binding: the parent's cloud policy takes charge. */
    public static synchronized void switchToCloud() {
        if (dataSource != DataSource.CLOUD) {
            LocalPolicy.INSTANCE.setPolicyType(RouteMode.HOSTED);
            dataSource = DataSource.CLOUD;
            publishState();
        }
    }

    /** The cloud link is gone: the local engine takes charge again. */
    public static synchronized void standDown() {
        if (dataSource == DataSource.CLOUD) {
            LocalPolicy.INSTANCE.setPolicyType(RouteMode.LOCAL);
            dataSource = DataSource.LOCAL;
            publishState();
        }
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
        Set allowed = rules.normalized().effectiveAllowedPackages();
        return allowed.contains("all_valid_app") || allowed.contains(packageName);
    }

    /** Parent override: the parent opened the device up for now. */
    public static boolean isRelaxed() {
        PolicyUiState state = (PolicyUiState) uiState.getValue();
        return isEnabled() && state != null && state.guardState == GuardPhase.PARENT_OVERRIDE;
    }

    /**
     * The device is locked down: child mode rules it and neither a running session nor a parent
     * override lets apps open.
     */
    public static boolean isLockedDown() {
        if (!isEnabled() || isRelaxed()) {
            return false;
        }
        LocalActiveSession session = LocalPolicy.session;
        return LocalPolicy.forceLocked || session == null || session.isPaused();
    }

    /** TV inputs may show while child mode is off, or while the rules keep the source entry. */
    public static boolean isSourceAllowed(String sourceId) {
        PolicyUiState state = (PolicyUiState) uiState.getValue();
        return !isEnabled() || state == null || state.sourceEntryVisible;
    }

    /**
     * What the home's tiles depend on in a published state: who rules, the phase, the session
     * and the package sets. Two states with the same fingerprint give the same tiles.
     */
    public static Object fingerprint(Object state) {
        if (!(state instanceof PolicyUiState)) {
            return null;
        }
        PolicyUiState s = (PolicyUiState) state;
        return java.util.Arrays.asList(s.mode, s.guardState, s.sessionState, s.accessMode, s.allowedPackages,
                s.unlimitedPackages, s.studyPackages, s.sourceEntryVisible, s.forceLocked);
    }
}
