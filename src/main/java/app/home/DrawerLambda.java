/*
 * Implements many single-argument callbacks of the home screen in one class, choosing the body by
 * the kind fixed at construction. The bodies build animation specs, set focus properties, tear
 * down views, map entries to keys, format values and draw icons. Any kind outside 0 to 28 runs the
 * drawWithCache body. Each case casts the receiver to its own type, so a mismatched kind fails
 * with a ClassCastException.
 */
package app.home;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.media.tv.TvView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

import app.launcher.AppEntry;
import app.quiz3.BitmapDrawLambda;
import app.quiz3.Shapes;
import app.quiz3.Sizes;
import app.quiz3.ViewFactory;

/**
 * Single-argument lambdas of the home screen; {@link #kind} selects the body.
 */
public final class DrawerLambda implements W3.c_2 {

    /**
     * Fixed for the object's lifetime; several values share a body, such as 18 and 28, or 10 to 12
     * and 14 to 16.
     */
    public final int kind;

    public DrawerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object a(Object receiver) {
        int kind = this.kind;
        H3.n_2 unit = H3.n_2.a;
        switch (kind) {
            case 0: {
                X3.j_2.e("$this$AnimatedContent", (l.q_2) receiver);
                m.r easing = app.theme.Motion.easing;
                l.N_2 enter = l.I_2.a(new m.k0_2(600, 400, easing), 2);
                l.O_2 exit = l.I_2.b(m.d_2.n(400, 2, easing), 2);
                int defaultFlags = androidx.compose.animation.a_2.b;
                return new l.y_2(enter, exit);
            }
            case 1: {
                f0.m_2 properties = (f0.m_2) receiver;
                X3.j_2.e("$this$focusProperties", properties);
                // Cases 1 and 27 differ only in the flag passed to d: false here, true there.
                properties.d(false);
                return unit;
            }
            case 2: {
                TvView view = (TvView) receiver;
                X3.j_2.e("view", view);
                // The tag is cleared first, so the view no longer holds a reference through it
                // once this body returns.
                view.setTag(null);
                view.reset();
                return unit;
            }
            case 3:
                X3.j_2.e("it", receiver);
                return a4.d_2.i.d(2147418112) + 65536;
            case 4:
                // Yields a boxed Boolean that is true only for a null receiver.
                return receiver == null;
            case 5: {
                j0.d_2 $this$drawBehind = (j0.d_2) receiver;
                X3.j_2.e("$this$Canvas", $this$drawBehind);
                // The size is one long holding two float bit patterns: width in the high 32 bits
                // and height in the low 32.
                float w = Float.intBitsToFloat((int) ($this$drawBehind.d() >> 32));
                float h = Float.intBitsToFloat((int) ($this$drawBehind.d() & 4294967295L));
                // Every shape scales from w and h; for a 100 by 100 area the stroke is 10, cloudY
                // 46, cloudW 72 and cloudH 10.08.
                float stroke = w * 0.1f;
                long cloud = h0.t_2.c(0.97f, h0.t_2.c);
                float cloudY = h * 0.46f;
                float cloudW = w * 0.72f;
                float cloudH = cloudW * 0.14f;
                // Each point is packed the same way as the size; masking the low half with
                // 0xFFFFFFFF keeps a negative int from sign-extending over the x bits.
                e1.b_2.w($this$drawBehind, cloud, ((long) Float.floatToRawIntBits(w * 0.14f) << 32) | (Float.floatToRawIntBits(cloudY) & 4294967295L), ((long) Float.floatToRawIntBits(cloudW) << 32) | (Float.floatToRawIntBits(cloudY) & 4294967295L), ((long) Float.floatToRawIntBits(cloudH) << 32) | (Float.floatToRawIntBits(cloudH) & 4294967295L), new j0.g_2(stroke, 0.0f, 0, 0, 30), 224);
                float rainX1 = w * 0.32f;
                float rainX2 = w * 0.68f;
                float rainTop = cloudY + stroke;
                // For the 100 by 100 case the arc spans x 32 to 68 with half-width 18 around y 30,
                // and the sides reach down to rainTop 56.
                float rainR = (rainX2 - rainX1) / 2;
                float rainCy = h * 0.3f;
                h0.k_2 rPath = h0.m_2.a();
                rPath.e(rainX1, rainTop);
                rPath.d(rainX1, rainCy);
                float rcT = rainCy - rainR;
                float rcB = rainCy + rainR;
                // The RectF is created once and kept on the path object, so later uses of the same
                // path reuse it instead of allocating.
                if (rPath.b == null) {
                    rPath.b = new RectF();
                }
                RectF rRect = rPath.b;
                X3.j_2.b(rRect);
                rRect.set(rainX1, rcT, rainX2, rcB);
                Path outline = rPath.a;
                RectF rRect2 = rPath.b;
                X3.j_2.b(rRect2);
                // Android's arcTo with start 180 and sweep 180 runs clockwise from the rectangle's
                // left edge over the top to its right edge; false joins it to the path's current
                // point.
                outline.arcTo(rRect2, 180.0f, 180.0f, false);
                rPath.d(rainX2, rainTop);
                e1.b_2.s($this$drawBehind, rPath, cloud, new j0.g_2(stroke, 0.0f, 1, 1, 18), 52);
                float cx = w / 2;
                // dropTop is 1.42 times cloudY, so 65.32 in the 100 by 100 case; the line then
                // runs from y 70.82 to 82.32 at x 50.
                float dropTop = cloudY + (cloudY * 0.42f);
                float dropR = w * 0.06f;
                e1.b_2.o($this$drawBehind, cloud, dropR, ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(dropTop) & 4294967295L), null, 120);
                float dropLen = w * 0.17f;
                float dropGap = w * 0.055f;
                $this$drawBehind.d0(cloud, ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(dropTop + dropGap) & 4294967295L), ((long) Float.floatToRawIntBits(cx) << 32) | (Float.floatToRawIntBits(dropTop + dropLen) & 4294967295L), stroke * 0.9f);
                return unit;
            }
            case 6:
                // Cases 6 to 9 divide by 6 with Java's truncation toward zero: 13 gives 2 here and
                // -2 in cases 7 and 8.
                return ((Integer) receiver).intValue() / 6;
            case 7:
                return -((Integer) receiver).intValue() / 6;
            case 8:
                return -((Integer) receiver).intValue() / 6;
            case 9:
                return ((Integer) receiver).intValue() / 6;
            case 10: {
                AppEntry entry = (AppEntry) receiver;
                X3.j_2.e("it", entry);
                // Cases 10 to 12 and 14 to 16 all key an entry by its package name, so two entries
                // with the same package name give equal keys.
                return entry.packageName;
            }
            case 11: {
                AppEntry entry = (AppEntry) receiver;
                X3.j_2.e("it", entry);
                return entry.packageName;
            }
            case 12: {
                AppEntry entry = (AppEntry) receiver;
                X3.j_2.e("it", entry);
                return entry.packageName;
            }
            case 13: {
                app.drag.child.OptionItem item = (app.drag.child.OptionItem) receiver;
                X3.j_2.e("it", item);
                app.drag.child.Option option = item.option;
                boolean checked = item.checked;
                // Joins the option's string form and the flag with a colon, so one option yields
                // two distinct keys, one ending in :true and one in :false.
                return option + ":" + checked;
            }
            case 14: {
                AppEntry entry = (AppEntry) receiver;
                X3.j_2.e("it", entry);
                return entry.packageName;
            }
            case 15: {
                AppEntry entry = (AppEntry) receiver;
                X3.j_2.e("it", entry);
                return entry.packageName;
            }
            case 16: {
                AppEntry entry = (AppEntry) receiver;
                X3.j_2.e("it", entry);
                return entry.packageName;
            }
            case 17:
                X3.j_2.e("$this$DisposableEffect", (O.H_2) receiver);
                return new app.quiz3.DisposableResult(0);
            case 18: {
                // Shake keyframes
                m.G_2 keyframes = (m.G_2) receiver;
                // 340 is stored in keyframes.a before any point is added, and every point time,
                // from 40 to 300, stays below it.
                keyframes.a = 340;
                // Values alternate in sign with falling size, 12, 8 and 4, and the last point at
                // 300 returns to 0.
                keyframes.a(-12.0F, 40);
                keyframes.a(12.0F, 80);
                keyframes.a(-8.0F, 130);
                keyframes.a(8.0F, 180);
                keyframes.a(-4.0F, 240);
                keyframes.a(0.0F, 300);
                return unit;
            }
            case 19:
                // Cases 19 to 21 return the same key as 10 to 16 but skip the X3.j_2.e call.
                return ((AppEntry) receiver).packageName;
            case 20:
                return ((AppEntry) receiver).packageName;
            case 21:
                return ((AppEntry) receiver).packageName;
            case 22: {
                Context context = (Context) receiver;
                X3.j_2.e("context", context);
                return ViewFactory.create(context);
            }
            case 23: {
                View view = (View) receiver;
                X3.j_2.e("view", view);
                if (view instanceof WebView) {
                    WebView webView = (WebView) view;
                    // Loading stops and the blank page loads before destroy, because a destroyed
                    // WebView must not be used; views of any other type are left as they are.
                    webView.stopLoading();
                    webView.loadUrl("about:blank");
                    webView.destroy();
                }
                return unit;
            }
            case 24: {
                A3.I0_2 range = (A3.I0_2) receiver;
                X3.j_2.e("it", range);
                // Both ends of the range go through Formats.format and reach R2.p_2.t with an en
                // dash between them.
                return R2.p_2.t(app.core.Formats.format(range.a), "\u2013", app.core.Formats.format(range.b));
            }
            case 25:
                X3.j_2.e("it", (KeyEvent) receiver);
                // Returns false for every key event, whatever its code or action.
                return Boolean.FALSE;
            case 26: {
                j0.d_2 scope = (j0.d_2) receiver;
                X3.j_2.e("$this$Canvas", scope);
                // All parts of the icon scale from radius, and later calls paint over earlier
                // ones, so the order of calls sets the layering.
                float radius = g0.e_2.b(scope.d()) * 0.42F;
                long center = scope.getCenter();
                e1.b_2.o(scope, h0.t_2.c(0.14F, h0.p_2.e(4286555903L)), g0.e_2.b(scope.d()) * 0.5F, center, null, 120);
                long bodyColor = h0.p_2.e(4284380088L);
                float bodyRadius = radius * 0.86F;
                e1.b_2.o(scope, bodyColor, bodyRadius, center, null, 120);
                long leftColor = h0.p_2.e(4284380088L);
                float sideRadius = radius * 0.38F;
                int xBits = (int) (center >> 32);
                float centerX = Float.intBitsToFloat(xBits);
                float sideOffsetX = 0.52F * radius;
                int yBits = (int) (center & 0xffffffffL);
                float leftY = Float.intBitsToFloat(yBits) - 0.42F * radius;
                long leftXBits = Float.floatToRawIntBits(centerX - sideOffsetX);
                // With radius 100 this circle sits 52 left of and 42 above the center with radius
                // 38; the right one sits 52 right and 33 above with radius 30.
                e1.b_2.o(scope, leftColor, sideRadius, Float.floatToRawIntBits(leftY) & 0xffffffffL | leftXBits << 32, null, 120);
                long rightColor = h0.p_2.e(4284380088L);
                float rightX = Float.intBitsToFloat(xBits) + sideOffsetX;
                float rightY = Float.intBitsToFloat(yBits) - 0.33F * radius;
                e1.b_2.o(scope, rightColor, radius * 0.3F,
                        (long) Float.floatToRawIntBits(rightX) << 32 | Float.floatToRawIntBits(rightY) & 0xffffffffL, null,
                        120);
                long shade = h0.t_2.c(0.1F, h0.t_2.c);
                float shadeX = Float.intBitsToFloat(xBits) - 0.28F * radius;
                float shadeY = Float.intBitsToFloat(yBits) - 0.44F * radius;
                long shadeXBits = Float.floatToRawIntBits(shadeX);
                e1.b_2.o(scope, shade, sideRadius, Float.floatToRawIntBits(shadeY) & 0xffffffffL | shadeXBits << 32, null, 120);
                // With radius 100 the two dots have radius 6.5 and sit 22 to either side of the
                // center, 12 above it.
                float dotY = Float.intBitsToFloat(yBits) - 0.12F * radius;
                float dotOffsetX = 0.22F * radius;
                float dotRadius = radius * 0.065F;
                e1.b_2.o(scope, h0.p_2.e(4280166208L), dotRadius,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat(xBits) - dotOffsetX) << 32
                        | Float.floatToRawIntBits(dotY) & 0xffffffffL, null, 120);
                long dotColor = h0.p_2.e(4280166208L);
                long rightDotXBits = Float.floatToRawIntBits(Float.intBitsToFloat(xBits) + dotOffsetX);
                e1.b_2.o(scope, dotColor, dotRadius, Float.floatToRawIntBits(dotY) & 0xffffffffL | rightDotXBits << 32, null, 120);
                long arcColor = h0.p_2.e(4280166208L);
                float arcX = Float.intBitsToFloat(xBits) - 0.16F * radius;
                // The arc's y offset reuses dotOffsetX, 0.22 of radius, so it sits below the
                // center by the same distance the dots sit to each side.
                float arcY = Float.intBitsToFloat(yBits) + dotOffsetX;
                scope.R(arcColor, 200.0F, 140.0F,
                        (long) Float.floatToRawIntBits(arcX) << 32 | Float.floatToRawIntBits(arcY) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(0.32F * radius) << 32
                        | Float.floatToRawIntBits(0.18F * radius) & 0xffffffffL, new j0.g_2(radius * 0.06F, 0.0F, 1, 0, 26));
                // The star's x offset equals bodyRadius, placing it at the body's right edge and
                // 0.8 of radius above the center; dotOffsetX and 0.1 of radius go to starPath.
                float starX = Float.intBitsToFloat(xBits) + bodyRadius;
                float starY = Float.intBitsToFloat(yBits) - 0.8F * radius;
                e1.b_2.s(scope,
                        Shapes.starPath(dotOffsetX, radius * 0.1F,
                        (long) Float.floatToRawIntBits(starX) << 32 | Float.floatToRawIntBits(starY) & 0xffffffffL),
                        h0.p_2.e(4287276776L), null, 60);
                long sparkColor = h0.t_2.c(0.65F, h0.p_2.e(4292272383L));
                // The small circle sits up and to the left, at 0.95 and 0.58 of radius, with
                // radius 3.5 when radius is 100.
                float sparkX = Float.intBitsToFloat(xBits) - 0.95F * radius;
                float sparkY = Float.intBitsToFloat(yBits) - 0.58F * radius;
                e1.b_2.o(scope, sparkColor, radius * 0.035F,
                        (long) Float.floatToRawIntBits(sparkX) << 32 | Float.floatToRawIntBits(sparkY) & 0xffffffffL,
                        null, 120);
                return unit;
            }
            case 27: {
                f0.m_2 properties = (f0.m_2) receiver;
                X3.j_2.e("$this$focusProperties", properties);
                properties.d(true);
                return unit;
            }
            case 28: {
                // Shake keyframes
                m.G_2 keyframes = (m.G_2) receiver;
                keyframes.a = 340;
                keyframes.a(-12.0F, 40);
                keyframes.a(12.0F, 80);
                keyframes.a(-8.0F, 130);
                keyframes.a(8.0F, 180);
                keyframes.a(-4.0F, 240);
                keyframes.a(0.0F, 300);
                return unit;
            }
            default: {
                float scale = Sizes.scale;
                e0.d_2 cacheScope = (e0.d_2) receiver;
                X3.j_2.e("$this$drawWithCache", cacheScope);
                // size scales c() by Sizes.scale, while the second size argument below is c()
                // times 1.2 without that scale.
                float size = cacheScope.c() * scale;
                int width = Z3.a_2.G(Float.intBitsToFloat((int) (cacheScope.i.d() >> 32)));
                // Width and height are held at least 1, so an empty area still passes a 1 by 1
                // size to GlassUtils.glassEdgeBitmap.
                if (width < 1) {
                    width = 1;
                }
                int height = Z3.a_2.G(Float.intBitsToFloat((int) (cacheScope.i.d() & 0xffffffffL)));
                if (height < 1) {
                    height = 1;
                }
                float factor = (float) 1.2;
                h0.g_2 bitmap = app.backdrop.GlassUtils.glassEdgeBitmap(size, cacheScope.c() * factor, width, height, true, true);
                Float start = 0.0F;
                long baseColor = h0.t_2.b;
                // Both gradient stops come from one base color, with 0.56 for the stop at 0 and
                // 0.7 for the stop at 1.
                long startValue = h0.t_2.c(0.56F, baseColor);
                h0.t_2 startColor = new h0.t_2(startValue);
                H3.g_2 startStop = new H3.g_2(start, startColor);
                Float end = 1.0F;
                long endValue = h0.t_2.c(0.7F, baseColor);
                h0.t_2 endColor = new h0.t_2(endValue);
                app.graphics.E_2 brush = app.graphics.J_2.e(new H3.g_2[]{startStop, new H3.g_2(end, endColor)});
                // The bitmap and gradient are built in the cache scope, and cacheScope.a receives
                // the draw lambda built from them.
                return cacheScope.a(new BitmapDrawLambda(brush, size, bitmap, width, height, 1));
            }
        }
    }
}
