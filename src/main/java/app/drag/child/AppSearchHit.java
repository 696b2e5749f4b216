/*
 * Immutable value holding one search match: an app entry, an enabled flag and an optional value.
 * Its equals, hashCode and toString all work over those three fields, in that order.
 */
package app.drag.child;

import app.launcher.AppEntry;

/**
 * A search match: the app, whether it is enabled, and the value the match
 * came from (may be null).
 */
public final class AppSearchHit {
    public final AppEntry app;
    public final boolean enabled;
    public final Object value;

    /**
     * app is passed to X3.j_2.e under its name before it is stored, while value is stored as given
     * and may be null.
     */
    public AppSearchHit(AppEntry app, boolean enabled, Object value) {
        X3.j_2.e("app", app);
        this.app = app;
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppSearchHit)) {
            return false;
        }
        AppSearchHit appSearchHit = (AppSearchHit) other;
        if (!X3.j_2.a(this.app, appSearchHit.app)) {
            return false;
        }
        if (this.enabled != appSearchHit.enabled) {
            return false;
        }
        if (!X3.j_2.a(this.value, appSearchHit.value)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the hashes java.lang.Boolean uses for true and false. A null value
        // contributes 0, so value is the only field that needs a null check here.
        int result = (this.app.hashCode() * 31 + (this.enabled ? 1231 : 1237)) * 31;
        Object value = this.value;
        return result + (value == null ? 0 : value.hashCode());
    }

    @Override
    public final String toString() {
        return "AppSearchHit(app=" + this.app + ", enabled=" + this.enabled + ", value=" + this.value + ")";
    }
}
