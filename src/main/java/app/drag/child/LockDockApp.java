/*
 * Immutable value pairing an app entry with its LockDockCategory and enabled flag. It is compared
 * and hashed on all three fields.
 */
package app.drag.child;

import app.launcher.AppEntry;

/**
 * One launchable app as it appears in the LockDock, with its [category] and
 * whether it is [enabled].
 */
public final class LockDockApp {
    public final AppEntry app;
    public final LockDockCategory category;
    public final boolean enabled;

    /**
     * Nothing here is passed to X3.j_2.e, yet hashCode dereferences app and category, so both must
     * be non-null before hashing.
     */
    public LockDockApp(AppEntry app, LockDockCategory category, boolean enabled) {
        this.app = app;
        this.category = category;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LockDockApp)) {
            return false;
        }
        LockDockApp lockDockApp = (LockDockApp) other;
        if (!X3.j_2.a(this.app, lockDockApp.app)) {
            return false;
        }
        // Comparing the category by reference is exact, because each enum constant is a single
        // instance.
        if (this.category != lockDockApp.category) {
            return false;
        }
        return this.enabled == lockDockApp.enabled;
    }

    @Override
    public final int hashCode() {
        int result = this.app.hashCode() * 31;
        return ((this.category.hashCode() + result) * 31) + (this.enabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "LockDockApp(app=" + this.app + ", category=" + this.category + ", enabled=" + this.enabled + ")";
    }
}
