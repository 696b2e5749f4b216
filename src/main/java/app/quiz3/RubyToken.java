/*
 * Value pair of a text and its optional pinyin, equal only when both fields match.
 */
package app.quiz3;

import app.garden.lang.Intrinsics;
import app.text.BuilderHelpers;

public final class RubyToken {
    public final String text;
    public final String pinyin;

    public RubyToken(String text, String pinyin) {
        this.text = text;
        this.pinyin = pinyin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof RubyToken)) return false;
        RubyToken other = (RubyToken) obj;
        if (!Intrinsics.areEqual(text, other.text)) return false;
        return Intrinsics.areEqual(pinyin, other.pinyin);
    }

    @Override
    public final int hashCode() {
        // text must be non-null here. A null pinyin adds 0, so the hash is then text.hashCode() *
        // 31, which matches equals treating two null pinyins as equal.
        int h = text.hashCode() * 31;
        String s = pinyin;
        return h + (s == null ? 0 : s.hashCode());
    }

    @Override
    public final String toString() {
        return BuilderHelpers.concat("RubyToken(text=", text, ", pinyin=", pinyin, ")");
    }
}
