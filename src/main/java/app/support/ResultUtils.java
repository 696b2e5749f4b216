/*
 * Helpers that PolicyStore reads its stored documents through. failure and throwOnFailure box and
 * unbox a caught exception the way Kotlin's runCatching does. sealDocument wraps a JSON payload in
 * the {v: 1, crc, payload} envelope, and decodeDocument checks such an envelope (version, CRC32 of
 * the payload's UTF-8 bytes) before the decoder turns the payload into a record: a missing value is
 * Missing, a bad envelope or a payload the decoder refuses is Corrupt3, another version is
 * Unsupported. parseWindows, parseLimit, normalizeDays and isValidMinuteRange check the parts of a
 * rule document and of a member's switch-PIN exemption.
 */
package app.support;

import app.family.FamilySupportKt;
import app.policy.AccountStatus2;
import app.policy.Allowance;
import app.policy.Corrupt3;
import app.policy.LoadResult;
import app.policy.Loaded;
import app.policy.Missing;
import app.policy.Unsupported;
import app.builders.RouteList;

import kotlin.jvm.functions.Function1;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.zip.CRC32;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResultUtils {
    private ResultUtils() {
    }

    /** Boxes a caught exception as a failed result value. */
    public static Object failure(Throwable error) {
        return new H3.i_2(error);
    }

    /** Rethrows the exception of a failed result value; any other value passes. */
    public static void throwOnFailure(Object result) {
        if (result instanceof H3.i_2) {
            throw ResultUtils.<RuntimeException>sneakyThrow(((H3.i_2) result).i);
        }
    }

    public static long crcOf(String payload) {
        CRC32 crc = new CRC32();
        crc.update(payload.getBytes(StandardCharsets.UTF_8));
        return crc.getValue();
    }

    public static String sealDocument(String payload) {
        try {
            return new JSONObject().put("v", 1).put("crc", crcOf(payload)).put("payload", payload).toString();
        } catch (Exception e) {
            throw ResultUtils.<RuntimeException>sneakyThrow(e);
        }
    }

    /** decoder takes the payload's JSONObject and gives the record, or null when it is invalid. */
    public static LoadResult decodeDocument(String stored, String key, Function1 decoder) {
        if (stored == null || stored.trim().isEmpty()) {
            return new Missing(key);
        }
        try {
            JSONObject envelope = new JSONObject(stored);
            int version = envelope.optInt("v", -1);
            if (version != 1) {
                return new Unsupported(version);
            }
            String payload = envelope.optString("payload", null);
            if (payload == null || !envelope.has("crc") || envelope.optLong("crc", -1L) != crcOf(payload)) {
                return new Corrupt3("checksum mismatch");
            }
            Object value = decoder.invoke(new JSONObject(payload));
            return value == null ? new Corrupt3("invalid payload") : new Loaded(value);
        } catch (Exception e) {
            return new Corrupt3(e.getClass().getSimpleName());
        }
    }

    /** Windows stored as [startMinute, endMinute] pairs; null when any pair is malformed. */
    public static RouteList parseWindows(JSONArray array) {
        RouteList windows = new RouteList();
        for (int i = 0; i < array.length(); i++) {
            JSONArray pair = array.optJSONArray(i);
            if (pair == null || pair.length() != 2 || !(pair.opt(0) instanceof Number) || !(pair.opt(1) instanceof Number)) {
                return null;
            }
            windows.add(new Allowance(pair.optInt(0), pair.optInt(1)));
        }
        return windows;
    }

    /** A daily limit in minutes (0 to 1440) or JSON null; null when present but invalid. */
    public static AccountStatus2 parseLimit(String key, JSONObject json) {
        AccountStatus2 field = FamilySupportKt.optLimitField(json, key, 1440);
        return field.enabled ? field : null;
    }

    /** Days 1 to 7, sorted and without repeats; null when any day is out of range. */
    public static List normalizeDays(List days) {
        TreeSet sorted = new TreeSet<>();
        for (Object day : days) {
            if (!(day instanceof Integer) || (Integer) day < 1 || (Integer) day > 7) {
                return null;
            }
            sorted.add(day);
        }
        return new ArrayList<>(sorted);
    }

    public static boolean isValidMinuteRange(int start, int end) {
        return start >= 0 && start < 1440 && end >= 1 && end <= 1440 && start < end;
    }

    /**
     * True for a package name that is blank, longer than 255 characters or not a dotted Java name;
     * the all_valid_app sentinel counts as a name.
     */
    public static boolean isInvalidPackageName(String name) {
        return name == null || name.length() > 255 || !name.equals("all_valid_app") && !name.matches("[A-Za-z][A-Za-z0-9_]*(\\.[A-Za-z0-9_]+)+");
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
