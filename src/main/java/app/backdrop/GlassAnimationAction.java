/*
 * Packs ten unrelated single-argument lambdas into one class. mode, fixed at construction, selects
 * the branch in a(), and enabled picks between two values inside it. Branches 0, 6, 8, 9 and the
 * default work on a j0.d_2 receiver, 1 and 2 on focus properties, and 4, 5 and 7 on graphicsLayer
 * fields. Every branch returns the shared unit value except 3, which returns the l.y_2 it builds.
 */
package app.backdrop;

import app.home.DrawerLambda;

import app.drag.child.LockDockInsets;

import app.quiz3.Shapes;

import app.theme.ColorTokens;

import app.theme.ColorTokens;

import l.I_2;
import l.N_2;
import l.O_2;

import m.k0_2;

public final class GlassAnimationAction implements W3.c_2 {
    public final boolean enabled;
    public final int mode;

    public GlassAnimationAction(int i, boolean z) {
        this.mode = i;
        this.enabled = z;
    }

    @Override
    public final Object a(Object obj) {
        // f (0) is the origin coordinate in branch 0 and the disabled value in branch 5. f2 (1) is
        // the disabled scale in branch 7.
        float f = 0.0f;
        float f2 = 1.0f;
        H3.n_2 unit = H3.n_2.a;
        boolean z = this.enabled;
        switch (this.mode) {
            case 0: {
                j0.d_2 $this$Canvas = (j0.d_2) obj;
                X3.j_2.e("$this$Canvas", $this$Canvas);
                float strokeWidth = $this$Canvas.B((float) 1.8d);
                long color = z ? ColorTokens.accent : h0.t_2.c(0.4f, ColorTokens.accent);
                // Two floats are packed into one long, the first in the high 32 bits and the
                // second in the low 32 bits. d() is unpacked the same way: high half as width, low
                // half as height.
                long origin = (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(f) & 4294967295L);
                float width = Float.intBitsToFloat((int) ($this$Canvas.d() >> 32));
                float height = Float.intBitsToFloat((int) ($this$Canvas.d() & 4294967295L));
                // The two d0 calls receive the endpoints of the canvas diagonals: first (0, 0) to
                // (width, height), then (0, height) to (width, 0). Both use the same colour and
                // strokeWidth.
                $this$Canvas.d0(color, origin, (((long) Float.floatToRawIntBits(width)) << 32) | (Float.floatToRawIntBits(height) & 4294967295L), strokeWidth);
                float bottom = Float.intBitsToFloat((int) ($this$Canvas.d() & 4294967295L));
                $this$Canvas.d0(color, (((long) Float.floatToRawIntBits(f)) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) ($this$Canvas.d() >> 32)))) << 32) | (Float.floatToRawIntBits(f) & 4294967295L), strokeWidth);
                return unit;
            }
            case 1: {
                f0.m_2 $this$focusProperties = (f0.m_2) obj;
                X3.j_2.e("$this$focusProperties", $this$focusProperties);
                $this$focusProperties.d(z);
                return unit;
            }
            case 2: {
                f0.m_2 $this$focusProperties2 = (f0.m_2) obj;
                X3.j_2.e("$this$focusProperties", $this$focusProperties2);
                if (z) {
                    $this$focusProperties2.b(f0.s_2.c);
                }
                return unit;
            }
            case 3: {
                l.q_2 $this$AnimatedContent = (l.q_2) obj;
                X3.j_2.e("$this$AnimatedContent", $this$AnimatedContent);
                // i is 0 when enabled and 160 otherwise, and it is the first argument of all four
                // m.d_2.n specs.
                int i = z ? 0 : 160;
                l.y_2 transform;
                // When c() is larger than a(), the DrawerLambda 6 and 7 pair is used; otherwise 8
                // and 9 are used. The specs are identical in both cases.
                if (((Number) $this$AnimatedContent.c()).intValue() > ((Number) $this$AnimatedContent.a()).intValue()) {
                    k0_2 enterSpec = m.d_2.n(i, 6, null);
                    N_2 enter = I_2.f(new DrawerLambda(6), enterSpec).a(I_2.a(m.d_2.n(i, 6, null), 2));
                    k0_2 exitSpec = m.d_2.n(i, 6, null);
                    O_2 exit = I_2.g(new DrawerLambda(7), exitSpec).a(I_2.b(m.d_2.n(i, 6, null), 2));
                    int b = androidx.compose.animation.a_2.b;
                    transform = new l.y_2(enter, exit);
                } else {
                    k0_2 enterSpec = m.d_2.n(i, 6, null);
                    N_2 enter = I_2.f(new DrawerLambda(8), enterSpec).a(I_2.a(m.d_2.n(i, 6, null), 2));
                    k0_2 exitSpec = m.d_2.n(i, 6, null);
                    O_2 exit = I_2.g(new DrawerLambda(9), exitSpec).a(I_2.b(m.d_2.n(i, 6, null), 2));
                    int b = androidx.compose.animation.a_2.b;
                    transform = new l.y_2(enter, exit);
                }
                return transform;
            }
            case 4: {
                h0.N_2 $this$graphicsLayer = (h0.N_2) obj;
                X3.j_2.e("$this$graphicsLayer", $this$graphicsLayer);
                $this$graphicsLayer.j(z ? -90.0f : 90.0f);
                return unit;
            }
            case 5: {
                h0.N_2 $this$graphicsLayer2 = (h0.N_2) obj;
                X3.j_2.e("$this$graphicsLayer", $this$graphicsLayer2);
                $this$graphicsLayer2.a(z ? 1.0f : f);
                return unit;
            }
            case 6: {
                j0.d_2 $this$drawBehind = (j0.d_2) obj;
                X3.j_2.e("$this$drawBehind", $this$drawBehind);
                if (z) {
                    long indicatorColor = ColorTokens.indicator;
                    float indicatorWidth = $this$drawBehind.B(3);
                    float height = Float.intBitsToFloat((int) ($this$drawBehind.d() & 4294967295L));
                    // When enabled, the size given to u is indicatorWidth by the full height; when
                    // disabled, nothing is passed.
                    e1.b_2.u($this$drawBehind, indicatorColor, (((long) Float.floatToRawIntBits(indicatorWidth)) << 32) | (Float.floatToRawIntBits(height) & 4294967295L), 0.0f, 122);
                }
                return unit;
            }
            case 7: {
                h0.N_2 $this$graphicsLayer3 = (h0.N_2) obj;
                X3.j_2.e("$this$graphicsLayer", $this$graphicsLayer3);
                $this$graphicsLayer3.k(z ? 1.05f : f2);
                // l receives the receiver's own j field, so it follows whatever j holds at that
                // moment.
                $this$graphicsLayer3.l($this$graphicsLayer3.j);
                return unit;
            }
            case 8: {
                j0.d_2 $this$Canvas2 = (j0.d_2) obj;
                X3.j_2.e("$this$Canvas", $this$Canvas2);
                // size is 48 percent of g0.e_2.b(d()), and the next argument is 46 percent of
                // size; a result of 100 from b gives 48 and 22.08.
                float size = g0.e_2.b($this$Canvas2.d()) * 0.48f;
                e1.b_2.s($this$Canvas2, Shapes.starPath(size, 0.46f * size, $this$Canvas2.U()), z ? ColorTokens.accent : h0.t_2.c(0.14f, h0.t_2.c), null, 60);
                return unit;
            }
            case 9: {
                j0.d_2 $this$Canvas3 = (j0.d_2) obj;
                X3.j_2.e("$this$Canvas", $this$Canvas3);
                long color = z ? ColorTokens.accent : h0.t_2.c;
                // Every measure here is a fraction of the canvas width or height. On a 100 by 100
                // canvas the stroke is 6, and the body is 30 wide and 50 tall at (35, 6).
                float strokeWidth = Float.intBitsToFloat((int) ($this$Canvas3.d() >> 32)) * 0.06f;
                float bodyWidth = Float.intBitsToFloat((int) ($this$Canvas3.d() >> 32)) * 0.3f;
                // Centring gives (w − 0.3w) / 2 = 0.35w.
                float bodyLeft = (Float.intBitsToFloat((int) ($this$Canvas3.d() >> 32)) - bodyWidth) / 2.0f;
                float bodyTop = Float.intBitsToFloat((int) ($this$Canvas3.d() & 4294967295L)) * 0.06f;
                long bodyTopLeft = (((long) Float.floatToRawIntBits(bodyLeft)) << 32) | (Float.floatToRawIntBits(bodyTop) & 4294967295L);
                float bodyHeight = Float.intBitsToFloat((int) ($this$Canvas3.d() & 4294967295L)) * 0.5f;
                long bodySize = (((long) Float.floatToRawIntBits(bodyWidth)) << 32) | (Float.floatToRawIntBits(bodyHeight) & 4294967295L);
                // A radius of half the body width fully rounds the short ends; it is 15 in the 100
                // by 100 example.
                float bodyRadius = bodyWidth / 2.0f;
                e1.b_2.w($this$Canvas3, color, bodyTopLeft, bodySize, (((long) Float.floatToRawIntBits(bodyRadius)) << 32) | (Float.floatToRawIntBits(bodyRadius) & 4294967295L), null, 240);
                float arcLeft = Float.intBitsToFloat((int) ($this$Canvas3.d() >> 32)) * 0.17f;
                float arcTop = Float.intBitsToFloat((int) ($this$Canvas3.d() & 4294967295L)) * 0.26f;
                long arcTopLeft = (((long) Float.floatToRawIntBits(arcLeft)) << 32) | (Float.floatToRawIntBits(arcTop) & 4294967295L);
                float arcWidth = Float.intBitsToFloat((int) ($this$Canvas3.d() >> 32)) * 0.66f;
                float arcHeight = Float.intBitsToFloat((int) ($this$Canvas3.d() & 4294967295L)) * 0.44f;
                // R receives 0.0f and 180.0f, then a box at (17, 26) sized 66 by 44 in the
                // example, with strokeWidth carried by j0.g_2.
                $this$Canvas3.R(color, 0.0f, 180.0f, arcTopLeft, (((long) Float.floatToRawIntBits(arcWidth)) << 32) | (Float.floatToRawIntBits(arcHeight) & 4294967295L), new j0.g_2(strokeWidth, 0.0f, 1, 0, 26));
                float stemX = Float.intBitsToFloat((int) ($this$Canvas3.d() >> 32)) / 2.0f;
                float stemTop = Float.intBitsToFloat((int) ($this$Canvas3.d() & 4294967295L)) * 0.7f;
                // The stem stays at half the width and runs from 70 to 90 percent of the height,
                // (50, 70) to (50, 90) in the example.
                long stemStart = (((long) Float.floatToRawIntBits(stemX)) << 32) | (Float.floatToRawIntBits(stemTop) & 4294967295L);
                float stemEndX = Float.intBitsToFloat((int) ($this$Canvas3.d() >> 32)) / 2.0f;
                float stemBottom = Float.intBitsToFloat((int) ($this$Canvas3.d() & 4294967295L)) * 0.9f;
                $this$Canvas3.d0(color, stemStart, (((long) Float.floatToRawIntBits(stemEndX)) << 32) | (Float.floatToRawIntBits(stemBottom) & 4294967295L), strokeWidth);
                float baseLeft = Float.intBitsToFloat((int) ($this$Canvas3.d() >> 32)) * 0.3f;
                float baseY = Float.intBitsToFloat((int) ($this$Canvas3.d() & 4294967295L)) * 0.9f;
                // The base spans 30 to 70 percent of the width at 90 percent height, so the stem's
                // lower end (50, 90) lies on it.
                long baseStart = (Float.floatToRawIntBits(baseY) & 4294967295L) | (((long) Float.floatToRawIntBits(baseLeft)) << 32);
                float baseRight = Float.intBitsToFloat((int) ($this$Canvas3.d() >> 32)) * 0.7f;
                float baseEndY = Float.intBitsToFloat((int) ($this$Canvas3.d() & 4294967295L)) * 0.9f;
                $this$Canvas3.d0(color, baseStart, (Float.floatToRawIntBits(baseEndY) & 4294967295L) | (((long) Float.floatToRawIntBits(baseRight)) << 32), strokeWidth);
                return unit;
            }
            default: {
                j0.d_2 $this$drawBehind2 = (j0.d_2) obj;
                X3.j_2.e("$this$drawBehind", $this$drawBehind2);
                long size = $this$drawBehind2.d();
                // When enabled, the height shrinks by B(LockDockInsets.bottom), so the size
                // handed to u stops above that inset; when disabled, it uses the full height.
                float lineHeight = z ? Float.intBitsToFloat((int) (size & 4294967295L)) - $this$drawBehind2.B(LockDockInsets.bottom) : Float.intBitsToFloat((int) (size & 4294967295L));
                e1.b_2.u($this$drawBehind2, h0.t_2.c(0.25f, h0.t_2.b), (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) ($this$drawBehind2.d() >> 32)))) << 32) | (Float.floatToRawIntBits(lineHeight) & 4294967295L), 0.0f, 122);
                return unit;
            }
        }
    }
}
