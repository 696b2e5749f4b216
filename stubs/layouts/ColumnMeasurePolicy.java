/*
 * Stand-in for Column's measure policy under the name the PIN screens import: the same vertical
 * LinearLayout as u.r.
 */
package layouts;

public class ColumnMeasurePolicy extends u.r {
    public ColumnMeasurePolicy(u.f_2 arrangement, int crossGravity) {
        super(arrangement, crossGravity);
    }
}
