/*
 * Stand-in for Navigation's NavHostController under its minified name: the back stack of routes
 * (the last is the current one, also kept in a state so a NavHost re-reads it). j is
 * navigate$default(controller, route): the route goes on top of the stack.
 */
package M2;

import java.util.ArrayList;

public final class t_2 {
    public final ArrayList<String> backStack = new ArrayList<>();
    public final O.i0_2<String> current = new O.i0_2<>(null);

    public void navigate(String route) {
        backStack.add(route);
        current.setValue(route);
    }

    /** navigate$default(controller, route, navOptions, navigator, mask) */
    public static void j(t_2 controller, Object navOptions, String route, int mask) {
        controller.navigate(route);
    }
}
