/*
 * Stand-in for Compose's LayoutNode.Companion under the invented name the home popup reads; its
 * node constructor stands in NodeOps.
 */
package app.node;

public final class LayoutNodes {
    public static final LayoutNodes companion = new LayoutNodes();

    private LayoutNodes() {
    }
}
