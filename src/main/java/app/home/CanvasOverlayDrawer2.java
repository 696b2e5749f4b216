/*
 * Draw callback that paints two bitmap stacks into one rectangle: a cover stack that fades out as
 * the content scrolls, and an overlay stack that fades in with reveal. Every scroll, fade and
 * visibility value is pulled from a SuspendFunction0 at draw time, and images are read from state
 * holders. Both stacks use the same translate-and-scale rule, so they stay aligned while lifting.
 * Nothing is drawn when bounds is null.
 */
package app.home;

import app.animation.Animatable;
import app.base.Unit;
import app.checks.Intrinsics;
import app.drawing.DrawScope;
import app.garden.funcs.SuspendFunction0;
import app.garden.funcs.SuspendFunction1;
import app.geometry.FilmRequest;
import app.graphics.AccountResult;
import h0.i_2;
import app.ranges.RangeUtils;
import app.runtime.MutableState;
import app.runtime.State;

public final class CanvasOverlayDrawer2 implements SuspendFunction1 {
    /**
     * A null bounds skips all drawing.
     */
    public final g0.c_2 bounds;
    /**
     * true forces reveal to 0, which keeps the overlay stack out and lets the cover draw whatever
     * visibility returns.
     */
    public final boolean stationary;
    public final W3.a_2 scrollOffset;
    public final float maxOffset;
    public final W3.a_2 fadeProgress;
    public final boolean hidden;
    public final W3.a_2 visibility;
    public final W3.a_2 extraOffset;
    public final Animatable crossfade;
    public final i_2 layerPaint;
    public final Animatable overlayCrossfade;
    public final W3.a_2 revealSource;
    public final MutableState currentImage;
    public final MutableState frameImage;
    public final MutableState previousImage;
    public final State previousOverlay;
    public final MutableState overlayGate;
    public final State overlayImage;

    /**
     * Arguments arrive in field order; previousOverlay and overlayImage are passed as MutableState
     * but kept as read-only State.
     */
    public CanvasOverlayDrawer2(g0.c_2 filmRequest, boolean stationary, W3.a_2 scrollOffset, float maxOffset, W3.a_2 fadeProgress, boolean hidden, W3.a_2 visibility, W3.a_2 extraOffset, Animatable crossfade, i_2 layerPaint, Animatable overlayCrossfade, W3.a_2 revealSource, MutableState currentImage, MutableState frameImage, MutableState previousImage, MutableState previousOverlay, MutableState overlayGate, MutableState overlayImage) {
        this.bounds = filmRequest;
        this.stationary = stationary;
        this.scrollOffset = scrollOffset;
        this.maxOffset = maxOffset;
        this.fadeProgress = fadeProgress;
        this.hidden = hidden;
        this.visibility = visibility;
        this.extraOffset = extraOffset;
        this.crossfade = crossfade;
        this.layerPaint = layerPaint;
        this.overlayCrossfade = overlayCrossfade;
        this.revealSource = revealSource;
        this.currentImage = currentImage;
        this.frameImage = frameImage;
        this.previousImage = previousImage;
        this.previousOverlay = previousOverlay;
        this.overlayGate = overlayGate;
        this.overlayImage = overlayImage;
    }

    @Override
    public final Object invoke(Object scope) {
        j0.d_2 drawScope = (j0.d_2) scope;
        float liftDp = ClockWidgetKt.largeSpacing;
        Intrinsics.checkNotNullParameter("$this$Canvas", drawScope);
        g0.c_2 filmRequest = this.bounds;
        if (filmRequest != null) {
            boolean stationary = this.stationary;
            W3.a_2 scrollOffset = this.scrollOffset;
            float maxOffset = this.maxOffset;
            W3.a_2 fadeProgress = this.fadeProgress;
            boolean hidden = this.hidden;
            W3.a_2 visibility = this.visibility;
            float reveal;
            if (stationary) {
                reveal = 0.0f;
            } else {
                // reveal comes from computeOffset with the same scroll, visibility and fade
                // sources. Below it is compared against 0.01 and 0.99 and used directly as a draw
                // alpha.
                reveal = ClockWidgetKt.computeOffset(scrollOffset, maxOffset, hidden, visibility, this.revealSource, fadeProgress);
            }
            // Scroll progress is clamped to 0..1, divided by 0.55 and clamped again, so the easing
            // input saturates once scrolling passes 55% of maxOffset. For example, scroll 55 of
            // 200 gives 0.275 / 0.55 = 0.5, while 150 of 200 already gives 1.
            float coverFactor = 1.0f - ClockWidgetKt.smoothstep(RangeUtils.coerceIn(RangeUtils.coerceIn(((Number) scrollOffset.invoke()).floatValue() / maxOffset, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            // coverAlpha scales what is left of the fade by coverFactor, e.g. fade 0.2 and
            // coverFactor 0.5 give 0.8 × 0.5 = 0.4.
            float coverAlpha = (1.0f - ((Number) fadeProgress.invoke()).floatValue()) * coverFactor;
            AccountResult accountResult = (AccountResult) this.currentImage.getValue();
            AccountResult accountResult_2 = (AccountResult) this.frameImage.getValue();
            W3.a_2 extraOffset = this.extraOffset;
            // The cover stack needs a frame image and must not be hidden. It also needs visibility
            // above 0.01 unless stationary, reveal below 0.99 and coverAlpha above 0.01, so draws
            // at near-zero alpha are skipped.
            if (!hidden && accountResult_2 != null && (stationary || ((Number) visibility.invoke()).floatValue() > 0.01f) && reveal < 0.99f && coverAlpha > 0.01f) {
                float fCoerceInFloat = RangeUtils.coerceIn(((Number) scrollOffset.invoke()).floatValue() / maxOffset, 0.0f, 1.0f);
                // Shifts the rectangle up by the scroll value plus the extra offset.
                g0.c_2 filmRequestTranslate = filmRequest.translate(0.0f, -((Number) scrollOffset.invoke()).floatValue() - ((Number) extraOffset.invoke()).floatValue());
                float liftPx = drawScope.toPx(liftDp);
                // The scale argument is the eased scroll progress times liftDp in pixels; past 55%
                // of maxOffset it stays at smoothstep(1) × liftPx.
                g0.c_2 filmRequest2 = filmRequestTranslate.scale(ClockWidgetKt.smoothstep(RangeUtils.coerceIn(fCoerceInFloat / 0.55f, 0.0f, 1.0f)) * liftPx);
                float fFloatValue = ((Number) this.crossfade.getValue()).floatValue();
                AccountResult accountResult_3 = (AccountResult) this.previousImage.getValue();
                // The two-image blend runs only while crossfade is below 1 and both current and
                // previous images exist; otherwise the current image alone is drawn at the cover's
                // reduced alpha.
                if (accountResult != null && fFloatValue < 1.0f && accountResult_3 != null) {
                    i_2 paint = this.layerPaint;
                    // The paint alpha applies to the saved layer as a whole when restore
                    // composites it. Inside the layer, previous and current blend at full
                    // strength, and then they fade together by coverAlpha × 0.55 instead of each
                    // being dimmed separately.
                    paint.setAlpha(coverAlpha * 0.55f);
                    // blend the previous and current image inside one layer
                    drawScope.getDrawContext().getCanvas().saveLayer(filmRequest2, paint);
                    ClockWidgetKt.drawBitmapRect(drawScope, accountResult_3, filmRequest2, 1.0f);
                    // Example: crossfade 0.3 paints the current image at 0.3 over the opaque
                    // previous one, before the layer alpha applies.
                    ClockWidgetKt.drawBitmapRect(drawScope, accountResult, filmRequest2, fFloatValue);
                    drawScope.getDrawContext().getCanvas().restore();
                } else if (accountResult != null) {
                    ClockWidgetKt.drawBitmapRect(drawScope, accountResult, filmRequest2, coverAlpha * 0.55f);
                }
                // The frame image always goes on top, at the full coverAlpha rather than the
                // reduced one.
                ClockWidgetKt.drawBitmapRect(drawScope, accountResult_2, filmRequest2, coverAlpha);
            }
            float coverFactor2 = 1.0f - ClockWidgetKt.smoothstep(RangeUtils.coerceIn(RangeUtils.coerceIn(((Number) scrollOffset.invoke()).floatValue() / maxOffset, 0.0f, 1.0f) / 0.55f, 0.0f, 1.0f));
            // Written as !(reveal < 0.01), so a NaN reveal still enters, while a stationary drawer
            // with reveal 0 never does.
            if (!(reveal < 0.01f)) {
                // 1 − coverFactor2 equals the eased progress, so for the same scroll value the
                // overlay rectangle gets the same scale amount as the cover rectangle.
                float liftPx = (1.0f - coverFactor2) * drawScope.toPx(liftDp);
                g0.c_2 filmRequest4Scale = filmRequest.translate(0.0f, -((Number) scrollOffset.invoke()).floatValue() - ((Number) extraOffset.invoke()).floatValue()).scale(liftPx);
                float fFloatValue_2 = ((Number) this.overlayCrossfade.getValue()).floatValue();
                AccountResult accountResult_6 = (AccountResult) this.previousOverlay.getValue();
                // While overlayGate holds null, previousOverlay is ignored, which also makes the
                // new overlay draw at plain reveal.
                if (this.overlayGate.getValue() == null) {
                    accountResult_6 = null;
                }
                if (fFloatValue_2 < 1.0f && accountResult_6 != null) {
                    ClockWidgetKt.drawBitmapRect(drawScope, accountResult_6, filmRequest4Scale, reveal);
                }
                AccountResult accountResult_8 = (AccountResult) this.overlayImage.getValue();
                if (accountResult_8 != null) {
                    // With an old overlay present, the new one is scaled by the crossfade: reveal
                    // 0.8 and crossfade 0.25 draw the old at 0.8 and the new at 0.2. Once the
                    // crossfade reaches 1, the old one is no longer drawn.
                    ClockWidgetKt.drawBitmapRect(drawScope, accountResult_8, filmRequest4Scale, accountResult_6 != null ? reveal * fFloatValue_2 : reveal);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
