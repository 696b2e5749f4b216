/*
 * Stand-in for kotlin.ranges.CharRange under its minified name: a(c) is contains, handed on to a
 * real CharRange.
 */
package c4;

import kotlin.ranges.CharRange;

public final class c_2 {
    private final CharRange range;

    public c_2(char first, char last) {
        this.range = new CharRange(first, last);
    }

    /** contains, for a nullable value */
    public boolean a(Character value) {
        return value != null && range.contains(value.charValue());
    }
}
