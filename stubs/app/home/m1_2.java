/*
 * Stand-in for a minified navigation helper under the package that names it: f(controller, graph)
 * sets the graph on the controller and, while the back stack is empty, goes to its start route.
 */
package app.home;

public final class m1_2 {
    public static void f(M2.t_2 controller, M2.P_2 graph) {
        controller.graph = graph;
        if (controller.backStack.isEmpty() && graph.a != null) {
            controller.navigate(graph.a);
        }
    }
}
