/*
 * Stand-in for Compose's text LocaleList under its minified name: i holds the locales in order; k
 * is the empty list, which stands for "no locales set".
 */
package R0;

import java.util.Collections;
import java.util.List;

public final class b_2 {
    public static final b_2 k = new b_2(Collections.emptyList());

    public final List<a_2> i;

    public b_2(List<a_2> i) {
        this.i = i;
    }
}
