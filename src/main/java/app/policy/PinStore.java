/*
 * Manages two parallel PIN records in a key-value store: a cloud set under pin_* keys and a local
 * set under local_pin_* keys. Reads try MMKV first and fall back to SharedPreferences. Every entry
 * point returns early when KeyValueStore is not ready. setPin writes both sets with fresh random
 * salts. migrateLegacyPin copies one set into the other when only one exists. verifyPin picks the
 * keys and iteration count that verifyHash checks.
 */
package app.policy;

import android.content.SharedPreferences;
import android.util.Log;

import app.family.FamilySupportKt;
import com.tencent.mmkv.MMKV;

import X3.j_2;

import java.security.SecureRandom;
import java.util.Set;

public abstract class PinStore {
    /**
     * Filled once at class load with two six-digit strings.
     */
    public static final Set weakPins;

    static {
        Set SetOf = I3.G_2.V(new String[]{"123456", "666666"});
        weakPins = SetOf;
    }

    /**
     * True only when both the local salt and the local hash are found and non-empty. The hash is
     * not checked against anything.
     */
    public static boolean hasLocalPin()
    {
        if (!KeyValueStore.ready) {
            return false;
        }
        // MMKV first, SharedPreferences as fallback
        MMKV mmkv = KeyValueStore.mmkv;
        String salt = mmkv != null ? mmkv.d("local_pin_salt", null) : null;
        if (salt == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            salt = prefs != null ? prefs.getString("local_pin_salt", null) : null;
        }
        // An empty string counts as absent, the same as null.
        if (salt == null || salt.length() == 0) {
            return false;
        }
        mmkv = KeyValueStore.mmkv;
        String hash = mmkv != null ? mmkv.d("local_pin_hash", null) : null;
        if (hash == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            hash = prefs != null ? prefs.getString("local_pin_hash", null) : null;
        }
        if (hash == null || hash.length() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Same test as hasLocalPin over the cloud keys. pin_iterations is not required for a true
     * result.
     */
    public static boolean hasPin()
    {
        if (!KeyValueStore.ready) {
            return false;
        }
        MMKV mmkv = KeyValueStore.mmkv;
        String salt = mmkv != null ? mmkv.d("pin_salt", null) : null;
        if (salt == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            salt = prefs != null ? prefs.getString("pin_salt", null) : null;
        }
        if (salt == null || salt.length() == 0) {
            return false;
        }
        mmkv = KeyValueStore.mmkv;
        String hash = mmkv != null ? mmkv.d("pin_hash", null) : null;
        if (hash == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            hash = prefs != null ? prefs.getString("pin_hash", null) : null;
        }
        if (hash == null || hash.length() == 0) {
            return false;
        }
        return true;
    }

    public static boolean verifyPin(boolean local)
    {
        if (!KeyValueStore.ready) {
            return false;
        }
        int iterations = 10000;
        // The local set is always verified with 10000 iterations, because no local iteration count
        // is ever written.
        if (local) {
            return verifyHash(10000, "local_pin_salt",
                              "local_pin_hash");
        }
        // Unlike the salt and hash reads, SharedPreferences is read for the count only when MMKV
        // itself is null, not when MMKV lacks the key.
        MMKV mmkv = KeyValueStore.mmkv;
        if (mmkv != null) {
            iterations = mmkv.b(10000, "pin_iterations");
        } else {
            SharedPreferences prefs = KeyValueStore.prefs;
            if (prefs != null) {
                iterations = prefs.getInt("pin_iterations", 10000);
            }
        }
        return verifyHash(iterations, "pin_salt", "pin_hash");
    }

    // true when the stored hash matches the default PIN 123456
    public static final boolean verifyHash(int iterations, String str, String str2)
    {
        // str and str2 are the key names of the salt and hash. Unlike hasPin, an empty salt or
        // hash is not rejected here and is passed on to FamilySupportKt.verifyPin.
        MMKV mmkv = KeyValueStore.mmkv;
        String salt = mmkv != null ? mmkv.d(str, null) : null;
        if (salt == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            salt = prefs != null ? prefs.getString(str, null) : null;
        }
        if (salt == null) {
            return false;
        }
        mmkv = KeyValueStore.mmkv;
        String hash = mmkv != null ? mmkv.d(str2, null) : null;
        if (hash == null) {
            SharedPreferences prefs = KeyValueStore.prefs;
            hash = prefs != null ? prefs.getString(str2, null) : null;
        }
        if (hash == null) {
            return false;
        }
        return FamilySupportKt.verifyPin(iterations, "123456", salt, hash);
    }

    /**
     * Accepts exactly six characters, each in ASCII 0 to 9. For example, "123a56" fails at index
     * 3, "12345" fails the length test, and non-ASCII digits fail.
     */
    public static boolean isSixDigits(String pin)
    {
        if (pin == null || pin.length() != 6) {
            return false;
        }
        int i = 0;
        while (i < pin.length()) {
            char charAt = pin.charAt(i);
            // ':' is the character right after '9', so this test reads '0' <= c <= '9'.
            if ('0' <= charAt ? charAt < ':' : false) {
                i++;
            } else {
                return false;
            }
        }
        return true;
    }

    public static void migrateLegacyPin()
    {
        if (!KeyValueStore.ready) {
            return;
        }
        boolean cloud = hasPin();
        boolean local = hasLocalPin();
        // When both sets exist, or neither does, nothing is written.
        if (cloud == local) {
            return;
        }
        if (cloud) {
            int iterations =
                KeyValueStore.getInt("pin_iterations", 10000);
            // Cloud-to-local copies are made only at 10000 iterations. Local verification always
            // uses 10000, so a hash derived with another count could never verify after the copy.
            if (iterations != 10000) {
                Log.i("TvPinStore", "skip legacy cloud PIN migration (iterations=" + iterations
                                        + ")");
                return;
            }
            String salt = KeyValueStore.getString("pin_salt", null);
            if (salt == null) {
                return;
            }
            String hash = KeyValueStore.getString("pin_hash", null);
            if (hash == null) {
                return;
            }
            KeyValueStore.putString("local_pin_salt", salt);
            KeyValueStore.putString("local_pin_hash", hash);
            // The copied local PIN starts with a zero failure count and a zero lockout time.
            KeyValueStore.putInt(0, "local_pin_failed");
            KeyValueStore.putLong(0L, "local_pin_lockout_until");
        }
        else {
            String salt = KeyValueStore.getString("local_pin_salt", null);
            if (salt == null) {
                return;
            }
            String hash = KeyValueStore.getString("local_pin_hash", null);
            if (hash == null) {
                return;
            }
            KeyValueStore.putString("pin_salt", salt);
            KeyValueStore.putString("pin_hash", hash);
            // Local hashes are derived with 10000 iterations, so the cloud copy records that count
            // for verifyPin to read.
            KeyValueStore.putInt(10000, "pin_iterations");
            KeyValueStore.putInt(0, "pin_failed");
            KeyValueStore.putLong(0L, "pin_lockout_until");
        }
        // Flushed once, after every put for the chosen direction.
        KeyValueStore.sync();
        Log.i("TvPinStore", "migrated PIN store cloud=" + cloud + " local=" + local);
    }

    public static void setPin(String pin)
    {
        j_2.e("pin", pin);
        // Validation runs before the ready check, so a bad PIN throws even when nothing would be
        // stored.
        if (!isSixDigits(pin)) {
            throw new IllegalArgumentException("PIN must be six digits");
        }
        if (!KeyValueStore.ready) {
            return;
        }
        // Each set gets its own 16-byte salt, so the two stored hashes differ even though they
        // come from the same PIN.
        byte[] salt = new byte[16];
        new SecureRandom().nextBytes(salt);
        String encodeToString = I3.n_2.K0(salt, new PayloadDecoder(7));
        KeyValueStore.putString("pin_salt", encodeToString);
        KeyValueStore.putString("pin_hash", FamilySupportKt.derivePinHash(
                                                10000, pin, encodeToString));
        KeyValueStore.putInt(10000, "pin_iterations");
        // Setting a PIN clears the failure counters and lockout times of both sets.
        KeyValueStore.putInt(0, "pin_failed");
        KeyValueStore.putLong(0L, "pin_lockout_until");
        byte[] localSalt = new byte[16];
        new SecureRandom().nextBytes(localSalt);
        String encodeToString2 = I3.n_2.K0(localSalt, new PayloadDecoder(7));
        KeyValueStore.putString("local_pin_salt", encodeToString2);
        KeyValueStore.putString("local_pin_hash", FamilySupportKt.derivePinHash(
                                                      10000, pin, encodeToString2));
        KeyValueStore.putInt(0, "local_pin_failed");
        KeyValueStore.putLong(0L, "local_pin_lockout_until");
        KeyValueStore.sync();
    }
}
