/*
 * Persists key/value settings, preferring MMKV and falling back to the "policy" SharedPreferences
 * file when MMKV cannot be opened. initialize must run first. Until it sets ready and one of mmkv
 * or prefs, every getter returns its default and every put or remove does nothing. On the first
 * MMKV open, legacy preference entries are copied across once. initialize also tries to build a
 * DeviceTokenStore, and saveDeviceToken writes the device token there when it can, with a copy
 * under "device_token_v2" in the main store.
 */
package app.policy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.UserManager;
import android.util.Log;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.Set;

import H3.i_2;
import X3.j_2;
import text.regex.h_2;
import r0.c_2;

public final class KeyValueStore {
    /**
     * Receiver whose monitor serializes initialize and saveDeviceToken; every other member is
     * static and unsynchronized.
     */
    public static final KeyValueStore instance = new KeyValueStore();
    /**
     * Set by initialize once a backing store is open; AccountCache also checks it before touching
     * storage.
     */
    public static boolean ready = false;
    /**
     * Non-null only after MMKV opened and migration returned; while set, every accessor uses it
     * and ignores prefs.
     */
    public static MMKV mmkv = null;
    /**
     * Holds the SharedPreferences file only when MMKV failed. initialize clears it on MMKV
     * success, which also keeps AccountCache.readAccount from falling back to stale preference
     * values.
     */
    public static SharedPreferences prefs = null;
    /**
     * Null unless, on API 23 or later, the keystore-backed store was built and verifyKey accepted
     * it.
     */
    public static DeviceTokenStore tokenStore = null;

    /**
     * A missing key and an unopened store both read as false.
     */
    public static boolean getBoolean(String key) {
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            return mmkv2.a(key, false);
        }
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean(key, false);
        }
        return false;
    }

    /**
     * With no store open, defValue comes back unchanged, e.g. getInt("k", 3) returns 3.
     */
    public static int getInt(String key, int defValue) {
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            return mmkv2.b(defValue, key);
        }
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, defValue);
        }
        return defValue;
    }

    /**
     * Defaults to 0 on every path, since no branch takes a caller default.
     */
    public static long getLong(String key) {
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            return mmkv2.c(key);
        }
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong(key, 0L);
        }
        return 0L;
    }

    /**
     * A null from MMKV falls through to prefs, which is null whenever MMKV is open, so defValue is
     * returned; a null defValue can therefore yield null.
     */
    public static String getString(String key, String defValue) {
        j_2.e("key", key);
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            String out = mmkv2.d(key, defValue);
            if (out != null) return out;
        }
        SharedPreferences prefs2 = prefs;
        String out2 = prefs2 != null ? prefs2.getString(key, defValue) : null;
        return out2 != null ? out2 : defValue;
    }

    // Copies the legacy SharedPreferences entries into MMKV once.
    public static void migrateFromPreferences(SharedPreferences sharedPreferences, MMKV mmkv2) {
        // The marker is read with the call getBoolean uses and set with the one putBoolean uses.
        // It is written after the copy loop, so an exception while copying leaves it unset and the
        // copy runs again on a later initialize.
        if (mmkv2.a("__migrated_from_sp_v1", false)) {
            return;
        }
        // A null preferences file skips the copy but still sets the marker, so this MMKV store is
        // never migrated later.
        if (sharedPreferences != null) {
            Map<String, ?> all = sharedPreferences.getAll();
            if (all != null) {
                for (Map.Entry<String, ?> entry : all.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Strings, booleans, ints and longs use the same calls as the matching put
                    // methods; floats and sets use g and k; values of any other type are skipped.
                    if (value instanceof String) {
                        mmkv2.j(key, (String) value);
                    } else if (value instanceof Boolean) {
                        mmkv2.l(key, ((Boolean) value).booleanValue());
                    } else if (value instanceof Integer) {
                        mmkv2.h(((Number) value).intValue(), key);
                    } else if (value instanceof Long) {
                        mmkv2.i(((Number) value).longValue(), key);
                    } else if (value instanceof Float) {
                        mmkv2.g(key, ((Number) value).floatValue());
                    } else if (value instanceof Set) {
                        mmkv2.k(key, (Set) value);
                    }
                }
            }
        }
        mmkv2.l("__migrated_from_sp_v1", true);
        // The same call sync() makes, issued once after all entries and the marker are written.
        mmkv2.q();
    }

    /**
     * An MMKV write failure is only logged as "encode failed" and never falls back to prefs. The
     * SharedPreferences path uses apply, so it returns before the disk write finishes.
     */
    public static void putBoolean(String str, boolean value) {
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            if (!mmkv2.l(str, value)) {
                Log.w("TvStore", "encode failed: ".concat(str));
                return;
            }
            return;
        }
        SharedPreferences prefs2 = prefs;
        if (prefs2 != null) {
            SharedPreferences.Editor editor = prefs2.edit();
            if (editor != null) {
                SharedPreferences.Editor putBoolean = editor.putBoolean(str, value);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }
    }

    /**
     * The value comes before the key, matching the MMKV h call; otherwise this behaves like
     * putBoolean.
     */
    public static void putInt(int i, String str) {
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            if (!mmkv2.h(i, str)) {
                Log.w("TvStore", "encode failed: ".concat(str));
                return;
            }
            return;
        }
        SharedPreferences prefs2 = prefs;
        if (prefs2 != null) {
            SharedPreferences.Editor editor = prefs2.edit();
            if (editor != null) {
                SharedPreferences.Editor putInt = editor.putInt(str, i);
                if (putInt != null) {
                    putInt.apply();
                }
            }
        }
    }

    /**
     * Like putInt, with the value first; a failed MMKV write is logged and otherwise ignored.
     */
    public static void putLong(long j, String str) {
        j_2.e("key", str);
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            if (!mmkv2.i(j, str)) {
                Log.w("TvStore", "encode failed: ".concat(str));
                return;
            }
            return;
        }
        SharedPreferences prefs2 = prefs;
        if (prefs2 != null) {
            SharedPreferences.Editor editor = prefs2.edit();
            if (editor != null) {
                SharedPreferences.Editor putLong = editor.putLong(str, j);
                if (putLong != null) {
                    putLong.apply();
                }
            }
        }
    }

    /**
     * Same flow as putBoolean, with both key and value passed to j_2.e first.
     */
    public static void putString(String key, String value) {
        j_2.e("key", key);
        j_2.e("value", value);
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            if (!mmkv2.j(key, value)) {
                Log.w("TvStore", "encode failed: ".concat(key));
                return;
            }
            return;
        }
        SharedPreferences prefs2 = prefs;
        if (prefs2 != null) {
            SharedPreferences.Editor editor = prefs2.edit();
            if (editor != null) {
                SharedPreferences.Editor putString = editor.putString(key, value);
                if (putString != null) {
                    putString.apply();
                }
            }
        }
    }

    /**
     * Synchronous counterpart of putString. On MMKV a successful write is followed by the call
     * sync() makes, and the write result is returned. On prefs the commit result is returned, and
     * with no store open the result is false.
     */
    public static boolean commitString(String key, String value) {
        j_2.e("key", key);
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            boolean j = mmkv2.j(key, value);
            if (j) {
                mmkv2.q();
            } else {
                Log.w("TvStore", "encode failed: ".concat(key));
            }
            return j;
        }
        SharedPreferences prefs2 = prefs;
        if (prefs2 != null) {
            SharedPreferences.Editor editor = prefs2.edit();
            if (editor != null) {
                SharedPreferences.Editor putString = editor.putString(key, value);
                if (putString != null) {
                    return putString.commit();
                }
            }
        }
        return false;
    }

    /**
     * Removal without a result; the prefs path uses apply.
     */
    public static void remove(String key) {
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            mmkv2.o(key);
            return;
        }
        SharedPreferences prefs2 = prefs;
        if (prefs2 != null) {
            SharedPreferences.Editor editor = prefs2.edit();
            if (editor != null) {
                SharedPreferences.Editor remove = editor.remove(key);
                if (remove != null) {
                    remove.apply();
                }
            }
        }
    }

    /**
     * On MMKV this always reports true, after the removal and the call sync() makes. On prefs it
     * returns the commit result, and false when no store is open.
     */
    public static boolean commitRemove(String str) {
        j_2.e("key", str);
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            mmkv2.o(str);
            mmkv2.q();
            return true;
        }
        SharedPreferences prefs2 = prefs;
        if (prefs2 != null) {
            SharedPreferences.Editor editor = prefs2.edit();
            if (editor != null) {
                SharedPreferences.Editor remove = editor.remove(str);
                if (remove != null) {
                    return remove.commit();
                }
            }
        }
        return false;
    }

    /**
     * Does nothing on the SharedPreferences fallback.
     */
    public static void sync() {
        MMKV mmkv2 = mmkv;
        if (mmkv2 != null) {
            mmkv2.q();
        }
    }

    /**
     * Returns true at once if already ready, and false without opening anything while the user is
     * locked. Otherwise it returns whether a backing store became ready. tokenStore is rebuilt on
     * every pass that gets this far, even when both stores fail.
     */
    public final synchronized boolean initialize(Context context) {
        Object r;
        boolean unlocked;
        if (ready) {
            return true;
        }
        // Storage can only be opened once the user has unlocked the device.
        if (Build.VERSION.SDK_INT < 24) {
            // isUserUnlocked exists only from API 24, so older devices count as unlocked.
            unlocked = true;
        } else {
            try {
                Object systemService = context.getSystemService("user");
                // A missing UserManager also counts as unlocked.
                UserManager userManager = systemService instanceof UserManager ? (UserManager) systemService : null;
                r = Boolean.valueOf(userManager != null ? userManager.isUserUnlocked() : true);
            } catch (Throwable th) {
                r = c_2.r(th);
            }
            Boolean bool = Boolean.TRUE;
            // An i_2 result is replaced by TRUE, so it is treated as unlocked.
            if (r instanceof i_2) {
                r = bool;
            }
            unlocked = ((Boolean) r).booleanValue();
        }
        if (!unlocked) {
            // Nothing is opened and ready stays false, so a caller can retry after unlock.
            return false;
        }
        Context applicationContext = context.getApplicationContext();
        try {
            // The legacy file is opened before MMKV so it can feed both the migration and the
            // fallback.
            r = applicationContext.getSharedPreferences("policy", 0);
        } catch (Throwable th2) {
            r = c_2.r(th2);
        }
        // An i_2 result becomes a null file. Migration then copies nothing, and if MMKV also
        // fails, ready stays false.
        SharedPreferences sharedPreferences = (SharedPreferences) (r instanceof i_2 ? null : r);
        try {
            MMKV.m(applicationContext);
            // mmkv is assigned only after migration returns, so a throw anywhere in this block
            // leaves it null and the fallback below takes over.
            MMKV defaultStore = MMKV.n();
            migrateFromPreferences(sharedPreferences, defaultStore);
            mmkv = defaultStore;
            prefs = null;
            ready = true;
            r = Boolean.TRUE;
        } catch (Throwable th3) {
            r = c_2.r(th3);
        }
        // A non-null failure switches to the legacy file; ready and the return value then depend
        // on whether that file opened.
        Throwable failure = H3.j_2.a(r);
        if (failure != null) {
            Log.w("TvStore", "MMKV unavailable; falling back to SharedPreferences", failure);
            prefs = sharedPreferences;
            boolean fallbackReady = sharedPreferences != null;
            ready = fallbackReady;
            r = Boolean.valueOf(fallbackReady);
        }
        boolean booleanValue = ((Boolean) r).booleanValue();
        j_2.b(applicationContext);
        DeviceTokenStore deviceTokenStore = null;
        // The keystore-backed token store is only used when it verifies.
        if (Build.VERSION.SDK_INT >= 23) {
            try {
                SharedPreferences sharedPreferences2 = applicationContext.getApplicationContext().getSharedPreferences("policy_secure_v1", 0);
                j_2.b(sharedPreferences2);
                DeviceTokenStore deviceTokenStore2 = new DeviceTokenStore(sharedPreferences2);
                if (DeviceTokenStore.verifyKey(deviceTokenStore2)) {
                    deviceTokenStore = deviceTokenStore2;
                }
            } catch (Throwable th4) {
                Log.w("DeviceTokenStore", "Keystore unavailable; keeping legacy token storage", th4);
            }
        }
        // Replaces any store from an earlier pass, possibly with null.
        tokenStore = deviceTokenStore;
        return booleanValue;
    }

    /**
     * Rejects when not ready or when the W0 form of str is empty. Returns true if the secure store
     * accepted the token; otherwise it writes "device_token_v2" and returns the j_2.a check of the
     * reread value against the token. Example: with no secure store, a failed encode leaves the
     * old value, and that old value is what gets compared with the token.
     */
    public final synchronized boolean saveDeviceToken(String str) {
        if (!ready) {
            return false;
        }
        String token = h_2.W0(str).toString();
        if (token.length() == 0) {
            return false;
        }
        String stored = getString("device_token_v2", null);
        // True when no plain-key copy exists; in that case a successful secure write leaves the
        // plain key absent.
        boolean legacyMissing = stored == null || stored.length() == 0;
        DeviceTokenStore deviceTokenStore = tokenStore;
        if (deviceTokenStore != null && deviceTokenStore.storeToken(token)) {
            // Keeps an existing legacy copy in step with the secure one.
            if (!legacyMissing) {
                putString("device_token_v2", token);
                sync();
            }
            return true;
        }
        // Reached when there is no secure store or storeToken returned false.
        putString("device_token_v2", token);
        sync();
        return j_2.a(getString("device_token_v2", null), token);
    }
}
