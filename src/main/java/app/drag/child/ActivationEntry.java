/*
 * One pinned LockDock slot with whether it can be used now: LockDockActionItem shows it as enabled
 * or not, and the pairing screen drops a selection whose slot is missing or disabled. Equality and
 * hashing cover both fields.
 */
package app.drag.child;

public final class ActivationEntry {
    public final LockDockSlot slot;
    public final boolean enabled;

    public ActivationEntry(LockDockSlot slot, boolean enabled) {
        this.slot = slot;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof ActivationEntry && slot == ((ActivationEntry) other).slot
                && enabled == ((ActivationEntry) other).enabled);
    }

    @Override
    public final int hashCode() {
        return slot.hashCode() * 31 + (enabled ? 1231 : 1237);
    }
}
