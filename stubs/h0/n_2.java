/*
 * Stand-in for Compose's BlendModeColorFilter (ColorFilter.tint) under its minified name: the
 * colour with a blend mode, 5 being SrcIn, the only one the code asks for.
 */
package h0;

public final class n_2 extends v_2 {
    public n_2(long color, int blendMode) {
        super(new android.graphics.PorterDuffColorFilter(t_2.argb(color),
                blendMode == 5 ? android.graphics.PorterDuff.Mode.SRC_IN : android.graphics.PorterDuff.Mode.SRC_OVER));
    }
}
