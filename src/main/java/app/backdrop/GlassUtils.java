/*
 * Shared helpers for the glass effect. drawGlass turns a packed float size into whole pixels and
 * fetches an edge bitmap through glassEdgeBitmap. rememberGlassState keeps two bitmap states, an
 * animatable and a SuspendBlock in composer slots. updateShaderMatrix maps a bitmap onto a target
 * size and offset. The static colour filter and normalizeAlpha use the same 0.48 scale and 14
 * offset.
 */
package app.backdrop;

import O.Q0_2;
import O.V_2;
import O.a0_2;

import P.M_2;

import app.download.SuspendBlock;

import app.drag.child.PolicyHelpers;

import app.policy3.TaskDispatcher;

import android.graphics.BitmapShader;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;

import java.util.WeakHashMap;

/** Helpers for the liquid glass modifier. */
public abstract class GlassUtils {
    public static final long glassColorArgb = h0.p_2.d(62, 63, 69, 189);
    public static final long glassColorLight = h0.p_2.e((long) 4283059025L);
    public static final long glassColorDark = h0.p_2.e((long) 3774873599L);
    public static final H3.k_2 glassAnimSpec = PolicyHelpers.unsafeLazy(new TaskDispatcher(16));
    public static final h0.v_2 glassColorFilter;
    public static final WeakHashMap cache = new WeakHashMap<>();
    // Tints of the glass drawn without a backdrop picture: solid (opaque panels), and the plain or
    // textured placeholder while the picture is on its way
    public static final long solidTint = glassColorLight;
    public static final long plainTint = glassColorArgb;
    public static final long texturedTint = glassColorDark;
    // The sheen drawn over a textured placeholder: the two soft fades ActionThunk kind 11 paints
    public static final H3.k_2 textureBitmap = new H3.k_2(kotlin.LazyKt.lazy(() ->
            new app.graphics.AndroidImageBitmap(((h0.g_2) new app.home.ActionThunk(11).invoke()).a)));

    static {
        // In a ColorMatrixColorFilter each RGB channel becomes 0.48 × value + 14, and alpha passes
        // through unchanged; a channel of 200 becomes 110.
        float[] colorMatrix = {0.48f, 0.0f, 0.0f, 0.0f, 14.0f, 0.0f, 0.48f, 0.0f, 0.0f, 14.0f, 0.0f, 0.0f, 0.48f, 0.0f, 14.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f};
        h0.v_2 filter = new h0.v_2(new ColorMatrixColorFilter(colorMatrix));
        filter.b = colorMatrix;
        glassColorFilter = filter;
    }

    public static final void drawGlass(j0.d_2 drawScope, long j, float f, boolean z, boolean z2) {
        // The high 32 bits of j hold the width float and the low 32 bits hold the height float.
        int width = Z3.a_2.G(Float.intBitsToFloat((int) (j >> 32)));
        int height = Z3.a_2.G(Float.intBitsToFloat((int) (j & 4294967295L)));
        // Bitmap.createBitmap rejects zero or negative sizes, so an empty area returns before any
        // bitmap is requested.
        if (width <= 0 || height <= 0) {
            return;
        }
        e1.b_2.p(drawScope, glassEdgeBitmap(f, drawScope.B(1.2f), width, height, z, z2), 0L, 0L, 0L, (((long) width) << 32) | (((long) height) & 4294967295L), 0.0f, null, 0, 1006);
    }

    public static final h0.g_2 glassEdgeBitmap(float f, float f2, int i, int i2, boolean z, boolean z2) {
        // The key lists every value GlassEdgeBitmap reads, so a change to any of them yields a
        // different key.
        return (h0.g_2) GlassPaths.cached(I3.n_2.s0(new Object[]{"glass-edge", Integer.valueOf(i), Integer.valueOf(i2), Float.valueOf(f), Float.valueOf(f2), Boolean.valueOf(z), Boolean.valueOf(z2)}), new GlassEdgeBitmap(f, f2, i, i2, z, z2));
    }

    public static final int alphaColor(float f) {
        return h0.p_2.u(h0.t_2.c(f, h0.t_2.c));
    }

    /**
     * Bits of i pick the arguments. With i = 0, z2 and z4 are false, z3 keeps z and z5 is true.
     * Bit 4 forces z3 to false, and bit 16 makes z5 false.
     */
    public static a0.p_2 liquidGlass(a0.p_2 modifier, float f, boolean z, int i) {
        boolean z2 = (i & 2) != 0;
        boolean z3 = (i & 4) != 0 ? false : z;
        boolean z4 = (i & 8) != 0;
        boolean z5 = (i & 16) == 0;
        X3.j_2.e("$this$liquidGlass", modifier);
        return a0.a_2.a(modifier, new BackdropModifier(f, z2, z5, z4, z3));
    }

    public static final void updateShaderMatrix(app.runtime.MutableState mutableState, app.runtime.MutableState mutableState2, BitmapShader bitmapShader, h0.g_2 bitmap) {
        Matrix matrix = new Matrix();
        // Each scale factor is the target size over the bitmap size on that axis; a 200×100 target
        // over a 100×50 bitmap gives 2 in both.
        float width = ((float) ((int) (((app.unit.IntSize) mutableState.getValue()).packedValue >> 32))) / ((float) bitmap.a.getWidth());
        float f = ((float) ((int) (((app.unit.IntSize) mutableState.getValue()).packedValue & 4294967295L))) / ((float) bitmap.a.getHeight());
        matrix.setScale(width, f);
        // postTranslate applies after the scale, so the offset from mutableState2 is subtracted in
        // target pixels; an offset of (10, 20) becomes (-10, -20).
        matrix.postTranslate(-Float.intBitsToFloat((int) (((app.geometry.Offset) mutableState2.getValue()).packedValue >> 32)), -Float.intBitsToFloat((int) (((app.geometry.Offset) mutableState2.getValue()).packedValue & 4294967295L)));
        bitmapShader.setLocalMatrix(matrix);
    }

    public static final float normalizeAlpha(float f) {
        // For f = 144, the value handed to M_2.v is 0.48 + 14 = 14.48, together with bounds 0 and
        // 255, before the division by 255.
        return M_2.v(f / 144.0f * 0.48f + 14.0f, 0.0f, 255.0f) / 255.0f;
    }

    public static final H3.l_2 rememberGlassState(h0.g_2 bitmap, O.s_2 composer) {
        // Slots are read in a fixed order on every composition, and each empty slot is filled
        // once. Adding, removing or reordering a Q() call would hand later reads the wrong object.
        Object slot = composer.Q();
        V_2 empty = O.n_2.a;
        if (slot == empty) {
            slot = O.b_2.x(bitmap);
            composer.m0(slot);
        }
        Q0_2 mutableState = (a0_2) slot;
        Object slot2 = composer.Q();
        if (slot2 == empty) {
            slot2 = O.b_2.x(null);
            composer.m0(slot2);
        }
        Q0_2 mutableState2 = (a0_2) slot2;
        Object slot3 = composer.Q();
        if (slot3 == empty) {
            slot3 = m.d_2.a(1.0f);
            composer.m0(slot3);
        }
        m.c_2 animatable = (m.c_2) slot3;
        // The SuspendBlock is rebuilt only when bitmap or animatable differ from the previous
        // composition; otherwise the stored instance is reused.
        boolean changed = composer.i(bitmap) | composer.i(animatable);
        Object slot4 = composer.Q();
        if (changed || slot4 == empty) {
            slot4 = new SuspendBlock(bitmap, animatable, mutableState, mutableState2, null, 6);
            composer.m0(slot4);
        }
        O.b_2.g(composer, (W3.e_2) slot4, bitmap);
        h0.g_2 current = (h0.g_2) mutableState.getValue();
        h0.g_2 second = (h0.g_2) mutableState2.getValue();
        boolean animatableChanged = composer.i(animatable);
        Object slot5 = composer.Q();
        if (animatableChanged || slot5 == empty) {
            slot5 = new FloatSelector(animatable, 0);
            composer.m0(slot5);
        }
        return new H3.l_2(current, second, (W3.a_2) slot5);
    }

}
