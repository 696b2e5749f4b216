/*
 * Graphics-layer block for a tile. It multiplies an externally provided alpha by a
 * visibility-dependent factor, sets layer type 2, and shifts the layer horizontally using several
 * animated states. When visible is true the extra factor is 1 and the translation is 0.
 */
package app.home;

import app.checks.Intrinsics;
import app.garden.funcs.SuspendFunction1;
import app.graphics.DrawScope;
import app.platform.PlatformInfo;
import app.results.Unit;
import app.runtime.State;

public final class GraphicsLayerBlock implements SuspendFunction1 {
    public final W3.a_2 alphaProvider;
    public final State progressState;
    public final boolean visible;
    public final float scaleAmount;
    public final State scaleState;
    public final State fadeState;
    public final State offsetState;
    public final boolean animated;

    public GraphicsLayerBlock(
        boolean visible, W3.a_2 alphaProvider, float scaleAmount,
        boolean animated, State progressState, State scaleState,
        State fadeState, State offsetState
    ) {
        this.visible       = visible;
        this.alphaProvider = alphaProvider;
        this.scaleAmount   = scaleAmount;
        this.animated      = animated;
        this.progressState = progressState;
        this.scaleState    = scaleState;
        this.fadeState     = fadeState;
        this.offsetState   = offsetState;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope layerScope = (DrawScope) obj;
        Intrinsics.checkNotNullParameter("$this$graphicsLayer", layerScope);

        // When not visible, low-end devices map progress p to 0.7 + 0.3p, so p = 0.5 gives 0.85
        // instead of 0.5.
        float alpha = visible ? 1.0f
            : PlatformInfo.INSTANCE.isLowEnd() ? 0.7f + 0.3f * TileUi.floatValue(progressState)
            : TileUi.floatValue(progressState);

        layerScope.setAlpha(((Number) alphaProvider.invoke()).floatValue() * alpha);
        layerScope.setLayerType(2);

        float offsetX = 0.0f;
        if (!visible) {
            // Example: scale 1.1, density 2, scaleAmount 100 and progress 0.5 give 0.1 × 200 / 2 −
            // 2 × 6 × 0.5 = 10 − 6 = 4.
            float scaleOffset = (((Number) scaleState.getValue()).floatValue() - 1.0f)
                                * (layerScope.graphicsDensity.getDensity() * scaleAmount) / 2.0f
                                - layerScope.graphicsDensity.getDensity() * 6 * (1.0f - TileUi.floatValue(progressState));
            if (!animated) {
                // Only when not animated, an extra shift of scale × density × (spacingDp +
                // strokeDp) × offset × fade is set here, and scaleOffset is added to it
                // afterwards.
                offsetX = ((Number) scaleState.getValue()).floatValue()
                    * (layerScope.graphicsDensity.getDensity()
                       * (TileUi.spacingDp + TileUi.strokeDp)
                       * (((Number) offsetState.getValue()).floatValue()
                          * ((Number) fadeState.getValue()).floatValue()));
            }
            offsetX += scaleOffset;
        }

        layerScope.setTranslationX(offsetX);
        return Unit.INSTANCE;
    }
}
