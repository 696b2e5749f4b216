/*
 * Process-wide gate that checks a typed code by hashing it with SHA-256. The hash is compared
 * against the digest of QuizStore2's active token or, when there is none, against the stored
 * Proof. A successful verify records the matched digest and the time, and isVerified honors that
 * for ten seconds while the same digest stays active. Separately, five straight failures lock the
 * gate for ten minutes, and lockoutSeconds reports the remaining wait rounded up. All state sits
 * in static fields, mostly accessed while holding INSTANCE's monitor.
 */
package app.melnovan;

import app.quiz.QuizStore2;
import app.quiz.WebToken;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public final class ChallengeGate {
    /**
     * Fallback proof used only when QuizStore2 has no active token. A reader that finds it expired
     * sets it to null.
     */
    public static Proof currentProof;
    public static int counter;
    public static long timestamp;
    /**
     * Epoch millis of the last successful verify; isVerified accepts that verification for under
     * 10000 ms.
     */
    public static long lastVerifiedAt;
    /**
     * Digest matched by the last successful verify. isVerified succeeds only while the currently
     * active digest equals it, so a switch to another token voids an earlier verification.
     */
    public static String verifiedDigest;
    public static final ChallengeGate INSTANCE = new ChallengeGate();
    public static final X3.t_2 TOKEN_PATTERN = new X3.t_2("[0-9a-f]{32}");
    public static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Consecutive failures since the last success or lock; it is reset to 0 as soon as it reaches
     * 5.
     */
    public static int failedAttempts = 0;
    /**
     * Epoch millis until which the gate is locked; 0 means no lock.
     */
    public static long lockedUntil = 0;

    /**
     * Drops the proof and the verified state and clears QuizStore2. After this, isVerified returns
     * false until a new verify succeeds.
     */
    public final synchronized void clear(String expectedToken) {
        currentProof = null;
        verifiedDigest = null;
        lastVerifiedAt = 0L;
        QuizStore2.clearWebTokens();
    }

    // True while the digest verified last still matches the active one and was verified under 10 s ago.
    public final synchronized boolean isVerified(long now) {
        // The active token takes precedence; the proof is consulted only when there is no active
        // token.
        WebToken token = QuizStore2.getValidWebToken(now);
        String digest;
        if (token != null) {
            digest = token.digest;
        } else {
            Proof proof = currentProof;
            if (proof != null && proof.expiresAt <= now) {
                currentProof = null;
                digest = null;
            } else if (proof != null) {
                digest = proof.digestHex;
            } else {
                digest = null;
            }
        }
        if (digest == null) {
            return false;
        }
        if (!X3.j_2.a(verifiedDigest, digest)) {
            return false;
        }
        // Example: a verification at t=1000 gives true up to t=10999 and false from t=11000.
        return now - lastVerifiedAt < 10000L;
    }

    // Checks a 32-digit hex code by its SHA-256 against the active token, else against the unexpired proof.
    public static boolean verify(String token) throws IOException, NoSuchAlgorithmException {
        ChallengeGate gate = INSTANCE;
        long now = System.currentTimeMillis();
        synchronized (gate) {
            // When this check is false, the method falls through to return false without touching
            // any state.
            if (TOKEN_PATTERN.e(token)) {
                Proof proof = currentProof;
                // An expired proof is dropped first, so the fallback branch below can never match
                // it.
                if (proof != null && proof.expiresAt <= now) {
                    currentProof = null;
                }
                WebToken active = QuizStore2.getValidWebToken(now);
                if (active != null) {
                    Charset charset = f4.a_2.a;
                    byte[] bytes = active.digest.getBytes(charset);
                    byte[] bytes2 = sha256Hex(token).getBytes(charset);
                    // MessageDigest.isEqual compares whole arrays without stopping at the first
                    // difference. Its timing therefore does not show how many leading characters
                    // matched.
                    if (!MessageDigest.isEqual(bytes, bytes2)) {
                        return false;
                    }
                    // Only a success writes the verified state. A failed comparison leaves any
                    // earlier verification in place.
                    verifiedDigest = active.digest;
                    lastVerifiedAt = now;
                    return true;
                }
                Proof current = currentProof;
                // With no active token and no live proof, nothing can match.
                if (current == null) {
                    return false;
                }
                Charset charset = f4.a_2.a;
                byte[] bytes = current.digestHex.getBytes(charset);
                byte[] bytes2 = sha256Hex(token).getBytes(charset);
                if (!MessageDigest.isEqual(bytes, bytes2)) {
                    return false;
                }
                verifiedDigest = current.digestHex;
                lastVerifiedAt = now;
                return true;
            }
        }
        return false;
    }

    public static void lockNow() {
        ChallengeGate gate = INSTANCE;
        long now = System.currentTimeMillis();
        synchronized (gate) {
            failedAttempts = 0;
            // Locks for 600000 ms (ten minutes) from now whatever the failure count, and resets
            // that count.
            lockedUntil = now + 600000L;
        }
    }

    public static void recordAttemptNow(boolean success) {
        INSTANCE.recordAttempt(System.currentTimeMillis(), success);
    }

    /**
     * Unlike verify, this takes a digest that is already hashed and records nothing. An expired
     * proof counts as absent here but is not set to null.
     */
    public static boolean matchesDigest(long now, String digest) {
        WebToken token = QuizStore2.getValidWebToken(now);
        if (token != null) {
            return X3.j_2.a(token.digest, digest);
        }
        Proof proof = currentProof;
        if (proof == null || proof.expiresAt <= now) {
            return false;
        }
        Charset charset = f4.a_2.a;
        byte[] bytes = proof.digestHex.getBytes(charset);
        byte[] bytes2 = digest.getBytes(charset);
        return MessageDigest.isEqual(bytes, bytes2);
    }

    public static long lockoutSeconds() {
        return INSTANCE.lockoutSecondsAt(System.currentTimeMillis());
    }

    // Lowercase hex of the SHA-256 of the text.
    public static String sha256Hex(String text) throws IOException, NoSuchAlgorithmException {
        // Each of the 32 hash bytes becomes two lowercase hex digits via %02x, giving a
        // 64-character string.
        MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = text.getBytes(f4.a_2.a);
        byte[] hash = messageDigest.digest(bytes);
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int count = 0;
        for (byte value : hash) {
            if (++count > 1) {
                builder.append("");
            }
            builder.append(String.format("%02x", value));
        }
        builder.append("");
        return builder.toString();
    }

    public final synchronized long lockoutSecondsAt(long now) {
        long until = lockedUntil;
        if (until <= now) {
            lockedUntil = 0L;
            return 0L;
        }
        // Rounds the remaining milliseconds up: 1500 ms left gives 2, and 1 ms left gives 1. An
        // expired lock is reset to 0 as a side effect and reports 0.
        long seconds = ((until - now) + 999) / 1000;
        return seconds < 1 ? 1L : seconds;
    }

    public final synchronized void recordAttempt(long now, boolean success) {
        if (success) {
            failedAttempts = 0;
            lockedUntil = 0L;
            return;
        }
        int attempts = failedAttempts;
        failedAttempts = attempts + 1;
        // Example: four failures leave the count at 4. The fifth makes it 5, which resets the
        // count to 0 and sets lockedUntil to now + 600000. A success at any point clears both.
        if (attempts + 1 >= 5) {
            failedAttempts = 0;
            lockedUntil = now + 600000;
        }
    }
}
