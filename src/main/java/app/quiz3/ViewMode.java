/*
 * Two constants, LIST and PIN, whose ordinals 0 and 1 follow declaration order.
 */
package app.quiz3;

public enum ViewMode {
    LIST,
    PIN
}
