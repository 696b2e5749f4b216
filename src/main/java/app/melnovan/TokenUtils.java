/*
 * Creates, hashes and compares the text tokens used for parent web access. generateToken yields 32
 * lowercase hex characters, the shape TOKEN_PATTERN describes. ParentWebAccess.saveHashedKey
 * checks a token against that pattern before storing its sha256Hex digest.
 */
package app.melnovan;

import runtime.Intrinsics;
import runtime.RegexPattern;
import text.regex.Charsets;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

public final class TokenUtils {
    public static final TokenUtils INSTANCE = new TokenUtils();

    /**
     * Describes 32 characters drawn only from 0-9 and a-f; uppercase hex falls outside the class.
     */
    public static final RegexPattern TOKEN_PATTERN = new RegexPattern("[0-9a-f]{32}");

    /**
     * One generator is shared by every call to generateToken.
     */
    public static final SecureRandom RANDOM = new SecureRandom();

    /** Compares two strings in constant time; false if either is null. */
    public static boolean constantTimeEquals(String first, String second) {
        if (first != null && second != null) {
            Charset charset = Charsets.UTF_8;
            // Both strings become UTF-8 bytes so MessageDigest.isEqual can compare them byte by
            // byte.
            byte[] firstBytes = first.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue("getBytes(...)", firstBytes);
            byte[] secondBytes = second.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue("getBytes(...)", secondBytes);
            return MessageDigest.isEqual(firstBytes, secondBytes);
        }
        // A null on either side is never a match, even when both are null.
        return false;
    }

    /** Returns 16 random bytes as lowercase hex. */
    public static String generateToken() throws IOException {
        // Sixteen bytes give 128 random bits and 32 hex characters.
        byte[] random = new byte[16];
        RANDOM.nextBytes(random);
        StringBuilder hexStringBuilder = new StringBuilder();
        ((Appendable) hexStringBuilder).append((CharSequence) "");
        int i = 0;
        // %02x on a Byte prints a negative value as its unsigned form, so byte -1 becomes ff and
        // byte 10 becomes 0a, always two characters each.
        for (byte b : random) {
            if (++i > 1) {
                ((Appendable) hexStringBuilder).append((CharSequence) "");
            }
            ((Appendable) hexStringBuilder).append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        ((Appendable) hexStringBuilder).append((CharSequence) "");
        return hexStringBuilder.toString();
    }

    public static String sha256Hex(String value) throws IOException, NoSuchAlgorithmException {
        Intrinsics.checkNotNullParameter("value", value);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = value.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue("getBytes(...)", bytes);
        // SHA-256 always yields 32 bytes, so the result is 64 hex characters whatever the input
        // length.
        byte[] hashed = digest.digest(bytes);
        Intrinsics.checkNotNullExpressionValue("digest(...)", hashed);
        StringBuilder hexStringBuilder = new StringBuilder();
        ((Appendable) hexStringBuilder).append((CharSequence) "");
        int i = 0;
        for (byte b : hashed) {
            if (++i > 1) {
                ((Appendable) hexStringBuilder).append((CharSequence) "");
            }
            ((Appendable) hexStringBuilder).append((CharSequence) String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
        }
        ((Appendable) hexStringBuilder).append((CharSequence) "");
        return hexStringBuilder.toString();
    }
}
