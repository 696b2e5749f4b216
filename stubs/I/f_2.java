/*
 * Stand-in for Compose's text context-menu gesture node under its minified name: the node a
 * right click or long press on text asks to open the context menu at a position; r0() is the
 * node's coroutine scope (on the main thread) that the request runs in.
 */
package I;

public class f_2 {
    private h4.x_2 scope;

    /** coroutineScope */
    public h4.x_2 r0() {
        if (scope == null) {
            scope = h4.z_2.a(kotlinx.coroutines.Dispatchers.getMain());
        }
        return scope;
    }
}
