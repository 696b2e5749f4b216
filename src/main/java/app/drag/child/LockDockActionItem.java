/*
 * LockDockItem for a pinned slot. Its enabled state comes from the ActivationEntry, and its key is
 * built from the slot's enum name.
 */
package app.drag.child;

import app.launcher.AppEntry;

/**
 * A pinned action slot (Quiz / Start / Parent Mode) in the LockDock.
 */
public final class LockDockActionItem implements LockDockItem {
    public final ActivationEntry slot;
    public final AppEntry app;

    public LockDockActionItem(ActivationEntry slot, AppEntry app) {
        this.slot = slot;
        this.app = app;
    }

    @Override
    public final boolean isEnabled() {
        return this.slot.enabled;
    }

    @Override
    public final AppEntry getApp() {
        return this.app;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LockDockActionItem)) {
            return false;
        }
        LockDockActionItem lockDockActionItem = (LockDockActionItem) other;
        if (!X3.j_2.a(this.slot, lockDockActionItem.slot)) {
            return false;
        }
        if (!X3.j_2.a(this.app, lockDockActionItem.app)) {
            return false;
        }
        return true;
    }

    @Override
    public final String getKey() {
        // Keys look like action:QUIZ, so two action items for the same slot share a key even when
        // their apps differ.
        return e1.b_2.A("action:", this.slot.slot.name());
    }

    @Override
    public final int hashCode() {
        // Both slot and app must be non-null here; the result is the slot hash times 31 plus the
        // app hash.
        int result = this.slot.hashCode() * 31;
        return this.app.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Action(slot=" + this.slot + ", app=" + this.app + ")";
    }
}
