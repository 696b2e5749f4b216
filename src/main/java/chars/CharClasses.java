/*
 * Character classes for the pinyin lookup: a wide character is a Han ideograph, the kind the
 * lexicon gives syllables to.
 */
package chars;

public final class CharClasses {
    private CharClasses() {
    }

    public static boolean isWideCharacter(int codePoint) {
        return Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN;
    }
}
