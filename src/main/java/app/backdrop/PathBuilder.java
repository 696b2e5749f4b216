/*
 * Path and bitmap helpers of the glass and tile drawing. roundRect outlines a rectangle with
 * rounded corners (the radius is kept to half the shorter side; smoothing 0 gives plain circular
 * corners, the only kind the callers ask for). roundedMask is an opaque rounded rectangle on a
 * clear bitmap, the mask the glass crops are cut with; prepare gets a finished bitmap ready to draw
 * and gives it back; blur scales a bitmap to a size and frosts it by a radius; tint puts a colour
 * behind a modifier's content in a rounded rectangle.
 */
package app.backdrop;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathBuilder {
    private PathBuilder() {
    }

    public static android.graphics.Bitmap roundedMask(int width, int height, float rx, float ry) {
        android.graphics.Bitmap mask = android.graphics.Bitmap.createBitmap(Math.max(1, width), Math.max(1, height),
                android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Paint paint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);
        new android.graphics.Canvas(mask).drawRoundRect(new RectF(0, 0, width, height), rx, ry, paint);
        return mask;
    }

    /** source at width x height, blurred: drawn down by radius and back up with filtering. */
    public static android.graphics.Bitmap blur(android.graphics.Bitmap source, int width, int height, float radius) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        float factor = Math.max(1.0F, radius);
        android.graphics.Bitmap small = android.graphics.Bitmap.createScaledBitmap(source,
                Math.max(1, Math.round(w / factor)), Math.max(1, Math.round(h / factor)), true);
        return android.graphics.Bitmap.createScaledBitmap(small, w, h, true);
    }

    /** modifier with color behind it, in a rectangle with cornerDp rounded corners. */
    public static a0.p_2 tint(a0.p_2 modifier, long color, int cornerDp) {
        return androidx.compose.foundation.a_2.b(modifier, color, B.e_2.b(cornerDp));
    }

    public static android.graphics.Bitmap prepare(android.graphics.Bitmap bitmap) {
        bitmap.prepareToDraw();
        return bitmap;
    }

    public static h0.k_2 roundRect(g0.c_2 rect, float radius, float smoothing, int mask) {
        h0.k_2 path = h0.m_2.a();
        float r = Math.max(0.0F, Math.min(radius, Math.min(rect.c - rect.a, rect.d - rect.b) / 2));
        path.a.addRoundRect(new RectF(rect.a, rect.b, rect.c, rect.d), r, r, Path.Direction.CW);
        return path;
    }
}
