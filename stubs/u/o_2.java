/*
 * Stand-in for BoxScope (BoxScopeInstance) under its minified name.
 */
package u;

public class o_2 {
    public static final o_2 a = new o_2();

    /** align(modifier, alignment) */
    public a0.p_2 a(a0.Modifier m, a0.h_2 alignment) {
        return a0.Mod.on(m, s -> s.align = alignment.gravity);
    }

    /** matchParentSize */
    public a0.p_2 b(a0.Modifier m) {
        return m.d(androidx.compose.foundation.layout.d_2.c);
    }
}
