/*
 * Wraps an allowed package set. The access mode is fixed at AccessMode.APPS, not stored, so
 * equality depends on the package set alone, while hashCode and toString still mix in that
 * constant.
 */
package app.policy2;

import app.policy.AccessMode;

import java.util.Set;

public final class ResolvedScope {
    public final Set allowedPackages;

    public ResolvedScope(Set set) {
        this.allowedPackages = set;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResolvedScope)) {
            return false;
        }
        return this.allowedPackages.equals(((ResolvedScope) obj).allowedPackages);
    }

    public final int hashCode() {
        return this.allowedPackages.hashCode() + (AccessMode.APPS.hashCode() * 31);
    }

    public final String toString() {
        return "ResolvedScope(accessMode=" + AccessMode.APPS + ", allowedPackages=" + this.allowedPackages + ")";
    }
}
