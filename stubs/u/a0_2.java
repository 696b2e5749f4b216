/*
 * Stand-in for RowScope (RowScopeInstance) under its minified name.
 */
package u;

public class a0_2 implements H_2, app.layout.RowScope {
    public static final a0_2 a = new a0_2();

    /** weight(Modifier, weight) */
    public a0.p_2 a(float weight) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, true);
    }

    @Override
    public a0.p_2 weight(float weight) {
        return a(weight);
    }

    /** weight(modifier, weight, fill) */
    public a0.p_2 a(a0.Modifier m, float weight, boolean fill) {
        return m.d(new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill));
    }
}
