/*
 * Stand-in for Alignment.Horizontal under the name some screens import: a horizontal gravity, the
 * same kind of value as a0.f_2.
 */
package ui;

public class HorizontalAlignment extends a0.f_2 {
    public HorizontalAlignment(int gravity) {
        super(gravity);
    }
}
