/*
 * Acts as a layout measure block that forces its single child to an exact size with the stored
 * aspect ratio, large enough to cover the incoming maximum constraints. It reports the full
 * maximum size for itself and passes both sizes to CenterLayoutBlock, which places the oversized
 * child.
 */
package app.home;

import app.checks.NullChecks;
import app.collections.EmptyEntries;
import app.garden.funcs.SuspendFunction3;
import app.layout.LayoutScope;
import app.layout.MeasurableChild;
import app.layout.PlacedChild;
import app.units.Limits;
import app.units.SizeLimits;
import app.units.UnitChecks;

public final class AspectRatioLayout implements SuspendFunction3 {
    public final float aspectRatio;

    public AspectRatioLayout(final float n) {
        this.aspectRatio = n;
    }

    @Override
    public final Object invoke(final Object p0, final Object p1, final Object p2) {
        final LayoutScope $this$layout = (LayoutScope) p0;
        final MeasurableChild measurable = (MeasurableChild) p1;
        final SizeLimits constraints = (SizeLimits) p2;
        NullChecks.checkParameter("$this$layout", $this$layout);
        NullChecks.checkParameter("measurable", measurable);
        final int maxWidth = SizeLimits.maxWidth(constraints.value);
        final int maxHeight = SizeLimits.maxHeight(constraints.value);
        final float width = maxWidth;
        final float height = maxHeight;
        final float aspectRatio = this.aspectRatio;
        // Size the child to cover the available space at the given aspect ratio
        final boolean widthBound = aspectRatio < width / height;
        final int childWidth;
        if (widthBound) {
            childWidth = maxWidth;
        } else {
            childWidth = (int) (height * aspectRatio);
        }
        final int childHeight;
        if (widthBound) {
            childHeight = (int) (width / aspectRatio);
        } else {
            childHeight = maxHeight;
        }
        // A negative ratio makes the derived side negative and fails here. For example, ratio -1
        // on 100x100 gives -1 < 1, so the height becomes -100.
        if (((childWidth >= 0 ? 1 : 0) & (childHeight >= 0 ? 1 : 0)) == 0) {
            UnitChecks.fail("width and height must be >= 0");
        }
        // The minimum and maximum are both set to the computed size, so the child has no freedom
        // to choose another size.
        final PlacedChild placeable = measurable.measure(Limits.create(childWidth, childWidth, childHeight, childHeight));
        final CenterLayoutBlock placement = new CenterLayoutBlock(placeable, maxWidth, childWidth, maxHeight, childHeight);
        // The layout reports the maximum size and no alignment lines, even when the child is
        // larger.
        return $this$layout.layout(maxWidth, maxHeight, EmptyEntries.INSTANCE, placement);
    }
}
