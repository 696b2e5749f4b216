/*
 * Stand-in for kotlin.text.MatchResult (the matcher-backed MatcherMatchResult) under its
 * minified name: wraps a real match; a() is groupValues.
 */
package f4;

import kotlin.text.MatchResult;

public final class e_2 {
    public final MatchResult match;

    private e_2(MatchResult match) {
        this.match = match;
    }

    /** A real match under the minified type (null stays null). */
    public static e_2 of(MatchResult match) {
        return match == null ? null : new e_2(match);
    }

    /** groupValues */
    public I3.D_2 a() {
        return new I3.D_2(match.getGroupValues());
    }
}
