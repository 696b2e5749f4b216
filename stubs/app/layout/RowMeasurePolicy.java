/*
 * Stand-in for Row's measure policy under the name some files use: the horizontal LinearLayout of u.Z_2.
 */
package app.layout;

public class RowMeasurePolicy extends u.Z_2 {
    public RowMeasurePolicy(u.f_2 arrangement, int crossGravity) {
        super(arrangement, crossGravity);
    }
}
