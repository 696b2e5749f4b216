/*
 * Holds the PIN dialog's state objects, a policy navigator, an extras map and a dispatcher, and
 * captures none of the per-call input. Each three-argument call packs the supplied pin, recovery
 * text and result callback, together with every stored object, into a new ResolveLocalAudio and
 * hands it to h4.z_2.t on the stored scope. No value from one call is kept for the next, so the
 * action can be invoked repeatedly. All calls still share the same state objects.
 */
package app.quiz3;

import app.policy.RemotePolicy;

import java.util.Map;

public final class VerifyPinAction implements W3.f_2 {
    public final boolean enabled;
    public final f0.s_2 dispatcher;
    public final h4.x_2 scope;
    public final O.a0_2 pinInput;
    public final O.a0_2 recoveryInput;
    public final O.a0_2 errorState;
    public final O.a0_2 loadingState;
    public final O.a0_2 visibleState;
    public final O.a0_2 focusState;
    public final O.a0_2 attemptState;
    public final RemotePolicy navigator;
    public final O.a0_2 confirmState;
    public final O.a0_2 lockoutState;
    public final O.a0_2 hintState;
    public final O.a0_2 submitState;
    public final O.a0_2 dismissState;
    public final O.a0_2 successState;
    public final O.a0_2 callbackState;
    public final O.a0_2 resultState;
    public final Map extras;

    /**
     * The parameter order differs from the field order: enabled sits between attemptState and
     * navigator, and dispatcher comes last. Callers must follow this signature, not the field
     * list.
     */
    public VerifyPinAction(h4.x_2 scope, O.a0_2 pinInput, O.a0_2 recoveryInput, O.a0_2 errorState, O.a0_2 loadingState, O.a0_2 visibleState, O.a0_2 focusState, O.a0_2 attemptState, boolean enabled, RemotePolicy navigator, O.a0_2 confirmState, O.a0_2 lockoutState, O.a0_2 hintState, O.a0_2 submitState, O.a0_2 dismissState, O.a0_2 successState, O.a0_2 callbackState, O.a0_2 resultState, Map extras, f0.s_2 dispatcher) {
        this.scope = scope;
        this.pinInput = pinInput;
        this.recoveryInput = recoveryInput;
        this.errorState = errorState;
        this.loadingState = loadingState;
        this.visibleState = visibleState;
        this.focusState = focusState;
        this.attemptState = attemptState;
        this.enabled = enabled;
        this.navigator = navigator;
        this.confirmState = confirmState;
        this.lockoutState = lockoutState;
        this.hintState = hintState;
        this.submitState = submitState;
        this.dismissState = dismissState;
        this.successState = successState;
        this.callbackState = callbackState;
        this.resultState = resultState;
        this.extras = extras;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        // The three arguments are cast without a check, so a non-String pin or recovery, or a
        // result that is not a W3.c_2, throws ClassCastException here before anything is built.
        String pin = (String) obj;
        String recovery = (String) obj2;
        W3.c_2 result = (W3.c_2) obj3;
        X3.j_2.e("pin", pin);
        X3.j_2.e("recovery", recovery);
        X3.j_2.e("result", result);
        // ResolveLocalAudio takes result first, then pin and recovery, then the states, with scope
        // placed after errorState and a trailing null. The outer call adds null and 3 around it.
        h4.z_2.t(this.scope, null, new ResolveLocalAudio(result, pin, recovery, this.pinInput, this.recoveryInput, this.errorState, this.scope, this.loadingState, this.visibleState, this.focusState, this.attemptState, this.enabled, this.navigator, this.confirmState, this.lockoutState, this.hintState, this.submitState, this.dismissState, this.successState, this.callbackState, this.resultState, this.extras, this.dispatcher, null), 3);
        return H3.n_2.a;
    }
}
