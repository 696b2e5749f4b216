/*
 * Stand-in for ComposeUiNode.Companion under its minified name: the node constructor and the
 * setters that the inlined Layout calls hand to the composer.
 */
package z0;

public final class j_2 {
    /** Constructor */
    public static final i_2 b = new i_2();
    /** SetModifier */
    public static final h_2 d = new h_2(h_2.MODIFIER);
    /** SetResolvedCompositionLocals */
    public static final h_2 e = new h_2(h_2.LOCALS);
    /** SetMeasurePolicy */
    public static final h_2 f = new h_2(h_2.POLICY);
    /** SetCompositeKeyHash */
    public static final h_2 g = new h_2(h_2.KEY_HASH);

    public static i_2 a() {
        return b;
    }

    public static h_2 b() {
        return g;
    }

    public static h_2 c() {
        return f;
    }

    public static h_2 d() {
        return d;
    }

    public static h_2 e() {
        return e;
    }
}
