/*
 * Turns an HTTP status, a server etag and a body into an ApiResult. parse classifies on the status
 * first and then on the JSON code and message in the body. It hands refusals to parseRejection,
 * which reads details from the optional result object. parseEtag keeps only tags matching
 * DIGEST_PATTERN.
 */
package app.quiz2;

import app.text.BuilderHelpers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseParser {
    /**
     * Accepts "sha256:" followed by exactly 64 lowercase hex digits and nothing else.
     */
    public static final X3.t_2 DIGEST_PATTERN = new X3.t_2("^sha256:[0-9a-f]{64}$");

    public static ApiResult parse(int status, String serverEtag, String responseBody) {
        // A 304 never reads the body and returns the caller's etag inside GlassPaths.
        if (status == 304) {
            return new GlassPaths(serverEtag);
        }
        switch (status) {
            case 401:
            case 403:
                return new UnauthorizedResult(BuilderHelpers.withCodePrefix(status, "HTTP "));
            default:
                // Any status of 500 or more is retryable, whatever the body says.
                if (status >= 500) {
                    return new RetryableResult(BuilderHelpers.withCodePrefix(status, "HTTP "));
                }
                try {
                    JSONObject json = new JSONObject(responseBody);
                    // The body's code defaults to the HTTP status, so for a body without a code,
                    // status 204 is treated as code 204 and ends in a rejection labelled "API
                    // 204".
                    int code = json.optInt("code", status);
                    String message = f4.h_2.V0(200, f4.h_2.W0(json.optString("message", "")).toString());
                    // Inside 2xx, only code 200 with a result object succeeds; other codes become
                    // unauthorized or rejected, with "API <code>" as the fallback text.
                    if (200 <= status && status < 300) {
                        if (code == 200) {
                            JSONObject result = json.optJSONObject("result");
                            if (result == null) {
                                return new InvalidMessageResult("MISSING_RESULT");
                            }
                            return new OkResponseResult(new ApiResponse(serverEtag, result));
                        }
                        if (code == 401 || code == 403) {
                            return new UnauthorizedResult(message.length() == 0 ? BuilderHelpers.withCodePrefix(code, "API ") : message);
                        }
                        return parseRejection(json, code, message, "API " + code);
                    }
                    // Outside 2xx and below 500, the fallback names the HTTP status: status 400
                    // with code 409 and an empty message gives text "HTTP 400" and apiCode 409.
                    switch (code) {
                        case 401:
                        case 403:
                            return new UnauthorizedResult(message.length() == 0 ? BuilderHelpers.withCodePrefix(code, "API ") : message);
                        default:
                            return parseRejection(json, code, message, "HTTP " + status);
                    }
                } catch (JSONException e) {
                    // A body that does not parse as a JSON object means INVALID_JSON for 2xx;
                    // otherwise it becomes a bare rejection with the status text and the same
                    // default actions value used below.
                    if (200 <= status && status < 300) {
                        return new InvalidMessageResult("INVALID_JSON");
                    }
                    return new RejectedResult(BuilderHelpers.withCodePrefix(status, "HTTP "), null, null, null, null, null, null, null, I3.w_2.i);
                }
        }
    }

    public static RejectedResult parseRejection(JSONObject json, int code, String message, String fallbackMessage) {
        JSONObject result = json.optJSONObject("result");
        JSONArray array;
        List actions;
        // Action entries are read as text with an empty default, run through f4.h_2.W0, and
        // dropped when empty; a missing result or array falls back to I3.w_2.i.
        if (result != null && (array = result.optJSONArray("actions")) != null) {
            c4.e_2 range = P.M_2.b0(0, array.length());
            ArrayList collected = new ArrayList();
            actions = collected;
            Iterator iterator = range.iterator();
            while (((c4.f_2) iterator).k) {
                String trimmed = f4.h_2.W0(array.optString(((I3.A_2) iterator).nextInt(), "")).toString();
                if (trimmed.length() == 0) {
                    trimmed = null;
                }
                if (trimmed != null) {
                    collected.add(trimmed);
                }
            }
        } else {
            actions = null;
        }
        if (actions == null) {
            actions = I3.w_2.i;
        }
        // An empty message falls back to the caller's label; each string detail below becomes null
        // when absent or empty.
        String text = message.length() == 0 ? fallbackMessage : message;
        String reason = null;
        if (result != null) {
            String trimmed = f4.h_2.W0(result.optString("reason", "")).toString();
            reason = trimmed.length() == 0 ? null : trimmed;
        }
        String deviceNo = null;
        if (result != null) {
            String trimmed = f4.h_2.W0(result.optString("deviceNo", "")).toString();
            deviceNo = trimmed.length() == 0 ? null : trimmed;
        }
        String deviceName = null;
        if (result != null) {
            String trimmed = f4.h_2.W0(result.optString("deviceName", "")).toString();
            deviceName = trimmed.length() == 0 ? null : trimmed;
        }
        String field = null;
        if (result != null) {
            String trimmed = f4.h_2.W0(result.optString("field", "")).toString();
            field = trimmed.length() == 0 ? null : trimmed;
        }
        Integer requested = result != null ? optIntOrNull("requested", result) : null;
        Integer max = result != null ? optIntOrNull("max", result) : null;
        return new RejectedResult(text, Integer.valueOf(code), reason, deviceNo, deviceName, field, requested, max, actions);
    }

    public static Integer optIntOrNull(String key, JSONObject json) {
        Object value = json.opt(key);
        // A missing key or JSON null gives null, and a number is cut to its int part, so 3.9 gives
        // 3; any other value's text goes to f4.o_2.o0.
        if (value == null || value.equals(JSONObject.NULL)) {
            return null;
        }
        return value instanceof Number ? Integer.valueOf(((Number) value).intValue()) : f4.o_2.o0(f4.h_2.W0(value.toString()).toString());
    }

    public static String parseEtag(String etag) {
        String unquoted;
        // Null, or a tag f4.h_2.C0 accepts, gives null. When f4.o_2.m0 accepts "W/", the first two
        // characters are removed. One surrounding pair of double quotes is then removed. The
        // result is kept only if it matches DIGEST_PATTERN.
        if (etag == null || f4.h_2.C0(etag)) {
            return null;
        }
        String trimmed = f4.h_2.W0(etag).toString();
        if (f4.o_2.m0(trimmed, "W/")) {
            String withoutWeakPrefix = trimmed.substring(2);
            X3.j_2.d("substring(...)", withoutWeakPrefix);
            trimmed = f4.h_2.W0(withoutWeakPrefix).toString();
        }
        if (trimmed.length() < 2 || !f4.o_2.m0(trimmed, "\"") || !trimmed.endsWith("\"")) {
            unquoted = trimmed;
        } else {
            unquoted = trimmed.substring(1, trimmed.length() - 1);
            X3.j_2.d("substring(...)", unquoted);
        }
        if (DIGEST_PATTERN.e(unquoted)) {
            return unquoted;
        }
        return null;
    }
}
