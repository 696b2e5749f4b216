/*
 * Stand-in for a two-dimensional Alignment under the name some screens import: a gravity, the same
 * kind of value as a0.h_2.
 */
package ui;

public class Align extends a0.h_2 {
    public Align(int gravity) {
        super(gravity);
    }
}
