/*
 * Connects the parent centre to a policy. The LOCAL source (the local switch) puts the on-device
 * guard in charge and opens the local rules. A CLOUD source (the switch to the linked
 * policy) or a verified link code hands the device to the cloud engine; the typed code and the
 * pending link are then cleared, the remote mode follows the link, and the pane moves to that
 * mode's step. A failure leaves a message in errorMessage; busy is cleared at the end either way.
 */
package app.quiz3;

import java.util.Map;

import app.orchard.tv.R;
import app.policy.DataSource;
import app.policy.RemotePolicy;
import app.policy4.PolicyManager;

public final class ConnectTask extends O3.i_2 implements W3.e_2 {
    public final DataSource source;
    public final String code;
    public final O.a0_2 busy;
    public final O.a0_2 pendingLink;
    public final boolean remote;
    public final RemotePolicy remotePolicy;
    public final O.a0_2 mode;
    public final h4.x_2 scope;
    public final O.a0_2 sessionJob;
    public final O.a0_2 sessionPrompt;
    public final O.a0_2 editJob;
    public final O.a0_2 editKey;
    public final O.a0_2 destination;
    public final O.a0_2 selectedSlot;
    public final O.a0_2 layout;
    public final Map focusMap;
    public final f0.s_2 focusRequester;
    public final O.a0_2 codeVerified;
    public final O.a0_2 codeText;
    public final O.a0_2 errorMessage;

    public ConnectTask(DataSource source, String code, O.a0_2 busy, O.a0_2 pendingLink, boolean remote,
            RemotePolicy remotePolicy, O.a0_2 mode, h4.x_2 scope, O.a0_2 sessionJob, O.a0_2 sessionPrompt,
            O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, O.a0_2 codeVerified, O.a0_2 codeText, O.a0_2 errorMessage, M3.c_2 continuation) {
        super(2, continuation);
        this.source = source;
        this.code = code;
        this.busy = busy;
        this.pendingLink = pendingLink;
        this.remote = remote;
        this.remotePolicy = remotePolicy;
        this.mode = mode;
        this.scope = scope;
        this.sessionJob = sessionJob;
        this.sessionPrompt = sessionPrompt;
        this.editJob = editJob;
        this.editKey = editKey;
        this.destination = destination;
        this.selectedSlot = selectedSlot;
        this.layout = layout;
        this.focusMap = focusMap;
        this.focusRequester = focusRequester;
        this.codeVerified = codeVerified;
        this.codeText = codeText;
        this.errorMessage = errorMessage;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((ConnectTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new ConnectTask(source, code, busy, pendingLink, remote, remotePolicy, mode, scope, sessionJob,
                sessionPrompt, editJob, editKey, destination, selectedSlot, layout, focusMap, focusRequester,
                codeVerified, codeText, errorMessage, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        try {
            if (source == DataSource.LOCAL) {
                // The local switch (SpeechNoticeChecker, the notice's ConfirmHandler): the on-device
                // guard takes charge and the pane shows the local rules.
                PolicyManager.startLocal(app.policy2.LocalPolicy.appContext);
                // The choice holds across restarts: the start no longer hands a bound TV back to the cloud.
                app.prefs.CloudModePrefs.INSTANCE.setCloudMode(app.policy2.LocalPolicy.appContext, false);
                mode.setValue(ProvisioningState.LOCAL);
                // As setMode: the pane moves to the first destination the mode lists (the centre's rules,
                // local rules active while a session runs), Home when it lists none.
                app.policy.DeviceState device = app.lock.LockManager.stateFlow().getValue();
                app.policy.LocalRules rules = app.store.RulesStore.loadSaved();
                Destination first = (Destination) I3.p_2.H0(MainScreenKt.entriesForMode(
                        rules != null ? rules : app.policy.LocalRules.defaultRules, device.getSource() == DataSource.LOCAL
                        && device.getActiveState() == app.policy.ActiveState.ACTIVE, remote, ProvisioningState.LOCAL));
                MainScreenKt.navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot,
                        layout, focusMap, focusRequester, first != null ? first : HomeDestination.INSTANCE);
            } else if (source == DataSource.CLOUD || code.length() == 6) {
                PolicyManager.switchToCloud();
                // Saved as the local switch saves its choice: the start hands a bound TV back to the cloud.
                app.prefs.CloudModePrefs.INSTANCE.setCloudMode(app.policy2.LocalPolicy.appContext, true);
                pendingLink.setValue(null);
                codeVerified.setValue(Boolean.FALSE);
                codeText.setValue("");
                ProvisioningState linked = MainScreenKt.modeFor(true, remotePolicy);
                mode.setValue(linked);
                Destination target = linked == ProvisioningState.WAIT_CONFIG ? WaitConfigDestination.INSTANCE
                        : linked == ProvisioningState.SUMMARY ? SummaryDestination.INSTANCE : RemoteDestination.INSTANCE;
                MainScreenKt.navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot,
                        layout, focusMap, focusRequester, target);
            } else {
                errorMessage.setValue(R.string.error_generic);
            }
        } catch (RuntimeException e) {
            errorMessage.setValue(R.string.error_generic);
        } finally {
            busy.setValue(Boolean.FALSE);
        }
        return H3.n_2.a;
    }
}
