/*
 * Delivers argument to owner.e, but only when owner's counter a is zero. Mode 0 only checks the
 * counter, while any other mode decrements a first.
 */
package app.text;

import B1.e_2;

public final class DeferredCallback implements Runnable {
    public final int mode;
    public final e_2 owner;
    public final Object argument;

    public DeferredCallback(e_2 owner, Object argument, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                e_2 owner = this.owner;
                // Mode 0 leaves a untouched, so a nonzero count here skips delivery entirely.
                if (owner.a == 0) {
                    owner.e(argument);
                }
                return;
            }
            default: {
                // settles one pending update before checking whether none are left
                e_2 owner = this.owner;
                if (--owner.a == 0) {
                    owner.e(argument);
                }
                return;
            }
        }
    }
}
