/*
 * Immutable status for a web unlock: an eligibility flag, the UnlockResult reason and an unlocked
 * flag. Two instances are equal only when all three fields match.
 */
package app.policy;

import app.util.Checks;

public final class WebUnlockStatus {
    public final boolean eligible;
    public final UnlockResult reason;
    public final boolean unlocked;

    public WebUnlockStatus(boolean eligible, UnlockResult reason, boolean unlocked) {
        Checks.checkNotNullParameter("reason", reason);
        this.eligible = eligible;
        this.reason = reason;
        this.unlocked = unlocked;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WebUnlockStatus) {
                WebUnlockStatus webUnlockStatus = (WebUnlockStatus) obj;
                if (this.eligible == webUnlockStatus.eligible && this.reason == webUnlockStatus.reason && this.unlocked == webUnlockStatus.unlocked) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The booleans contribute 1231 or 1237 around the reason's hash, so eligible true, reason
        // OK and unlocked false give (1231*31 + OK.hashCode())*31 + 1237.
        return ((((this.eligible ? 1231 : 1237) * 31) + this.reason.hashCode()) * 31) + (this.unlocked ? 1231 : 1237);
    }

    public final String toString() {
        return "WebUnlockStatus(eligible=" + this.eligible + ", reason=" + this.reason + ", unlocked=" + this.unlocked + ")";
    }
}
