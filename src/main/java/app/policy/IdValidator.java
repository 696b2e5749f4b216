/*
 * Static checks for identifiers, relative paths and display names, built on two anchored patterns.
 * Member IDs allow 1 to 80 letters, digits, underscores or hyphens. Paths allow 1 to 160 of those
 * plus dots and slashes.
 */
package app.policy;

import X3.j_2;
import X3.t_2;
import text.regex.h_2;
import text.regex.o_2;

public abstract class IdValidator {
    public static final t_2 memberIdPattern = new t_2("^[A-Za-z0-9_-]{1,80}$");
    public static final t_2 pathPattern = new t_2("^[A-Za-z0-9._/-]{1,160}$");

    // An absent path is accepted; absolute paths, parent steps and backslashes are not.
    public static boolean isSafePath(String str) {
        // Null input, or input for which h_2.C0 holds, returns true before any other check.
        if (str == null || h_2.C0(str)) {
            return true;
        }
        if (o_2.m0(str, "/") || h_2.r0(str, "..", false) || h_2.s0(str, '\\')) {
            return false;
        }
        // Example: "img/a.png" passes, while "a b" fails because a space is outside the allowed
        // set.
        return pathPattern.e(str);
    }

    /**
     * Uses the same pattern as isValidMemberId, so the two always agree.
     */
    public static boolean isValidId(String str) {
        j_2.e("value", str);
        return memberIdPattern.e(str);
    }

    // Trimmed name of at most 12 code points without control characters, else null.
    public static String normalizeName(String str) {
        j_2.e("raw", str);
        String string = h_2.W0(str).toString();
        if (string.length() != 0) {
            int length = string.length();
            // Counts code points, not chars: twelve emoji stored as surrogate pairs have length 24
            // yet pass. "A\tB" fails in the loop because tab is an ISO control character.
            if (string.codePointCount(0, length) <= 12) {
                for (int i = 0; i < string.length(); i++) {
                    char cCharAt = string.charAt(i);
                    if (cCharAt == '\n' || cCharAt == '\r' || Character.isISOControl(cCharAt)) {
                        return null;
                    }
                }
                return string;
            }
        }
        return null;
    }

    public static boolean isValidMemberId(String str) {
        j_2.e("value", str);
        return memberIdPattern.e(str);
    }
}
