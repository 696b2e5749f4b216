/*
 * Action with two behaviours chosen by the constructor that built it. Both share three Object
 * fields whose meaning depends on the branch. Branch 0 either shows a fixed message resource or
 * resets quiz progress. Branch 1 either shows an unlock status with up to three allowed routes, or
 * clears the messages and calls onReady.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;
import app.policy.UnlockRouteDecision;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuizStateAction implements Function0 {
    /**
     * true takes the success path in both branches; false takes the message path.
     */
    public final boolean flag;
    public final MutableState resourceState;
    public final MutableState valueState;
    /**
     * Holds quizStartedState in branch 0 and onReady in branch 1; extra and items are reused the
     * same way.
     */
    public final Object target;
    public final Object extra;
    public final Object items;
    public final int branch;

    public QuizStateAction(boolean flag, MutableState resourceState, MutableState valueState, MutableState quizStartedState, MutableState questionIndexState, MutableState timerResetToken) {
        this.branch = 0;
        this.flag = flag;
        this.resourceState = resourceState;
        this.valueState = valueState;
        this.target = quizStartedState;
        this.extra = questionIndexState;
        this.items = timerResetToken;
    }

    /**
     * blockState is stored in resourceState and messageState in valueState, so branch 1 writes
     * them through those fields.
     */
    public QuizStateAction(boolean flag, Function0 onReady, UnlockRouteDecision unlockDecision, List allowedRoutes, MutableState blockState, MutableState messageState) {
        this.branch = 1;
        this.flag = flag;
        this.target = onReady;
        this.extra = unlockDecision;
        this.items = allowedRoutes;
        this.resourceState = blockState;
        this.valueState = messageState;
    }

    @Override
    public final Object invoke() {
        String routeLabel;
        Unit unit;
        switch (this.branch) {
            case 0:
                MutableState quizStartedState = (MutableState) this.target;
                MutableState questionIndexState = (MutableState) this.extra;
                MutableState timerResetToken = (MutableState) this.items;
                if (!this.flag) {
                    // Only resourceState changes; every other holder keeps its value.
                    Integer valueOf = 2131493316;
                    this.resourceState.setValue(valueOf);
                } else {
                    this.valueState.setValue(null);
                    quizStartedState.setValue(null);
                    // 20 is written as given. valueState and quizStartedState are cleared first,
                    // and timerResetToken is set to true afterwards.
                    questionIndexState.setValue(20);
                    timerResetToken.setValue(Boolean.TRUE);
                }
                unit = Unit.INSTANCE;
                break;
            default:
                Function0 onReady = (Function0) this.target;
                UnlockRouteDecision unlockDecision = (UnlockRouteDecision) this.extra;
                List allowedRoutes = (List) this.items;
                if (!this.flag) {
                    String str = null;
                    Integer statusStringRes = RewardScreens.statusTextRes(unlockDecision.reason);
                    // A null resource from statusStringRes falls back to the fixed id.
                    this.resourceState.setValue(statusStringRes == null ? Integer.valueOf(2131493248) : statusStringRes);
                    // at most three routes, one per line
                    routeLabel = I3.p_2.M0(I3.p_2.a1(allowedRoutes, 3), "\n", null, null, null, 62);
                    // valueState receives the joined text, or null when f4.h_2.C0 is true for it.
                    if (!f4.h_2.C0(routeLabel)) {
                        str = routeLabel;
                    }
                    this.valueState.setValue(str);
                } else {
                    this.resourceState.setValue(null);
                    this.valueState.setValue(null);
                    // Both messages are cleared before onReady runs.
                    onReady.invoke();
                }
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
