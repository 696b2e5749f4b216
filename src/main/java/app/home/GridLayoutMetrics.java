/*
 * Derives a home grid's geometry from screen width, height and column count. It also answers where
 * a tile sits and how far to scroll to bring a row into view. The constructor fixes the square
 * tile size, the column pitch, the row height, the first row's y (yoff), the reserve kept below
 * focus and the scroll limits. boundsFor maps an index to an x and y pair, and offsetFor turns a
 * row index into a scroll offset bounded by the content end.
 */
package app.home;

import app.config.ViewConfig;

public final class GridLayoutMetrics {
    public final int cols;
    public final float x0;
    public final float cw;
    public final float ch;
    public final float pitch;
    public final float rowH;
    public final float topGutter;
    public final float scrollPaddingBottom;
    public final float edgePad;
    public final float yoff;
    public final float footerReserve;
    public final float viewH;
    public final float maxScroll;
    public final float minScroll;
    public final int rows;
    public final float bottomPad;

    public GridLayoutMetrics(float width, float height, int cols, boolean hasTitle, boolean hasSubtitle, boolean hasClock, boolean isPortrait) {
        this.cols = cols;
        this.x0 = ViewConfig.startInset(width);
        float tileGap = HomeScreenKt.tileGap(width, height, cols);
        this.cw = ViewConfig.cellFraction(width, height, cols);
        this.ch = this.cw;
        // Landscape screens shorter than 540 use a gap of 18, and all other screens 30; 960 by 540
        // is not below 540, so it gets 30.
        float dockGap = Float.compare(width, height) > 0 && Float.compare(height, 540) < 0 ? 18 : 30;
        this.pitch = tileGap + this.ch;
        float labelled = ViewConfig.labelHeight + this.ch;
        // Widths of 600 or more add 32 to the labelled height, and narrower widths add 24. With
        // labelHeight 20 and ch 100, a screen 720 wide gets a rowH of 152.
        this.rowH = (Float.compare(width, 600) >= 0 ? 32 : 24) + labelled;
        this.topGutter = hasTitle ? HomeScreenKt.titleGutter : 0;
        // A subtitle without a title uses compactRowExtra plus ch; every other combination uses
        // the full rowH.
        this.scrollPaddingBottom = hasSubtitle && !hasTitle ? HomeScreenKt.compactRowExtra + this.ch : this.rowH;
        if (hasSubtitle) {
            int dockRows = HomeDimens.dockRows;
        } else {
            float rowExtra = HomeScreenKt.compactRowExtra;
        }
        this.edgePad = HomeScreenKt.edgePad;
        if (hasClock) {
            float rowExtra = HomeScreenKt.compactRowExtra;
            if (hasSubtitle) {
                int dockRows = HomeDimens.dockRows;
            }
        }
        // With a subtitle, the dock height and its gap are subtracted; otherwise a fixed 70 is
        // kept below the tile. A height of 1080 with ch 100 and no subtitle gives a yoff of 910.
        this.yoff = hasSubtitle
                ? height - this.ch - (dockGap + HomeDimens.dockHeight) - this.topGutter
                : height - this.ch - 70;
        W0.f_2 minFocus = new W0.f_2(0.37F * height);
        float focusFloor = HomeScreenKt.focusMargin + this.rowH;
        // i3.r.S combines 37% of the height (about 400 for 1080) with focusMargin plus rowH.
        this.footerReserve = ((W0.f_2) i3.r.S(minFocus, new W0.f_2(focusFloor))).i;
        this.viewH = height;
        this.maxScroll = ((W0.f_2) P.M_2.t(new W0.f_2(this.yoff - this.footerReserve), new W0.f_2(this.rowH / 2))).i;
        this.minScroll = 0;
        this.rows = 1;
        this.bottomPad = 36 + app.drag.child.KidsScreenConstants.c;
    }

    public final H3.g_2 boundsFor(int i3, boolean z2) {
        int column = this.cols;
        // Layout is row-major: with 4 columns, index 9 falls in row 2, column 1.
        int row = i3 / column;
        float value = (row == 1 && z2 && this.rows > 1)
                ? this.yoff + this.scrollPaddingBottom
                : this.rowH * row + this.yoff + (row > 0 && z2 ? this.topGutter : 0);
        float col = i3 % column;
        float fStartInset = this.pitch * col + this.x0;
        return new H3.g_2(new W0.f_2(fStartInset), new W0.f_2(value));
    }

    public final float offsetFor(int index, int i4) {
        // An index of 0 or less maps to offset 0.
        if (index <= 0) {
            return 0;
        }
        // lastRowEnd is how far the content bottom, i4 rows plus bottomPad, extends below the
        // view. The row's own offset, index rows down minus footerReserve, is bounded by that
        // value combined with row 1's offset.
        float lastRowEnd = i4 * this.rowH + this.yoff + this.bottomPad - this.viewH;
        return ((W0.f_2) i3.r.T(new W0.f_2(index * this.rowH + this.yoff - this.footerReserve),
                i3.r.S(new W0.f_2(lastRowEnd), new W0.f_2(this.yoff + this.rowH - this.footerReserve)))).i;
    }

    public final float getCw() {
        return this.cw;
    }

    public final float getCh() {
        return this.ch;
    }

    public final float getGutter() {
        return this.topGutter;
    }

    public final float getMaxScroll() {
        return this.maxScroll;
    }

    public final float getMinScroll() {
        return this.minScroll;
    }

    public final float getPitch() {
        return this.pitch;
    }

    public final float getScrollPaddingBottom() {
        return this.scrollPaddingBottom;
    }

    public final float getX0() {
        return this.x0;
    }
}
