/*
 * Stand-in for a minified class that R8 filled with small functions: the compound-key setter of
 * the inlined Layout (G), DrawScope drawing functions (drawCircle, drawRect, drawRoundRect,
 * drawPath, drawImage on the View's Canvas), string and hash helpers, and a few scope functions.
 */
package e1;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class b_2 {
    /** set(compositeKeyHash, SetCompositeKeyHash) */
    public static void G(int hash, O.Composer composer, int value, z0.h_2 setter) {
        composer.m0(value);
        composer.apply(value, setter);
    }

    static float x(long p) {
        return Float.intBitsToFloat((int) (p >> 32));
    }

    static float y(long p) {
        return Float.intBitsToFloat((int) p);
    }

    /** drawCircle(color, radius, center, style) */
    public static void o(j0.d_2 scope, long color, float radius, long center, Object style, int mask) {
        float cx = (mask & 4) != 0 ? scope.width / 2 : x(center);
        float cy = (mask & 4) != 0 ? scope.height / 2 : y(center);
        float r = (mask & 2) != 0 ? Math.min(scope.width, scope.height) / 2 : radius;
        scope.canvas.drawCircle(cx, cy, r, scope.paint(color, style));
    }

    /** drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, colorFilter, filterQuality) */
    public static void p(j0.d_2 scope, h0.g_2 image, long srcOffset, long srcSize, long dstOffset, long dstSize,
            float alpha, Object colorFilter, int quality, int mask) {
        if (image == null) {
            return;
        }
        int sw = (mask & 4) != 0 ? image.a.getWidth() : (int) (srcSize >> 32);
        int sh = (mask & 4) != 0 ? image.a.getHeight() : (int) srcSize;
        int sx = (int) (srcOffset >> 32);
        int sy = (int) srcOffset;
        int dx = (int) (dstOffset >> 32);
        int dy = (int) dstOffset;
        int dw = (mask & 16) != 0 ? sw : (int) (dstSize >> 32);
        int dh = (mask & 16) != 0 ? sh : (int) dstSize;
        Paint p = new Paint(Paint.FILTER_BITMAP_FLAG);
        if ((mask & 32) == 0) {
            p.setAlpha(Math.round(alpha * 255));
        }
        scope.canvas.drawBitmap(image.a, new Rect(sx, sy, sx + sw, sy + sh), new Rect(dx, dy, dx + dw, dy + dh), p);
    }

    /** drawPath(path, color, style) */
    public static void s(j0.d_2 scope, h0.k_2 path, long color, Object style, int mask) {
        scope.canvas.drawPath(path.a, scope.paint(color, style));
    }

    /** drawRect(color, topLeft, size) */
    public static void u(j0.d_2 scope, long color, long topLeftOrSize, float alpha, int mask) {
        float w = scope.width;
        float h = scope.height;
        float left = 0;
        float top = 0;
        if ((mask & 4) == 0) {
            w = x(topLeftOrSize);
            h = y(topLeftOrSize);
        } else if ((mask & 2) == 0) {
            left = x(topLeftOrSize);
            top = y(topLeftOrSize);
        }
        scope.canvas.drawRect(left, top, left + w, top + h, scope.paint(color, null));
    }

    /** drawRoundRect(color, topLeft, size, cornerRadius, style) */
    public static void w(j0.d_2 scope, long color, long topLeft, long size, long corner, Object style, int mask) {
        float l = (mask & 2) != 0 ? 0 : x(topLeft);
        float t = (mask & 2) != 0 ? 0 : y(topLeft);
        float w = (mask & 4) != 0 ? scope.width - l : x(size);
        float h = (mask & 4) != 0 ? scope.height - t : y(size);
        float rx = (mask & 8) != 0 ? 0 : x(corner);
        float ry = (mask & 8) != 0 ? 0 : y(corner);
        scope.canvas.drawRoundRect(new RectF(l, t, l + w, t + h), rx, ry, scope.paint(color, style));
    }

    // ---- strings and hashes ----

    public static String A(String a, Object b) {
        return a + b;
    }

    public static String C(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder D(int a, String s1, int b, String s2, String s3) {
        StringBuilder sb = new StringBuilder(s1);
        sb.append(a);
        sb.append(s2);
        sb.append(b);
        sb.append(s3);
        return sb;
    }

    /** hash step with a float */
    public static int x(float value, int hash, int multiplier) {
        return (Float.floatToIntBits(value) + hash) * multiplier;
    }

    /** hash step with a list */
    public static int y(int hash, int multiplier, java.util.List<?> list) {
        return (hash + (list == null ? 0 : list.hashCode())) * multiplier;
    }

    /** list is not null (checkNotNull of a list that may then be empty) */
    public static boolean N(java.util.List<?> list) {
        return list != null;
    }

    /** increment an int state */
    public static void J(O.f0_2 state, int delta) {
        state.i(state.h() + delta);
    }

    /** ColumnScope.weight-less fill: the modifier as it is (Column children keep their size) */
    public static a0.p_2 R(Object columnScope, a0.Modifier modifier) {
        return (a0.p_2) modifier;
    }

    /** Spacer(height(modifier, space)) then the state's value */
    public static Object z(a0.Modifier modifier, float space, O.Composer composer, androidx.compose.runtime.State<?> state) {
        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, space));
        return state.getValue();
    }

    /** MeasurePolicy's default intrinsics: the stand-in does not measure, so 0 */
    public static int d(Object policy, Object scope, java.util.List<?> measurables, int extent) {
        return 0;
    }

    public static int f(Object policy, Object scope, java.util.List<?> measurables, int extent) {
        return 0;
    }

    public static int h(Object policy, Object scope, java.util.List<?> measurables, int extent) {
        return 0;
    }

    public static int j(Object policy, Object scope, java.util.List<?> measurables, int extent) {
        return 0;
    }
}
