/*
 * Stand-in for Compose's RoundedCornerShape under the invented name the backdrop code uses: the
 * same shape as B.d_2 (a corner radius in dp), so clipping applies it to the View.
 */
package app.shape;

public final class DpValue extends B.d_2 {
    public DpValue(float cornerDp) {
        super(cornerDp, 0, false);
    }
}
