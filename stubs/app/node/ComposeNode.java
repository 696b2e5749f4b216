/*
 * Stand-in for the ComposeUiNode constructor and setters under the names some files use (the
 * same objects as z0.j_2's).
 */
package app.node;

public final class ComposeNode {
    public static final z0.i_2 factory = z0.j_2.b;
    public static final z0.h_2 SetApplier = z0.j_2.e;
    public static final z0.h_2 SetMeasurePolicy = z0.j_2.f;
    public static final z0.h_2 SetModifier = z0.j_2.d;
    public static final z0.h_2 SetNodeSetter = z0.j_2.g;

    public static final Object Companion = z0.k_2.h;
}
