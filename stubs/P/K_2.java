/*
 * Stand-in for a Compose runtime recorder of nodes per group (androidx.compose.runtime internals)
 * under its minified name: g(group) gives the entries recorded under that group key, or an empty
 * list when there are none.
 */
package P;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class K_2 {
    public final HashMap<Integer, List<Object>> entries = new HashMap<>();

    public List g(Integer group) {
        List<Object> found = entries.get(group);
        return found != null ? new ArrayList<>(found) : new ArrayList<>();
    }
}
