/*
 * Wraps one non-null remote policy; equality, hashing and the text form all delegate to it.
 */
package app.policy;

import runtime.Checks;

public final class RemoteRule {
    public final RemotePolicy policy;

    public RemoteRule(RemotePolicy remotePolicy) {
        Checks.checkNotNullParam("policy", remotePolicy);
        this.policy = remotePolicy;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteRule) || !Checks.areEqual(this.policy, ((RemoteRule) obj).policy)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Returns the wrapped policy's own hash, so a rule always hashes the same as its policy.
        return this.policy.hashCode();
    }

    public final String toString() {
        return "RemoteRule(policy=" + this.policy + ")";
    }
}
