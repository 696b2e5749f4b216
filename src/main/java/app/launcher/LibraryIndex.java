/*
 * The tile-art library: pictures offered per app, kept under files/library as
 * <package>/<key>.png (or .jpg) with an index.json beside them ({"apps": {pkg: [{"key", "label",
 * "meta"}]}, "names": {...}, "meta": {...}}). A parent picks, per app, either its own art (Own) or a
 * library picture (Library), possibly one listed for another app (from); the pick is kept in the
 * "library" preferences. TileLoader draws a Library pick instead of the app's banner.
 */
package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class LibraryIndex {
    public static final Map<String, List<LibraryChoice>> choices = new LinkedHashMap<>();
    public static volatile JSONObject names = new JSONObject();
    public static volatile JSONObject meta = new JSONObject();
    public static File dir;
    public static SharedPreferences prefs;

    /** Reads the index once; later calls do nothing. */
    public static synchronized void init(Context context) {
        if (prefs != null) {
            return;
        }
        prefs = context.getSharedPreferences("library", 0);
        dir = new File(context.getFilesDir(), "library");
        File index = new File(dir, "index.json");
        if (!index.exists()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(new String(Files.readAllBytes(index.toPath()), StandardCharsets.UTF_8));
            JSONObject apps = json.optJSONObject("apps");
            if (apps != null) {
                for (java.util.Iterator<String> it = apps.keys(); it.hasNext(); ) {
                    String pkg = it.next();
                    JSONArray array = apps.getJSONArray(pkg);
                    List<LibraryChoice> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject c = array.getJSONObject(i);
                        list.add(new LibraryChoice(c.getString("key"), c.optString("label"), c.optString("meta")));
                    }
                    choices.put(pkg, list);
                }
            }
            names = json.optJSONObject("names") != null ? json.optJSONObject("names") : new JSONObject();
            meta = json.optJSONObject("meta") != null ? json.optJSONObject("meta") : new JSONObject();
        } catch (Exception e) {
            android.util.Log.w("AerialTiles", "could not read the art library", e);
        }
    }

    public static List choicesFor(String pkg) {
        List<LibraryChoice> list = choices.get(pkg);
        return list != null ? list : Collections.emptyList();
    }

    /** Own or Library as picked for pkg; null when nothing was picked. */
    public static FolderType sourceOf(String pkg) {
        String mode = prefs != null ? prefs.getString(pkg + ".mode", null) : null;
        return mode == null ? null : FolderType.valueOf(mode);
    }

    /** The library picture picked for pkg, looked up in the list it was picked from. */
    public static LibraryChoice findChoice(String pkg) {
        if (sourceOf(pkg) != FolderType.Library) {
            return null;
        }
        String key = prefs.getString(pkg + ".key", null);
        String from = prefs.getString(pkg + ".from", null);
        for (Object c : choicesFor(from != null ? from : pkg)) {
            if (key == null || ((LibraryChoice) c).key.equals(key)) {
                return (LibraryChoice) c;
            }
        }
        return null;
    }

    /** (from, choice) when the pick came from another app's list, else null. */
    public static H3.g_2 overrideFor(String pkg) {
        String from = prefs != null ? prefs.getString(pkg + ".from", null) : null;
        LibraryChoice choice = findChoice(pkg);
        return from != null && choice != null ? new H3.g_2(from, choice) : null;
    }

    /** The picture file of key (the picked one when key is null); null when it is not there. */
    public static File fileFor(String pkg, String key) {
        if (dir == null) {
            return null;
        }
        String owner = pkg;
        if (key == null) {
            LibraryChoice choice = findChoice(pkg);
            if (choice == null) {
                return null;
            }
            key = choice.key;
            String from = prefs.getString(pkg + ".from", null);
            if (from != null) {
                owner = from;
            }
        }
        for (String ext : new String[] {".png", ".jpg"}) {
            File file = new File(new File(dir, owner), key + ext);
            if (file.exists()) {
                return file;
            }
        }
        return null;
    }

    public static boolean hasLibrary(String pkg) {
        return fileFor(pkg, null) != null;
    }

    /** Changes whenever the picked picture changes; 0 without one. */
    public static long stampOf(String pkg) {
        File file = fileFor(pkg, null);
        return file != null ? file.lastModified() : 0L;
    }

    /** The picture is there to be drawn (pictures come with the library's files). */
    public static boolean fetchChoice(LibraryChoice choice) {
        for (Map.Entry<String, List<LibraryChoice>> entry : choices.entrySet()) {
            if (entry.getValue().contains(choice)) {
                return fileFor(entry.getKey(), choice.key) != null;
            }
        }
        return false;
    }

    public static void saveChoice(String pkg, FolderType mode, String key, String from) {
        prefs.edit().putString(pkg + ".mode", mode.name()).putString(pkg + ".key", key)
                .putString(pkg + ".from", from).apply();
    }
}
