/*
 * The room the kids LockDock keeps free at the bottom of the screen: the search pill
 * (SearchBarKt.SearchBarHeight tall) and its gap to the bottom edge (SmallSpacing, as getBarInset
 * adds it). The dock's last row stops above it (LockDockMetrics.bottomRoom), and the folder-pick
 * dimming and the clipped glass content end above it.
 */
package app.drag.child;

public final class LockDockInsets {
    public static final float bottom = SearchBarKt.SearchBarHeight + SearchBarKt.SmallSpacing;

    private LockDockInsets() {
    }
}
