/*
 * Callback used while building canonical JSON text, with one instance per JSON object or array.
 * kind decides both what the argument means and which serializer handles the value.
 * QuizJsonHashing.canonicalize creates kinds 0 and 1, so nested values recurse back into it.
 */
package quiz;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import W3.c_2;
import X3.t_2;
import app.core.Formats;
import app.quiz2.CloudRunClient;

/**
 * Formats one object member ({@code "key":value}) or one array element for the JSON serializers.
 */
public final class JsonFieldFormatter implements c_2 {
    /**
     * Kinds 0 and 2 treat target as a JSONObject and the argument as a String key. Kind 1 and
     * every other value treat target as a JSONArray and the argument as an Integer index, and a
     * mismatch throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public JsonFieldFormatter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                String key = (String) obj;
                String quotedKey = JSONObject.quote(key);
                Set excludedKeys = QuizJsonHashing.HASH_EXCLUDED_KEYS;
                // Returns the quoted key, a colon, then the canonical value; for example, key a
                // with Integer value 1 gives "a":1.
                return Formats.join3(quotedKey, ":", QuizJsonHashing.canonicalize(((JSONObject) target).opt(key)));
            }
            case 1: {
                int index = ((Integer) obj).intValue();
                Set excludedKeys = QuizJsonHashing.HASH_EXCLUDED_KEYS;
                return QuizJsonHashing.canonicalize(((JSONArray) target).opt(index));
            }
            case 2: {
                String key = (String) obj;
                String quotedKey = JSONObject.quote(key);
                t_2 pattern = CloudRunClient.RUN_ID_PATTERN;
                // Uses the same key-colon-value layout, but CloudRunClient.canonicalJson
                // serializes the value instead.
                return Formats.join3(quotedKey, ":", CloudRunClient.canonicalJson(((JSONObject) target).opt(key)));
            }
            default: {
                int index = ((Integer) obj).intValue();
                t_2 pattern = CloudRunClient.RUN_ID_PATTERN;
                return CloudRunClient.canonicalJson(((JSONArray) target).opt(index));
            }
        }
    }
}
