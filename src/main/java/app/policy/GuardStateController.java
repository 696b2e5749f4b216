/*
 * Tracks whether a six-digit PIN unlock is active, exposing it as a Boolean state flow plus an
 * expiry in epoch milliseconds. Construction calls restoreSession: a stored expiry still in the
 * future (ValueProvider kind 1, compared with kind 0) reopens the unlock, and an expired one is
 * cleared through kind 2. unlockWithPin sets the expiry ten minutes ahead and passes it to
 * pinAlarm. lock, and release when no live override is held, end the unlock and clear the stored
 * expiry.
 */
package app.policy;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;

import stateflow.ActivityStateFlow;
import stateflow.ReadOnlyStateHolder;
import stateflow.StateFlowFactory;

public final class GuardStateController {
    public final SuspendFunction0 clock;
    public final SuspendFunction0 expiryStore;
    public final SuspendFunction1 pinAlarm;
    public final SuspendFunction0 expiryClearer;
    public final ActivityStateFlow unlockedState;
    public final ReadOnlyStateHolder unlockedFlow;
    /**
     * Volatile so that readers on other threads see the latest PIN and expiry; an expiry of 0
     * means none is set.
     */
    public volatile String pin;
    public volatile long expiresAtMs;

    public GuardStateController() {
        this.clock = new ValueProvider(0);
        this.expiryStore = new ValueProvider(1);
        this.pinAlarm = new PayloadDecoder(6);
        this.expiryClearer = new ValueProvider(2);
        this.unlockedState = StateFlowFactory.of(Boolean.valueOf(false));
        this.unlockedFlow = new ReadOnlyStateHolder(this.unlockedState);
        // Runs last, after every field it reads has been assigned.
        this.restoreSession();
    }

    public final void restoreSession() {
        if (((Boolean)this.unlockedState.getValue()).booleanValue()) {
            return;
        }
        final long longValue = ((Number)this.expiryStore.invoke()).longValue();
        // A future expiry restores the unlocked state; an expired non-zero expiry is cleared from
        // the store; an expiry of 0 is left alone.
        if (longValue > ((Number)this.clock.invoke()).longValue()) {
            this.expiresAtMs = longValue;
            final ActivityStateFlow unlockedState = this.unlockedState;
            final Boolean unlocked = Boolean.TRUE;
            unlockedState.update(null, unlocked);
        }
        else if (longValue != 0L) {
            this.expiryClearer.invoke();
        }
    }

    public final void lock() {
        this.pin = null;
        this.expiresAtMs = 0L;
        final ActivityStateFlow unlockedState = this.unlockedState;
        final Boolean locked = Boolean.FALSE;
        unlockedState.update(null, locked);
        this.expiryClearer.invoke();
    }

    public final void release(final GuardPhase guardPhase) {
        // A PARENT_OVERRIDE release keeps the unlock while no expiry is set or the clock is still
        // before it; any other phase, or an override whose expiry has passed, locks.
        if (guardPhase == GuardPhase.PARENT_OVERRIDE
                && (this.expiresAtMs <= 0L || ((Number)this.clock.invoke()).longValue() < this.expiresAtMs)) {
            return;
        }
        this.lock();
    }

    public final void unlockWithPin(final String pin) {
        // Only exactly six characters, each '0' through '9', are accepted (':' is the char right
        // after '9'); anything else is ignored without a signal.
        if (pin.length() != 6) {
            return;
        }
        for (int i = 0; i < pin.length(); ++i) {
            final char char1 = pin.charAt(i);
            if ('0' > char1 || char1 >= ':') {
                return;
            }
        }
        this.pin = pin;
        // The expiry is 600000 ms, ten minutes, after now: at clock 1,000,000 it becomes
        // 1,600,000.
        this.expiresAtMs = ((Number)this.clock.invoke()).longValue() + 600000L;
        this.pinAlarm.invoke(this.expiresAtMs);
        final ActivityStateFlow unlockedState = this.unlockedState;
        final Boolean unlocked = Boolean.TRUE;
        unlockedState.update(null, unlocked);
    }
}
