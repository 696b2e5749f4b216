/*
 * Stand-in for ComposeUiNode.Companion under the name some files use: the same constructor and
 * setters as z0.j_2.
 */
package app.ui;

public final class UiNodeCompanion {
    public static final z0.i_2 constructor = z0.j_2.b;
    public static final z0.h_2 setMeasurePolicy = z0.j_2.f;
    public static final z0.h_2 setLocals = z0.j_2.e;
    public static final z0.h_2 setKeyHash = z0.j_2.g;
    public static final z0.h_2 setModifier = z0.j_2.d;
}
