/*
 * Builds a fixed snapshot of unlock-policy state as 39 name/value pairs and runs it as a coroutine
 * body. The constructor captures a PolicyUiState, seven flags and an optional UnlockRoutePlan. k
 * copies these into a fresh instance bound to a new continuation, and invoke runs that copy's
 * invokeSuspend straight away with Unit. invokeSuspend reads only the captured fields and never
 * suspends.
 */
package app.quiz3;

import H3.Pair;
import H3.Unit;
import M3.Continuation;
import O3.SuspendLambda;
import W3.Function2;
import X3.Intrinsics;
import app.policy.DataSource;
import app.policy.GuardPhase;
import app.policy.PolicyUiState;
import app.policy.UnlockRouteDecision;
import app.policy.UnlockRoutePlan;
import h4.CoroutineScope;
import java.util.Arrays;
import r0.c_2;

public final class DebugFieldsCollector extends SuspendLambda implements Function2 {
    public final PolicyUiState policyState;
    public final boolean quizVisible;
    public final boolean quizTile;
    public final boolean quizAvailable;
    public final boolean manualAvailable;
    public final boolean pending;
    public final boolean windowOpen;
    public final boolean resting;
    /**
     * May be null; every route-derived entry then takes a placeholder value.
     */
    public final UnlockRoutePlan routePlan;

    public DebugFieldsCollector(PolicyUiState policyState, boolean quizVisible, boolean quizTile, boolean quizAvailable, boolean manualAvailable, boolean pending, boolean windowOpen, boolean resting, UnlockRoutePlan routePlan, Continuation continuation) {
        super(2, continuation);
        this.policyState = policyState;
        this.quizVisible = quizVisible;
        this.quizTile = quizTile;
        this.quizAvailable = quizAvailable;
        this.manualAvailable = manualAvailable;
        this.pending = pending;
        this.windowOpen = windowOpen;
        this.resting = resting;
        this.routePlan = routePlan;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // k ignores the scope argument, so only the continuation is carried into the copy.
        DebugFieldsCollector debugFieldsCollector = (DebugFieldsCollector) k((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        debugFieldsCollector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {
        PolicyUiState policyState = this.policyState;
        boolean quizVisible = this.quizVisible;
        boolean quizTile = this.quizTile;
        boolean quizAvailable = this.quizAvailable;
        boolean manualAvailable = this.manualAvailable;
        boolean pending = this.pending;
        boolean windowOpen = this.windowOpen;
        boolean resting = this.resting;
        return new DebugFieldsCollector(policyState, quizVisible, quizTile, quizAvailable, manualAvailable, pending, windowOpen, resting, this.routePlan, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        c_2.b0(obj);
        // Indices are fixed, and the length 39 appears again in the Arrays.copyOf call, so adding
        // an entry means growing both numbers and keeping the indices contiguous.
        Pair[] pairs = new Pair[39];
        pairs[0] = new Pair("study", Boolean.TRUE);
        PolicyUiState policyUiState = this.policyState;
        pairs[1] = new Pair("studyAvailable", policyUiState.studyModeAvailable);
        pairs[2] = new Pair("quizVisible", Boolean.valueOf(this.quizVisible));
        pairs[3] = new Pair("quizTile", Boolean.valueOf(this.quizTile));
        pairs[4] = new Pair("quizAvailable", Boolean.valueOf(this.quizAvailable));
        pairs[5] = new Pair("manualAvailable", Boolean.valueOf(this.manualAvailable));
        pairs[6] = new Pair("pending", Boolean.valueOf(this.pending));
        pairs[7] = new Pair("windowOpen", Boolean.valueOf(this.windowOpen));
        pairs[8] = new Pair("resting", Boolean.valueOf(this.resting));
        app.policy.ActiveState sessionState = policyUiState.sessionState;
        pairs[9] = new Pair("session", sessionState);
        GuardPhase guardState = policyUiState.guardState;
        pairs[10] = new Pair("guard", guardState);
        app.policy.TimerStopReason lockReason = policyUiState.lockReason;
        pairs[11] = new Pair("lock", lockReason);
        app.policy.DataSource mode = policyUiState.mode;
        pairs[12] = new Pair("mode", mode);
        app.policy.RouteMode source = policyUiState.source;
        pairs[13] = new Pair("source", source);
        // Package sets are reported as sizes only, never as their contents.
        pairs[14] = new Pair("allowed", new Integer(policyUiState.allowedPackages.size()));
        pairs[15] = new Pair("unlimited", new Integer(policyUiState.unlimitedPackages.size()));
        pairs[16] = new Pair("studyApps", new Integer(policyUiState.studyPackages.size()));
        pairs[17] = new Pair("earnApps", new Integer(policyUiState.studyEarnPackages.size()));
        pairs[18] = new Pair("studyEarnOn", policyUiState.studyEarnEnabled);
        pairs[19] = new Pair("directOn", policyUiState.directStartEnabled);
        UnlockRoutePlan unlockRoutePlan = this.routePlan;
        // Without a plan, each route's visible and available flags fall back to false, except
        // quizRouteAvailable, which falls back to the captured quizAvailable flag.
        pairs[20] = new Pair("quizRoute", Boolean.valueOf(unlockRoutePlan != null ? unlockRoutePlan.quiz.visible : false));
        pairs[21] = new Pair("quizRouteAvailable", Boolean.valueOf(unlockRoutePlan != null ? unlockRoutePlan.quiz.available : this.quizAvailable));
        pairs[22] = new Pair("studyRoute", Boolean.valueOf(unlockRoutePlan != null ? unlockRoutePlan.studyReward.visible : false));
        pairs[23] = new Pair("studyRouteAvailable", Boolean.valueOf(unlockRoutePlan != null ? unlockRoutePlan.studyReward.available : false));
        pairs[24] = new Pair("directRoute", Boolean.valueOf(unlockRoutePlan != null ? unlockRoutePlan.direct.visible : false));
        pairs[25] = new Pair("directRouteAvailable", Boolean.valueOf(unlockRoutePlan != null ? unlockRoutePlan.direct.available : false));
        pairs[26] = new Pair("fruitRoute", Boolean.valueOf(unlockRoutePlan != null ? unlockRoutePlan.fruit.visible : false));
        pairs[27] = new Pair("fruitRouteAvailable", Boolean.valueOf(unlockRoutePlan != null ? unlockRoutePlan.fruit.available : false));
        // With no plan, each route reason is reported as "-".
        pairs[28] = new Pair("quizReason", unlockRoutePlan != null ? unlockRoutePlan.quiz.reason : "-");
        pairs[29] = new Pair("studyReason", unlockRoutePlan != null ? unlockRoutePlan.studyReward.reason : "-");
        pairs[30] = new Pair("directReason", unlockRoutePlan != null ? unlockRoutePlan.direct.reason : "-");
        pairs[31] = new Pair("fruitReason", unlockRoutePlan != null ? unlockRoutePlan.fruit.reason : "-");
        if (unlockRoutePlan != null) {
            UnlockRouteDecision quizRoute = unlockRoutePlan.quiz;
            // Concatenation renders the counts as used/limit, e.g. 2 used of a daily limit of 5
            // gives "2/5"; the same pattern repeats for the study, direct and fruit routes.
            String str2 = quizRoute.used + "/" + quizRoute.dailyLimit;
            str = str2 == null ? "-" : str2;
        } else {
            str = "-";
        }
        pairs[32] = new Pair("quizDaily", str);
        String studyDaily;
        if (unlockRoutePlan != null) {
            UnlockRouteDecision studyRoute = unlockRoutePlan.studyReward;
            String str3 = studyRoute.used + "/" + studyRoute.dailyLimit;
            studyDaily = str3 == null ? "-" : str3;
        } else {
            studyDaily = "-";
        }
        pairs[33] = new Pair("studyDaily", studyDaily);
        String directDaily;
        if (unlockRoutePlan != null) {
            UnlockRouteDecision directRoute = unlockRoutePlan.direct;
            String str4 = directRoute.used + "/" + directRoute.dailyLimit;
            directDaily = str4 == null ? "-" : str4;
        } else {
            directDaily = "-";
        }
        pairs[34] = new Pair("directDaily", directDaily);
        String fruitDaily;
        if (unlockRoutePlan != null) {
            UnlockRouteDecision fruitRoute = unlockRoutePlan.fruit;
            String str5 = fruitRoute.used + "/" + fruitRoute.dailyLimit;
            fruitDaily = str5 == null ? "-" : str5;
        } else {
            fruitDaily = "-";
        }
        pairs[35] = new Pair("fruitDaily", fruitDaily);
        Long quotaLeft;
        long quotaSeconds;
        // -1 marks a missing plan or a null quotaRemainingSeconds, so a real zero still shows as
        // 0.
        if (unlockRoutePlan != null && (quotaLeft = unlockRoutePlan.quotaRemainingSeconds) != null) {
            quotaSeconds = quotaLeft;
        } else {
            quotaSeconds = -1L;
        }
        pairs[36] = new Pair("routeQuotaLeft", new Long(quotaSeconds));
        // Records only whether f4.h_2.C0 is false for the user name and the icon URL, not the
        // values themselves.
        pairs[37] = new Pair("user", Boolean.valueOf(!f4.h_2.C0(policyUiState.userName)));
        pairs[38] = new Pair("icon", Boolean.valueOf(!f4.h_2.C0(policyUiState.userIconUrl)));
        int level = logging.Defaults.level;
        // logging.Defaults.level is read, the whole array is copied and passed to Intrinsics.e under the
        // name fields, and the method always returns Unit.
        Intrinsics.e("fields", (Pair[]) Arrays.copyOf(pairs, 39));
        return Unit.INSTANCE;
    }
}
