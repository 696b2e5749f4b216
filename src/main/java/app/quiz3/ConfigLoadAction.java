/*
 * Resets three pieces of provisioning state and then calls MainScreenKt.navigateTo with
 * WaitConfigDestination.INSTANCE, all from a no-argument callback whose inputs are fixed at
 * construction. Each call repeats the same resets and navigation.
 */
package app.quiz3;

import java.util.Map;

public final class ConfigLoadAction implements W3.a_2 {
    public final O.a0_2 stateA;
    public final O.a0_2 stateB;
    public final O.a0_2 stateC;
    public final h4.x_2 repo;
    public final O.a0_2 stateD;
    public final O.a0_2 stateE;
    public final O.a0_2 stateF;
    public final O.a0_2 stateG;
    public final O.a0_2 stateH;
    public final O.a0_2 stateI;
    public final O.a0_2 stateJ;
    public final Map config;
    public final f0.s_2 scope;

    public ConfigLoadAction(O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, h4.x_2 coroutineScope, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, O.a0_2 mutableState7, O.a0_2 mutableState8, O.a0_2 mutableState9, O.a0_2 mutableState10, Map map, f0.s_2 monitor) {
        this.stateA = mutableState;
        this.stateB = mutableState2;
        this.stateC = mutableState3;
        this.repo = coroutineScope;
        this.stateD = mutableState4;
        this.stateE = mutableState5;
        this.stateF = mutableState6;
        this.stateG = mutableState7;
        this.stateH = mutableState8;
        this.stateI = mutableState9;
        this.stateJ = mutableState10;
        this.config = map;
        this.scope = monitor;
    }

    @Override
    public final Object b() {
        // All three writes complete before navigateTo is called: stateA is cleared, stateB becomes
        // ProvisioningState.WAIT_CONFIG and stateC becomes ControlMode.REMOTE.
        stateA.setValue(null);
        stateB.setValue(ProvisioningState.WAIT_CONFIG);
        stateC.setValue(ControlMode.REMOTE);
        // navigateTo receives the scope held in repo, stateD through stateJ, config and the f0.s_2
        // value stored in scope, but not the three states just reset.
        MainScreenKt.navigateTo(this.repo, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, this.stateJ, this.config, this.scope, WaitConfigDestination.INSTANCE);
        return H3.n_2.a;
    }
}
