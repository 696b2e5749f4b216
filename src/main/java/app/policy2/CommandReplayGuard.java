/*
 * Replay protection for signed MQTT commands. replayCache remembers each accepted command id with
 * its expiry (the 512 most recent), so a command delivered twice passes only once; readLong reads
 * a timestamp field that must be a whole number or a string of digits.
 */
package app.policy2;

import org.json.JSONObject;

public final class CommandReplayGuard {
    public static final BoundedLruMap replayCache = new BoundedLruMap(16, 0.75f, false, 0);

    private CommandReplayGuard() {
    }

    /** The field as a long, or null when it is missing, fractional or not a number. */
    public static Long readLong(String name, JSONObject json) {
        Object value = json.opt(name);
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        if (value instanceof String && ((String) value).matches("-?\\d{1,19}")) {
            try {
                return Long.parseLong((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
