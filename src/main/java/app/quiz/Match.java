/*
 * Holds one dictionary phrase found by PinyinConverter.toPinyinTokens. It records how many code
 * points the phrase covers, how many UTF-16 chars the scan index advances past it, and its
 * syllables, one per code point. Equality and hashing compare all three fields by value.
 */
package app.quiz;

import X3.j_2;

import java.util.List;

public final class Match {
    public final int codePointCount;
    /**
     * This can differ from codePointCount when the phrase holds characters outside the BMP. A
     * two-character phrase with one such character has codePointCount 2 and utf16Length 3.
     */
    public final int utf16Length;
    public final List syllables;

    public Match(int codePointCount, int utf16Length, List syllables) {
        this.codePointCount = codePointCount;
        this.utf16Length = utf16Length;
        this.syllables = syllables;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Match match)) {
            return false;
        }
        if (this.codePointCount != match.codePointCount) {
            return false;
        }
        if (this.utf16Length != match.utf16Length) {
            return false;
        }
        if (!j_2.a(this.syllables, match.syllables)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * (31 * codePointCount + utf16Length) + syllables.hashCode().
        return this.syllables.hashCode() + (((Integer.hashCode(this.codePointCount) * 31) + Integer.hashCode(this.utf16Length)) * 31);
    }

    @Override
    public final String toString() {
        int count = this.codePointCount;
        int length = this.utf16Length;
        List list = this.syllables;
        StringBuilder sb = new StringBuilder("Match(codePointCount=");
        sb.append(count);
        sb.append(", utf16Length=");
        sb.append(length);
        sb.append(", syllables=");
        sb.append(list);
        sb.append(")");
        return sb.toString();
    }
}
