/*
 * Stand-in for the ComposeUiNode setters (SetModifier, SetMeasurePolicy, SetCompositionLocalMap,
 * SetCompositeKeyHash) under their minified name; the composer applies them to the open node.
 */
package z0;

public final class h_2 implements app.node.NodeSetter, node.NodeSetter, app.ui.NodeSetter {
    public static final int MODIFIER = 0;
    public static final int LOCALS = 1;
    public static final int POLICY = 2;
    public static final int KEY_HASH = 3;

    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }
}
