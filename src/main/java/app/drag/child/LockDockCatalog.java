/*
 * Wraps a LinkedHashMap of apps as a value type whose equality, hash and text all come from the
 * map.
 */
package app.drag.child;

import java.util.LinkedHashMap;

public final class LockDockCatalog {
    public final LinkedHashMap apps;

    public LockDockCatalog(LinkedHashMap apps) {
        this.apps = apps;
    }

    /**
     * Map equality ignores insertion order, so two catalogs listing the same entries in different
     * orders are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LockDockCatalog) {
                LockDockCatalog lockDockCatalog = (LockDockCatalog) other;
                if (this.apps.equals(lockDockCatalog.apps)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.apps.hashCode();
    }

    @Override
    public final String toString() {
        return "LockDockCatalog(apps=" + this.apps + ")";
    }
}
