/*
 * Wraps one of three actions in a no-argument callback chosen by kind. Kinds 0 and 1 run the same
 * steps: clear stateA and the shared ActiveSource, then either send package fields through
 * ClockPanelKt or call ClockPanelKt.setNinthFlag on the state field. Kind 2, built by the AppEntry
 * constructor, either sends package fields for that entry or starts a command and resets three
 * states when it succeeds. The two constructors place their MutableState arguments in different
 * fields, so a field's role depends on which constructor ran.
 */
package app.quiz3;

import app.launcher.AppEntry;
import app.policy.PolicyUiState;
import app.policy.SucceededResult;
import app.quiz.ActiveSource;

public final class ActionLambda implements W3.a_2 {
    public final int kind;
    public final boolean flag;
    public final Object state;
    public final boolean enabled;
    public final W3.c_2 callback;
    public final PolicyUiState spec;
    public final O.a0_2 stateA;
    public final O.a0_2 stateB;
    public final O.a0_2 stateC;
    public final O.a0_2 stateD;
    public final O.a0_2 stateE;

    /**
     * Always sets kind 2; state holds the entry, which may be null, and stateA through stateE keep
     * their argument order.
     */
    public ActionLambda(boolean flag, AppEntry entry, boolean enabled, W3.c_2 callback, PolicyUiState spec, O.a0_2 stateA, O.a0_2 stateB, O.a0_2 stateC, O.a0_2 stateD, O.a0_2 stateE) {
        this.kind = 2;
        this.flag = flag;
        this.state = entry;
        this.enabled = enabled;
        this.callback = callback;
        this.spec = spec;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
    }

    /**
     * kind comes from the last argument; stateA takes the second argument and state takes the
     * sixth MutableState argument, which kinds 0 and 1 cast back to MutableState.
     */
    public ActionLambda(boolean z, O.a0_2 mutableState, boolean z2, W3.c_2 callback, PolicyUiState policyUiState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, int i) {
        this.kind = i;
        this.flag = z;
        this.stateA = mutableState;
        this.enabled = z2;
        this.callback = callback;
        this.spec = policyUiState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
        this.state = mutableState6;
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 0:
                O.a0_2 mutableState = (O.a0_2) state;
                // Both clears happen before the flag test, so they occur on either path.
                stateA.setValue(null);
                ActiveSource.INSTANCE.clear();
                // With flag true, package fields are sent with a null entry; with flag false, only
                // setNinthFlag runs on state, with true.
                if (flag) {
                    ClockPanelKt.sendPackageFields(enabled, callback, spec, stateB, stateC, stateD, stateE, null);
                } else {
                    ClockPanelKt.setNinthFlag(mutableState, true);
                }
                return H3.n_2.a;
            case 1:
                O.a0_2 mutableState2 = (O.a0_2) state;
                stateA.setValue(null);
                ActiveSource.INSTANCE.clear();
                if (flag) {
                    ClockPanelKt.sendPackageFields(enabled, callback, spec, stateB, stateC, stateD, stateE, null);
                } else {
                    ClockPanelKt.setNinthFlag(mutableState2, true);
                }
                return H3.n_2.a;
            default:
                AppEntry builtinEntry = (AppEntry) state;
                boolean z = flag;
                PolicyUiState policyUiState = spec;
                O.a0_2 mutableState3 = stateA;
                O.a0_2 mutableState4 = stateB;
                O.a0_2 mutableState5 = stateC;
                O.a0_2 mutableState6 = stateD;
                if (z) {
                    ClockPanelKt.sendPackageFields(enabled, callback, policyUiState, mutableState3, mutableState4, mutableState5, mutableState6, builtinEntry);
                } else {
                    // A null entry first switches ActiveSource to its default before the command
                    // starts.
                    if (builtinEntry == null) {
                        ActiveSource.INSTANCE.useDefault();
                    }
                    C.u_2 lambda = new C.u_2(22, mutableState5);
                    // Only a result equal to SucceededResult.INSTANCE clears anything: stateD
                    // becomes false and stateB and stateC become null; any other result leaves
                    // them as they were.
                    if (ClockPanelKt.startCommand(policyUiState, stateE, mutableState3, builtinEntry, lambda).equals(SucceededResult.INSTANCE)) {
                        mutableState6.setValue(Boolean.FALSE);
                        mutableState4.setValue(null);
                        mutableState5.setValue(null);
                    }
                }
                return H3.n_2.a;
        }
    }
}
