/*
 * One drawing or state callback class whose tag selects the body. Tag 0 draws a text cursor line,
 * tag 1 copies editing inputs onto a target, tag 2 paints a background image with a crossfade and
 * a dim layer, and tag 3 turns drag deltas into a paged index with snapping. The default tag pulls
 * a drag delta, accumulates it and reports whether one was found. The five untyped slots are cast
 * per tag, so each creator must pass objects of the types its tag expects, in that tag's slot
 * order.
 */
package app.background;

import android.graphics.Paint;

import app.home.BackgroundImageKt;

import app.quiz3.LevelListKt;

import java.util.List;

public final class DrawLambda implements W3.c_2 {
    public final int tag;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;
    public final Object p5;

    /**
     * Always builds tag 1, with the arguments stored in their natural slot order.
     */
    public DrawLambda(P0.t_2 value, L.a_2 selectionState, P0.j_2 offsetMapping, C.p_2 layoutCallbacks, W3.c_2 onLayout) {
        this.tag = 1;
        this.p1 = value;
        this.p2 = selectionState;
        this.p3 = offsetMapping;
        this.p4 = layoutCallbacks;
        this.p5 = onLayout;
    }

    /**
     * The first three arguments rotate: argument p1 lands in field p2, p2 in p3, and p3 in p1.
     * Callers must order their arguments with this in mind, because every case reads the fields,
     * not the arguments.
     */
    public DrawLambda(Object p1, Object p2, Object p3, Object p4, Object p5, int tag) {
        this.tag = tag;
        this.p2 = p1;
        this.p3 = p2;
        this.p1 = p3;
        this.p4 = p4;
        this.p5 = p5;
    }

    @Override
    public final Object a(Object arg) {
        switch (tag) {
            case 0: {
                L.e_2 cursorAnimation = (L.e_2) p2;
                C.g1_2 offsetTracker = (C.g1_2) p3;
                P0.t_2 value = (P0.t_2) p1;
                C.o0_2 state = (C.o0_2) p4;
                app.graphics.T_2 brush = (app.graphics.T_2) p5;
                z0.J_2 drawScope = (z0.J_2) arg;
                drawScope.a();
                j0.b_2 drawContext = drawScope.i;
                float alpha = cursorAnimation.c.h();
                // A zero alpha from the cursor animation skips all drawing but still returns unit.
                if (alpha != 0.0f) {
                    long selection = value.b;
                    int rangeConstant = K0.O_2.c;
                    // The cursor offset is the high 32 bits of the packed selection value.
                    int cursorOffset = (int) (selection >> 32);
                    offsetTracker.b(cursorOffset);
                    C.X0_2 layoutResult = state.d();
                    g0.c_2 cursorRect;
                    if (layoutResult != null) {
                        cursorRect = layoutResult.a.c(cursorOffset);
                    } else {
                        // With no layout result yet, the cursor rectangle collapses to the origin,
                        // so the line is drawn as a zero-height line at the clamped left edge.
                        cursorRect = new g0.c_2(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    float strokeWidth = 1.0f;
                    // The width is floored and kept at least 1; for example, a scaled value of 2.6
                    // gives a stroke of 2, and 0.4 gives 1.
                    float scaledWidth = (float) Math.floor(drawScope.B(C.F0_2.a));
                    if (!(scaledWidth < 1.0f)) {
                        strokeWidth = scaledWidth;
                    }
                    float halfWidth = strokeWidth / 2;
                    float cursorLeft = cursorRect.a + halfWidth;
                    // The right bound is the canvas width, read from the high 32 bits of the
                    // packed size as float bits, minus half the stroke. The right clamp runs first
                    // and the left clamp second, so on a canvas narrower than the stroke the line
                    // sits at halfWidth.
                    float maxLeft = Float.intBitsToFloat((int) (drawContext.j.C() >> 32)) - halfWidth;
                    if (cursorLeft > maxLeft) {
                        cursorLeft = maxLeft;
                    }
                    float clampedLeft = halfWidth;
                    if (!(cursorLeft < halfWidth)) {
                        clampedLeft = cursorLeft;
                    }
                    // Odd stroke widths are centred on a pixel, even ones on a pixel edge.
                    float cursorX;
                    if ((int) strokeWidth % 2 == 1) {
                        // For example, a left of 10.3 with stroke 1 gives 10.5, while with stroke
                        // 2 it rounds to 10.
                        cursorX = (float) Math.floor(clampedLeft) + 0.5f;
                    } else {
                        cursorX = (float) Math.rint(clampedLeft);
                    }
                    float top = cursorRect.b;
                    // Each point packs x as float bits into the high 32 bits and y into the low 32
                    // bits, so the line runs vertically from the rectangle's top to its bottom at
                    // cursorX.
                    long start = (long) Float.floatToRawIntBits(cursorX) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                    float bottom = cursorRect.d;
                    long end = (long) Float.floatToRawIntBits(cursorX) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL;
                    h0.r canvas = drawContext.i.c;
                    h0.i_2 renderer = drawContext.l;
                    // The paint object is created once, configured with l(1), and cached in
                    // drawContext.l for later frames.
                    if (renderer == null) {
                        renderer = h0.p_2.g();
                        renderer.l(1);
                        drawContext.l = renderer;
                    }
                    Paint nativePaint = renderer.a;
                    brush.i(alpha, drawContext.j.C(), renderer);
                    // Because the cached paint may carry settings from earlier draws, each
                    // property is reset here, and written only when it differs from the wanted
                    // value.
                    if (!X3.j_2.a(renderer.d, null)) {
                        renderer.f(null);
                    }
                    if (renderer.b != 3) {
                        renderer.d(3);
                    }
                    if (nativePaint.getStrokeWidth() != strokeWidth) {
                        renderer.k(strokeWidth);
                    }
                    if (nativePaint.getStrokeMiter() != 4.0f) {
                        nativePaint.setStrokeMiter(4.0f);
                    }
                    if (renderer.a() != 0) {
                        renderer.i(0);
                    }
                    if (renderer.b() != 0) {
                        renderer.j(0);
                    }
                    if (!nativePaint.isFilterBitmap()) {
                        renderer.g(1);
                    }
                    canvas.n(start, end, renderer);
                }
                return H3.n_2.a;
            }
            case 1: {
                P0.t_2 value = (P0.t_2) p1;
                L.a_2 selectionState = (L.a_2) p2;
                P0.j_2 offsetMapping = (P0.j_2) p3;
                C.p_2 layoutCallbacks = (C.p_2) p4;
                W3.c_2 onLayout = (W3.c_2) p5;
                L.l_2 target = (L.l_2) arg;
                L.h_2 handle = selectionState.a_3;
                // Copies the editing value, offset mapping and callbacks onto the target. The
                // three handle-derived fields become null together when selectionState has no
                // handle.
                target.h = value;
                target.i = offsetMapping;
                target.c = layoutCallbacks;
                target.d = onLayout;
                target.e = handle != null ? handle.x : null;
                target.f = handle != null ? handle.y : null;
                target.g = handle != null ? (A0.w1_2) z0.f_2.i(handle, A0.G0_2.s) : null;
                return H3.n_2.a;
            }
            case 2: {
                W3.a_2 imageAlpha = (W3.a_2) p2;
                W3.a_2 crossfadeProgress = (W3.a_2) p3;
                h0.g_2 image = (h0.g_2) p1;
                h0.g_2 previousImage = (h0.g_2) p4;
                W3.a_2 dimAlpha = (W3.a_2) p5;
                j0.d_2 drawScope = (j0.d_2) arg;
                X3.j_2.e("$this$Canvas", drawScope);
                float floatValue = ((Number) imageAlpha.b()).floatValue();
                // An image alpha below 0.01 skips the image layer entirely, but the dim layer
                // below is still evaluated.
                if (floatValue >= 0.01f) {
                    float progress = ((Number) crossfadeProgress.b()).floatValue();
                    if (image == null) {
                        // With no image, a flat fill at 55% of the image alpha is drawn instead.
                        e1.b_2.u(drawScope, h0.t_2.b, 0L, floatValue * 0.55f, 118);
                    } else if (previousImage != null && progress < 1.0f) {
                        // During a crossfade the previous image stays at full alpha, and the new
                        // one fades in on top. For example, alpha 0.8 and progress 0.25 draw the
                        // old image at 0.8 and the new one at 0.2.
                        BackgroundImageKt.drawImage(drawScope, previousImage, floatValue);
                        BackgroundImageKt.drawImage(drawScope, image, floatValue * progress);
                    } else {
                        BackgroundImageKt.drawImage(drawScope, image, floatValue);
                    }
                }
                float dim = ((Number) dimAlpha.b()).floatValue();
                // The dim overlay is independent of the image alpha and uses 45% of the dim value.
                if (dim >= 0.01f) {
                    e1.b_2.u(drawScope, h0.t_2.b, 0L, dim * 0.45f, 118);
                }
                return H3.n_2.a;
            }
            case 3: {
                O.Q0_2 itemsState = (O.a0_2) p2;
                O.e0_2 offsetState = (O.e0_2) p3;
                O.Q0_2 itemWidthState = (O.a0_2) p1;
                O.f0_2 indexState = (O.f0_2) p4;
                O.Q0_2 onIndexChangeState = (O.a0_2) p5;
                float delta = (Float) arg;
                int size = ((List) itemsState.getValue()).size();
                // With zero or one item there is nothing to page, so the delta is dropped.
                if (size > 1) {
                    LevelListKt.setFloatState(offsetState, offsetState.h() + delta);
                    boolean changed = false;
                    // Each pass moves one item forward once the offset passes minus half an item
                    // width, adding a width back. For example, with width 100, an offset of -10
                    // and a delta of -50 give -60, which moves to the next index with offset 40.
                    while (offsetState.h() <= -((Number) itemWidthState.getValue()).floatValue() / 2.0f && indexState.h() < size - 1) {
                        float offset = offsetState.h();
                        LevelListKt.setFloatState(offsetState, ((Number) itemWidthState.getValue()).floatValue() + offset);
                        LevelListKt.setIntState(indexState, indexState.h() + 1);
                        changed = true;
                    }
                    // This is the mirror step, moving back one item while the offset is at least
                    // half a width and the index is not at the first item.
                    while (offsetState.h() >= ((Number) itemWidthState.getValue()).floatValue() / 2.0f && indexState.h() > 0) {
                        LevelListKt.setFloatState(offsetState, offsetState.h() - ((Number) itemWidthState.getValue()).floatValue());
                        LevelListKt.setIntState(indexState, indexState.h() - 1);
                        changed = true;
                    }
                    // At either end the offset is snapped to 0, so the list cannot be dragged past
                    // its first or last item.
                    if (indexState.h() == 0 && offsetState.h() > 0.0f) {
                        LevelListKt.setFloatState(offsetState, 0.0f);
                    }
                    if (indexState.h() == size - 1 && offsetState.h() < 0.0f) {
                        LevelListKt.setFloatState(offsetState, 0.0f);
                    }
                    // O0.m_2.O() runs before the callback, and the callback receives the final
                    // index only once per call, even when several items were crossed.
                    if (changed) {
                        O0.m_2.O();
                        ((W3.c_2) onIndexChangeState.getValue()).a(indexState.h());
                    }
                }
                return H3.n_2.a;
            }
            default: {
                F2.b_2 dragLogic = (F2.b_2) p2;
                X3.t_2 totalRef = (X3.t_2) p3;
                X3.q_2 consumedRef = (X3.q_2) p1;
                q.q0_2 converter = (q.q0_2) p4;
                X3.p_2 unconsumedRef = (X3.p_2) p5;
                float available = (Float) arg;
                // When this lambda serves as the onDelta of LambdaContent tag 9, returning true
                // there stops that animation.
                q.P_2 delta = F2.b_2.f((j4.e_2) dragLogic.f);
                if (delta != null) {
                    dragLogic.g(delta);
                    q.P_2 total = ((q.P_2) totalRef.j).a(delta);
                    totalRef.j = total;
                    // consumedRef.i is written inside this expression first, from the converted
                    // running total. unconsumedRef.i then takes the negated q.O_2.a result for
                    // consumed minus available.
                    unconsumedRef.i = !q.O_2.a((consumedRef.i = converter.g(converter.e(total.a))) - available);
                }
                return Boolean.valueOf(delta != null);
            }
        }
    }
}
