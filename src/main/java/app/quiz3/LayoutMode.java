/*
 * Three layout modes, SINGLE, COMPACT and TWO_PANE, in declaration order.
 */
package app.quiz3;

public enum LayoutMode {
    SINGLE,
    COMPACT,
    TWO_PANE;

    LayoutMode() {
    }
}
