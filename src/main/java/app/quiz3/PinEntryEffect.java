/*
 * Runs as a coroutine body that takes a scope and returns Unit. invoke asks k for a fresh instance
 * that carries the same captured state and the given continuation, then runs p on that instance
 * with Unit. The O.a0_2 holders, flags, remaining-seconds map, repository and scope are held
 * by reference, so every copy from k shares them with whoever built the first instance. invoke
 * always returns Unit, whatever p produces.
 */
package app.quiz3;

import app.policy.LocalRules;
import java.util.Map;
import kotlin.Unit;

public final class PinEntryEffect extends O3.i_2 implements W3.e_2 {
    public final boolean $enabled;
    public final O.a0_2 $isSuccess$delegate;
    public final O.a0_2 $focusRequested$delegate;
    public final h4.x_2 $scope;
    public final O.a0_2 $showSettingsHint$delegate;
    public final O.a0_2 $pinQuestion$delegate;
    public final O.a0_2 $attemptsLeft$delegate;
    public final O.a0_2 $isLocked$delegate;
    public final O.a0_2 $pendingSubmitDigits$delegate;
    public final O.a0_2 $isRegistered$delegate;
    public final Map $remainingSeconds;
    public final f0.s_2 $lockCountdownJob;
    public final O.a0_2 $lastCorrectDigits$delegate;
    public final LocalRules $repository;
    public final boolean $isPhoneUI;
    /**
     * $infoError$delegate is a plain boolean, not a O.a0_2, so its value is fixed when the
     * instance is built and every copy from k keeps that same value.
     */
    public final boolean $infoError$delegate;
    public final O.a0_2 $infoStatus$delegate;

    /**
     * Takes the state in this order and passes 2, the number of arguments invoke receives, with
     * the continuation to the superclass; k calls this constructor in the same order, so the two
     * must change together.
     */
    public PinEntryEffect(boolean enabled, O.a0_2 isSuccess, O.a0_2 focusRequested, h4.x_2 scope,
            O.a0_2 showSettingsHint, O.a0_2 pinQuestion, O.a0_2 attemptsLeft, O.a0_2 isLocked,
            O.a0_2 pendingSubmitDigits, O.a0_2 isRegistered, Map remainingSeconds, f0.s_2 lockCountdownJob,
            O.a0_2 lastCorrectDigits, LocalRules repository, boolean isPhoneUI, boolean infoError,
            O.a0_2 infoStatus, M3.c_2 continuation) {
        super(2, continuation);
        this.$enabled = enabled;
        this.$isSuccess$delegate = isSuccess;
        this.$focusRequested$delegate = focusRequested;
        this.$scope = scope;
        this.$showSettingsHint$delegate = showSettingsHint;
        this.$pinQuestion$delegate = pinQuestion;
        this.$attemptsLeft$delegate = attemptsLeft;
        this.$isLocked$delegate = isLocked;
        this.$pendingSubmitDigits$delegate = pendingSubmitDigits;
        this.$isRegistered$delegate = isRegistered;
        this.$remainingSeconds = remainingSeconds;
        this.$lockCountdownJob = lockCountdownJob;
        this.$lastCorrectDigits$delegate = lastCorrectDigits;
        this.$repository = repository;
        this.$isPhoneUI = isPhoneUI;
        this.$infoError$delegate = infoError;
        this.$infoStatus$delegate = infoStatus;
    }

    @Override
    public final Object f(Object coroutineScope, Object obj) {
        h4.x_2 scope = (h4.x_2) coroutineScope;
        // k always returns a PinEntryEffect, so this cast holds; the copy gets its scope from the
        // captured $scope field, not from the argument passed here.
        PinEntryEffect effect = (PinEntryEffect) k((M3.c_2) obj, scope);
        Unit unit = Unit.INSTANCE;
        effect.p(unit);
        return unit;
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        boolean infoError = this.$infoError$delegate;
        O.a0_2 state = this.$infoStatus$delegate;
        // Passes each field by reference into a new instance bound to the given continuation; a
        // field added to the class must be added here as well, or the instance that p runs on will
        // lack it.
        return new PinEntryEffect(this.$enabled, this.$isSuccess$delegate, this.$focusRequested$delegate, this.$scope, this.$showSettingsHint$delegate, this.$pinQuestion$delegate, this.$attemptsLeft$delegate, this.$isLocked$delegate, this.$pendingSubmitDigits$delegate, this.$isRegistered$delegate, this.$remainingSeconds, this.$lockCountdownJob, this.$lastCorrectDigits$delegate, this.$repository, this.$isPhoneUI, infoError, state, continuation);
    }

    @Override
    public final Object p(Object obj) {
        // Runs r0.c_2.b0 on the incoming value before any state is read; invoke always passes Unit
        // here.
        r0.c_2.b0(obj);
        int level = z3.a_2.a;
        ((Boolean) this.$isSuccess$delegate.getValue()).booleanValue();
        return Unit.INSTANCE;
    }
}
