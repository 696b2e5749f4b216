/*
 * Pairs a character index with its pinyin string; two spans are equal when both parts match.
 */
package quiz;

import androidx.annotation.NonNull;

/** 一个字符对应的拼音。 */
public final class PinyinSpan {
    public final int index;
    @NonNull public final String pinyin;

    public PinyinSpan(int index, @NonNull String pinyin) {
        this.index = index;
        this.pinyin = pinyin;
    }

    @Override
    public boolean equals(Object o) {
        return this == o
                || o instanceof PinyinSpan
                && index == ((PinyinSpan) o).index && pinyin.equals(((PinyinSpan) o).pinyin);
    }

    @Override
    public int hashCode() {
        // Example: index 2 gives 62 plus the pinyin's hash, and index 0 gives the pinyin's hash
        // alone.
        return index * 31 + pinyin.hashCode();
    }

    @Override
    public String toString() {
        return "PinyinSpan(index=" + index + ", pinyin=" + pinyin + ")";
    }
}
