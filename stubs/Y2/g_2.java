/*
 * Stand-in for a minified helper of two strings that DispatchFunction0 kinds 10 and 11 call (no code builds
 * those kinds, and no other file names the library): a is its list of defaults (empty), g(text,
 * other) pairs the two strings.
 */
package Y2;

import java.util.Collections;
import java.util.List;

public final class g_2 {
    public static final List a = Collections.emptyList();

    public static Object g(String text, String other) {
        return new H3.g_2(text, other);
    }
}
