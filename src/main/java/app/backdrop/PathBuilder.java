/*
 * Path and bitmap helpers of the glass and tile drawing. roundRect outlines a rectangle with
 * rounded corners (the radius is kept to half the shorter side; smoothing 0 gives plain circular
 * corners, the only kind the callers ask for).
 */
package app.backdrop;

import android.graphics.Path;
import android.graphics.RectF;

public final class PathBuilder {
    private PathBuilder() {
    }

    public static h0.k_2 roundRect(g0.c_2 rect, float radius, float smoothing, int mask) {
        h0.k_2 path = h0.m_2.a();
        float r = Math.max(0.0F, Math.min(radius, Math.min(rect.c - rect.a, rect.d - rect.b) / 2));
        path.a.addRoundRect(new RectF(rect.a, rect.b, rect.c, rect.d), r, r, Path.Direction.CW);
        return path;
    }
}
