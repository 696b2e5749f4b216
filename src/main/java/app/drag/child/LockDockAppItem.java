/*
 * LockDockItem for a single app, carrying its category and an explicit enabled flag. app and
 * category are given to X3.j_2.e before they are stored, and the key comes from the package name.
 */
package app.drag.child;

import app.launcher.AppEntry;

/**
 * A plain launchable app in the LockDock.
 */
public final class LockDockAppItem implements LockDockItem {
    public final AppEntry app;
    public final LockDockCategory category;
    public final boolean enabled;

    public LockDockAppItem(AppEntry app, LockDockCategory category, boolean enabled) {
        X3.j_2.e("app", app);
        X3.j_2.e("category", category);
        this.app = app;
        this.category = category;
        this.enabled = enabled;
    }

    @Override
    public final boolean isEnabled() {
        return this.enabled;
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
        if (!(other instanceof LockDockAppItem)) {
            return false;
        }
        LockDockAppItem lockDockAppItem = (LockDockAppItem) other;
        if (!X3.j_2.a(this.app, lockDockAppItem.app)) {
            return false;
        }
        if (this.category != lockDockAppItem.category) {
            return false;
        }
        return this.enabled == lockDockAppItem.enabled;
    }

    @Override
    public final String getKey() {
        // Keys look like app: followed by the package name. Items for the same package in
        // different categories or enabled states therefore share a key, while equals still tells
        // them apart.
        return e1.b_2.A("app:", this.app.packageName);
    }

    @Override
    public final int hashCode() {
        // Uses the same formula as LockDockApp and LockDockSearchHit, so the three types hash
        // alike when their fields are equal.
        int result = this.app.hashCode() * 31;
        return ((this.category.hashCode() + result) * 31) + (this.enabled ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        return "App(app=" + this.app + ", category=" + this.category + ", enabled=" + this.enabled + ")";
    }
}
