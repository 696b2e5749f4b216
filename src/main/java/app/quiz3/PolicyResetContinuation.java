/*
 * Clears groups of screen state holders according to the session and guard state of a
 * PolicyUiState. f builds a copy through k, bound to the given continuation with the same policy
 * and holders, runs that copy's p, and returns H3.n_2.a. p tests two independent conditions, so
 * both groups may be cleared, one, or neither. Flags are reset through ClockPanelKt setters, and
 * value holders are set to null directly.
 */
package app.quiz3;

import app.policy.ActiveState;
import app.policy.GuardPhase;
import app.policy.PolicyUiState;
import app.quiz.ActiveSource;

public final class PolicyResetContinuation extends O3.i_2 implements W3.e_2 {
    public final PolicyUiState policy;
    public final O.a0_2 fifthFlag;
    public final O.a0_2 fourthFlag;
    public final O.a0_2 pendingSelection;
    public final O.a0_2 thirdFlag;
    public final O.a0_2 eleventhFlag;
    public final O.a0_2 firstFlag;
    public final O.a0_2 secondFlag;
    public final O.a0_2 secondFlagReset;
    public final O.a0_2 textValue;
    public final O.a0_2 countValue;
    public final O.a0_2 nullableCount;
    public final O.a0_2 ninthFlag;
    public final O.a0_2 tenthValue;
    public final O.a0_2 eighthFlag;
    public final O.a0_2 twelfthValue;

    /**
     * Keeps references to the state holders rather than their values, so p changes the same
     * objects the creator observes.
     */
    public PolicyResetContinuation(PolicyUiState policy, O.a0_2 fifthFlag, O.a0_2 fourthFlag, O.a0_2 pendingSelection, O.a0_2 thirdFlag, O.a0_2 eleventhFlag, O.a0_2 firstFlag, O.a0_2 secondFlag, O.a0_2 secondFlagReset, O.a0_2 textValue, O.a0_2 countValue, O.a0_2 nullableCount, O.a0_2 ninthFlag, O.a0_2 tenthValue, O.a0_2 eighthFlag, O.a0_2 twelfthValue, M3.c_2 continuation) {
        super(2, continuation);
        this.policy = policy;
        this.fifthFlag = fifthFlag;
        this.fourthFlag = fourthFlag;
        this.pendingSelection = pendingSelection;
        this.thirdFlag = thirdFlag;
        this.eleventhFlag = eleventhFlag;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondFlagReset = secondFlagReset;
        this.textValue = textValue;
        this.countValue = countValue;
        this.nullableCount = nullableCount;
        this.ninthFlag = ninthFlag;
        this.tenthValue = tenthValue;
        this.eighthFlag = eighthFlag;
        this.twelfthValue = twelfthValue;
    }

    @Override
    public final Object f(Object rawScope, Object rawCompletion) {
        h4.x_2 coroutineScope = (h4.x_2)rawScope;
        M3.c_2 continuation = (M3.c_2)rawCompletion;
        // The copy made by k carries the new continuation; p's return value is discarded, and unit
        // is returned instead.
        PolicyResetContinuation policyResetContinuation = (PolicyResetContinuation)this.k(continuation, coroutineScope);
        H3.n_2 unit = H3.n_2.a;
        policyResetContinuation.p(unit);
        return unit;
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        PolicyUiState policy = this.policy;
        O.a0_2 fifthFlag = this.fifthFlag;
        O.a0_2 fourthFlag = this.fourthFlag;
        O.a0_2 pendingSelection = this.pendingSelection;
        O.a0_2 thirdFlag = this.thirdFlag;
        O.a0_2 eleventhFlag = this.eleventhFlag;
        O.a0_2 firstFlag = this.firstFlag;
        O.a0_2 secondFlag = this.secondFlag;
        O.a0_2 secondFlagReset = this.secondFlagReset;
        O.a0_2 textValue = this.textValue;
        O.a0_2 countValue = this.countValue;
        O.a0_2 nullableCount = this.nullableCount;
        O.a0_2 ninthFlag = this.ninthFlag;
        O.a0_2 tenthValue = this.tenthValue;
        O.a0_2 eighthFlag = this.eighthFlag;
        O.a0_2 twelfthValue = this.twelfthValue;
        PolicyResetContinuation policyResetContinuation = new PolicyResetContinuation(policy, fifthFlag, fourthFlag, pendingSelection, thirdFlag, eleventhFlag, firstFlag, secondFlag, secondFlagReset, textValue, countValue, nullableCount, ninthFlag, tenthValue, eighthFlag, twelfthValue, continuation);
        return policyResetContinuation;
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        PolicyUiState policyUiState = this.policy;
        // Both states are read once into locals, so the second check sees the same values as the
        // first, even after the first group's setters have run.
        ActiveState activeState = policyUiState.sessionState;
        GuardPhase guardPhase = policyUiState.guardState;
        // The first group is cleared when the session is ACTIVE or the guard is in any phase other
        // than ENFORCING; a null guardState also counts as not ENFORCING. For example, an inactive
        // session with ENFORCING keeps everything, while an inactive session with PARENT_OVERRIDE
        // clears the group.
        if (activeState == ActiveState.ACTIVE || guardPhase != GuardPhase.ENFORCING) {
            ClockPanelKt.setFifthFlag(this.fifthFlag, false);
            ClockPanelKt.setFourthFlag(this.fourthFlag, false);
            this.pendingSelection.setValue(null);
            ClockPanelKt.setThirdFlag(this.thirdFlag, false);
            ClockPanelKt.setEleventhFlag(this.eleventhFlag, false);
            ClockPanelKt.setFirstFlag(this.firstFlag, false);
            ClockPanelKt.setSecondFlag(this.secondFlag, false);
            ClockPanelKt.clearSecondFlag(this.secondFlagReset);
            this.textValue.setValue(null);
            this.countValue.setValue(null);
            this.nullableCount.setValue(null);
        }
        // PARENT_OVERRIDE also passes the first check, since it is not ENFORCING, so in that phase
        // the first group is cleared and then this one.
        if (guardPhase == GuardPhase.PARENT_OVERRIDE) {
            ClockPanelKt.setNinthFlag(this.ninthFlag, false);
            this.tenthValue.setValue(null);
            // This call is the only step that reaches state outside the holders this instance was
            // given.
            ActiveSource.INSTANCE.clear();
            ClockPanelKt.setEighthFlag(this.eighthFlag, false);
            this.twelfthValue.setValue(null);
        }
        return H3.n_2.a;
    }
}
