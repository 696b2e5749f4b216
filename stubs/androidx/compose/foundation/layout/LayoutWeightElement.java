/*
 * Stand-in for Compose's LayoutWeightElement (RowScope/ColumnScope.weight): the child's
 * LinearLayout weight; without fill the child keeps its own size, taking only room left over
 * (none in a row or column that wraps its content).
 */
package androidx.compose.foundation.layout;

public final class LayoutWeightElement implements a0.p_2 {
    public final float weight;
    public final boolean fill;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public void contribute(a0.Spec spec) {
        spec.weight = weight;
        spec.weightFill = fill;
    }
}
