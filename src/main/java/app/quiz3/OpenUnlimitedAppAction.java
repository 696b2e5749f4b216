/*
 * Bound function reference of arity 2 that fixes policy state, an open callback and an app
 * MutableState at construction. Each invoke casts its arguments to an AppEntry and a Rect and
 * hands all five values to ClockPanelKt.trackPackageOpen (the lock screen's openUnlimitedApp),
 * captured values first.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;
import app.launcher.AppEntry;
import app.policy.PolicyUiState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenUnlimitedAppAction extends FunctionReferenceImpl implements Function2 {
    public final PolicyUiState policyState;
    public final Function2 onOpen;
    public final MutableState appState;

    public OpenUnlimitedAppAction(
        PolicyUiState policyState,
        Function2 onOpen,
        MutableState appState
    ) {
        // Arity 2 must match the two arguments that invoke casts.
        super(2, X3.i_2.class, "openUnlimitedApp", "PolicyLockScreen$openUnlimitedApp(Lcom/planyourtv/policy/PolicyUiState;Lkotlin/jvm/functions/Function2;Landroidx/compose/runtime/MutableState;Lapp/orchard/tv/apps/AppEntry;Landroidx/compose/ui/geometry/Rect;)V", 0);
        this.policyState = policyState;
        this.onOpen = onOpen;
        this.appState = appState;
    }

    @Override
    public Object invoke(Object first, Object second) {
        AppEntry app = (AppEntry) first;
        g0.c_2 bounds = (g0.c_2) second;
        X3.j_2.e("p0", app);
        // bounds is passed on exactly as given; nothing here inspects it.
        ClockPanelKt.trackPackageOpen(this.policyState, (W3.e_2) this.onOpen, (O.a0_2) this.appState, app, bounds);
        return H3.n_2.a;
    }
}
