/*
 * Tells the characters that can make a URL or name read differently from what it is: the Unicode
 * bidirectional controls (embeddings, overrides, isolates, marks) and the zero-width characters.
 */
package unicode;

public final class BidiSpoofing {
    private BidiSpoofing() {
    }

    public static boolean isUnsafe(char c) {
        return (c >= '\u202A' && c <= '\u202E')
                || (c >= '\u2066' && c <= '\u2069')
                || c == '\u200E' || c == '\u200F' || c == '\u061C'
                || (c >= '\u200B' && c <= '\u200D') || c == '\u2060' || c == '\uFEFF';
    }
}
