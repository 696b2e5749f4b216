/*
 * The parent's single timed session (start_single_session over MQTT): minutes of screen time for
 * the member, started through the policy front as a remote grant. The result carries whether it
 * started and the text the parent's phone shows.
 */
package app.policy4;

import app.policy.GrantAccepted;
import app.policy.GuardReason;
import app.policy.RecordMarker;
import app.policy.RejectedByPolicy;
import app.policy.SucceededResult;

public final class PolicyApi {
    private PolicyApi() {
    }

    public static final class GrantResult {
        public final boolean ok;
        public final String detail;

        public GrantResult(boolean ok, String detail) {
            this.ok = ok;
            this.detail = detail;
        }
    }

    public static GrantResult grantMinutes(int minutes, long memberId) {
        if (minutes < 1 || minutes > 1440) {
            return new GrantResult(false, "计时时长需在 1-1440 分钟之间");
        }
        // Only the cloud's rules hosted here run on the local engine (the handler's start_session).
        RecordMarker result = PolicyManager.hosted()
                ? PolicyManager.startSessionRecord(minutes * 60L, Long.MIN_VALUE, null, null, 0, false)
                : new RejectedByPolicy(GuardReason.GUARD_DISABLED);
        if (result == SucceededResult.INSTANCE || result == GrantAccepted.INSTANCE) {
            return new GrantResult(true, "已开始 " + minutes + " 分钟计时");
        }
        String reason = result instanceof RejectedByPolicy ? ((RejectedByPolicy) result).reason.name() : String.valueOf(result);
        return new GrantResult(false, "电视无法开始计时：" + reason);
    }
}
