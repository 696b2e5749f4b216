/*
 * Request to show a PIN prompt in a given LockScreenMode, carrying an onDone W3.a_2. Equality
 * covers both fields.
 */
package app.sync;

import app.home.LockScreenMode;

public final class PinState implements HomeDialog {
    public final LockScreenMode mode;
    public final W3.a_2 onDone;

    public PinState(LockScreenMode lockScreenMode, W3.a_2 onDone) {
        this.mode = lockScreenMode;
        this.onDone = onDone;
    }

    public final LockScreenMode getMode() {
        return this.mode;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PinState)) {
            return false;
        }
        PinState pinState = (PinState) obj;
        if (this.mode != pinState.mode) {
            return false;
        }
        // onDone takes part in equality, compared through X3.j_2.a, so prompts with the same mode
        // may still differ by their callback.
        if (!X3.j_2.a(this.onDone, pinState.onDone)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Computes mode*31 + onDone; both fields are dereferenced, so neither may be null when
        // hashing.
        return this.onDone.hashCode() + (this.mode.hashCode() * 31);
    }

    public final String toString() {
        return "Pin(mode=" + this.mode + ", onDone=" + this.onDone + ")";
    }
}
