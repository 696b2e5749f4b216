/*
 * Produces offset, layer and canvas lambdas driven by one Animatable's float value, chosen by
 * kind. Kind 0 and the default kind turn the value into a vertical or horizontal IntOffset, and
 * kinds 1 and 2 map it to layer alpha. Kind 3 draws a leaf-topped round figure whose eye shapes
 * change with the value. Every position and size in kind 3 is a fraction of one length, so the
 * drawing scales with the canvas.
 */
package app.home;

import app.animation.Animatable;
import app.brightness.AppUtils;
import app.canvas.Canvas2;
import app.collections.ArrayUtils;
import app.compose.ComposeRuntime;
import app.core.Unit;
import app.drawing.Stroke;
import app.family.FamilySupportKt;
import app.garden.funcs.SuspendFunction1;
import app.geometry.FloatValue;
import app.graphics.Brush;
import app.graphics.Brushes;
import app.graphics.CanvasHolder;
import app.graphics.ClickHandler;
import app.graphics.DrawScope;
import app.graphics.Path2;
import app.graphics.PathFactory;
import app.jvm.Intrinsics;
import app.units.Density;
import app.units.IntOffset;

import java.util.List;

public final class TileRenderer implements SuspendFunction1 {

    public final int kind;
    /**
     * Read on every invoke, so each call reflects the current animated value. Kind 0 and the
     * default kind round it to whole units; kinds 1 to 3 treat it as a fraction around 0..1.
     */
    public final Animatable progressProvider;

    public TileRenderer(Animatable animatable, int kind) {
        this.kind = kind;
        this.progressProvider = animatable;
    }

    @Override // app.garden.funcs.SuspendFunction1
    public final Object invoke(Object receiver) {
        switch (this.kind) {
            case 0: {
                Intrinsics.checkNotNullParameter("$this$offset", (Density) receiver);
                // x in the high 32 bits, y in the low 32 bits
                long packed = (long) 0 << 32 | -FamilySupportKt.roundFloatToInt(((Number) this.progressProvider.getValue()).floatValue()) & 4294967295L;
                return new IntOffset(packed);
            }
            case 1: {
                DrawScope drawScope = (DrawScope) receiver;
                Intrinsics.checkNotNullParameter("$this$graphicsLayer", drawScope);
                // Fades out linearly: a value of 0.3 gives alpha 0.7, and anything at or above 1
                // gives 0.
                drawScope.setAlpha(P.M_2.v(1.0f - ((Number) this.progressProvider.getValue()).floatValue(), 0.0f, 1.0f));
                return Unit.INSTANCE;
            }
            case 2: {
                DrawScope layerScope = (DrawScope) receiver;
                Intrinsics.checkNotNullParameter("$this$graphicsLayer", layerScope);
                // Fades twice as fast as kind 1: a value of 0.25 gives 0.5, and the layer is fully
                // transparent from 0.5 on.
                layerScope.setAlpha(1.0f - P.M_2.v(((Number) this.progressProvider.getValue()).floatValue() * 2.0f, 0.0f, 1.0f));
                layerScope.setLayerMode(2);
                return Unit.INSTANCE;
            }
            case 3: {
                app.drawing.DrawScope canvasScope = (app.drawing.DrawScope) receiver;
                Intrinsics.checkNotNullParameter("$this$Canvas", canvasScope);
                // Base unit m for every size below: 90% of the canvas's shorter side, for example
                // 200 for a 300 by 222 canvas.
                float minDimension = FloatValue.minDimension(canvasScope.size()) * 0.9f;
                long center = canvasScope.center();
                long featureColor = ClickHandler.colorOf(4282065684L);
                long leafColor = ClickHandler.colorOf(4284922730L);
                long stemColor = ClickHandler.colorOf(4286204449L);
                // center packs the raw bits of two floats, with x in the high word and y in the
                // low word. Every point and size below is packed the same way before it is passed
                // on.
                int centerXBits = (int) (center >> 32);
                float centerX = Float.intBitsToFloat(centerXBits);
                float stemLean = 0.04f * minDimension;
                int centerYBits = (int) (center & 4294967295L);
                float stemTopY = Float.intBitsToFloat(centerYBits) - minDimension * 0.45f;
                int stemTopXBits = Float.floatToRawIntBits(centerX + stemLean);
                // The top of the stem, 0.45m above and 0.04m right of center; the leaf path also
                // starts here.
                long stemTop = Float.floatToRawIntBits(stemTopY) & 4294967295L | (long) stemTopXBits << 32;
                // This backdrop circle uses the full shorter side rather than m, so its radius is
                // half the canvas. It is drawn first, so everything else covers it.
                ComposeRuntime.drawCircleFill(canvasScope, Brushes.withAlpha(0.16f, ClickHandler.colorOf(4294937216L)), FloatValue.minDimension(canvasScope.size()) * 0.5f, center, null, 120);
                float stemBottomX = 0.005f * minDimension + Float.intBitsToFloat(centerXBits);
                float centerY = Float.intBitsToFloat(centerYBits);
                float stemLength = minDimension * 0.26f;
                // The stem runs from 0.26m above center up to stemTop. stemLength is reused later
                // as the largest eye height.
                canvasScope.drawLine(stemColor, (long) Float.floatToRawIntBits(stemBottomX) << 32 | Float.floatToRawIntBits(centerY - stemLength) & 4294967295L, stemTop, minDimension * 0.038f);
                Path2 leaf = PathFactory.create();
                int leafXBits = (int) (stemTop >> 32);
                int leafYBits = (int) (stemTop & 4294967295L);
                float leafX = Float.intBitsToFloat(leafXBits);
                float leafY = Float.intBitsToFloat(leafYBits);
                leaf.moveTo(leafX, leafY);
                float smallOffset = 0.09f * minDimension;
                float tenth = 0.1f * minDimension;
                // Two cubics form a closed leaf that leaves stemTop to the right and comes back.
                // smallOffset, wideOffset and highlightRadius are reused below for the mouth and
                // glints, so changing them moves those too.
                leaf.cubicTo(smallOffset + leafX, leafY - tenth, 0.21f * minDimension + leafX, leafY - 0.08f * minDimension, leafX + stemLength, leafY);
                float wideOffset = minDimension * 0.18f;
                float highlightRadius = 0.05f * minDimension;
                leaf.cubicTo(wideOffset + leafX, highlightRadius + leafY, 0.07f * minDimension + leafX, leafY + stemLean, leafX, leafY);
                leaf.close();
                ComposeRuntime.drawPathFill(canvasScope, leaf, leafColor, null, 60);
                float bodyX = Float.intBitsToFloat(centerXBits);
                float bodyY = Float.intBitsToFloat(centerYBits);
                Path2 body = PathFactory.create();
                // The body starts at a notch 0.33m above center. Four cubics trace right top,
                // right bottom, left bottom and left top, mirrored around the center's x, so the
                // outline is symmetric and ends where it began.
                float notchY = bodyY - 0.33f * minDimension;
                body.moveTo(bodyX, notchY);
                float shoulderY = bodyY - minDimension * 0.48f;
                float halfWidth = minDimension * 0.42f;
                float rightX = bodyX + halfWidth;
                float halfHeight = minDimension * 0.44f;
                float topY = bodyY - halfHeight;
                float sideY = bodyY - 0.06f * minDimension;
                body.cubicTo(bodyX + tenth, shoulderY, rightX, topY, rightX, sideY);
                float lowerY = 0.25f * minDimension + bodyY;
                float bottomSpread = minDimension * 0.23f;
                float bottomY = bodyY + halfHeight;
                body.cubicTo(rightX, lowerY, bodyX + bottomSpread, bottomY, bodyX, bottomY);
                float leftX = bodyX - halfWidth;
                body.cubicTo(bodyX - bottomSpread, bottomY, leftX, lowerY, leftX, sideY);
                body.cubicTo(leftX, topY, bodyX - tenth, shoulderY, bodyX, notchY);
                body.close();
                List gradientColors = ArrayUtils.listOf(new Brushes[]{new Brushes(ClickHandler.colorOf(4294933362L)), new Brushes(ClickHandler.colorOf(4293278022L))});
                float gradientHalf = 0.46f * minDimension;
                // The gradient spans 0.46m on each side of center, which covers the body's 0.44m
                // half-height. The outline is then stroked over the fill.
                ComposeRuntime.drawPathBrush(canvasScope, body, Brush.linearGradient(gradientColors, Float.intBitsToFloat(centerYBits) - gradientHalf, Float.intBitsToFloat(centerYBits) + gradientHalf, 8), 0.0f, null, 60);
                ComposeRuntime.drawPathFill(canvasScope, body, ClickHandler.colorOf(4288553523L), new Stroke(minDimension * 0.024f, 0.0f, 0, 0, 30), 52);
                Canvas2 canvas = canvasScope.getCanvas();
                // save returns a token that must reach the restore on both paths. The catch passes
                // it to restoreCanvas before rethrowing; the normal path ends the draw context and
                // then restores.
                long saved = canvas.save();
                canvas.getDrawContext().begin();
                try {
                    ((Canvas2) ((CanvasHolder) canvas.holder).holder).getDrawContext().drawPath(body);
                    long shineColor = Brushes.withAlpha(0.2f, Brushes.defaultColor);
                    float shineX = Float.intBitsToFloat(centerXBits) - 0.31f * minDimension;
                    float shineY = Float.intBitsToFloat(centerYBits) - 0.29f * minDimension;
                    canvasScope.drawSegment(shineColor, (long) Float.floatToRawIntBits(shineX) << 32 | Float.floatToRawIntBits(shineY) & 4294967295L,
                            (long) Float.floatToRawIntBits(bottomSpread) << 32 | Float.floatToRawIntBits(0.4f * minDimension) & 4294967295L);
                } catch (Throwable th) {
                    ComposeRuntime.restoreCanvas(canvas, saved);
                    throw th;
                }
                canvas.getDrawContext().end();
                canvas.restore(saved);
                long cheekColor = Brushes.withAlpha(0.48f, ClickHandler.colorOf(4294937216L));
                // Two cheeks, mirrored at plus and minus 0.3m and 0.11m below center.
                for (Number number : (List<Number>) ArrayUtils.listOf(new Float[]{-0.3f, 0.3f})) {
                    float cheekX = number.floatValue() * minDimension + Float.intBitsToFloat(centerXBits);
                    float cheekY = 0.11f * minDimension + Float.intBitsToFloat(centerYBits);
                    ComposeRuntime.drawCircleFill(canvasScope, cheekColor, minDimension * 0.062f,
                            (long) Float.floatToRawIntBits(cheekX) << 32 | Float.floatToRawIntBits(cheekY) & 4294967295L, null, 120);
                }
                float progress = ((Number) this.progressProvider.getValue()).floatValue();
                float eyeLift = 0.02f * minDimension;
                float eyeY = Float.intBitsToFloat(centerYBits) - eyeLift;
                float eyeSpacing = 0.17f * minDimension;
                // The eye segments grow with the value: height is 0.26m times the value and width
                // is bottomSpread (0.23m). With m of 100 and a value of 0.5, each is 23 wide and
                // 13 tall, centered 0.17m to either side and 0.02m above center.
                if (progress > 0.01f) {
                    float eyeHeight = stemLength * progress;
                    for (Number number : (List<Number>) ArrayUtils.listOf(new Float[]{-eyeSpacing, eyeSpacing})) {
                        float eyeOffset = number.floatValue();
                        canvasScope.drawSegment(featureColor, (long) Float.floatToRawIntBits(Float.intBitsToFloat(centerXBits) + eyeOffset - bottomSpread / 2.0f)
                                << 32 | Float.floatToRawIntBits(eyeY - eyeHeight / 2.0f) & 4294967295L,
                                (long) Float.floatToRawIntBits(bottomSpread) << 32
                                | Float.floatToRawIntBits(eyeHeight) & 4294967295L);
                        // The glints appear only above 0.72: two circles offset from each eye's
                        // center toward opposite corners.
                        if (progress > 0.72f) {
                            long baseColor = Brushes.defaultColor;
                            long glintColor = Brushes.withAlpha(0.95f, baseColor);
                            int glintXBits = Float.floatToRawIntBits(Float.intBitsToFloat(centerXBits) + eyeOffset
                                    - bottomSpread * 0.2f);
                            ComposeRuntime.drawCircleFill(canvasScope, glintColor, highlightRadius,
                                    Float.floatToRawIntBits(eyeY - eyeHeight * 0.22f) & 4294967295L
                                    | (long) glintXBits << 32, null, 120);
                            ComposeRuntime.drawCircleFill(canvasScope, Brushes.withAlpha(0.75f, baseColor), minDimension * 0.022f,
                                    (long) Float.floatToRawIntBits(bottomSpread * 0.22f
                                    + (Float.intBitsToFloat(centerXBits) + eyeOffset)) << 32
                                    | Float.floatToRawIntBits(eyeHeight * 0.18f + eyeY) & 4294967295L, null, 120);
                        }
                    }
                }
                // The dashed closed-eye shapes fade as the value rises: 0 gives 1, 0.225 gives
                // 0.5, and 0.45 or more gives 0. Between 0.01 and 0.45, both the dashed shapes and
                // the segments are drawn.
                float closedAlpha = P.M_2.v((0.45f - progress) / 0.45f, 0.0f, 1.0f);
                if (closedAlpha > 0.01f) {
                    for (Number number : (List<Number>) ArrayUtils.listOf(new Float[]{-eyeSpacing, eyeSpacing})) {
                        float eyeOffset = number.floatValue();
                        canvasScope.drawDashed(Brushes.withAlpha(closedAlpha, featureColor), 20.0f, 140.0f,
                                (long) Float.floatToRawIntBits(Float.intBitsToFloat(centerXBits) + eyeOffset - 0.14f * minDimension)
                                << 32 | Float.floatToRawIntBits(eyeY - eyeLift) & 4294967295L,
                                (long) Float.floatToRawIntBits(0.28f * minDimension) << 32
                                | Float.floatToRawIntBits(0.12f * minDimension) & 4294967295L,
                                new Stroke(minDimension * 0.045f, 0.0f, 1, 0, 26));
                    }
                }
                // The mouth is always drawn, as a box starting 0.09m left of center and 0.17m
                // below it, 0.18m wide and 0.11m tall. It reuses the earlier sizes.
                float mouthX = Float.intBitsToFloat(centerXBits) - smallOffset;
                float mouthY = Float.intBitsToFloat(centerYBits) + eyeSpacing;
                canvasScope.drawDashed(featureColor, 20.0f, 140.0f,
                        (long) Float.floatToRawIntBits(mouthX) << 32 | Float.floatToRawIntBits(mouthY) & 4294967295L,
                        (long) Float.floatToRawIntBits(wideOffset) << 32 | Float.floatToRawIntBits(minDimension * 0.11f) & 4294967295L,
                        new Stroke(minDimension * 0.033f, 0.0f, 1, 0, 26));
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter("$this$offset", (Density) receiver);
                // The horizontal counterpart of kind 0: x is the rounded value with its sign
                // unchanged, and y is 0.
                long packed = (long) FamilySupportKt.roundFloatToInt(((Number) this.progressProvider.getValue()).floatValue()) << 32 | 0 & 4294967295L;
                return new IntOffset(packed);
            }
        }
    }
}
