/*
 * The result of a lock command: whether it was carried out (false for an error), the action and
 * request id, its status (APPLIED, NOOP, CONFIRM_REQUIRED, ERROR), code and message key, the
 * seconds to wait before retrying, and the confirm challenge of a stop-timer request. toJson is
 * the web answer.
 */
package app.melnovan;

import org.json.JSONException;
import org.json.JSONObject;

public final class GlassPaths {
    public final boolean ok;
    public final String action;
    public final String requestId;
    public final String status;
    public final String code;
    public final String messageKey;
    public final long retryAfterSeconds;
    public final TaskExecutor confirm;

    public GlassPaths(boolean ok, String action, String requestId, String status, String code,
            String messageKey, long retryAfterSeconds, TaskExecutor confirm) {
        this.ok = ok;
        this.action = action;
        this.requestId = requestId;
        this.status = status;
        this.code = code;
        this.messageKey = messageKey;
        this.retryAfterSeconds = retryAfterSeconds;
        this.confirm = confirm;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject().put("ok", ok).put("action", action).put("requestId", requestId)
                .put("status", status).put("code", code).put("messageKey", messageKey)
                .put("retryAfter", retryAfterSeconds);
        if (confirm != null) {
            json.put("confirmToken", confirm.token).put("confirmExpiresAt", confirm.expiresEpochMs);
        }
        return json;
    }
}
