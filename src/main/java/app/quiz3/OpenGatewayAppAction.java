/*
 * Function reference of arity 1 that captures policy state, a route plan, fifteen MutableStates, a
 * close callback, a pending key and three booleans, then on invoke forwards all of them plus the
 * AppEntry argument to ClockPanelKt.openGatewayApp. The constructor takes its parameters in a
 * different order from the call: states first, then onClose, pendingKey and the three booleans
 * last. Invoke interleaves them as policyState, lockedFlag, routePlan, hasPending, pendingKey,
 * stateA, stateB, dismissFlag, onClose, then stateC through stateO. The fields bridge the two
 * orders, so any change to openGatewayApp's parameters must update the constructor, the
 * assignments and the call together.
 */
package app.quiz3;

import app.launcher.AppEntry;
import app.policy.PolicyUiState;
import app.policy.UnlockRoutePlan;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OpenGatewayAppAction extends FunctionReferenceImpl implements Function1 {
    public final PolicyUiState policyState;
    /**
     * Goes to openGatewayApp as its second argument, although the constructor receives it third
     * from last.
     */
    public final boolean lockedFlag;
    public final UnlockRoutePlan routePlan;
    /**
     * Passed fourth, right after routePlan, though the constructor takes it second from last.
     */
    public final boolean hasPending;
    public final String pendingKey;
    public final O.a0_2 stateA;
    public final O.a0_2 stateB;
    /**
     * Passed eighth, between stateB and onClose; the constructor takes it last.
     */
    public final boolean dismissFlag;
    public final W3.c_2 onClose;
    public final O.a0_2 stateC;
    public final O.a0_2 stateD;
    public final O.a0_2 stateE;
    public final O.a0_2 stateF;
    public final O.a0_2 stateG;
    public final O.a0_2 stateH;
    public final O.a0_2 stateI;
    public final O.a0_2 stateJ;
    public final O.a0_2 stateK;
    public final O.a0_2 stateL;
    public final O.a0_2 stateM;
    public final O.a0_2 stateN;
    public final O.a0_2 stateO;

    /**
     * The three trailing booleans arrive as lockedFlag, hasPending, dismissFlag. A caller that
     * swaps two of them still compiles but changes what openGatewayApp receives.
     */
    public OpenGatewayAppAction(
        PolicyUiState policyState,
        UnlockRoutePlan routePlan,
        O.a0_2 stateA,
        O.a0_2 stateB,
        O.a0_2 stateC,
        O.a0_2 stateD,
        O.a0_2 stateE,
        O.a0_2 stateF,
        O.a0_2 stateG,
        O.a0_2 stateH,
        O.a0_2 stateI,
        O.a0_2 stateJ,
        O.a0_2 stateK,
        O.a0_2 stateL,
        O.a0_2 stateM,
        O.a0_2 stateN,
        O.a0_2 stateO,
        W3.c_2 onClose,
        String pendingKey,
        boolean lockedFlag,
        boolean hasPending,
        boolean dismissFlag
    ) {
        // Arity 1 matches the single AppEntry argument that invoke receives.
        super(1, X3.i_2.class, "openGatewayApp", "PolicyLockScreen$openGatewayApp(Lcom/planyourtv/policy/PolicyUiState;ZLcom/planyourtv/policy/UnlockRoutePlan;ZLjava/lang/String;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;ZLkotlin/jvm/functions/Function1;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lapp/orchard/tv/apps/AppEntry;)V", 0);
        this.policyState = policyState;
        this.lockedFlag = lockedFlag;
        this.routePlan = routePlan;
        this.hasPending = hasPending;
        this.pendingKey = pendingKey;
        this.stateA = stateA;
        this.stateB = stateB;
        this.dismissFlag = dismissFlag;
        this.onClose = onClose;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.stateL = stateL;
        this.stateM = stateM;
        this.stateN = stateN;
        this.stateO = stateO;
    }

    @Override
    public Object invoke(Object p0) {
        AppEntry entry = (AppEntry) p0;
        X3.j_2.e("p0", entry);
        // Follows the interleaved order listed for the fields; entry is always last, after stateO.
        ClockPanelKt.openGatewayApp(
            this.policyState,
            this.lockedFlag,
            this.routePlan,
            this.hasPending,
            this.pendingKey,
            this.stateA,
            this.stateB,
            this.dismissFlag,
            this.onClose,
            this.stateC,
            this.stateD,
            this.stateE,
            this.stateF,
            this.stateG,
            this.stateH,
            this.stateI,
            this.stateJ,
            this.stateK,
            this.stateL,
            this.stateM,
            this.stateN,
            this.stateO,
            entry
        );
        return H3.n_2.a;
    }
}
