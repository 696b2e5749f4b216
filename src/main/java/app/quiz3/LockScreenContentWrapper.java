/*
 * Reruns the lock screen keyboard drawing with exactly the arguments captured when it was first
 * composed, so the composer can redraw that part by itself. invoke takes the composer and an
 * unused second argument. It forwards the three flags, five callbacks and the modifier to
 * PuzzleScreens.drawKeyboard, and always returns Unit.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.garden.funcs.SuspendFunction2;
import lang.Unit;
import runtime.Composer;
import runtime.ComposerKt;
import ui.Modifier;

public final class LockScreenContentWrapper implements SuspendFunction2 {
    public final boolean $autoKeyboard;
    public final boolean $autoOnNewQuestion;
    public final boolean $canLock;
    public final Modifier $modifier;
    public final SuspendFunction1 $onClock;
    /**
     * Change bits from the caller's composition, kept so that a later redraw can pass them back.
     */
    public final int $$changed;
    public final SuspendFunction0 $onCancel;
    public final SuspendFunction0 $onRelease;
    public final SuspendFunction0 $onSwipe;
    public final SuspendFunction0 $onLongPress;

    public LockScreenContentWrapper(boolean autoKeyboard, boolean autoOnNewQuestion, boolean canLock, SuspendFunction1 onClock, SuspendFunction0 onLongPress, SuspendFunction0 onSwipe, SuspendFunction0 onRelease, SuspendFunction0 onCancel, Modifier modifier, int changed) {
        this.$autoKeyboard = autoKeyboard;
        this.$autoOnNewQuestion = autoOnNewQuestion;
        this.$canLock = canLock;
        this.$onClock = onClock;
        this.$onLongPress = onLongPress;
        this.$onSwipe = onSwipe;
        this.$onRelease = onRelease;
        this.$onCancel = onCancel;
        this.$modifier = modifier;
        this.$$changed = changed;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // Sets bit 0 before normalising the flags with updateChangedFlags; for example, a stored
        // value of 6 becomes 7 before normalisation.
        int changedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        boolean z = this.$autoKeyboard;
        boolean z2 = this.$autoOnNewQuestion;
        boolean z3 = this.$canLock;
        SuspendFunction1 suspendFunction1 = this.$onClock;
        SuspendFunction0 suspendFunction0 = this.$onLongPress;
        SuspendFunction0 suspendFunction02 = this.$onSwipe;
        SuspendFunction0 suspendFunction03 = this.$onRelease;
        SuspendFunction0 function0 = this.$onCancel;
        // The callbacks are passed in the order onClock, onLongPress, onSwipe, onRelease,
        // onCancel. This follows the constructor parameters, not the field declarations, and must
        // match drawKeyboard's parameter order.
        PuzzleScreens.drawKeyboard(z, z2, z3, suspendFunction1, suspendFunction0, suspendFunction02, suspendFunction03, function0, this.$modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
