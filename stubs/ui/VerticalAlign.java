/*
 * Stand-in for Alignment.Vertical under a second name some screens import (see VerticalAlignment).
 */
package ui;

public class VerticalAlign extends VerticalAlignment {
    public VerticalAlign(int gravity) {
        super(gravity);
    }
}
