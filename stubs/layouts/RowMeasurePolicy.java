/*
 * Stand-in for Row's measure policy under the name the PIN screens import: the same horizontal
 * LinearLayout as u.Z_2.
 */
package layouts;

public class RowMeasurePolicy extends u.Z_2 {
    public RowMeasurePolicy(u.f_2 arrangement, int crossGravity) {
        super(arrangement, crossGravity);
    }
}
