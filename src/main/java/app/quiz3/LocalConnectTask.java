/*
 * Unlinks this TV from the parent app: the local engine takes charge again, the unbind and reset
 * dialogs close, the PIN step starts over, the remote mode is off and the pane goes Home with the
 * not-linked note. A failure leaves a message in errorMessage; busy is cleared at the end.
 */
package app.quiz3;

import java.util.Map;

import app.orchard.tv.R;
import app.policy.RemotePolicy;
import app.policy4.PolicyManager;

public final class LocalConnectTask extends O3.i_2 implements W3.e_2 {
    public final O.a0_2 busy;
    public final O.a0_2 pinStage;
    public final O.a0_2 unbindDialogShown;
    public final O.a0_2 resetDialogShown;
    public final h4.x_2 scope;
    public final O.a0_2 errorMessage;
    public final O.a0_2 infoMessage;
    public final O.a0_2 pendingLink;
    public final boolean remote;
    public final RemotePolicy remotePolicy;
    public final O.a0_2 mode;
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

    public LocalConnectTask(O.a0_2 busy, O.a0_2 pinStage, O.a0_2 unbindDialogShown, O.a0_2 resetDialogShown,
            h4.x_2 scope, O.a0_2 errorMessage, O.a0_2 infoMessage, O.a0_2 pendingLink, boolean remote,
            RemotePolicy remotePolicy, O.a0_2 mode, O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob,
            O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, O.a0_2 codeVerified, O.a0_2 codeText, M3.c_2 continuation) {
        super(2, continuation);
        this.busy = busy;
        this.pinStage = pinStage;
        this.unbindDialogShown = unbindDialogShown;
        this.resetDialogShown = resetDialogShown;
        this.scope = scope;
        this.errorMessage = errorMessage;
        this.infoMessage = infoMessage;
        this.pendingLink = pendingLink;
        this.remote = remote;
        this.remotePolicy = remotePolicy;
        this.mode = mode;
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
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((LocalConnectTask) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new LocalConnectTask(busy, pinStage, unbindDialogShown, resetDialogShown, scope, errorMessage,
                infoMessage, pendingLink, remote, remotePolicy, mode, sessionJob, sessionPrompt, editJob, editKey,
                destination, selectedSlot, layout, focusMap, focusRequester, codeVerified, codeText, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        try {
            PolicyManager.standDown();
            unbindDialogShown.setValue(Boolean.FALSE);
            resetDialogShown.setValue(Boolean.FALSE);
            pinStage.setValue(SpeechNoticeMode.INITIAL_PIN);
            pendingLink.setValue(null);
            codeVerified.setValue(Boolean.FALSE);
            codeText.setValue("");
            mode.setValue(ProvisioningState.OFF);
            infoMessage.setValue(R.string.remote_not_linked);
            MainScreenKt.navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot,
                    layout, focusMap, focusRequester, HomeDestination.INSTANCE);
        } catch (RuntimeException e) {
            errorMessage.setValue(R.string.error_generic);
        } finally {
            busy.setValue(Boolean.FALSE);
        }
        return H3.n_2.a;
    }
}
