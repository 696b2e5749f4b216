/*
 * Stand-in for Row's measure policy (RowColumnMeasurePolicy) under its minified name: a node with it
 * becomes a horizontal LinearLayout with the arrangement's spacing and the vertical alignment.
 */
package u;

import android.widget.LinearLayout;

public class Z_2 implements x0.K_2 {
    public final f_2 arrangement;
    public final int crossGravity;

    public Z_2(f_2 arrangement, int crossGravity) {
        this.arrangement = arrangement == null ? h_2.a : arrangement;
        this.crossGravity = crossGravity;
    }

    public void configure(LinearLayout layout) {
        layout.setGravity(arrangement.gravity | crossGravity);
        layout.setTag(G_2.TAG_SPACING, arrangement.spacing);
    }
}
