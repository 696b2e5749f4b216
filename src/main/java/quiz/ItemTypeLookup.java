/*
 * Reads, writes and creates the quiz tag collections that QuizStore3 keeps in the key-value store.
 * parseTags accepts a stored JSON array only when every entry is an object with a valid "col-" id,
 * a usable name and a createdAt time, no id repeats and there are at most twenty; anything else
 * gives null so the caller can treat the list as corrupt. toJsonArray writes the same shape back.
 * byId makes a new collection for a name, with a fresh "col-" id.
 */
package quiz;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ItemTypeLookup {
    /** Names are trimmed and must keep 1 to 10 code points. */
    public static String normalizedName(String name) {
        String trimmed = name.trim();
        int length = trimmed.codePointCount(0, trimmed.length());
        return length >= 1 && length <= 10 ? trimmed : null;
    }

    public static QuizCollection byId(String name) {
        String normalized = normalizedName(name);
        if (normalized == null) {
            return null;
        }
        String id = "col-" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        return new QuizCollection(System.currentTimeMillis(), id, normalized);
    }

    public static List<QuizCollection> parseTags(JSONArray array) {
        if (array == null || array.length() > 20) {
            return null;
        }
        ArrayList<QuizCollection> out = new ArrayList<>(array.length());
        HashSet<String> ids = new HashSet<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item == null) {
                return null;
            }
            String id = item.optString("id", "");
            String name = normalizedName(item.optString("name", ""));
            long createdAt = item.optLong("createdAt", -1L);
            if (!QuizCollection.idPattern.e(id) || name == null || createdAt < 0L || !ids.add(id)) {
                return null;
            }
            out.add(new QuizCollection(createdAt, id, name));
        }
        return out;
    }

    public static JSONArray toJsonArray(List<QuizCollection> collections) {
        JSONArray array = new JSONArray();
        try {
            for (QuizCollection collection : collections) {
                array.put(new JSONObject().put("id", collection.id).put("name", collection.name)
                        .put("createdAt", collection.createdAt));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array;
    }
}
