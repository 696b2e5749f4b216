/*
 * Resets a forgotten parent PIN from the reset dialog: LocalPolicy checks the recovery code and
 * stores the new PIN (PolicyPinMatchLambda, variant 0). On success the dialog closes, the typed
 * link code is cleared and result gets null; a refused code or failure gives result the message
 * to show. Runs with connecting raised so the dialog cannot submit twice.
 */
package app.quiz3;

import java.util.Map;

import app.orchard.tv.R;
import app.policy.RemotePolicy;

/**
 * A coroutine body that does the reset in a single pass. f builds a fresh instance through k,
 * carrying every captured field over with the new continuation, and runs p on it at once. p never
 * suspends, so it returns the unit value H3.n_2.a, and the outcome reaches the caller only through
 * the result callback. Most of the stored fields, such as the navigation and focus holders, are
 * only carried from instance to instance and are not read by p.
 */
public final class ResolveLocalAudio extends O3.i_2 implements W3.e_2 {
    public final W3.c_2 result;
    public final String pin;
    public final String recovery;
    public final O.a0_2 codeText;
    public final O.a0_2 codeVerified;
    public final O.a0_2 resetDialogShown;
    public final h4.x_2 scope;
    public final O.a0_2 connecting;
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

    public ResolveLocalAudio(W3.c_2 result, String pin, String recovery, O.a0_2 codeText, O.a0_2 codeVerified,
            O.a0_2 resetDialogShown, h4.x_2 scope, O.a0_2 connecting, O.a0_2 errorMessage, O.a0_2 infoMessage,
            O.a0_2 pendingLink, boolean remote, RemotePolicy remotePolicy, O.a0_2 mode, O.a0_2 sessionJob,
            O.a0_2 sessionPrompt, O.a0_2 editJob, O.a0_2 editKey, O.a0_2 destination, O.a0_2 selectedSlot,
            O.a0_2 layout, Map focusMap, f0.s_2 focusRequester, M3.c_2 continuation) {
        super(2, continuation);
        this.result = result;
        this.pin = pin;
        this.recovery = recovery;
        this.codeText = codeText;
        this.codeVerified = codeVerified;
        this.resetDialogShown = resetDialogShown;
        this.scope = scope;
        this.connecting = connecting;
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
    }

    @Override
    public final Object f(Object scope, Object completion) {
        // Each start runs a new instance from k, so no run reuses another's continuation, though
        // the state holders they point to are shared.
        return ((ResolveLocalAudio) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        // Every field is passed on in constructor order; a field added to the class must be added
        // here too, or the copy that f runs will not carry it.
        return new ResolveLocalAudio(result, pin, recovery, codeText, codeVerified, resetDialogShown, scope, connecting,
                errorMessage, infoMessage, pendingLink, remote, remotePolicy, mode, sessionJob, sessionPrompt, editJob,
                editKey, destination, selectedSlot, layout, focusMap, focusRequester, continuation);
    }

    @Override
    public final Object p(Object value) {
        r0.c_2.b0(value);
        // connecting goes up before the check and comes down in the finally block, so it falls
        // back even when the code is refused or the check throws.
        connecting.setValue(Boolean.TRUE);
        try {
            Object reset = new PolicyPinMatchLambda(O.b_2.x(recovery), O.b_2.x(pin), null, 0).p(H3.n_2.a);
            // Only Boolean.TRUE counts as a reset; false, null or any other value gives the
            // pin_wrong message.
            if (Boolean.TRUE.equals(reset)) {
                resetDialogShown.setValue(Boolean.FALSE);
                // Clearing the typed code together with its verified flag makes the next link
                // attempt start from an empty, unverified code.
                codeText.setValue("");
                codeVerified.setValue(Boolean.FALSE);
                errorMessage.setValue(null);
                result.a(null);
            } else {
                result.a(R.string.pin_wrong);
            }
        } catch (RuntimeException e) {
            result.a(R.string.pin_check_failed);
        } finally {
            connecting.setValue(Boolean.FALSE);
        }
        return H3.n_2.a;
    }
}
