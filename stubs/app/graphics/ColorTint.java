/*
 * Stand-in for Compose's ColorFilter.tint (BlendModeColorFilter) under the invented name the
 * backdrop code uses: the colour with a blend mode, 5 being SrcIn.
 */
package app.graphics;

public final class ColorTint extends ColorFilter {
    public ColorTint(long color, int blendMode) {
        super(new android.graphics.PorterDuffColorFilter(h0.t_2.argb(color),
                blendMode == 5 ? android.graphics.PorterDuff.Mode.SRC_IN : android.graphics.PorterDuff.Mode.SRC_OVER));
    }
}
