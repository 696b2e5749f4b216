/*
 * Stand-in for Tencent's MMKV key-value store (a native, memory-mapped library): one default
 * store kept in memory and written through to a JSON file, files/mmkv/mmkv.default, in the app's
 * files dir. Only the members the app calls, under the minified names it calls them by:
 * m initialize, n defaultMMKV, a/b/c/d decode bool/int/long/string, g/h/i/j/k/l encode
 * float/int/long/string/string set/bool, o removeValueForKey, q sync; and the same calls under
 * their own names (decodeBool, decodeLong, decodeString, decodeStringSet, encode,
 * removeValueForKey, sync).
 */
package com.tencent.mmkv;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public final class MMKV {
    private static File rootDir;
    private static MMKV defaultStore;

    private final File file;
    private final Map<String, Object> values = new LinkedHashMap<>();

    /**
     * Unlike the native library, which memory-maps its file, this stub reads and parses the whole
     * JSON file at once; a read or parse error leaves the store empty, and JSON arrays come back
     * as string sets.
     */
    private MMKV(File file) {
        this.file = file;
        if (file.isFile()) {
            try {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                    String key = it.next();
                    Object value = json.get(key);
                    if (value instanceof JSONArray) {
                        Set<String> set = new LinkedHashSet<>();
                        for (int i = 0; i < ((JSONArray) value).length(); i++) set.add(((JSONArray) value).getString(i));
                        value = set;
                    }
                    values.put(key, value);
                }
            } catch (Exception e) {
                values.clear();
            }
        }
    }

    /** initialize: sets the root directory under the app's files dir and returns its path. */
    public static synchronized String m(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        return rootDir.getAbsolutePath();
    }

    /** defaultMMKV. */
    public static synchronized MMKV n() {
        if (rootDir == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        File f = new File(rootDir, "mmkv.default");
        if (defaultStore == null || !defaultStore.file.equals(f)) defaultStore = new MMKV(f);
        return defaultStore;
    }

    public synchronized boolean a(String key, boolean defValue) {
        Object v = values.get(key);
        return v instanceof Boolean ? (Boolean) v : defValue;
    }

    public synchronized int b(int defValue, String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).intValue() : defValue;
    }

    public synchronized long c(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).longValue() : 0L;
    }

    public synchronized String d(String key, String defValue) {
        Object v = values.get(key);
        return v instanceof String ? (String) v : defValue;
    }

    public boolean g(String key, float value) { return put(key, (double) value); }

    public boolean h(int value, String key) { return put(key, value); }

    public boolean i(long value, String key) { return put(key, value); }

    public boolean j(String key, String value) { return value == null ? o(key) : put(key, value); }

    public boolean k(String key, Set<String> value) { return value == null ? o(key) : put(key, new LinkedHashSet<>(value)); }

    public boolean l(String key, boolean value) { return put(key, value); }

    /** removeValueForKey. */
    public synchronized boolean o(String key) {
        values.remove(key);
        return write();
    }

    /** sync: every write already reaches the file. */
    public synchronized void q() {
        write();
    }

    public boolean decodeBool(String key, boolean defValue) { return a(key, defValue); }

    public long decodeLong(String key) { return c(key); }

    public String decodeString(String key, String defValue) { return d(key, defValue); }

    @SuppressWarnings("unchecked")
    public synchronized Set<String> decodeStringSet(String key, Set<String> defValue) {
        Object v = values.get(key);
        return v instanceof Set ? new LinkedHashSet<>((Set<String>) v) : defValue;
    }

    public boolean encode(String key, String value) { return j(key, value); }

    public boolean encode(String key, boolean value) { return l(key, value); }

    public boolean encode(String key, Set<String> value) { return k(key, value); }

    public void removeValueForKey(String key) { o(key); }

    public void sync() { q(); }

    private synchronized boolean put(String key, Object value) {
        values.put(key, value);
        return write();
    }

    /**
     * Each call rewrites every value into a synced temp file and renames it over the store file,
     * returning false on any error; the native library writes into its memory-mapped file instead
     * of rewriting the whole file.
     */
    private boolean write() {
        try {
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> e : values.entrySet()) {
                Object v = e.getValue();
                json.put(e.getKey(), v instanceof Set ? new JSONArray((Set<?>) v) : v);
            }
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream out = new FileOutputStream(tmp)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
                out.getFD().sync();
            }
            return tmp.renameTo(file);
        } catch (Exception e) {
            return false;
        }
    }
}
