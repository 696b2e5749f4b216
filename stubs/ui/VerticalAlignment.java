/*
 * Stand-in for Alignment.Vertical under the name some screens import: a vertical gravity, the same
 * kind of value as a0.g_2.
 */
package ui;

public class VerticalAlignment extends a0.g_2 {
    public VerticalAlignment(int gravity) {
        super(gravity);
    }
}
