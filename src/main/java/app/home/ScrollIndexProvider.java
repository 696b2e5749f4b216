/*
 * Computes the grid tile index nearest to the current drag position, or -1 when none applies. b()
 * returns -1 unless the scrollIndex delegate holds a non-null string and the index read from the
 * scrolling delegate lies in [0, count). Otherwise it packs the scroll position and offset into
 * one long and passes it, with the grid, count, density and the negation of reversed, to
 * HomeScreenKt.nearestTileIndex. The result is boxed as an Integer.
 */
package app.home;

public final class ScrollIndexProvider implements W3.a_2 {
    public final int $count;
    public final GridLayoutMetrics $grid;
    public final boolean $reversed;
    public final W0.c_2 $density;
    public final O.a0_2 $scrollIndex$delegate;
    public final O.a0_2 $scrolling;
    public final O.a0_2 $scrollPos$delegate;
    public final O.a0_2 $scrollOffset$delegate;

    public ScrollIndexProvider(int count, GridLayoutMetrics grid, boolean reversed, W0.c_2 density, O.a0_2 scrollIndex,
            O.a0_2 scrolling, O.a0_2 scrollPos, O.a0_2 scrollOffset) {
        this.$count = count;
        this.$grid = grid;
        this.$reversed = reversed;
        this.$density = density;
        this.$scrollIndex$delegate = scrollIndex;
        this.$scrolling = scrolling;
        this.$scrollPos$delegate = scrollPos;
        this.$scrollOffset$delegate = scrollOffset;
    }

    @Override
    public final Object b() {
        int index;
        String str = (String) this.$scrollIndex$delegate.getValue();
        if (str != null) {
            int heightPx = HomeScreenKt.getIndex(this.$scrolling);
            // With count 5, an index of 5 or -1 falls outside the range and yields -1 without
            // calling nearestTileIndex.
            if (heightPx >= 0 && heightPx < this.$count) {
                long packedPosition = HomeScreenKt.getPackedPosition(this.$scrollPos$delegate, this.$scrollOffset$delegate);
                GridLayoutMetrics grid = this.$grid;
                int count = this.$count;
                // The flag passed on is the inverse of reversed, so a reversed layout passes
                // false.
                boolean z = !this.$reversed;
                W0.c_2 density = this.$density;
                index = HomeScreenKt.nearestTileIndex(grid, packedPosition, count, z, density);
            } else {
                index = -1;
            }
        } else {
            index = -1;
        }
        return Integer.valueOf(index);
    }
}
