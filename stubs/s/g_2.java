/*
 * Stand-in for Compose's MutableInteractionSource under its minified name: a and b (emit and
 * tryEmit) record the interactions (press, release ...) in order.
 */
package s;

import java.util.ArrayList;
import java.util.List;

public class g_2 {
    public final List<Object> interactions = new ArrayList<>();

    public void a(Object interaction) {
        interactions.add(interaction);
    }

    public boolean b(Object interaction) {
        interactions.add(interaction);
        return true;
    }
}
