/*
 * Keeps one secret string encrypted at rest. storeToken encrypts it with AES/GCM under a key held
 * in the Android Keystore and writes the Base64 ciphertext and IV to shared preferences; getToken
 * decrypts it on first read and then serves it from memory. getOrCreateKey finds the key by alias
 * or generates it, then keeps it in cachedKey so later calls skip the Keystore lookup. The lock
 * makes storeToken's write, verify and cache sequence and getToken's first load exclusive of each
 * other, while readStoredToken takes no lock itself. verifyKey is a standalone self-test that
 * encrypts and decrypts a fixed probe through the same key.
 */
package app.policy;

import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Encrypted local store for the device token.
 *
 * The token is encrypted with AES/GCM under an Android Keystore key and kept in
 * shared preferences together with its IV.
 */
public final class DeviceTokenStore {
    private static final String TAG = "DeviceTokenStore";

    private static final String ANDROID_KEYSTORE = "AndroidKeyStore";

    /**
     * Preference names for the Base64 ciphertext and IV; storeToken writes both in one commit so
     * they stay paired, and renaming either leaves previously stored tokens unreadable.
     */
    private static final String KEY_CIPHERTEXT = "device_token_ciphertext_v1";

    private static final String KEY_IV = "device_token_iv_v1";

    /**
     * Keystore alias of the AES key; under a different alias getOrCreateKey generates a new key,
     * older ciphertext then fails its tag check, and readStoredToken returns null.
     */
    private static final String KEY_ALIAS = "planyourtv_device_token_v1";

    /**
     * Serializes getToken's first load and all of storeToken; getOrCreateKey and readStoredToken
     * take no lock of their own.
     */
    public final Object lock;

    /**
     * Decrypted token, meaningful only once loaded is true; null at that point means nothing was
     * stored or decryption failed.
     */
    @Nullable
    public volatile String cachedToken;
    /**
     * Written after cachedToken in both places, and volatile, so a thread that sees true on
     * getToken's unlocked path also sees that token.
     */
    public volatile boolean loaded;
    /**
     * Key cached after the first Keystore lookup or generation.
     */
    @Nullable
    public volatile SecretKey cachedKey;

    @NonNull
    public final SharedPreferences prefs;

    public DeviceTokenStore(@NonNull final SharedPreferences inputPrefs) {
        this.prefs = inputPrefs;
        this.lock = new Object();
    }

    /** The device token, or {@code null} when there is none. */
    @Nullable
    public final String getToken() {
        // Unlocked fast path; it is valid because cachedToken is always assigned before loaded is
        // set.
        if (loaded) return cachedToken;
        // Hold the lock only for the (possibly slow) Keystore decrypt on first read. This makes "cache the token" and "set the loaded flag" one operation, so a concurrent storeToken() can't publish a newer token that a slower getToken() then overwrites with an older read.
        synchronized (lock) {
            // Checked again under the lock, since another thread may have finished loading while
            // this one waited.
            if (!loaded) {
                cachedToken = readStoredToken();
                loaded = true;
            }
            return cachedToken;
        }
    }

    /**
     * Persists the token; returns true once the write is read back and verified, then caches it.
     *
     * An empty token is rejected: false is returned and the prior token stays untouched.
     */
    public final boolean storeToken(@NonNull final String token) {
        if (token.length() == 0) return false;
        synchronized (lock) {
            try {
                // No IV is passed in encrypt mode, so the cipher chooses one, and getIV below
                // returns it for storage beside the ciphertext.
                final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(Cipher.ENCRYPT_MODE, getOrCreateKey());
                final byte[] ciphertext = cipher.doFinal(token.getBytes(f4.a_2.a));
                // commit() writes synchronously and reports success, which the read-back below
                // relies on; one edit holds both values so ciphertext and IV from different writes
                // never mix.
                final boolean committed = prefs.edit()
                        .putString(KEY_CIPHERTEXT, Base64.encodeToString(ciphertext, Base64.NO_WRAP))
                        .putString(KEY_IV, Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP))
                        .commit();
                if (!committed) {
                    Log.w(TAG, "could not commit device token");
                    return false;
                }
                // Decrypting what was just written proves the stored pair and key work before the
                // cache is updated; on mismatch the cache is left as it was.
                final boolean verified = token.equals(readStoredToken());
                if (verified) {
                    cachedToken = token;
                    loaded = true;
                } else {
                    Log.w(TAG, "device token write verification failed");
                }
                return verified;
            } catch (Throwable throwable) {
                Log.w(TAG, "could not encrypt device token", throwable);
                return false;
            }
        }
    }

    @Nullable
    public final String readStoredToken() {
        // When nothing has been stored, returns null without reaching getOrCreateKey, so no key is
        // created here.
        if (!(prefs.contains(KEY_CIPHERTEXT) || prefs.contains(KEY_IV))) return null;
        final String iv = prefs.getString(KEY_IV, null);
        // Half a pair, an IV without ciphertext or the reverse, also yields null.
        if (iv == null) return null;
        final String ciphertext = prefs.getString(KEY_CIPHERTEXT, null);
        if (ciphertext == null) return null;
        try {
            final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag length must match what encryption produced; an altered ciphertext,
            // IV or key fails the tag check and ends in the catch.
            cipher.init(
                    Cipher.DECRYPT_MODE,
                    getOrCreateKey(),
                    new GCMParameterSpec(128, Base64.decode(iv, Base64.NO_WRAP))
            );
            final byte[] plaintext = cipher.doFinal(Base64.decode(ciphertext, Base64.NO_WRAP));
            return new String(plaintext, f4.a_2.a);
        } catch (Throwable throwable) {
            Log.w(TAG, "could not decrypt device token", throwable);
            return null;
        }
    }

    @NonNull
    public final SecretKey getOrCreateKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException,
            NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        // Reads the volatile once so the null check and the return use the same value.
        final SecretKey existing = cachedKey;
        if (existing != null) return existing;
        final KeyStore keyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
        // The Android Keystore must be loaded with null before entries can be queried.
        keyStore.load(null);
        final Key storedKey = keyStore.getKey(KEY_ALIAS, null);
        // An entry under the alias that is not a SecretKey counts as absent, which leads to
        // generating a new key under that alias.
        final SecretKey loadedKey = (storedKey instanceof SecretKey) ? (SecretKey) storedKey : null;
        if (loadedKey != null) {
            cachedKey = loadedKey;
            return loadedKey;
        }

        final KeyGenerator generator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                ANDROID_KEYSTORE
        );
        // Restricts the key to GCM with no padding and use without user authentication, matching
        // the AES/GCM/NoPadding ciphers used throughout this class.
        generator.init(new KeyGenParameterSpec.Builder(
                KEY_ALIAS,
                KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT
        )
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .setUserAuthenticationRequired(false)
                .build());
        final SecretKey generated = generator.generateKey();
        cachedKey = generated;
        return generated;
    }

    /** Round-trips a probe string through the store's key to check that it can encrypt and decrypt. */
    public static boolean verifyKey(final DeviceTokenStore store) throws IOException, InvalidAlgorithmParameterException,
            InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException,
            UnrecoverableKeyException, CertificateException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        final Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, store.getOrCreateKey());
        final byte[] ciphertext = cipher.doFinal("planyourtv-device-token-probe".getBytes(f4.a_2.a));
        final Cipher decipher = Cipher.getInstance("AES/GCM/NoPadding");
        // The decrypt cipher reuses the IV the encrypt cipher chose; unlike storeToken and
        // readStoredToken, all exceptions propagate to the caller.
        decipher.init(Cipher.DECRYPT_MODE, store.getOrCreateKey(), new GCMParameterSpec(128, cipher.getIV()));
        final byte[] plaintext = decipher.doFinal(ciphertext);
        return new String(plaintext, f4.a_2.a).equals("planyourtv-device-token-probe");
    }
}
