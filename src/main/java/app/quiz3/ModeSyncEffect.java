/*
 * The parent centre's mode effect (MainScreenKt.ShowSettingsScreen keys it on the lock state,
 * layout, destination, link, policy, the device's data source, handoff, mode and control style).
 * Once the centre is unlocked, a centre still OFF on a device whose data source is LOCAL takes the
 * LOCAL mode, so it opens on the local rules that the device runs (as the local switch, ConnectTask,
 * leaves it); the pending two-tap prompts and the selected slot are dropped on the change. Any
 * other mode is left to the actions that set it (the switches, RemoteStatusEffect).
 */
package app.quiz3;

import app.policy.DataSource;
import app.policy.RemotePolicy;

public final class ModeSyncEffect extends O3.i_2 implements W3.e_2 {
    public final boolean configured;
    public final boolean remote;
    public final O.a0_2 unlocked;
    public final O.a0_2 mode;
    public final O.a0_2 selectedSlot;
    public final O.a0_2 sessionJob;
    public final O.a0_2 sessionPrompt;
    public final O.a0_2 editJob;
    public final O.a0_2 editKey;
    public final O.a0_2 layout;
    public final O.a0_2 destination;
    public final O.a0_2 controlStyle;
    public final O.a0_2 uploadConsent;
    public final RemotePolicy remotePolicy;
    public final O.a0_2 deviceState;

    public ModeSyncEffect(boolean configured, boolean remote, O.a0_2 unlocked, O.a0_2 mode, O.a0_2 selectedSlot,
            O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 layout, O.a0_2 destination,
            O.a0_2 controlStyle, O.a0_2 uploadConsent, RemotePolicy remotePolicy, O.a0_2 deviceState, M3.c_2 continuation) {
        super(2, continuation);
        this.configured = configured;
        this.remote = remote;
        this.unlocked = unlocked;
        this.mode = mode;
        this.selectedSlot = selectedSlot;
        this.sessionJob = sessionJob;
        this.sessionPrompt = sessionPrompt;
        this.editJob = editJob;
        this.editKey = editKey;
        this.layout = layout;
        this.destination = destination;
        this.controlStyle = controlStyle;
        this.uploadConsent = uploadConsent;
        this.remotePolicy = remotePolicy;
        this.deviceState = deviceState;
    }

    @Override
    public final Object f(Object scope, Object continuation) {
        ModeSyncEffect effect = (ModeSyncEffect) k((M3.c_2) continuation, scope);
        effect.p(H3.n_2.a);
        return H3.n_2.a;
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object scope) {
        return new ModeSyncEffect(configured, remote, unlocked, mode, selectedSlot, sessionJob, sessionPrompt, editJob,
                editKey, layout, destination, controlStyle, uploadConsent, remotePolicy, deviceState, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (!MainScreenKt.isUnlocked(unlocked) || mode.getValue() != ProvisioningState.OFF
                || MainScreenKt.readDeviceState(deviceState).getSource() != DataSource.LOCAL) {
            return H3.n_2.a;
        }
        MainScreenKt.clearPending(sessionJob, sessionPrompt);
        MainScreenKt.clearPendingAction(editJob, editKey);
        selectedSlot.setValue(null);
        mode.setValue(ProvisioningState.LOCAL);
        return H3.n_2.a;
    }
}
