/*
 * Sizes of the kids dock under the home shelf, in dp: its height and how many rows it has.
 */
package app.home;

public final class HomeDimens {
    public static final float dockHeight = 120;
    public static final int dockRows = 1;

    private HomeDimens() {
    }
}
