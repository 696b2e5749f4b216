/*
 * The JSON form of the queued rule-usage events (rule_usage_queue_v1): one object per event with
 * every field of RuleUsageEvent, read back by fromJsonArray in the same order.
 */
package json;

import app.policy.AppScope;
import app.policy.EndReason3;
import app.policy.Route;
import app.policy.RuleUsageEvent;
import app.policy.UsageEventType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts queued RuleUsageEvent lists to and from JSON arrays, one object per event. Enums are
 * stored by name. The three nullable fields (endedAt, endReason, route) are written as JSON null
 * and read back as null. Reading drops bad entries one at a time rather than failing the whole
 * queue.
 */
public final class UsageJson {
    private UsageJson() {
    }

    /**
     * Every element must be a RuleUsageEvent, or the cast throws ClassCastException. Keys are
     * shorter than the field names, for example "startedAt" holds startedAtEpochMs.
     */
    public static JSONArray toJsonArray(List events) throws JSONException {
        JSONArray array = new JSONArray();
        for (Object item : events) {
            RuleUsageEvent e = (RuleUsageEvent) item;
            // JSONObject.NULL keeps a null value distinct from a number, so fromJsonArray's isNull
            // checks turn it back into null.
            array.put(new JSONObject().put("sessionId", e.sessionId).put("type", e.type.name()).put("usageDate", e.usageDate)
                    .put("startedAt", e.startedAtEpochMs).put("endedAt", e.endedAtEpochMs != null ? e.endedAtEpochMs : JSONObject.NULL)
                    .put("planned", e.plannedSeconds).put("sessionUsed", e.sessionUsedSeconds).put("usedToday", e.usedSecondsToday)
                    .put("endReason", e.endReason != null ? e.endReason.name() : JSONObject.NULL)
                    .put("templateVersion", e.templateVersion).put("accessMode", e.accessMode.name())
                    .put("appScopeHash", e.appScopeHash).put("route", e.route != null ? e.route.name() : JSONObject.NULL)
                    .put("memberId", e.memberId).put("seq", e.seq));
        }
        return array;
    }

    /** The events of a stored queue; entries that no longer validate are dropped. */
    public static List fromJsonArray(String json) {
        ArrayList events = new ArrayList<>();
        // A null input, such as a queue never stored, gives an empty list.
        if (json == null) {
            return events;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                // The per-entry try limits the loss: a missing key, a wrong type or an enum name
                // that valueOf no longer knows drops only that entry. For example, three stored
                // events, one with an unknown "type", read back as two.
                try {
                    JSONObject o = array.getJSONObject(i);
                    events.add(new RuleUsageEvent(o.getString("sessionId"), UsageEventType.valueOf(o.getString("type")),
                            o.getString("usageDate"), o.getLong("startedAt"), o.isNull("endedAt") ? null : o.getLong("endedAt"),
                            o.getLong("planned"), o.getLong("sessionUsed"), o.getLong("usedToday"),
                            o.isNull("endReason") ? null : EndReason3.valueOf(o.getString("endReason")),
                            o.getLong("templateVersion"), AppScope.valueOf(o.getString("accessMode")), o.getString("appScopeHash"),
                            o.isNull("route") ? null : Route.valueOf(o.getString("route")), o.getLong("memberId"), o.getLong("seq")));
                } catch (RuntimeException | JSONException invalid) {
                    // an event that no longer validates is left out
                }
            }
        } catch (JSONException e) {
            // Text that does not parse as a JSON array fails before the loop, so an empty list is
            // returned.
            return events;
        }
        return events;
    }
}
