/*
 * Forwards an app-open request from the policy lock screen. The object captures the UI state, the
 * two permission flags, and the error, open and pending-app holders. On each call it passes them,
 * with the chosen AppEntry and its on-screen Rect, to ClockPanelKt.onPackageRequested.
 */
package app.quiz3;

import H3.Unit;
import W3.Function1;
import W3.Function2;
import X3.Intrinsics;
import app.launcher.AppEntry;
import app.policy.PolicyUiState;


public final class PolicyLockScreenOpenStudyApp extends X3.h_2 implements Function2 {

    public final PolicyUiState state;
public final boolean allowTimedApps;
public final boolean allowStudyApps;
public final Function1 onError;
public final Function2 onOpen;
public final O.a0_2 pendingApp;

    public PolicyLockScreenOpenStudyApp(PolicyUiState state, boolean allowTimedApps, boolean allowStudyApps, Function1 onError, Function2 onOpen, O.a0_2 pendingApp) {
        super(2, X3.i_2.class, "openStudyApp", "PolicyLockScreen$openStudyApp(Lcom/planyourtv/policy/PolicyUiState;ZZLkotlin/jvm/functions/Function1;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/MutableState;Lapp/orchard/tv/apps/AppEntry;Landroidx/compose/ui/geometry/Rect;)V", 0);
        this.state = state;
        this.allowTimedApps = allowTimedApps;
        this.allowStudyApps = allowStudyApps;
        this.onError = onError;
        this.onOpen = onOpen;
        this.pendingApp = pendingApp;
    }

    @Override
    public final Object f(Object obj, Object obj2) {

    // obj2 is only cast, so a null is passed on to onPackageRequested as a null rect, and a value
    // that is not a Rect fails with ClassCastException.
    Intrinsics.e("p0", (AppEntry) obj);
    g0.c_2 rect = (g0.c_2) obj2;
    PolicyUiState uiState = this.state;
    boolean timedApps = this.allowTimedApps;
    boolean studyApps = this.allowStudyApps;
    Function1 errorCallback = this.onError;
    Function2 openCallback = this.onOpen;
    O.a0_2 mutableState = this.pendingApp;
    // The two boolean flags go in allowTimedApps, allowStudyApps order; swapping them would still
    // compile.
    ClockPanelKt.onPackageRequested(uiState, timedApps, studyApps, errorCallback, openCallback, mutableState, (AppEntry) obj, rect);
        return Unit.a;
    }
}
