/*
 * Builds the focus links for one row in a vertical stack of five targets: first through fourth,
 * then fallback. Each boolean says whether the target after it is shown. The kind selects which
 * row is being configured, and it is set only by which constructor overload is called. Callers
 * remember one lambda per row and rebuild it when the visibility flags change, so up and down
 * always land on a shown row.
 */
package app.drag.child;

import app.checks.Intrinsics;

import app.core.Unit;

import app.focus.BatteryMonitor;
import app.focus.FocusProperties;

import app.garden.funcs.SuspendFunction1;

public final class FocusPropertiesLambda implements SuspendFunction1 {

    public final BatteryMonitor fourth;

    public final BatteryMonitor fallback;

    /**
     * Fixed by the constructor. The overloads differ only in parameter order, so reordering the
     * booleans and targets at a call site quietly selects a different row.
     */
    public final int kind;

    public final BatteryMonitor first;

    public final boolean firstOn;

    public final BatteryMonitor second;

    public final boolean secondOn;

    public final BatteryMonitor third;

    public final boolean thirdOn;

    /**
     * Kind 0 is the top row. Up, left and right stay on first itself. Down goes to second if
     * firstOn, else to third if secondOn, else to fourth if thirdOn, else to fallback.
     */
    public FocusPropertiesLambda(BatteryMonitor first, boolean firstOn, BatteryMonitor second, boolean secondOn, BatteryMonitor third, boolean thirdOn, BatteryMonitor fourth, BatteryMonitor fallback) {
        this.kind = 0;
        this.first = first;
        this.firstOn = firstOn;
        this.second = second;
        this.secondOn = secondOn;
        this.third = third;
        this.thirdOn = thirdOn;
        this.fourth = fourth;
        this.fallback = fallback;
    }

    // Each kind links a row to the nearest shown neighbour, falling back along the chain.
    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        FocusProperties properties = (FocusProperties) obj;
        switch (i) {
            case 0:
                Intrinsics.checkParameter("$this$focusProperties", properties);
                BatteryMonitor self = this.first;
                properties.setUp(self);
                // Example: with firstOn false and secondOn true, down goes to third.
                properties.setDown(this.firstOn ? this.second : this.secondOn ? this.third : this.thirdOn ? this.fourth : this.fallback);
                properties.setLeft(self);
                properties.setRight(self);
                break;
            case 1:
                Intrinsics.checkParameter("$this$focusProperties", properties);
                // Kind 1: second is this row, so up falls back to it when first is hidden. Left
                // and right are not set.
                properties.setUp(this.firstOn ? this.first : this.second);
                // Down checks third, then fourth, and ends at fallback when neither is shown.
                properties.setDown(this.secondOn ? this.third : this.thirdOn ? this.fourth : this.fallback);
                break;
            case 2:
                Intrinsics.checkParameter("$this$focusProperties", properties);
                // Kind 2 searches upward from the nearest row: first, then second, else third,
                // which is this row itself.
                properties.setUp(this.firstOn ? this.first : this.secondOn ? this.second : this.third);
                properties.setDown(this.thirdOn ? this.fourth : this.fallback);
                break;
            default:
                Intrinsics.checkParameter("$this$focusProperties", properties);
                boolean useFirst = this.firstOn;
                BatteryMonitor self2 = this.fourth;
                // Kind 3 is the last optional row. If no row above it is shown, up stays on
                // fourth, and down always goes to fallback.
                properties.setUp(useFirst ? this.first : this.secondOn ? this.second : this.thirdOn ? this.third : self2);
                properties.setDown(this.fallback);
                properties.setLeft(self2);
                properties.setRight(self2);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * This is the kind 1 overload. Its leading boolean and the unflagged second target tell it
     * apart from kinds 2 and 3.
     */
    public FocusPropertiesLambda(boolean firstOn, BatteryMonitor first, BatteryMonitor second, boolean secondOn, BatteryMonitor third, boolean thirdOn, BatteryMonitor fourth, BatteryMonitor fallback) {
        this.kind = 1;
        this.firstOn = firstOn;
        this.first = first;
        this.second = second;
        this.secondOn = secondOn;
        this.third = third;
        this.thirdOn = thirdOn;
        this.fourth = fourth;
        this.fallback = fallback;
    }

    /**
     * This is the kind 2 overload. Here both the first and second targets come after their own
     * booleans.
     */
    public FocusPropertiesLambda(boolean firstOn, BatteryMonitor first, boolean secondOn, BatteryMonitor second, BatteryMonitor third, boolean thirdOn, BatteryMonitor fourth, BatteryMonitor fallback) {
        this.kind = 2;
        this.firstOn = firstOn;
        this.first = first;
        this.secondOn = secondOn;
        this.second = second;
        this.third = third;
        this.thirdOn = thirdOn;
        this.fourth = fourth;
        this.fallback = fallback;
    }

    /**
     * This is the kind 3 overload. Here every one of the first three targets comes after its
     * boolean.
     */
    public FocusPropertiesLambda(boolean firstOn, BatteryMonitor first, boolean secondOn, BatteryMonitor second, boolean thirdOn, BatteryMonitor third, BatteryMonitor fourth, BatteryMonitor fallback) {
        this.kind = 3;
        this.firstOn = firstOn;
        this.first = first;
        this.secondOn = secondOn;
        this.second = second;
        this.thirdOn = thirdOn;
        this.third = third;
        this.fourth = fourth;
        this.fallback = fallback;
    }
}
