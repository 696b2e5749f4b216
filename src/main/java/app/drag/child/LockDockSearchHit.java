/*
 * Immutable search result value holding an app, a category and an enabled flag. app and category
 * go to X3.j_2.e before they are stored, and equals and hashCode cover all three fields.
 */
package app.drag.child;

import app.launcher.AppEntry;

/**
 * A catalogue search match with its category and enabled state.
 */
public final class LockDockSearchHit {
    public final AppEntry app;
    public final LockDockCategory category;
    public final boolean enabled;

    public LockDockSearchHit(AppEntry app, LockDockCategory category, boolean enabled) {
        X3.j_2.e("app", app);
        X3.j_2.e("category", category);
        this.app = app;
        this.category = category;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LockDockSearchHit)) {
            return false;
        }
        LockDockSearchHit lockDockSearchHit = (LockDockSearchHit) other;
        if (!X3.j_2.a(this.app, lockDockSearchHit.app)) {
            return false;
        }
        // Comparing the enum category by reference is exact, since each constant is a single
        // instance.
        if (this.category != lockDockSearchHit.category) {
            return false;
        }
        return this.enabled == lockDockSearchHit.enabled;
    }

    @Override
    public final int hashCode() {
        // Computes the app hash times 31, plus the category hash, times 31, plus 1231 when enabled
        // or 1237 when disabled.
        int result = this.app.hashCode() * 31;
        return ((this.category.hashCode() + result) * 31) + (this.enabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "LockDockSearchHit(app=" + this.app + ", category=" + this.category + ", enabled=" + this.enabled + ")";
    }
}
