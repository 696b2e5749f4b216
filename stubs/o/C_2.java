/*
 * Stand-in for Compose's FocusedBoundsObserverNode under its minified name: F0 is told the
 * coordinates of the focused child, or null when focus leaves.
 */
package o;

public abstract class C_2 {
    /** onFocusBoundsChanged */
    public abstract void F0(z0.f0_2 focusedCoordinates);
}
