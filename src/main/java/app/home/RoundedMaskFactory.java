/*
 * Makes a width x height bitmap holding only a rounded border ring. It fills a rounded rectangle
 * with the base colour at the given alpha, then erases a smaller rounded rectangle inset by
 * borderWidth. The remaining ring is wrapped in an h0.g_2.
 */
package app.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.backdrop.PathBuilder;

public final class RoundedMaskFactory implements W3.a_2 {
    public final int width;
    public final int height;
    public final float cornerRadius;
    public final float borderWidth;
    public final float alpha;

    public RoundedMaskFactory(int width, int height, float cornerRadius, float borderWidth, float alpha) {
        this.width = width;
        this.height = height;
        this.cornerRadius = cornerRadius;
        this.borderWidth = borderWidth;
        this.alpha = alpha;
    }

    @Override
    public final Object b() {
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        int width = this.width;
        int height = this.height;
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);
        // A flag of 1 is Paint.ANTI_ALIAS_FLAG, which smooths the curved corners.
        Paint paint = new Paint(1);
        long baseColor = h0.t_2.c;
        paint.setColor(h0.p_2.u(h0.t_2.c(alpha, baseColor)));
        float right;
        float bottom;
        // The outer rectangle covers the whole bitmap, so the ring's outer edge touches the image
        // bounds.
        g0.c_2 outer = new g0.c_2(0.0F, 0.0F, right = width, bottom = height);
        float cornerRadius = this.cornerRadius;
        canvas.drawPath(PathBuilder.roundRect(outer, cornerRadius, 0.0F, 12).a, paint);
        float border;
        // The inner shape is inset by border on every side, and its corner radius shrinks by the
        // same amount so both curves stay parallel. For example, a 200x100 bitmap with radius 16
        // and border 4 gives the inner rectangle (4, 4, 196, 96) with radius 12.
        Path inner = PathBuilder.roundRect(new g0.c_2(border = this.borderWidth, border, right - border, bottom - border),
                cornerRadius - border, 0.0F, 12).a;
        // Cuts the inner area out, leaving only the rounded border.
        Paint clearPaint = new Paint(1);
        // CLEAR turns the covered pixels transparent whatever the paint colour. It must run after
        // the fill, or it would erase nothing.
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(inner, clearPaint);
        Bitmap finished = PathBuilder.prepare(bitmap);
        return new h0.g_2(finished);
    }
}
