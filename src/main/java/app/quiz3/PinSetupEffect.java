/*
 * Runs as a coroutine body that takes a scope and returns Unit: invoke asks k for a fresh instance
 * carrying the same captured holders, flags and RemotePolicy with the given continuation, then
 * runs p on it with Unit. The holders are held by reference, so every copy shares them with the
 * code that built the first instance. p reads the needsInitialSetup flag and returns Unit, and
 * invoke always returns Unit.
 */
package app.quiz3;

import app.policy.RemotePolicy;
import kotlin.Unit;

public final class PinSetupEffect extends O3.i_2 implements W3.e_2 {
    public final boolean $enabled;
    public final boolean $isPhoneUI;
    public final O.a0_2 $needsInitialSetup$delegate;
    public final O.a0_2 $isFocused$delegate;
    public final O.a0_2 $pendingSubmitDigits$delegate;
    public final O.a0_2 $isSuccess$delegate;
    public final O.a0_2 $initialCameraPermissionRequested$delegate;
    public final O.a0_2 $waitingForSettingsReturn$delegate;
    public final O.a0_2 $initialAttemptsLeft$delegate;
    public final O.a0_2 $isLocked$delegate;
    public final O.a0_2 $initialInfoStatus$delegate;
    public final O.a0_2 $showInitialSetupDialog$delegate;
    public final O.a0_2 $infoError$delegate;
    public final RemotePolicy $repository;
    public final O.a0_2 $infoStatus$delegate;

    /**
     * Passes 2, the argument count of invoke, and the continuation to the superclass; k repeats
     * this exact argument order, so the two must be changed together.
     */
    public PinSetupEffect(boolean enabled, boolean isPhoneUI, O.a0_2 needsInitialSetup, O.a0_2 isFocused, O.a0_2 pendingSubmitDigits, O.a0_2 isSuccess, O.a0_2 initialCameraPermissionRequested, O.a0_2 waitingForSettingsReturn, O.a0_2 initialAttemptsLeft, O.a0_2 isLocked, O.a0_2 initialInfoStatus, O.a0_2 showInitialSetupDialog, O.a0_2 infoError, RemotePolicy repository, O.a0_2 infoStatus, M3.c_2 continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$isPhoneUI = isPhoneUI;
        this.$needsInitialSetup$delegate = needsInitialSetup;
        this.$isFocused$delegate = isFocused;
        this.$pendingSubmitDigits$delegate = pendingSubmitDigits;
        this.$isSuccess$delegate = isSuccess;
        this.$initialCameraPermissionRequested$delegate = initialCameraPermissionRequested;
        this.$waitingForSettingsReturn$delegate = waitingForSettingsReturn;
        this.$initialAttemptsLeft$delegate = initialAttemptsLeft;
        this.$isLocked$delegate = isLocked;
        this.$initialInfoStatus$delegate = initialInfoStatus;
        this.$showInitialSetupDialog$delegate = showInitialSetupDialog;
        this.$infoError$delegate = infoError;
        this.$repository = repository;
        this.$infoStatus$delegate = infoStatus;
    }

    @Override
    public final Object f(Object coroutineScope, Object obj) {
        h4.x_2 scope = (h4.x_2) coroutineScope;
        // The new instance comes from k, which always builds a PinSetupEffect from this instance's
        // fields; the scope argument given here is not stored in it.
        PinSetupEffect effect = (PinSetupEffect) k((M3.c_2) obj, scope);
        Unit unit = Unit.INSTANCE;
        effect.p(unit);
        return unit;
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        RemotePolicy repository = this.$repository;
        O.a0_2 state = this.$infoStatus$delegate;
        // Every field is passed by reference into the new instance; a field added to the class but
        // left out here would be missing from the instance that p runs on.
        return new PinSetupEffect(this.$enabled, this.$isPhoneUI, this.$needsInitialSetup$delegate, this.$isFocused$delegate, this.$pendingSubmitDigits$delegate, this.$isSuccess$delegate, this.$initialCameraPermissionRequested$delegate, this.$waitingForSettingsReturn$delegate, this.$initialAttemptsLeft$delegate, this.$isLocked$delegate, this.$initialInfoStatus$delegate, this.$showInitialSetupDialog$delegate, this.$infoError$delegate, repository, state, continuation);
    }

    @Override
    public final Object p(Object obj) {
        // Calls r0.c_2.b0 with the incoming value before reading any state; invoke always passes
        // Unit.
        r0.c_2.b0(obj);
        int level = z3.a_2.a;
        ((Boolean) this.$needsInitialSetup$delegate.getValue()).booleanValue();
        return Unit.INSTANCE;
    }
}
