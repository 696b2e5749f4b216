/*
 * Stand-in for Compose's SnapshotStateObserver.ObservedScopeMap under its minified name: the
 * reads of the scope being observed now (b the scope, c its reads, d the pass token), f each
 * scope's reads, and which scopes read each value; c(value, token, scope, reads) records a read.
 */
package Y;

import java.util.HashMap;
import java.util.LinkedHashSet;

public class t_2 {
    public Object b;
    public j.A_2 c;
    public int d = -1;
    public final j.F_2 f = new j.F_2();
    public final HashMap<Object, LinkedHashSet<Object>> valueToScopes = new HashMap<>();

    public void c(Object value, int token, Object scope, j.A_2 reads) {
        Integer previous = reads.put(value, token);
        if (previous == null || previous != token) {
            valueToScopes.computeIfAbsent(value, k -> new LinkedHashSet<>()).add(scope);
        }
    }
}
