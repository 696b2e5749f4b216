/*
 * The link button of the remote panel: on a TV that is not set up yet it only says so; a linked TV
 * asks before unlinking (the unbind dialog); an unlinked one opens the connect dialog, unless a
 * connection is already running.
 */
package app.quiz3;

import java.util.Map;

import app.orchard.tv.R;
import app.policy.RemotePolicy;

public final class RemoteLinkAction implements W3.a_2 {
    public final boolean configured;
    public final O.a0_2 connectDialogShown;
    public final O.a0_2 connecting;
    public final boolean remote;
    public final O.a0_2 errorMessage;
    public final O.a0_2 infoMessage;
    public final O.a0_2 unbindDialogShown;

    public RemoteLinkAction(boolean configured, O.a0_2 connectDialogShown, O.a0_2 connecting, boolean remote,
            h4.x_2 scope, O.a0_2 errorMessage, O.a0_2 infoMessage, O.a0_2 pendingLink, RemotePolicy remotePolicy,
            O.a0_2 mode, O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination,
            O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap, f0.s_2 focusRequester, O.a0_2 codeVerified,
            O.a0_2 codeText, O.a0_2 pinStage, O.a0_2 unbindDialogShown, O.a0_2 resetDialogShown) {
        this.configured = configured;
        this.connectDialogShown = connectDialogShown;
        this.connecting = connecting;
        this.remote = remote;
        this.errorMessage = errorMessage;
        this.infoMessage = infoMessage;
        this.unbindDialogShown = unbindDialogShown;
    }

    @Override
    public final Object b() {
        errorMessage.setValue(null);
        if (!configured) {
            infoMessage.setValue(R.string.remote_not_configured);
        } else if (remote) {
            unbindDialogShown.setValue(Boolean.TRUE);
        } else if (!MainScreenKt.isBusy(connecting)) {
            connectDialogShown.setValue(Boolean.TRUE);
        }
        return H3.n_2.a;
    }
}
