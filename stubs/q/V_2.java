/*
 * Stand-in for Compose's Orientation (gestures) under its minified name.
 */
package q;

public enum V_2 {
    Vertical,
    Horizontal
}
