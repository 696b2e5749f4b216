/*
 * Stand-in for the ComposeUiNode constructor and setters under the names some files use (the
 * same objects as z0.j_2's).
 */
package node;

public final class ComposeNode {
    public static final z0.i_2 CONSTRUCTOR = z0.j_2.b;
    public static final z0.h_2 SET_KEY_HASH = z0.j_2.g;
    public static final z0.h_2 SET_LOCALS = z0.j_2.e;
    public static final z0.h_2 SET_MEASURE_POLICY = z0.j_2.f;
    public static final z0.h_2 SET_MODIFIER = z0.j_2.d;
    public static final z0.i_2 factory = z0.j_2.b;
    public static final z0.h_2 setKeyHash = z0.j_2.g;
    public static final z0.h_2 setLocalMap = z0.j_2.e;
    public static final z0.h_2 setMeasurePolicy = z0.j_2.f;
    public static final z0.h_2 setModifier = z0.j_2.d;
}
