/*
 * Stand-in for Compose's Arrangement (Horizontal and Vertical) under its minified name: the spacing
 * between children in dp and the gravity of the children along the main axis.
 */
package u;

import android.view.Gravity;

public class G_2 implements e_2, g_2 {
    public static final int TAG_SPACING = 0x7f7f0002;

    public final float spacing;
    public final int gravity;
    public final int verticalGravity;
    public float e;

    public G_2(float spacing, int gravity, int verticalGravity) {
        this.spacing = spacing;
        this.gravity = gravity;
        this.verticalGravity = verticalGravity;
    }

    public G_2(float spacing) {
        this(spacing, Gravity.START, Gravity.TOP);
    }
}
