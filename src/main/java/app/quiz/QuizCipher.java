/*
 * Seals quiz data at rest: sessions, the provider key and the plan documents (through
 * QuestionRecord kinds 1 and 2). encrypt gives "v1:" followed by base64 of a random 12-byte IV and
 * the AES-GCM ciphertext; decrypt reverses it and gives null for anything it cannot open. The
 * 256-bit key is made on first use and kept in KeyValueStore under quiz.cipher.key.v1.
 */
package app.quiz;

import android.util.Base64;
import android.util.Log;

import app.policy.KeyValueStore;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class QuizCipher {
    public static final QuizCipher INSTANCE = new QuizCipher();
    private static final String KEY_NAME = "quiz.cipher.key.v1";
    private static final String PREFIX = "v1:";
    private static final SecureRandom random = new SecureRandom();

    private QuizCipher() {
    }

    private static synchronized SecretKeySpec key() {
        String stored = KeyValueStore.getString(KEY_NAME, null);
        if (stored == null) {
            byte[] fresh = new byte[32];
            random.nextBytes(fresh);
            stored = Base64.encodeToString(fresh, Base64.NO_WRAP);
            if (!KeyValueStore.commitString(KEY_NAME, stored)) {
                return null;
            }
        }
        return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
    }

    /** Null when the store cannot keep the key. */
    public static String encrypt(String plain) {
        try {
            SecretKeySpec key = key();
            if (key == null) {
                return null;
            }
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return PREFIX + Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("QuizCipher", "encrypt failed", e);
            return null;
        }
    }

    public static String decrypt(String sealed) {
        if (sealed == null || !sealed.startsWith(PREFIX)) {
            return null;
        }
        try {
            SecretKeySpec key = key();
            byte[] data = Base64.decode(sealed.substring(PREFIX.length()), Base64.NO_WRAP);
            if (key == null || data.length < 13) {
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key, new GCMParameterSpec(128, data, 0, 12));
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.w("QuizCipher", "decrypt failed: " + e);
            return null;
        }
    }
}
