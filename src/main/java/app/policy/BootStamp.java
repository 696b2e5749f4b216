/*
 * Identifies a device boot by an id string and a millisecond stamp, and decides whether two such
 * values describe the same boot. isPresent tells whether either part carries a value, and matches
 * compares two values.
 */
package app.policy;

import text.regex.StringUtils;
import runtime.Checks;

public final class BootStamp {
    public final String bootId;
    public final long bootStampMs;

    public BootStamp() {
        this(0L, "");
    }

    /**
     * bootId is not null-checked, but hashCode dereferences it, so hashing needs a non-null id.
     */
    public BootStamp(long bootStampMs, String bootId) {
        this.bootId = bootId;
        this.bootStampMs = bootStampMs;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BootStamp)) {
            return false;
        }
        BootStamp bootStamp = (BootStamp) obj;
        if (!Checks.areEqual(this.bootId, bootStamp.bootId) || this.bootStampMs != bootStamp.bootStampMs) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.bootId.hashCode() * 31 + Long.hashCode(this.bootStampMs);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BootEvidence(bootId=");
        sb.append(this.bootId);
        sb.append(", bootStampMs=");
        sb.append(this.bootStampMs);
        sb.append(")");
        return sb.toString();
    }

    public final boolean isPresent() {
        // Counts as present when the id has visible text or the stamp is above zero.
        return !StringUtils.isBlank(this.bootId) || this.bootStampMs > 0;
    }

    // Prefers the boot ids; without both, stamps less than two minutes apart count as the same boot.
    public final boolean matches(BootStamp bootStamp) {
        Checks.checkNotNullParam("other", bootStamp);
        // When both ids have text, only the ids decide, even if the stamps are far apart.
        if (!StringUtils.isBlank(this.bootId) && !StringUtils.isBlank(bootStamp.bootId)) {
            return Checks.areEqual(this.bootId, bootStamp.bootId);
        }
        long stampMs = this.bootStampMs;
        // Example: stamps 1,000,000 and 1,100,000 differ by 100,000, which is under 120,000, so
        // they match; a stamp of zero or less on either side never matches.
        if (stampMs > 0 && bootStamp.bootStampMs > 0 && Math.abs(stampMs - bootStamp.bootStampMs) < 120000) {
            return true;
        }
        return false;
    }
}
