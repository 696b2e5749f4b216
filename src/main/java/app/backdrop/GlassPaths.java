/*
 * Paths, masks and a small cache for the glass effect. cached keeps the last glass bitmaps by the
 * list of values they were drawn from, so an edge of the same size and style is drawn once.
 * roundedRectPath rounds a rectangle with a top and a bottom corner radius (the bottom radius
 * defaults to the top one); createMask paints such a shape opaque into an alpha mask;
 * prepareBitmap readies a drawn bitmap for the GPU and hands it back.
 */
package app.backdrop;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.LruCache;

import java.util.List;

public final class GlassPaths {
    public static final LruCache<List, Object> cache = new LruCache<>(24);

    private GlassPaths() {
    }

    public static Object cached(List key, W3.a_2 producer) {
        synchronized (cache) {
            Object value = cache.get(key);
            if (value == null) {
                value = producer.b();
                cache.put(key, value);
            }
            return value;
        }
    }

    /** roundedRectPath(rect, topRadius, bottomRadius) with defaults in mask (4: bottomRadius = topRadius). */
    public static h0.k_2 roundedRectPath(g0.c_2 rect, float topRadius, float bottomRadius, int mask) {
        float bottom = (mask & 4) != 0 ? topRadius : bottomRadius;
        h0.k_2 path = new h0.k_2();
        float[] radii = {topRadius, topRadius, topRadius, topRadius, bottom, bottom, bottom, bottom};
        path.a.addRoundRect(new RectF(rect.a, rect.b, rect.c, rect.d), radii, Path.Direction.CW);
        return path;
    }

    public static Bitmap createMask(int width, int height, float topRadius, float bottomRadius) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        new Canvas(mask).drawPath(roundedRectPath(new g0.c_2(0f, 0f, width, height), topRadius, bottomRadius, 0).a, paint);
        return mask;
    }

    public static Bitmap prepareBitmap(Bitmap bitmap) {
        bitmap.prepareToDraw();
        return bitmap;
    }
}
