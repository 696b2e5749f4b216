/*
 * Immutable snapshot of LockDock grid geometry, produced by rememberLockDockMetrics, plus the
 * arithmetic that places tiles and rows from it. Tiles sit on a grid of pitchX by pitchY, offset
 * by left and top. getRowTop and getTotalHeight turn row numbers into scroll offsets bounded by
 * restY and the screen bottom. Equality compares every field, with the floats compared through
 * W0.f_2.b.
 */
package app.drag.child;

import app.home.ClockWidgetKt;
import app.text.BuilderHelpers;
import app.support.ComposeRuntime;

/**
 * Grid dimensions of the LockDock for the current screen.
 */
public final class LockDockMetrics {
    /**
     * Always at least 1 when built by rememberLockDockMetrics, which the division and remainder in
     * getTilePosition rely on.
     */
    public final int columns;
    public final int tileCount;
    public final int rows;
    public final float tileWidth;
    public final float tileHeight;
    public final float gap;
    public final float left;
    public final float top;
    /**
     * Width of one full row: columns tiles plus columns minus one gaps.
     */
    public final float rowWidth;
    public final boolean plateOn;
    public final float pitchX;
    public final float pitchY;
    public final float restY;
    public final float collapse;
    public final float screenHeight;
    public final float bottomRoom;

    public LockDockMetrics(int columns, int tileCount, int rows, float tileWidth, float tileHeight, float gap, float left, float top, float rowWidth, boolean plateOn, float pitchX, float pitchY, float restY, float collapse, float screenHeight, float bottomRoom) {
        this.columns = columns;
        this.tileCount = tileCount;
        this.rows = rows;
        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.gap = gap;
        this.left = left;
        this.top = top;
        this.rowWidth = rowWidth;
        this.plateOn = plateOn;
        this.pitchX = pitchX;
        this.pitchY = pitchY;
        this.restY = restY;
        this.collapse = collapse;
        this.screenHeight = screenHeight;
        this.bottomRoom = bottomRoom;
    }

    public final float getCollapse() {
        return this.collapse;
    }

    /**
     * Sums the grid top, one tile, the medium clock size when the plate is on, and the 4 gap. With
     * top 300, tile 120 and the plate off, that is 424.
     */
    public final float getContentHeight() {
        return this.top + this.tileHeight + (this.plateOn ? ClockWidgetKt.mediumSpacing : 0) + LockDockLayoutKt.gap;
    }

    /**
     * Row 0 and negative rows scroll by 0. For other rows, the offset follows the row down by
     * pitchY but is capped by how far the last row must move to keep bottomRoom free. That cap is
     * never less than the second row's offset.
     */
    public final float getRowTop(int row) {
        if (row <= 0) {
            return 0;
        }
        float f = this.pitchY;
        float itemHeights = (row * f) + this.top;
        float endPush = ((this.rows * f) + this.top + this.bottomRoom) - this.screenHeight;
        // Example with top 300, pitchY 150, restY 200, rows 4, bottomRoom 50 and screenHeight 600:
        // the cap is max(350, 250) = 350. Row 1 gives min(250, 350) = 250, and row 3 gives
        // min(550, 350) = 350.
        return ((W0.f_2) PolicyHelpers.minOf(new W0.f_2(itemHeights - this.restY), PolicyHelpers.maxOf(new W0.f_2(endPush), new W0.f_2((this.top + f) - this.restY)))).i;
    }

    /**
     * Returns the offset of the last row, floored at 0. A single-row grid asks for row 0 and so
     * returns 0.
     */
    public final float getTotalHeight() {
        float lastRowTop = getRowTop(this.rows - 1);
        return ((W0.f_2) PolicyHelpers.maxOf(new W0.f_2(lastRowTop), new W0.f_2(0))).i;
    }

    /**
     * Row-major placement. With 4 columns, index 5 sits in column 1, row 1, at left plus pitchX
     * across and top plus pitchY down.
     */
    public final H3.g_2 getTilePosition(int index) {
        return new H3.g_2(new W0.f_2((index % this.columns) * this.pitchX + this.left), new W0.f_2((index / this.columns) * this.pitchY + this.top));
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof LockDockMetrics) {
                LockDockMetrics lockDockMetrics = (LockDockMetrics) other;
                if (this.columns == lockDockMetrics.columns && this.tileCount == lockDockMetrics.tileCount && this.rows == lockDockMetrics.rows && W0.f_2.b(this.tileWidth, lockDockMetrics.tileWidth) && W0.f_2.b(this.tileHeight, lockDockMetrics.tileHeight) && W0.f_2.b(this.gap, lockDockMetrics.gap) && W0.f_2.b(this.left, lockDockMetrics.left) && W0.f_2.b(this.top, lockDockMetrics.top) && W0.f_2.b(this.rowWidth, lockDockMetrics.rowWidth) && this.plateOn == lockDockMetrics.plateOn && W0.f_2.b(this.pitchX, lockDockMetrics.pitchX) && W0.f_2.b(this.pitchY, lockDockMetrics.pitchY) && W0.f_2.b(this.restY, lockDockMetrics.restY) && W0.f_2.b(this.collapse, lockDockMetrics.collapse) && W0.f_2.b(this.screenHeight, lockDockMetrics.screenHeight) && W0.f_2.b(this.bottomRoom, lockDockMetrics.bottomRoom)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in constructor order with multiplier 31, matching the set of fields
        // that equals compares.
        int result = ((this.columns * 31 + this.tileCount) * 31 + this.rows) * 31;
        result = ComposeRuntime.hashFloat(this.tileWidth, result, 31);
        result = ComposeRuntime.hashFloat(this.tileHeight, result, 31);
        result = ComposeRuntime.hashFloat(this.gap, result, 31);
        result = ComposeRuntime.hashFloat(this.left, result, 31);
        result = ComposeRuntime.hashFloat(this.top, result, 31);
        // 1237 stands for the always-false peek flag
        result = ((ComposeRuntime.hashFloat(this.rowWidth, result, 31) + (this.plateOn ? 1231 : 1237)) * 31 + 1237) * 31;
        result = ComposeRuntime.hashFloat(this.pitchX, result, 31);
        result = ComposeRuntime.hashFloat(this.pitchY, result, 31);
        result = ComposeRuntime.hashFloat(this.restY, result, 31);
        result = ComposeRuntime.hashFloat(this.collapse, result, 31);
        result = ComposeRuntime.hashFloat(this.screenHeight, result, 31);
        // bottomRoom is added last, without a further multiply.
        return Float.floatToIntBits(this.bottomRoom) + result;
    }

    @Override
    public final String toString() {
        String one = W0.f_2.c(this.tileWidth);
        String two = W0.f_2.c(this.tileHeight);
        String three = W0.f_2.c(this.gap);
        String four = W0.f_2.c(this.left);
        String five = W0.f_2.c(this.top);
        String six = W0.f_2.c(this.rowWidth);
        String seven = W0.f_2.c(this.pitchX);
        String eight = W0.f_2.c(this.pitchY);
        String nine = W0.f_2.c(this.restY);
        String ten = W0.f_2.c(this.collapse);
        String eleven = W0.f_2.c(this.screenHeight);
        String string = W0.f_2.c(this.bottomRoom);
        // The output labels tileWidth, tileHeight and screenHeight as tileW, tileH and screenH,
        // and always prints peek=false.
        StringBuilder sb = ComposeRuntime.appendIntPair(this.columns, "LockDockMetrics(columns=", this.tileCount, ", tileCount=", ", rows=");
        sb.append(this.rows);
        sb.append(", tileW=");
        sb.append(one);
        sb.append(", tileH=");
        BuilderHelpers.appendParts(sb, two, ", gap=", three, ", left=");
        BuilderHelpers.appendParts(sb, four, ", top=", five, ", rowWidth=");
        sb.append(six);
        sb.append(", plateOn=");
        sb.append(this.plateOn);
        sb.append(", peek=");
        sb.append(false);
        sb.append(", pitchX=");
        BuilderHelpers.appendParts(sb, seven, ", pitchY=", eight, ", restY=");
        BuilderHelpers.appendParts(sb, nine, ", collapse=", ten, ", screenH=");
        sb.append(eleven);
        sb.append(", bottomRoom=");
        sb.append(string);
        sb.append(")");
        return sb.toString();
    }
}
