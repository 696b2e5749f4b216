/*
 * The two actions of the remote row on the parent centre's rail. Kind 0 (OK on the row) opens
 * the remote mode as MainScreenKt.openRemoteMode decides it (the consent dialog first when upload
 * consent is missing). Kind 1 (the row gains focus) shows the remote pane without changing the
 * mode. Kinds 8 and 9 are the minus and plus of a quantity stepper: they pass -1 or +1 to onChange.
 */
package app.quiz3;

import java.util.Map;

import app.policy.LocalRules;
import app.policy.RemotePolicy;

/**
 * Each instance serves one kind, fixed at construction; fields its branch of b does not read stay
 * null or false, so a kind must be built with the constructor that fills what that branch reads.
 */
public final class StepAction implements W3.a_2 {
    public final boolean configured;
    public final boolean remote;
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
    public final RemotePolicy remotePolicy;
    public final O.a0_2 mode;
    public final O.a0_2 controlStyle;
    public final O.a0_2 errorMessage;
    public final O.a0_2 infoMessage;
    public final LocalRules rules;
    public final boolean localActive;
    public final boolean linked;
    public final O.a0_2 uploadConsent;
    public final O.a0_2 consentAccepted;
    public final O.a0_2 consentDialogShown;
    public final W3.c_2 onChange;
    /**
     * Kinds 8 and 9 read only onChange; kind 0 reads every field but onChange; any other value
     * takes the focus branch, which reads destination, scope, the session and edit holders,
     * selectedSlot, layout, focusMap and focusRequester.
     */
    public final int kind;

    /**
     * Stepper constructor: every field but onChange and kind is left null or false, so it suits
     * only kinds 8 and 9, whose branch reads nothing else.
     */
    public StepAction(W3.c_2 onChange, int kind) {
        this(false, false, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, false, false, null, null, null, onChange, kind);
    }

    /**
     * Rail constructor: fills the remote-row state and leaves onChange null, which fits kind 0 and
     * the focus kind because neither branch calls onChange.
     */
    public StepAction(boolean configured, boolean remote, h4.x_2 scope, O.a0_2 sessionJob, O.a0_2 sessionPrompt,
            O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, RemotePolicy remotePolicy, O.a0_2 mode, O.a0_2 controlStyle, O.a0_2 errorMessage,
            O.a0_2 infoMessage, LocalRules rules, boolean localActive, boolean linked, O.a0_2 uploadConsent,
            O.a0_2 consentAccepted, O.a0_2 consentDialogShown, int kind) {
        this(configured, remote, scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot, layout,
                focusMap, focusRequester, remotePolicy, mode, controlStyle, errorMessage, infoMessage, rules, localActive,
                linked, uploadConsent, consentAccepted, consentDialogShown, null, kind);
    }

    /**
     * Both public constructors funnel here, so every field is assigned in one place.
     */
    private StepAction(boolean configured, boolean remote, h4.x_2 scope, O.a0_2 sessionJob, O.a0_2 sessionPrompt,
            O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, RemotePolicy remotePolicy, O.a0_2 mode, O.a0_2 controlStyle, O.a0_2 errorMessage,
            O.a0_2 infoMessage, LocalRules rules, boolean localActive, boolean linked, O.a0_2 uploadConsent,
            O.a0_2 consentAccepted, O.a0_2 consentDialogShown, W3.c_2 onChange, int kind) {
        this.onChange = onChange;
        this.configured = configured;
        this.remote = remote;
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
        this.remotePolicy = remotePolicy;
        this.mode = mode;
        this.controlStyle = controlStyle;
        this.errorMessage = errorMessage;
        this.infoMessage = infoMessage;
        this.rules = rules;
        this.localActive = localActive;
        this.linked = linked;
        this.uploadConsent = uploadConsent;
        this.consentAccepted = consentAccepted;
        this.consentDialogShown = consentDialogShown;
        this.kind = kind;
    }

    @Override
    public final Object b() {
        // The stepper test comes first, so kinds 8 and 9 never touch destination or the other
        // holders the stepper constructor leaves unset.
        if (kind == 8 || kind == 9) {
            // Kind 8 passes -1 and kind 9 passes +1, boxed to Integer for the one-argument
            // callback; onChange's answer is dropped.
            onChange.a(kind == 8 ? -1 : 1);
        } else if (kind == 0) {
            // Kind 0 forwards all its state unchanged, and openRemoteMode itself chooses between
            // the consent dialog and the remote mode.
            MainScreenKt.openRemoteMode(configured, remote, scope, sessionJob, sessionPrompt, editJob, editKey,
                    destination, selectedSlot, layout, focusMap, focusRequester, remotePolicy, mode, controlStyle,
                    errorMessage, infoMessage, rules, localActive, linked, uploadConsent, consentAccepted,
                    consentDialogShown);
        } else if (!(destination.getValue() instanceof RemoteDestination)) {
            // Reached only when the current destination is not already a RemoteDestination, so
            // focusing the row again while the remote pane shows does not navigate a second time.
            // navigateTo gets no mode, policy or consent holder, which keeps the mode as it was.
            MainScreenKt.navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot,
                    layout, focusMap, focusRequester, RemoteDestination.INSTANCE);
        }
        // Every branch ends here with the unit value the no-argument callback returns.
        return H3.n_2.a;
    }
}
