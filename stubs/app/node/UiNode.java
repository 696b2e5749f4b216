/*
 * Stand-in for Compose's LayoutNode.Companion under another name the date card reads (see
 * LayoutNodes); its node constructor stands in UiNodeSetters.
 */
package app.node;

public final class UiNode {
    public static final UiNode COMPANION = new UiNode();

    private UiNode() {
    }
}
