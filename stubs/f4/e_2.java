/*
 * Stand-in for kotlin.text.MatchResult (MatcherMatchResult, a match over a java.util.regex
 * Matcher) under its minified name: a is the matcher, a() the group values, b() the range.
 */
package f4;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class e_2 {
    public final Matcher a;

    public e_2(Matcher matcher, CharSequence input) {
        this.a = matcher;
    }

    /** The match of a found matcher (null when it found nothing). */
    public static e_2 of(Matcher matcher, CharSequence input, boolean found) {
        return found ? new e_2(matcher, input) : null;
    }

    /** groupValues */
    public I3.D_2 a() {
        return new I3.D_2(groupValues());
    }

    /** range */
    public c4.g_2 b() {
        return new c4.g_2(a.start(), a.end() - 1, 1);
    }

    protected final List<String> groupValues() {
        List<String> values = new ArrayList<>();
        for (int index = 0; index <= a.groupCount(); index++) {
            String group = a.group(index);
            values.add(group == null ? "" : group);
        }
        return values;
    }
}
