/*
 * Stand-in for the ComposeUiNode constructor and setters under the accessor names some panels use
 * (the same objects as z0.j_2's).
 */
package node;

public final class UiNodeSetters {
    public static z0.i_2 constructor() {
        return z0.j_2.b;
    }

    public static z0.h_2 setMeasurePolicy() {
        return z0.j_2.f;
    }

    public static z0.h_2 setCompositionLocals() {
        return z0.j_2.e;
    }

    public static z0.h_2 setCompositeKeyHash() {
        return z0.j_2.g;
    }

    public static z0.h_2 setModifier() {
        return z0.j_2.d;
    }
}
