/*
 * Stand-in for the composition local map (PersistentCompositionLocalMap) under its minified name.
 */
package O;

import java.util.HashMap;

public class n0_2 implements runtime.CompositionLocalMap, app.compose.runtime.CompositionLocalMap, app.runtime.ComposeNode,
        runtime.CompositionValues, app.runtime.LocalValues, app.runtime.LocalMap {
    final n0_2 parent;
    final HashMap<Object, Object> values = new HashMap<>();

    public n0_2(n0_2 parent) {
        this.parent = parent;
    }
}
