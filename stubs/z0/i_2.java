/*
 * Stand-in for the LayoutNode constructor function (ComposeUiNode.Constructor) under its minified
 * name; the composer's createNode makes a z0.k_2 for it.
 */
package z0;

public final class i_2 implements app.node.NodeFactory, node.NodeFactory, app.node.NodeConstructor, app.ui.NodeFactory {
}
