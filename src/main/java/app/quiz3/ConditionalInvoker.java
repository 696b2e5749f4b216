/*
 * Runs at most one of two callbacks, chosen by two flags fixed at construction, and always returns
 * Unit.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction0;
import lang.Unit;

public final class ConditionalInvoker implements SuspendFunction0 {
    public final boolean primary;
    public final boolean confirmed;
    public final SuspendFunction0 onPrimary;
    public final SuspendFunction0 onFallback;

    public ConditionalInvoker(boolean z, boolean z2, SuspendFunction0 suspendFunction0, SuspendFunction0 suspendFunction02) {
        this.primary = z;
        this.confirmed = z2;
        this.onPrimary = suspendFunction0;
        this.onFallback = suspendFunction02;
    }

    @Override // app.garden.funcs.SuspendFunction0
    public final Object invoke() {
        // With primary set, onPrimary runs only if confirmed is also set, and otherwise nothing
        // runs. onFallback runs only when primary is false, whatever confirmed holds.
        if (this.primary) {
            if (this.confirmed) {
                this.onPrimary.invoke();
            }
        } else {
            this.onFallback.invoke();
        }
        return Unit.INSTANCE;
    }
}
