/*
 * Two back actions of the parent centre. The first (kind 0) is Back on the screen: with a dialog
 * open it does nothing, an open app picker is closed back to its section, a section or remote step
 * goes back to the start destination, and on the start destination the centre closes (onClose).
 * The second (kind 1) declines the upload consent: the consent dialog and its details close, the
 * consent stays refused, the role falls back to CHILD and the pane goes Home.
 */
package app.quiz3;

import java.util.Map;

import app.policy.DeviceState;
import app.policy.RemotePolicy;

/**
 * One action object serves both back paths: each constructor fixes kind and fills only the fields
 * its branch of b reads, leaving the rest null or false. The navigation state (scope, jobs,
 * prompts, destination, slot, layout, focus map and requester) is shared by both kinds and handed
 * in the same order to the MainScreenKt helpers, which change it. b returns the Kotlin unit value
 * on every path.
 */
public final class CloseAction implements W3.a_2 {
    /**
     * 0 from the first constructor, 1 from the second; b branches on it first, so a kind-0 object
     * never touches the consent or role fields, which are null for it.
     */
    public final int kind;
    public final boolean dialogOpen;
    public final W3.a_2 onClose;
    public final O.a0_2 pickerOpen;
    public final O.a0_2 studyPicking;
    public final O.a0_2 pickerMessage;
    public final O.a0_2 consentDialogShown;
    public final O.a0_2 consentAccepted;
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
    /**
     * configured, controlStyle and remote are read only by kind 0, when Back falls through to
     * MainScreenKt.selectDefault.
     */
    public final boolean configured;
    public final O.a0_2 controlStyle;
    public final boolean remote;
    public final O.a0_2 consentDetailsShown;
    public final O.a0_2 role;

    public CloseAction(boolean dialogOpen, W3.a_2 onClose, O.a0_2 pickerOpen, O.a0_2 studyPicking,
            O.a0_2 pickerMessage, h4.x_2 scope, O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob,
            O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap,
            f0.s_2 focusRequester, boolean configured, O.a0_2 controlStyle, O.a0_2 mode, boolean remote,
            O.a0_2 deviceState, RemotePolicy remotePolicy) {
        this.kind = 0;
        this.dialogOpen = dialogOpen;
        this.onClose = onClose;
        this.pickerOpen = pickerOpen;
        this.studyPicking = studyPicking;
        this.pickerMessage = pickerMessage;
        // The consent and role states are left null here because only the kind-1 branch writes
        // them.
        this.consentDialogShown = null;
        this.consentAccepted = null;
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
        this.configured = configured;
        this.controlStyle = controlStyle;
        this.remote = remote;
        this.consentDetailsShown = null;
        this.role = null;
    }

    public CloseAction(boolean remotePending, O.a0_2 consentDialogShown, O.a0_2 consentAccepted, h4.x_2 scope,
            O.a0_2 sessionJob, O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination,
            O.a0_2 selectedSlot, O.a0_2 layout, Map focusMap, f0.s_2 focusRequester, O.a0_2 consentDetailsShown,
            O.a0_2 role) {
        this.kind = 1;
        // The kind-0 inputs are cleared; the kind-1 branch reaches none of them before it returns.
        this.dialogOpen = false;
        this.onClose = null;
        this.pickerOpen = null;
        this.studyPicking = null;
        this.pickerMessage = null;
        this.consentDialogShown = consentDialogShown;
        this.consentAccepted = consentAccepted;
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
        this.configured = false;
        this.controlStyle = null;
        this.remote = false;
        this.consentDetailsShown = consentDetailsShown;
        this.role = role;
    }

    @Override
    public final Object b() {
        if (kind == 1) {
            // The dialog, its details and the acceptance are all reset before the role and pane
            // change, so Home opens with no consent prompt left over.
            consentDialogShown.setValue(Boolean.FALSE);
            consentDetailsShown.setValue(Boolean.FALSE);
            consentAccepted.setValue(Boolean.FALSE);
            role.setValue(LinkRole.CHILD);
            // HomeDestination is passed explicitly, whatever the current destination was.
            MainScreenKt.navigateTo(scope, sessionJob, sessionPrompt, editJob, editKey, destination, selectedSlot,
                    layout, focusMap, focusRequester, HomeDestination.INSTANCE);
            return H3.n_2.a;
        }
        // The open-dialog check comes first, so Back pressed over a dialog leaves an open picker
        // and the destination untouched.
        if (dialogOpen) {
            return H3.n_2.a;
        }
        // The picker is handled before the destination, so Back inside a section with the picker
        // open only closes the picker and keeps the section.
        if (MainScreenKt.isPickerOpen(pickerOpen)) {
            MainScreenKt.handleToggle(pickerOpen, studyPicking, pickerMessage, scope, sessionJob, sessionPrompt, editJob,
                    editKey, destination, selectedSlot, layout, focusMap, focusRequester);
            return H3.n_2.a;
        }
        Destination current = (Destination) destination.getValue();
        // A remote step counts as the start destination only when the control style is REMOTE; for
        // example, RemoteDestination with any other style falls through to selectDefault instead
        // of closing.
        if (current instanceof HomeDestination || (current instanceof RemoteDestination
                && controlStyle.getValue() == ControlMode.REMOTE)) {
            onClose.b();
            return H3.n_2.a;
        }
        // configured and remote are the values captured when this action was built, not read again
        // at press time.
        MainScreenKt.selectDefault(configured, remote, controlStyle, scope, sessionJob, sessionPrompt, editJob, editKey,
                destination, selectedSlot, layout, focusMap, focusRequester);
        return H3.n_2.a;
    }
}
