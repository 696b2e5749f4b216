/*
 * Implements one suspend function whose behaviour is chosen by $case, with target, first and
 * second cast to different types in each branch. Case 0 draws the node's content and then, if the
 * captured condition holds, draws an image that can be mirrored left to right. Case 1 turns drag
 * state into an integer offset raised by a lift value. Any other case attaches a lifecycle
 * observer and returns a disposable result that holds it.
 */
package app.core2;

import app.runtime.DisposableEffectScope;
import app.runtime.MutableState;
import app.runtime.State;

import app.garden.funcs.Function0;
import app.garden.funcs.SuspendFunction1;

import app.graphics.AccountResult;
import app.graphics.CanvasHolder;
import app.graphics.PaintBlock;

import app.home.HomeScreenKt;

import app.family.FamilySupportKt;

import app.quiz3.LifecycleStateObserver;

import app.quiz3.DisposableResult;

import app.drawing.CanvasWithPaints;
import app.compose.ComposeRuntime;
import app.geometry.Offset;
import app.canvas.CanvasDrawScope;
import app.node.DrawScope;
import app.units.Density;
import app.units.IntOffset;

import app.lang.Unit;

import app.checks.Intrinsics;

import androidx.lifecycle.Lifecycle;

public final class DrawEffectLambda implements SuspendFunction1 {
    public final int $case;
    /**
     * Case 0 reads this as the mirror flag, case 1 as whether a drag is in progress, and other
     * cases as the pause flag given to the observer.
     */
    public final boolean $mirror;
    public final Object target;
    public final Object first;
    public final Object second;

    public DrawEffectLambda(int which, Object target, Object first, Object second, boolean flag) {
        this.$case = which;
        this.target = target;
        this.$mirror = flag;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes the case to 1, so target must be a State holding an IntOffset, first a MutableState
     * holding an Offset, and second the lift State, or the casts in invoke fail.
     */
    public DrawEffectLambda(boolean dragging, State draggedOffset, MutableState position, State lift) {
        this.$case = 1;
        this.$mirror = dragging;
        this.target = draggedOffset;
        this.first = position;
        this.second = lift;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$case) {
            case 0: {
                Function0 shouldDraw = (Function0) this.target;
                AccountResult draw = (AccountResult) this.first;
                PaintBlock arrow = (PaintBlock) this.second;
                DrawScope drawScope = (DrawScope) obj;
                // Content is drawn first so the image lands on top of it, and the content is drawn
                // even when the condition below returns false.
                drawScope.drawContent();
                CanvasDrawScope canvasScope = drawScope.canvasDrawScope;
                boolean allowMirror = this.$mirror;
                if (!((Boolean) shouldDraw.invoke()).booleanValue()) {
                    return Unit.INSTANCE;
                }
                if (allowMirror) {
                    // Flip horizontally around the canvas before drawing
                    long canvasSize = canvasScope.getSize();
                    CanvasWithPaints canvasWitPaints = canvasScope.drawContext;
                    // The current size is saved before scaling so restoreCanvas can put it back
                    // together with the saved canvas state.
                    long savedSize = canvasWitPaints.getSize();
                    canvasWitPaints.getCanvas().save();
                    try {
                        ((CanvasHolder) canvasWitPaints.transform).scale(-1.0f, 1.0f, canvasSize);
                        ComposeRuntime.drawImage(drawScope, draw, 0L, arrow, 46);
                    } finally {
                        // Restoring in finally keeps the flip from leaking into later drawing,
                        // even if drawImage throws.
                        ComposeRuntime.restoreCanvas(canvasWitPaints, savedSize);
                    }
                } else {
                    ComposeRuntime.drawImage(drawScope, draw, 0L, arrow, 46);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Density offset = (Density) obj;
                Intrinsics.checkNotNullParameter("$this$offset", offset);
                boolean isDragging = this.$mirror;
                State liftState = (State) this.second;
                if (isDragging) {
                    MutableState position = (MutableState) this.first;
                    // The x coordinate is the high 32 bits of the packed position, read as a float
                    // and rounded to an int.
                    long pos = HomeScreenKt.packedPosition(position);
                    float roundedXf = Float.intBitsToFloat((int) (pos >> 32));
                    int rounded = FamilySupportKt.roundFloatToInt(roundedXf);
                    Offset offset2 = (Offset) position.getValue();
                    long bits2 = offset2.packedValue;
                    float y = Float.intBitsToFloat((int) (bits2 & 0xFFFFFFFFL));
                    int roundedYf = FamilySupportKt.roundFloatToInt(y);
                    int lift = FamilySupportKt.roundFloatToInt(HomeScreenKt.liftValue(liftState));
                    // Subtracting the lift moves the item up: for y 50.6 and lift 8.0 this gives
                    // 51 - 8 = 43.
                    int pos2 = roundedYf - lift;
                    // y is masked to its low 32 bits so a negative y cannot overwrite the x half;
                    // with x 10.4 the result packs (10, 43).
                    long packedX = ((long) rounded) << 32;
                    return new IntOffset(packedX | (((long) pos2) & 4294967295L));
                }
                State draggedOffset = (State) this.target;
                long pos3 = ((IntOffset) draggedOffset.getValue()).packedValue;
                int rounded2 = FamilySupportKt.roundFloatToInt(HomeScreenKt.liftValue(liftState));
                // The x half is zero, so only y loses the lift: an offset of (100, 200) with lift
                // 12 gives (100, 188).
                long packedX2 = 0L << 32;
                return new IntOffset(IntOffset.minus(pos3, packedX2 | (((long) rounded2) & 4294967295L)));
            }
            default: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter("$this$DisposableEffect", disposableEffectScope);
                boolean needToPause = this.$mirror;
                O.a0_2 pauseFlowRef = (O.a0_2) this.first;
                O.a0_2 pendingModelRef = (O.a0_2) this.second;
                // The observer gets the pause flag and both states, and it is attached before the
                // result that holds it is returned.
                LifecycleStateObserver observer = new LifecycleStateObserver(needToPause, pauseFlowRef, pendingModelRef);
                Lifecycle lifecycle = (Lifecycle) this.target;
                lifecycle.addObserver(observer);
                return new DisposableResult(lifecycle, 19, observer);
            }
        }
    }
}
