/*
 * Stand-in for Column's measure policy under another name some files use: the vertical
 * LinearLayout of u.r (see LayoutMeasurePolicy).
 */
package app.layout;

public class ColumnPolicy extends LayoutMeasurePolicy {
    public ColumnPolicy(u.f_2 arrangement, int crossGravity) {
        super(arrangement, crossGravity);
    }
}
