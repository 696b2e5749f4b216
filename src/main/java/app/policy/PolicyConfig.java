/*
 * Immutable record of one configuration: a record id, a total and a spent amount in seconds, a
 * status code, display details, an optional validity window with its label, an access mode and an
 * ordered package set. Two derived checks build on the stored numbers. remainingSeconds clamps
 * total minus cost at zero, and isUsable combines that remainder with the status, the record id
 * and the optional window. equals, hashCode and toString cover all ten fields.
 */
package app.policy;

import java.util.LinkedHashSet;
import X3.j_2;

public final class PolicyConfig {
    public final int recordId;
    public final long totalSeconds;
    public final long costSeconds;
    public final int status;
    public final String userName;
    public final String userIconUrl;
    /**
     * Boxed so that it can be absent: isUsable treats null as no window limit, while a value that
     * is present must be above zero.
     */
    public final Long validWindowSeconds;
    public final String validUntilLabel;
    public final AccessMode accessMode;
    /**
     * LinkedHashSet keeps insertion order, so toString lists packages in the order they were
     * added, while set equality ignores order.
     */
    public final LinkedHashSet allowedPackages;

    public PolicyConfig(int recordId, long totalSeconds, long costSeconds, int status, String userName, String userIconUrl, Long validWindowSeconds, String validUntilLabel, AccessMode accessMode, LinkedHashSet allowedPackages) {
        j_2.e("validUntilLabel", validUntilLabel);
        this.recordId = recordId;
        this.totalSeconds = totalSeconds;
        this.costSeconds = costSeconds;
        this.status = status;
        this.userName = userName;
        this.userIconUrl = userIconUrl;
        this.validWindowSeconds = validWindowSeconds;
        this.validUntilLabel = validUntilLabel;
        this.accessMode = accessMode;
        this.allowedPackages = allowedPackages;
    }

    /** 剩余秒数：总额减成本，不低于 0。 */
    public final long remainingSeconds() {
        // Example: a total of 600 and a cost of 900 give -300, which is returned as 0; a total of
        // 900 and a cost of 600 give 300.
        long result = totalSeconds - costSeconds;
        return result < 0L ? 0L : result;
    }

    /** 状态为 1、记录号为正、仍有剩余，且有效窗口（若有）为正时可用。 */
    public final boolean isUsable() {
        // All conditions must hold. With status 1, recordId 2, total 600 and cost 0 the first test
        // passes, and the result is then true for a window of null or 60 but false for 0. A cost
        // equal to the total leaves 0 remaining and fails here.
        if (status == 1 && recordId > 0 && remainingSeconds() > 0L) {
            Long l = validWindowSeconds;
            if (l == null || l > 0L) return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj instanceof PolicyConfig) {
            PolicyConfig that = (PolicyConfig) obj;
            // The numeric fields are checked first in this short-circuit chain, so records with a
            // different id or different amounts return false before any string or set is compared.
            if (recordId == that.recordId && totalSeconds == that.totalSeconds && costSeconds == that.costSeconds && status == that.status && j_2.a(userName, that.userName) && j_2.a(userIconUrl, that.userIconUrl) && j_2.a(validWindowSeconds, that.validWindowSeconds) && j_2.a(validUntilLabel, that.validUntilLabel) && accessMode == that.accessMode && allowedPackages.equals(that.allowedPackages))
                return true;
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result = recordId;
        result = 31 * result + (int)(totalSeconds ^ (totalSeconds >>> 32));
        result = 31 * result + (int)(costSeconds ^ (costSeconds >>> 32));
        result = 31 * result + status;
        result = 31 * result + (userName == null ? 0 : userName.hashCode());
        result = 31 * result + (userIconUrl == null ? 0 : userIconUrl.hashCode());
        // A null window adds 0 to the hash, which keeps it consistent with j_2.a treating two null
        // windows as a match in equals.
        result = 31 * result + (validWindowSeconds == null ? 0 : validWindowSeconds.hashCode());
        result = 31 * result + validUntilLabel.hashCode();
        result = 31 * result + accessMode.hashCode();
        result = 31 * result + allowedPackages.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PolicyConfig(recordId=");
        sb.append(recordId);
        sb.append(", totalSeconds=");
        sb.append(totalSeconds);
        sb.append(", costSeconds=");
        sb.append(costSeconds);
        sb.append(", status=");
        sb.append(status);
        sb.append(", userName=");
        sb.append(userName);
        sb.append(", userIconUrl=");
        sb.append(userIconUrl);
        sb.append(", validWindowSeconds=");
        sb.append(validWindowSeconds);
        sb.append(", validUntilLabel=");
        sb.append(validUntilLabel);
        sb.append(", accessMode=");
        sb.append(accessMode);
        sb.append(", allowedPackages=");
        sb.append(allowedPackages);
        sb.append(")");
        return sb.toString();
    }
}
