/*
 * Stand-in for Compose's SnapshotStateObserver under its minified name: g holds the scope maps
 * (and is the lock over them), i is the map of the scope being observed now (null outside an
 * observation).
 */
package Y;

import java.util.ArrayList;

public class u_2 {
    public final ArrayList<t_2> g = new ArrayList<>();
    public t_2 i;

    public u_2(W3.c_2 onChangedExecutor) {
    }
}
