/*
 * Keeps the remote mode of the parent centre in step with the link while it is unlocked: with the
 * remote style chosen, the mode follows the link and the policy (BIND, WAIT_CONFIG or SUMMARY) and
 * the pane moves to that mode's step when it changes (the status line reads the handoff from the
 * policy itself; remoteStatus is the message-job holder that showMessage keeps). The upload
 * consent is not asked here: openRemoteMode asks it when the remote style is chosen on an unlinked
 * TV, and a change of the consent only runs this effect again.
 */
package app.quiz3;

import java.util.Map;

import app.policy.HandoffState;
import app.policy.RemotePolicy;

public final class RemoteStatusEffect extends O3.i_2 implements W3.e_2 {
    public final boolean remote;
    public final HandoffState handoff;
    public final O.a0_2 unlocked;
    public final O.a0_2 uploadConsent;
    public final O.a0_2 uploadAsked;
    public final O.a0_2 codeText;
    public final h4.x_2 scope;
    public final O.a0_2 pendingLink;
    public final O.a0_2 remoteStatus;
    public final O.a0_2 infoMessage;
    public final RemotePolicy remotePolicy;
    public final O.a0_2 mode;
    public final O.a0_2 controlStyle;
    public final O.a0_2 sessionJob;
    public final O.a0_2 sessionPrompt;
    public final O.a0_2 editJob;
    public final O.a0_2 editKey;
    public final O.a0_2 destination;
    public final O.a0_2 selectedSlot;
    public final O.a0_2 layout;
    public final Map focusMap;
    public final f0.s_2 focusRequester;

    public RemoteStatusEffect(boolean remote, HandoffState handoff, O.a0_2 unlocked, O.a0_2 uploadConsent,
            O.a0_2 uploadAsked, O.a0_2 codeText, h4.x_2 scope, O.a0_2 pendingLink, O.a0_2 remoteStatus,
            O.a0_2 infoMessage, RemotePolicy remotePolicy, O.a0_2 mode, O.a0_2 controlStyle, O.a0_2 sessionJob,
            O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot,
            O.a0_2 layout, Map focusMap, f0.s_2 focusRequester, M3.c_2 continuation) {
        super(2, continuation);
        this.remote = remote;
        this.handoff = handoff;
        this.unlocked = unlocked;
        this.uploadConsent = uploadConsent;
        this.uploadAsked = uploadAsked;
        this.codeText = codeText;
        this.scope = scope;
        this.pendingLink = pendingLink;
        this.remoteStatus = remoteStatus;
        this.infoMessage = infoMessage;
        this.remotePolicy = remotePolicy;
        this.mode = mode;
        this.controlStyle = controlStyle;
        this.sessionJob = sessionJob;
        this.sessionPrompt = sessionPrompt;
        this.editJob = editJob;
        this.editKey = editKey;
        this.destination = destination;
        this.selectedSlot = selectedSlot;
        this.layout = layout;
        this.focusMap = focusMap;
        this.focusRequester = focusRequester;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((RemoteStatusEffect) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new RemoteStatusEffect(remote, handoff, unlocked, uploadConsent, uploadAsked, codeText, scope,
                pendingLink, remoteStatus, infoMessage, remotePolicy, mode, controlStyle, sessionJob, sessionPrompt,
                editJob, editKey, destination, selectedSlot, layout, focusMap, focusRequester, continuation);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (!(Boolean) unlocked.getValue()) {
            return H3.n_2.a;
        }
        ProvisioningState current = (ProvisioningState) mode.getValue();
        if (controlStyle.getValue() == ControlMode.REMOTE && current != ProvisioningState.OFF
                && current != ProvisioningState.PARENT_WEB_QR) {
            ProvisioningState linked = MainScreenKt.modeFor(remote, remotePolicy);
            if (linked != current) {
                mode.setValue(linked);
                if (remote) {
                    pendingLink.setValue(null);
                }
                Destination target = linked == ProvisioningState.WAIT_CONFIG ? WaitConfigDestination.INSTANCE
                        : linked == ProvisioningState.SUMMARY ? SummaryDestination.INSTANCE : RemoteDestination.INSTANCE;
                MainScreenKt.navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot,
                        layout, focusMap, focusRequester, target);
            }
        }
        return H3.n_2.a;
    }
}
