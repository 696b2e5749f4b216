/*
 * Immutable status for a manual start from the web: an eligibility flag, an UnlockOutcome reason,
 * remaining seconds and an outsidePlan flag, compared field by field in equals.
 */
package app.policy;

import app.util.Checks;

public final class WebManualStartStatus {
    public final boolean eligible;
    public final UnlockOutcome reason;
    public final long remainingSeconds;
    public final boolean outsidePlan;

    // Bits of defaultMask select default values for the trailing arguments.
    public WebManualStartStatus(boolean eligible, UnlockOutcome reason, long remainingSeconds, boolean outsidePlan, int defaultMask) {
        Checks.checkNotNullParameter("reason", reason);
        // Bit 8 zeroes remainingSeconds and bit 16 forces outsidePlan to false; lower bits have no
        // effect here. With defaultMask 24 both defaults apply, so the object holds 0 and false
        // whatever was passed.
        long remaining = (defaultMask & 8) != 0 ? 0 : remainingSeconds;
        boolean outside = (defaultMask & 16) != 0 ? false : outsidePlan;
        this.eligible = eligible;
        this.reason = reason;
        this.remainingSeconds = remaining;
        this.outsidePlan = outside;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WebManualStartStatus) {
                WebManualStartStatus webManualStartStatus = (WebManualStartStatus) obj;
                if (this.eligible == webManualStartStatus.eligible && this.reason == webManualStartStatus.reason && this.remainingSeconds == webManualStartStatus.remainingSeconds && this.outsidePlan == webManualStartStatus.outsidePlan) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * The constant zero term keeps an extra slot between reason and remainingSeconds in the chain,
     * so the hash differs from one built on the four fields alone. equals ignores that slot.
     */
    public final int hashCode() {
        // restRemainingSeconds is always 0
        int hashCode = (((((this.eligible ? 1231 : 1237) * 31) + this.reason.hashCode()) * 31) + ((int) (0 ^ (0 >>> 32)))) * 31;
        long j = this.remainingSeconds;
        return ((hashCode + ((int) (j ^ (j >>> 32)))) * 31) + (this.outsidePlan ? 1231 : 1237);
    }

    public final String toString() {
        // restRemainingSeconds is printed as a fixed 0 and is not read from any field.
        return "WebManualStartStatus(eligible=" + this.eligible + ", reason=" + this.reason + ", restRemainingSeconds=" + 0 + ", remainingSeconds=" + this.remainingSeconds + ", outsidePlan=" + this.outsidePlan + ")";
    }
}
