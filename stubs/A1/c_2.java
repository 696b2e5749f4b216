/*
 * Stand-in for media3's CueGroup under its minified name: b is EMPTY.
 */
package A1;

import java.util.Collections;
import java.util.List;

public final class c_2 {
    public static final c_2 b = new c_2(Collections.emptyList());

    public c_2(List cues) {
    }
}
