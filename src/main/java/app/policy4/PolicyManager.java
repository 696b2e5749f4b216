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
import app.policy.PasscodeState;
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
}
