/*
 * Turns one ItemState into four different callbacks, chosen by kind. Two of them compute an offset
 * from the state's offset value, one returns a disposable-effect result (which clears the drag
 * when the dock leaves), and one stores the picked tile's bounds (a Rect) into pickedBounds. The state is read on every invoke, so each result follows the state's
 * current values rather than the values it had at construction.
 */
package app.drag.child;

import app.geometry.FilmRequest;

import app.checks.Intrinsics;

import app.core.Unit;

import app.effects.DisposeAction;

import app.family.FamilySupportKt;

import app.garden.funcs.SuspendFunction1;

import app.runtime.DisposableEffectScope;

import app.units.Density;
import app.units.IntOffset;

public final class FocusSwitchLambda implements SuspendFunction1 {

    /**
     * Set once by the constructor and never changed, so each instance always runs the same branch
     * of invoke.
     */
    public final int kind;

    public final ItemState state;

    public FocusSwitchLambda(ItemState itemState, int i) {
        this.kind = i;
        this.state = itemState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Density density = (Density) obj;
                Intrinsics.checkParameter("$this$offset", density);
                // x is zero and y is the rounded, negated offset. The mask stops a negative y from
                // sign-extending into the high x half: 12.6 rounds to 13, becomes -13 and is
                // stored as 0xFFFFFFF3 in the low word.
                return new IntOffset((-FamilySupportKt.roundFloatToInt(((Number) this.state.scroll.e()).floatValue())) & 4294967295L);
            case 1:
                Density density2 = (Density) obj;
                Intrinsics.checkParameter("$this$offset", density2);
                ItemState itemState = this.state;
                // The packed offset holds x as float bits in its high 32 bits and y in its low 32
                // bits.
                int roundedX = FamilySupportKt.roundFloatToInt(Float.intBitsToFloat((int) (itemState.getPosition() >> 32)));
                // Only y is moved by the offset value: a packed (10.4, 50.0) with an offset of 20
                // gives (10, 30).
                return new IntOffset((((long) FamilySupportKt.roundFloatToInt(Float.intBitsToFloat((int) (itemState.getPosition() & 4294967295L)) - ((Number) itemState.scroll.e()).floatValue())) & 4294967295L) | (((long) roundedX) << 32));
            case 2:
                Intrinsics.checkParameter("$this$DisposableEffect", (DisposableEffectScope) obj);
                return new DisposeAction(this.state, 11, null);
            default:
                FilmRequest request = (FilmRequest) obj;
                Intrinsics.checkParameter("it", request);
                ItemState target = this.state;
                // Throws a NullPointerException before the write if state is null.
                target.getClass();
                target.pickedBounds.setValue((g0.c_2) request);
                return Unit.INSTANCE;
        }
    }
}
