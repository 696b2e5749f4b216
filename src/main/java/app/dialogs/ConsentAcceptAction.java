/*
 * Accepts the upload consent asked for before the remote link: the consent is stored
 * (cloud_upload_consent_v1, in MMKV when it is there, else in the preferences), the consent
 * dialog and its details close, the role becomes REMOTE, and the remote mode opens as
 * openRemoteMode chooses it now that consent exists.
 */
package app.dialogs;

import java.util.Map;

import app.policy.KeyValueStore;
import app.policy.LocalRules;
import app.policy.RemotePolicy;
import app.quiz3.LinkRole;
import app.quiz3.MainScreenKt;

/**
 * Runs when the consent dialog is accepted. Its fields hold the screen's state values and
 * settings, fixed at construction, and b() passes most of them straight on to
 * MainScreenKt.openRemoteMode.
 */
public final class ConsentAcceptAction implements W3.a_2 {
    public final O.a0_2 uploadConsent;
    public final O.a0_2 consentDialogShown;
    public final O.a0_2 consentAccepted;
    public final O.a0_2 uploadAsked;
    public final h4.x_2 scope;
    public final O.a0_2 infoMessage;
    public final boolean linked;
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
    public final O.a0_2 consentDetailsShown;
    public final O.a0_2 role;
    public final boolean configured;
    public final O.a0_2 errorMessage;
    public final LocalRules rules;
    public final boolean localActive;
    public final boolean remote;

    public ConsentAcceptAction(O.a0_2 uploadConsent, O.a0_2 consentDialogShown, O.a0_2 consentAccepted,
            boolean remotePending, O.a0_2 uploadAsked, O.a0_2 pendingLink, O.a0_2 codeText, h4.x_2 scope,
            O.a0_2 remoteStatus, O.a0_2 infoMessage, boolean linked, RemotePolicy remotePolicy, O.a0_2 mode,
            O.a0_2 controlStyle, O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey,
            O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap, f0.s_2 focusRequester,
            O.a0_2 consentDetailsShown, O.a0_2 role, boolean configured, O.a0_2 errorMessage, LocalRules rules,
            boolean localActive, boolean remote) {
        this.uploadConsent = uploadConsent;
        this.consentDialogShown = consentDialogShown;
        this.consentAccepted = consentAccepted;
        this.uploadAsked = uploadAsked;
        this.scope = scope;
        this.infoMessage = infoMessage;
        this.linked = linked;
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
        this.consentDetailsShown = consentDetailsShown;
        this.role = role;
        this.configured = configured;
        this.errorMessage = errorMessage;
        this.rules = rules;
        this.localActive = localActive;
        this.remote = remote;
    }

    @Override
    public final Object b() {
        // MMKV is used first and the preferences only when it is absent, so the flag is written to
        // one store at most. When neither store is set, only the in-memory states below change,
        // and the consent is not kept once they are gone.
        if (KeyValueStore.mmkv != null) {
            KeyValueStore.mmkv.encode("cloud_upload_consent_v1", true);
        } else if (KeyValueStore.prefs != null) {
            // apply() saves the preference in the background, so b() does not wait for the disk
            // write.
            KeyValueStore.prefs.edit().putBoolean("cloud_upload_consent_v1", true).apply();
        }
        // These states are changed before openRemoteMode is called, so the uploadConsent,
        // consentAccepted and consentDialogShown values it receives already show consent given and
        // the dialog closed. uploadAsked is set too, which marks the upload question as answered.
        uploadConsent.setValue(Boolean.TRUE);
        uploadAsked.setValue(Boolean.TRUE);
        consentAccepted.setValue(Boolean.TRUE);
        consentDialogShown.setValue(Boolean.FALSE);
        consentDetailsShown.setValue(Boolean.FALSE);
        // The REMOTE role is set before the remote mode opens, so it is already in place when
        // openRemoteMode runs.
        role.setValue(LinkRole.REMOTE);
        // This call gets the screen's session, edit, layout, focus and message states along with
        // the policy and rules. They let it set up the remote mode from the screen's current state
        // instead of state held here.
        MainScreenKt.openRemoteMode(configured, linked, scope, sessionJob, sessionPrompt, editJob, editKey, destination,
                selectedSlot, layout, focusMap, focusRequester, remotePolicy, mode, controlStyle, errorMessage,
                infoMessage, rules, localActive, remote, uploadConsent, consentAccepted, consentDialogShown);
        return H3.n_2.a;
    }
}
