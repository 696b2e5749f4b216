/*
 * MIME type helpers: normalizeMimeType lowercases and trims a type and writes the common alias
 * image/jpg as image/jpeg.
 */
package app.media.common;

import java.util.Locale;

public abstract class MimeTypeUtils {
    public static String normalizeMimeType(String mimeType) {
        String normalized = mimeType.trim().toLowerCase(Locale.ROOT);
        return normalized.equals("image/jpg") ? "image/jpeg" : normalized;
    }
}
