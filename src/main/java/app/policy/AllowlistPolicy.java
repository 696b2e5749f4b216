/*
 * Decides which packages an access policy lets through, based on a redeemed allowlist given at
 * construction; the policy always reports itself enabled.
 */
package app.policy;

import java.util.Set;
import collections.EmptyCollections;
import runtime.Checks;

public final class AllowlistPolicy implements AccessPolicy {
    public final boolean active;
    public final boolean allValidApp;
    /**
     * Always the empty set, so on its own it never allows a package.
     */
    public final Set allowedPackages = EmptyCollections.EMPTY_SET;
    public final Set redeemedAllowlist;

    public AllowlistPolicy(Set set) {
        Checks.checkNotNullParam("redeemedAllowlist", set);
        this.redeemedAllowlist = set;
        // An "all_valid_app" entry in the set lets every package through.
        this.allValidApp = set.contains("all_valid_app");
        this.active = true;
    }

    @Override // app.policy.AccessPolicy
    public final boolean isEnabled() {
        return this.active;
    }

    @Override // app.policy.AccessPolicy
    public final boolean isPackageAllowed(String packageName) {
        Checks.checkNotNullParam("packageName", packageName);
        // A package passes if the wildcard flag is set or if either set holds its exact name.
        if (this.allValidApp || this.allowedPackages.contains(packageName) || this.redeemedAllowlist.contains(packageName)) {
            return true;
        }
        return false;
    }
}
