/*
 * Stand-in for Column's measure policy under the name some files use: the vertical LinearLayout of u.r.
 */
package app.layout;

public class LayoutMeasurePolicy extends u.r {
    public LayoutMeasurePolicy(u.f_2 arrangement, int crossGravity) {
        super(arrangement, crossGravity);
    }
}
