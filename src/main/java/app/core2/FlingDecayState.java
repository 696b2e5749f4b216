/*
 * Computes a packed integer position by adding two values to the top-left of the current bounds:
 * the rounded value read from the fling source and an offset that the decay spec aligns from the
 * content size. The last usable source value is kept between calls.
 */
package app.core2;

import app.layout.DecaySpec;
import app.overlay.FlingBehavior;

import app.brightness.BrightnessControls;

import app.units.FlingContext;
import app.units.IntOffset;
import app.units.RectBounds;

public final class FlingDecayState implements FlingBehavior {
    /**
     * Starts at 0L and is overwritten on every call, so an unspecified reading reuses whatever the
     * previous call stored.
     */
    public long lastVelocity;
    public final DecaySpec decay;
    public final ControlOwner flingSource;

    public FlingDecayState(DecaySpec decaySpec, ControlOwner flingSource) {
        this.decay = decaySpec;
        this.flingSource = flingSource;
        this.lastVelocity = 0L;
    }

    @Override
    public final long computeFling(RectBounds currentBounds, long availableVelocity, FlingContext flingContext, long contentSize) {
        long currentVelocity = this.flingSource.position();
        // An unspecified (NaN) packed value falls back to the last known one
        if ((currentVelocity & 9223372034707292159L) == 9205357640488583168L) {
            currentVelocity = this.lastVelocity;
        }
        this.lastVelocity = currentVelocity;
        long scrollOffset = this.decay.align(contentSize, 0L, flingContext);
        long packedPixelPos = currentBounds.topLeft();
        long roundedVelocity = BrightnessControls.roundPackedSize(currentVelocity);
        long moved = IntOffset.plus(packedPixelPos, roundedVelocity);
        return IntOffset.plus(moved, scrollOffset);
    }
}
