/*
 * Stand-in for Compose's Arrangement (Horizontal and Vertical) under its minified name: the spacing
 * between children in dp and the gravity of the children along the main axis.
 */
package u;

import android.view.Gravity;

public class G_2 extends f_2 implements e_2, g_2 {
    public static final int TAG_SPACING = 0x7f7f0002;

    public G_2(float spacing, int gravity, int verticalGravity) {
        super(spacing, gravity, verticalGravity);
    }

    public G_2(float spacing) {
        this(spacing, Gravity.START, Gravity.TOP);
    }

    /** WindowInsets.Companion.systemBars-style holder: its e is the insets value. */
    public static Insets f(O.Composer composer) {
        return new Insets();
    }

    /** Window insets (none under the stand-in). */
    public static final class Insets {
        public final Object e = new Object();
    }
}
