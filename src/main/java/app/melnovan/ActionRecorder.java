/*
 * Remembers who last forced a lock or took over: per PIN hash and action, the actor and the time.
 */
package app.melnovan;

import java.util.LinkedHashMap;

public final class ActionRecorder {
    public static final ActionRecorder INSTANCE = new ActionRecorder();

    private final LinkedHashMap<String, Object[]> records = new LinkedHashMap<>();

    private ActionRecorder() {
    }

    public synchronized void record(String pinHash, ActionKind kind, String actorId, long now) {
        records.put(pinHash + "|" + kind.name(), new Object[]{actorId, now});
    }
}
