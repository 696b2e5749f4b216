/*
 * Holds one character of converted text with its pinyin, its UTF-16 start index in the source
 * string, and whether it came from a multi-character dictionary phrase. PinyinConverter creates
 * these and may later rewrite pinyin, so that field alone is mutable.
 */
package app.quiz;

import X3.j_2;

public final class Token {
    public final int index;
    public final String character;
    /**
     * pinyin is part of equals and hashCode. Changing it while the Token is a key in a hash-based
     * collection leaves the Token filed under its old hash.
     */
    public String pinyin;
    public final boolean trusted;

    public Token(String character, String pinyin, int index, boolean trusted) {
        this.index = index;
        this.character = character;
        this.pinyin = pinyin;
        this.trusted = trusted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Token token)) {
            return false;
        }
        if (this.index != token.index) {
            return false;
        }
        if (!j_2.a(this.character, token.character)) {
            return false;
        }
        if (!j_2.a(this.pinyin, token.pinyin)) {
            return false;
        }
        return this.trusted == token.trusted;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        return (this.trusted ? 1231 : 1237) + (((((this.index * 31) + this.character.hashCode()) * 31) + this.pinyin.hashCode()) * 31);
    }

    @Override
    public final String toString() {
        int position = this.index;
        String text = this.character;
        String syllable = this.pinyin;
        StringBuilder sb = new StringBuilder("Token(index=");
        sb.append(position);
        sb.append(", char=");
        sb.append(text);
        sb.append(", pinyin=");
        sb.append(syllable);
        sb.append(", trusted=");
        sb.append(this.trusted);
        sb.append(")");
        return sb.toString();
    }
}
