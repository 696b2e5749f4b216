/*
 * Stand-in for ColumnScope (ColumnScopeInstance) under its minified name.
 */
package u;

public class s_2 implements app.layout.ColumnScope {
    public static final s_2 a = new s_2();

    /** weight(modifier, weight, fill) */
    public a0.p_2 a(a0.Modifier m, float weight, boolean fill) {
        return m.d(new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill));
    }

    /** align(modifier, horizontal alignment) */
    public a0.p_2 b(a0.Modifier m, a0.f_2 alignment) {
        return a0.Mod.on(m, s -> s.align = alignment.gravity);
    }
}
