/*
 * Stand-in for Compose's LayoutWeightElement (RowScope/ColumnScope.weight): the child's
 * LinearLayout weight.
 */
package androidx.compose.foundation.layout;

public final class LayoutWeightElement implements a0.p_2 {
    public final float weight;

    public LayoutWeightElement(float weight, boolean fill) {
        this.weight = weight;
    }

    @Override
    public void contribute(a0.Spec spec) {
        spec.weight = weight;
    }
}
