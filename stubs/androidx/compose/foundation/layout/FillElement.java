/*
 * Stand-in for Compose's FillElement (fillMaxWidth/Height/Size): MATCH_PARENT on the View.
 */
package androidx.compose.foundation.layout;

public final class FillElement implements a0.p_2 {
    /** 0 vertical, 1 horizontal, 2 both */
    public final int direction;

    public FillElement(int direction, float fraction) {
        this.direction = direction;
    }

    @Override
    public void contribute(a0.Spec spec) {
        spec.fill(direction != 0, direction != 1);
    }
}
