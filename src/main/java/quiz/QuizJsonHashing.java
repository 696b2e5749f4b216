/*
 * Computes content hashes of quiz documents and level lists. canonicalize turns a value into a
 * compact JSON string, recursing through JsonFieldFormatter for object members and array elements.
 * sha256Digest hashes that string and renders it as "sha256:" followed by lowercase hex.
 */
package quiz;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import I3.G_2;
import I3.p_2;
import P.M_2;
import X3.j_2;
import e4.h_2;
import text.regex.a_2;

public abstract class QuizJsonHashing {

    /**
     * Keys removed from a document before its content hash is taken.
     */
    public static final Set HASH_EXCLUDED_KEYS = G_2.V(new String[]{"etag", "revision", "levelsEtag", "updatedAt", "updatedBy"});

    /**
     * Serializes a JSON value to the compact string that is hashed.
     */
    public static String canonicalize(Object obj) {
        String result;
        // A Java null and JSONObject.NULL both become the literal null.
        if (obj == null || obj.equals(JSONObject.NULL)) {
            return "null";
        }
        if (obj instanceof JSONObject) {
            Iterator<String> keys = ((JSONObject) obj).keys();
            j_2.d("keys(...)", keys);
            // Each member is rendered by JsonFieldFormatter kind 0, which calls back into
            // canonicalize for the value, so any nesting depth is handled by recursion.
            return p_2.M0(p_2.Y0(h_2.D0(h_2.B0(keys))), ",", "{", "}", new JsonFieldFormatter(obj, 0), 24);
        }
        if (obj instanceof JSONArray) {
            // Array elements go through JsonFieldFormatter kind 1, which also recurses into
            // canonicalize.
            return p_2.M0(M_2.b0(0, ((JSONArray) obj).length()), ",", "[", "]", new JsonFieldFormatter(obj, 1), 24);
        }
        if (obj instanceof String) {
            String quote = JSONObject.quote((String) obj);
            j_2.d("quote(...)", quote);
            return quote;
        }
        if (obj instanceof Boolean) {
            return String.valueOf(((Boolean) obj).booleanValue());
        }
        if (obj instanceof Number) {
            Number number = (Number) obj;
            if (number instanceof Double) {
                // NaN and the infinities have no JSON form, so they are rejected with an exception
                // instead of being printed.
                if (Double.isNaN(number.doubleValue()) || Double.isInfinite(number.doubleValue())) {
                    throw new IllegalArgumentException("non-finite JSON number");
                }
                double doubleValue = number.doubleValue();
                double truncated = (long) number.doubleValue();
                double value = number.doubleValue();
                // Whole-valued doubles print without a fraction, so 3.0 and the integer 3 both
                // canonicalize to "3", while 2.5 stays "2.5". Values beyond the long range
                // saturate on the cast, fail the comparison and keep Java's form; for example,
                // 1e20 gives "1.0E20".
                if (doubleValue == truncated) {
                    result = String.valueOf((long) value);
                } else {
                    result = String.valueOf(value);
                }
            } else if (number instanceof Float) {
                if (Float.isNaN(number.floatValue()) || Float.isInfinite(number.floatValue())) {
                    throw new IllegalArgumentException("non-finite JSON number");
                }
                if ((double) number.floatValue() == (long) number.floatValue()) {
                    result = String.valueOf((long) number.floatValue());
                } else {
                    result = String.valueOf(number.floatValue());
                }
            } else {
                // Integer, Long and any other Number type use their own toString.
                result = number.toString();
            }
            return result;
        }
        // Any other object is treated as a string, so its toString is quoted.
        String quote = JSONObject.quote(obj.toString());
        j_2.d("quote(...)", quote);
        return quote;
    }

    public static String contentHash(QuizConfigDocument quizConfigDocument) {
        JSONObject jsonObject = PlanDocumentJson.toJsonObject(quizConfigDocument);
        Iterator it = HASH_EXCLUDED_KEYS.iterator();
        while (it.hasNext()) {
            // Removing these keys means documents that differ only in etag, revision, levelsEtag,
            // updatedAt or updatedBy produce the same hash.
            jsonObject.remove((String) it.next());
        }
        return sha256Digest(jsonObject);
    }

    public static String sha256Digest(Object obj) {
        try {
            String canonical = canonicalize(obj);
            // getInstance throws the checked NoSuchAlgorithmException if SHA-256 is unavailable;
            // the catch below rethrows that, and the IllegalArgumentException from canonicalize,
            // unchanged.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = canonical.getBytes(a_2.a);
            j_2.d("getBytes(...)", bytes);
            byte[] digest = messageDigest.digest(bytes);
            j_2.b(digest);
            StringBuilder sb = new StringBuilder();
            ((Appendable) sb).append((CharSequence) "");
            int i = 0;
            // Each of the 32 digest bytes becomes two lowercase hex digits (a negative byte such
            // as -1 prints as ff), so the text after "sha256:" is always 64 characters.
            for (byte b : digest) {
                i++;
                if (i > 1) {
                    ((Appendable) sb).append((CharSequence) "");
                }
                ((Appendable) sb).append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
            }
            ((Appendable) sb).append((CharSequence) "");
            return "sha256:".concat(sb.toString());
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static String listHash(List list) {
        // An empty list yields the empty string rather than a hash of [].
        if (list.isEmpty()) {
            return "";
        }
        JSONArray jsonArray = new JSONArray();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            // Levels are hashed in list order, so reordering them changes the result.
            jsonArray.put(PlanDocumentJson.levelToJson((QuizLevelDoc) it.next()));
        }
        return sha256Digest(jsonArray);
    }

    /**
     * Rethrows any throwable unchanged, checked ones included.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so this throws the original throwable without
        // wrapping it. Callers write throw sneakyThrow(th) so the compiler sees that path end.
        throw (T) thrown;
    }
}
