/*
 * Stand-in for Row's measure policy under another name some files use: the horizontal
 * LinearLayout of u.Z_2 (see RowMeasurePolicy).
 */
package app.layout;

public class RowPolicy extends RowMeasurePolicy {
    public RowPolicy(u.f_2 arrangement, int crossGravity) {
        super(arrangement, crossGravity);
    }
}
