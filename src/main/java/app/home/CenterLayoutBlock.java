/*
 * Placement block that puts one placeable at the centre of an outer box, using sizes captured when
 * the block was created.
 */
package app.home;

import app.checks.Intrinsics;
import app.garden.funcs.SuspendFunction1;
import app.layout.PlacedChild;
import app.results.Unit;

public final class CenterLayoutBlock implements SuspendFunction1 {
    public final PlacedChild placeable;
    public final int innerWidth;
    public final int outerWidth;
    public final int outerHeight;
    public final int innerHeight;

    /**
     * Outer width is passed before inner width, and outer height before inner height; swapping
     * them negates the offset.
     */
    public CenterLayoutBlock(
        PlacedChild placeable,
        int outerWidth, int innerWidth,
        int outerHeight, int innerHeight
    ) {
        this.placeable   = placeable;
        this.outerWidth  = outerWidth;
        this.innerWidth  = innerWidth;
        this.outerHeight = outerHeight;
        this.innerHeight = innerHeight;
    }

    @Override
    public final Object invoke(Object obj) {
        x0.W_2 scope = (x0.W_2) obj;
        Intrinsics.checkNotNullParameter("$this$layout", scope);
        // Centers the placeable inside the outer bounds
        int xPos = (outerWidth - innerWidth) / 2;
        // Integer division truncates: outer 101 and inner 60 give 20. An inner size larger than
        // the outer gives a negative offset, e.g. 50 and 60 give −5.
        int yPos = (outerHeight - innerHeight) / 2;
        scope.g(placeable, xPos, yPos, 0.0F);
        return Unit.INSTANCE;
    }
}
