/*
 * Stand-in for a minified navigation helper under the package that names it: f(controller, graph)
 * goes to the graph's start route while the controller's back stack is empty.
 */
package app.home;

public final class m1_2 {
    public static void f(M2.t_2 controller, M2.P_2 graph) {
        if (controller.backStack.isEmpty() && graph.a != null) {
            controller.navigate(graph.a);
        }
    }
}
