/*
 * Places up to three measured children inside a layout's placement scope, at positions computed
 * before this runs. The primary child is always placed. The secondary and tertiary children are
 * placed as a pair, and only when both exist and tertiaryY is known; they share secondaryX.
 */
package app.quiz3;

import app.garden.funcs.SuspendFunction1;
import checks.Intrinsics;
import core.Unit;

public final class LayoutPlacer implements SuspendFunction1 {
    public final x0.X_2 primary;
    public final int primaryX;
    public final int primaryY;
    public final x0.X_2 secondary;
    public final x0.X_2 tertiary;
    public final Integer tertiaryY;
    public final int secondaryX;
    public final int secondaryY;

    public LayoutPlacer(x0.X_2 primary, int primaryX, int primaryY, x0.X_2 secondary, x0.X_2 tertiary, Integer tertiaryY, int secondaryX, int secondaryY) {
        this.primary = primary;
        this.primaryX = primaryX;
        this.primaryY = primaryY;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.tertiaryY = tertiaryY;
        this.secondaryX = secondaryX;
        this.secondaryY = secondaryY;
    }

    @Override
    public final Object invoke(Object obj) {
        x0.X_2 tertiaryPlaceable;
        x0.W_2 placementScope = (x0.W_2) obj;
        Intrinsics.checkParameterIsNotNull("$this$layout", placementScope);
        placementScope.g(this.primary, this.primaryX, this.primaryY, 0.0f);
        x0.X_2 secondaryPlaceable = this.secondary;
        // If secondary, tertiary or tertiaryY is null, neither of the pair is placed, so one is
        // never shown without the other.
        if (secondaryPlaceable != null && (tertiaryPlaceable = this.tertiary) != null) {
            Integer y = this.tertiaryY;
            if (y != null) {
                int tertiaryYValue = y.intValue();
                int x = this.secondaryX;
                placementScope.g(secondaryPlaceable, x, this.secondaryY, 0.0f);
                // Tertiary reuses the secondary's x, so the two line up in a column at their own y
                // values.
                placementScope.g(tertiaryPlaceable, x, tertiaryYValue, 0.0f);
            }
        }
        return Unit.INSTANCE;
    }
}
