/*
 * Resets three pieces of provisioning state and then calls MainScreenKt.navigateTo with
 * RetryConfigLoad.INSTANCE, all from a no-argument callback whose inputs are fixed at
 * construction. Each call repeats the same resets and navigation.
 */
package app.quiz3;

import androidx.compose.runtime.MutableState;
import java.util.Map;
import kotlinx.coroutines.CoroutineScope;

public final class ConfigLoadAction implements W3.a_2 {
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final CoroutineScope repo;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState stateJ;
    public final Map config;
    public final f0.s_2 scope;

    public ConfigLoadAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, CoroutineScope coroutineScope, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, Map map, f0.s_2 monitor) {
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
        MainScreenKt.navigateTo(this.repo, this.stateD, this.stateE, this.stateF, this.stateG, this.stateH, this.stateI, this.stateJ, this.config, this.scope, RetryConfigLoad.INSTANCE);
        return H3.n_2.a;
    }
}
