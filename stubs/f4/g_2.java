/*
 * Stand-in for kotlin.text.RegexOption under its minified name: the real options.
 */
package f4;

import kotlin.text.RegexOption;

public final class g_2 {
    public static final RegexOption IGNORE_CASE = RegexOption.IGNORE_CASE;
}
