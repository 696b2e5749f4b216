/*
 * One Function1 serves several drawing lambdas, picked by kind and all driven by the same float
 * scale. Kind 0 builds a cached draw step that hands a BitmapDrawLambda a two-stop gradient
 * brush, a stroke width and an edge bitmap. Kinds 1 and 2 pass scale and a derived factor to the
 * layer scope, with a centre point of 0.5, 0.5. Any other kind returns a packed pair with the
 * value from Z3.a_2.G(scale) as x and 0 as y.
 */
package app.quiz3;

import X3.j_2;
import androidx.compose.ui.unit.Density;
import app.backdrop.GlassUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PulseDrawModifier implements Function1 {
    public final int kind;
    public final float scale;

    public PulseDrawModifier(float f, int i) {
        this.kind = i;
        this.scale = f;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        float f = this.scale;
        switch (i) {
            case 0: {
                e0.d_2 cacheDrawScope = (e0.d_2) obj;
                j_2.e("$this$drawWithCache", cacheDrawScope);
                float strokeWidth = cacheDrawScope.c() * f;
                // Size is packed as width (high 32 bits) and height (low 32 bits), both float bits.
                int width = Z3.a_2.G(Float.intBitsToFloat((int) (cacheDrawScope.i.d() >> 32)));
                // Width and height are raised to at least 1 before building the bitmap. For
                // example, if G yields 0 or a negative number, 1 is used.
                int clampedWidth = width < 1 ? 1 : width;
                int height = Z3.a_2.G(Float.intBitsToFloat((int) (cacheDrawScope.i.d() & 4294967295L)));
                if (height < 1) {
                    height = 1;
                }
                // The bitmap is rebuilt whenever this cache lambda runs, using the stroke width,
                // 1.2 times c(), the clamped size and two true flags.
                h0.g_2 edgeBitmap = GlassUtils.glassEdgeBitmap(strokeWidth, cacheDrawScope.c() * 1.2f, clampedWidth, height, true, true);
                long base = h0.t_2.b;
                // Both stops use the same base colour passed through h0.t_2.c, with 0.3 at
                // position 0 and 0.46 at position 1.
                Pair start = new Pair(Float.valueOf(0.0f), new h0.t_2(h0.t_2.c(0.3f, base)));
                Pair end = new Pair(Float.valueOf(1.0f), new h0.t_2(h0.t_2.c(0.46f, base)));
                app.graphics.E_2 brush = app.graphics.J_2.e(new Pair[]{start, end});
                return cacheDrawScope.a(new BitmapDrawLambda(brush, strokeWidth, edgeBitmap, clampedWidth, height, 0));
            }
            case 1: {
                app.graphics.N_2 layerScope = (app.graphics.N_2) obj;
                j_2.e("$this$graphicsLayer", layerScope);
                layerScope.a(f);
                // s is 0.94 plus 6% of scale. Scale 0 gives 0.94, scale 0.5 gives 0.97 and scale 1
                // gives 1.0.
                float s = (f * 0.06f) + 0.94f;
                layerScope.k(s);
                layerScope.l(s);
                layerScope.r(h0.p_2.h(0.5f, 0.5f));
                break;
            }
            // Kind 2 repeats kind 1 step for step.
            case 2: {
                app.graphics.N_2 layerScope2 = (app.graphics.N_2) obj;
                j_2.e("$this$graphicsLayer", layerScope2);
                layerScope2.a(f);
                float s2 = (f * 0.06f) + 0.94f;
                layerScope2.k(s2);
                layerScope2.l(s2);
                layerScope2.r(h0.p_2.h(0.5f, 0.5f));
                break;
            }
            default: {
                j_2.e("$this$offset", (Density) obj);
                // x goes into the high 32 bits, y (0) into the low 32 bits.
                long packed = (long) Z3.a_2.G(f) << 32 | 0 & 4294967295L;
                return new W0.j_2(packed);
            }
        }
        // Only kinds 1 and 2 reach this return. Kind 0 and the default return their own results
        // from inside the switch.
        return unit;
    }
}
