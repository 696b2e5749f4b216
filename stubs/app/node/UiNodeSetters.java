/*
 * Stand-in for ComposeUiNode.Companion's constructor and setters under another name the date card
 * uses (see NodeOps and z0.j_2).
 */
package app.node;

public final class UiNodeSetters {
    public static final z0.i_2 constructor = z0.j_2.b;
    public static final z0.h_2 setMeasurePolicy = z0.j_2.f;
    public static final z0.h_2 setLocals = z0.j_2.e;
    public static final z0.h_2 setCompoundHash = z0.j_2.g;
    public static final z0.h_2 setModifier = z0.j_2.d;

    private UiNodeSetters() {
    }
}
