/*
 * Stand-in for Column's measure policy under its minified name: a node with it becomes a vertical
 * LinearLayout with the arrangement's spacing and the horizontal alignment.
 */
package u;

import android.widget.LinearLayout;

public class r implements x0.K_2 {
    public final f_2 arrangement;
    public final int crossGravity;

    public r(f_2 arrangement, int crossGravity) {
        this.arrangement = arrangement == null ? h_2.c : arrangement;
        this.crossGravity = crossGravity;
    }

    public void configure(LinearLayout layout) {
        layout.setGravity(arrangement.verticalGravity | crossGravity);
        layout.setTag(G_2.TAG_SPACING, arrangement.spacing);
    }
}
