/*
 * Two values, RAIL and PANE, naming a navigation style.
 */
package app.quiz3;

public enum NavigationStyle {
    RAIL,
    PANE;

    NavigationStyle() {
    }
}
