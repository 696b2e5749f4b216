/*
 * Stand-in for the ComposeUiNode constructor and setters under the names some screens use (the
 * same objects as z0.j_2's).
 */
package node;

public final class NodeSetters {
    public static final z0.i_2 Constructor = z0.j_2.b;
    public static final z0.h_2 SetMeasurePolicy = z0.j_2.f;
    public static final z0.h_2 SetCompositionLocalMap = z0.j_2.e;
    public static final z0.h_2 SetCompositeKeyHash = z0.j_2.g;
    public static final z0.h_2 SetModifier = z0.j_2.d;
}
