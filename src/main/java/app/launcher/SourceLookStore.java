/*
 * Keeps one look per input id, made of a device and an optional name, in an observable state and
 * mirrors it to the "source_looks" string in the "settings" shared preferences as a JSON object
 * keyed by input id. loadLooks must run first: it captures the application context once and fills
 * the state from storage. saveLook changes one entry, then rewrites the whole JSON object from the
 * state and applies it. setLook and setLookName each build a new look from one part and hand it to
 * saveLook, so every change reaches storage through the same path.
 */
package app.launcher;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class SourceLookStore {
    /**
     * Set once by loadLooks; saveLook takes its throwing branch if this is still null.
     */
    public static Context app;
    /**
     * Holds a Map from input id to SourceLook; readers cast getValue() to Map.
     */
    public static final O.i0_2 looks = O.b_2.x(I3.x_2.i);

    public static void setLook(DeviceInfo device, String inputId) {
        // The existing name is kept; with no stored name and a null device, saveLook receives a
        // look with both parts null.
        SourceLook look = getLook(inputId);
        saveLook(inputId, new SourceLook(device, look != null ? look.name : null));
    }

    public static void loadLooks(Context context) {
        try {
            // Only the first call loads, and later calls return at once even with another context,
            // so the state is never reloaded from storage.
            if (app != null) {
                return;
            }
            app = context.getApplicationContext();
            Object parsed;
            try {
                Context application = app;
                if (application == null) {
                    X3.j_2.j("app");
                    throw null;
                }
                String string = application.getSharedPreferences("settings", 0).getString("source_looks", null);
                // A missing preference parses as an empty object.
                if (string == null) {
                    string = "{}";
                }
                parsed = new JSONObject(string);
            } catch (Throwable error) {
                parsed = r0.c_2.r(error);
            }
            // When parsing threw, the value built from the error is an H3.i_2 and is replaced by
            // an empty object, so unreadable storage starts with no looks.
            if (parsed instanceof H3.i_2) {
                parsed = new JSONObject();
            }
            JSONObject stored = (JSONObject) parsed;
            Iterator<String> keys = stored.keys();
            e4.f_2 keySequence = e4.h_2.B0(keys);
            LinkedHashMap<String, SourceLook> parsedLooks = new LinkedHashMap<>();
            Iterator it = keySequence.iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                // getJSONObject throws if an entry is not an object, and that error escapes
                // through sneakyThrow instead of falling back like the parse error above.
                JSONObject lookJson = stored.getJSONObject(key);
                DeviceInfo device = DeviceInfo.fromId(lookJson.optString("device"));
                String name = lookJson.optString("name");
                parsedLooks.put(key, new SourceLook(device, f4.h_2.C0(name) ? null : name));
            }
            LinkedHashMap<String, SourceLook> keptLooks = new LinkedHashMap<>();
            for (Map.Entry<String, SourceLook> entry : parsedLooks.entrySet()) {
                SourceLook value = entry.getValue();
                // Entries with neither a device nor a name are dropped, so the state never holds
                // an empty look.
                if (value.device != null || value.name != null) {
                    keptLooks.put(entry.getKey(), entry.getValue());
                }
            }
            // LinkedHashMap keeps the order in which the stored keys were read.
            looks.setValue(keptLooks);
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static SourceLook getLook(String inputId) {
        return (SourceLook) ((Map) looks.getValue()).get(inputId);
    }

    public static void saveLook(String inputId, SourceLook look) {
        try {
            Object updated;
            O.i0_2 state = looks;
            // An empty look takes the k0 branch with only the id, matching loadLooks, which never
            // keeps such entries; any other look goes in as an (inputId, look) pair.
            if (look == null || (look.device == null && look.name == null)) {
                updated = I3.B_2.k0(inputId, (Map) state.getValue());
            } else {
                updated = I3.B_2.m0((Map) state.getValue(), new H3.g_2(inputId, look));
            }
            // The state is updated before serialising, so the JSON below reflects this change.
            state.setValue(updated);
            JSONObject json = new JSONObject();
            Iterator it = ((Map) state.getValue()).entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                String key = (String) entry.getKey();
                SourceLook entryLook = (SourceLook) entry.getValue();
                JSONObject entryJson = new JSONObject();
                DeviceInfo device = entryLook.device;
                String deviceId;
                // A missing device or device id is written as "", and a null name likewise, for
                // example {"device":"","name":"Den"}.
                if (device == null || (deviceId = device.id) == null) {
                    deviceId = "";
                }
                entryJson.put("device", deviceId);
                String name = entryLook.name;
                if (name == null) {
                    name = "";
                }
                json.put(key, entryJson.put("name", name));
            }
            Context application = app;
            // The whole map is rewritten on every save, and apply() writes it asynchronously.
            if (application != null) {
                B1.f_2.f(application, "settings", 0, "getSharedPreferences(...)").putString("source_looks", json.toString()).apply();
            } else {
                X3.j_2.j("app");
                throw null;
            }
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    public static void setLookName(String inputId, String name) {
        String trimmed;
        String shortName;
        // A null name, or one whose W0 and then V0(24, …) result is empty, becomes a null name.
        if (name == null || (trimmed = f4.h_2.W0(name).toString()) == null || (shortName = f4.h_2.V0(24, trimmed)).length() <= 0) {
            shortName = null;
        }
        SourceLook look = getLook(inputId);
        // The existing device is kept; with no stored look and an empty name, saveLook receives a
        // look with both parts null.
        saveLook(inputId, new SourceLook(look != null ? look.device : null, shortName));
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
