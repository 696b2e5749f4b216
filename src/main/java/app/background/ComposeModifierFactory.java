/*
 * Produces five different composable pieces, chosen by kind, from one captured value. Kind 0
 * builds a pointer-input element with a remembered coroutine scope, press state and
 * latest-callback state. Kind 1 resolves a text style and font, keeps a measurement cache updated
 * in place, and returns a layout modifier. Kinds 2 and 3 emit content tinted by a colour argument.
 * The default kind chains an N.I_2 on the incoming modifier using a remembered size state. Every
 * branch that opens a group with c0 closes it with q(false).
 */
package app.background;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public final class ComposeModifierFactory implements W3.f_2 {

    public final int kind;
    public final Object value;

    public ComposeModifierFactory(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        H3.n_2 unit = H3.n_2.a;
        // Only kind 3 can set this to false; kind 2 computes its own skip condition.
        boolean shouldCompose = true;
        O.V_2 empty = O.n_2.a;
        Object value = this.value;
        switch (kind) {
            case 0: {
                a0.p_2 modifier = (a0.p_2) obj;
                O.s_2 composer = (O.s_2) obj2;
                ((Number) obj3).intValue();
                composer.c0(-102778667);

                // The coroutine scope and the null-initialised press state are created once and
                // kept across recompositions, while O.b_2.E refreshes callbackState with the
                // current callback on every pass.
                Object cached = composer.Q();
                if (cached == empty) {
                    cached = O.b_2.p(composer);
                    composer.m0(cached);
                }
                h4.x_2 coroutineScope = (h4.x_2) cached;

                Object cached2 = composer.Q();
                if (cached2 == empty) {
                    cached2 = O.b_2.x(null);
                    composer.m0(cached2);
                }
                O.a0_2 pressState = (O.a0_2) cached2;
                O.a0_2 callbackState = O.b_2.E((W3.c_2) value, composer);
                boolean keyChanged = composer.g(null);
                Object cached3 = composer.Q();
                if (keyChanged || cached3 == empty) {
                    cached3 = new AppKind(2, pressState);
                    composer.m0(cached3);
                }
                O.b_2.c(null, (W3.c_2) cached3, composer);
                // `|` rather than `||` makes every composer.i and composer.g call run on each
                // pass, so the composer sees all three keys in the same order; short-circuiting
                // would skip later keys after a change.
                boolean handlerChanged = composer.i(coroutineScope) | composer.g(null) | composer.g(callbackState);
                Object cached4 = composer.Q();
                if (handlerChanged || cached4 == empty) {
                    cached4 = new PointerInputHandler(coroutineScope, pressState, callbackState);
                    composer.m0(cached4);
                }
                SuspendPointerInputElement suspendPointerInputElement = new SuspendPointerInputElement(null, null, (PointerInputEventHandler) cached4, 6);

                composer.q(false);
                return suspendPointerInputElement;
            }
            case 1: {
                a0.p_2 modifier = (a0.p_2) obj;
                O.s_2 composer = (O.s_2) obj2;
                ((Number) obj3).intValue();
                composer.c0(1582736677);
                // Density, font resolver and layout direction are read from composition locals, so
                // a change in any of them recomposes this piece.
                W0.c_2 density = (W0.c_2) composer.k(A0.G0_2.h);
                O0.i_2 fontResolver = (O0.i_2) composer.k(A0.G0_2.k);

                W0.m_2 layoutDirection = (W0.m_2) composer.k(A0.G0_2.n);

                K0.P_2 textStyle = (K0.P_2) value;

                // The style is resolved against the layout direction, and the result is recomputed
                // only when the style or the direction's ordinal changes.
                boolean styleChanged = composer.g(textStyle) | composer.e(layoutDirection.ordinal());
                Object cached = composer.Q();

                if (styleChanged || cached == empty) {
                    cached = K0.F_2.j(textStyle, layoutDirection);
                    composer.m0(cached);
                }

                K0.P_2 textStyle2 = (K0.P_2) cached;
                K0.G_2 spanStyle = textStyle2.a;
                boolean fontChanged = composer.g(fontResolver) | composer.g(textStyle2);
                Object cached2 = composer.Q();
                if (fontChanged || cached2 == empty) {
                    O0.j_2 family = spanStyle.f;
                    O0.x_2 weight = spanStyle.c;
                    // Missing font attributes fall back to defaults: weight O0.x_2.o, style 0 and
                    // synthesis 65535.
                    if (weight == null) {
                        weight = O0.x_2.o;
                    }
                    O0.q_2 style = spanStyle.d;
                    int styleValue = style != null ? style.a : 0;
                    O0.r synthesis = spanStyle.e;
                    cached2 = ((O0.k_2) fontResolver).b(family, weight, styleValue, synthesis != null ? synthesis.a : 65535);
                    composer.m0(cached2);
                }

                O.Q0_2 resolvedState = (O.Q0_2) cached2;
                Object cached3 = composer.Q();
                // On first composition the cache is built with the unresolved textStyle; the check
                // below compares it with textStyle2, so when resolution changed the style, the
                // cache is refreshed with textStyle2 in the same pass.
                if (cached3 == empty) {
                    Object resolved = resolvedState.getValue();
                    TextStyleCache cache = new TextStyleCache();
                    cache.layoutDirection = layoutDirection;
                    cache.density = density;
                    cache.fontResolver = fontResolver;
                    cache.style = textStyle;
                    cache.resolvedFont = resolved;
                    cache.measured = TextSizeCalculator.measure(textStyle, density, fontResolver);
                    composer.m0(cache);
                    cached3 = cache;
                }

                TextStyleCache cache2 = (TextStyleCache) cached3;
                Object resolved2 = resolvedState.getValue();
                // The cache is updated in place when any input differs: the layout direction by
                // identity, the rest through X3.j_2.a. Remeasuring runs only then.
                if (layoutDirection != cache2.layoutDirection
                        || !X3.j_2.a(density, cache2.density)
                        || !X3.j_2.a(fontResolver, cache2.fontResolver)
                        || !X3.j_2.a(textStyle2, cache2.style)
                        || !X3.j_2.a(resolved2, cache2.resolvedFont)) {
                    cache2.layoutDirection = layoutDirection;
                    cache2.density = density;
                    cache2.fontResolver = fontResolver;
                    cache2.style = textStyle2;
                    cache2.resolvedFont = resolved2;
                    cache2.measured = TextSizeCalculator.measure(textStyle2, density, fontResolver);
                }

                // Because the cache is mutated rather than replaced, composer.i normally sees the
                // same instance and the LayoutMeasureBlock is kept.
                boolean cacheChanged = composer.i(cache2);
                Object cached4 = composer.Q();
                if (cacheChanged || cached4 == empty) {
                    cached4 = new LayoutMeasureBlock(cache2, 0);
                    composer.m0(cached4);
                }

                a0.p_2 result = androidx.compose.ui.layout.a_2.a(a0.m_2.a, (W3.f_2) cached4);

                composer.q(false);
                return result;
            }
            case 2: {
                long color = ((h0.t_2) obj).a_3;
                O.s_2 composer = (O.s_2) obj2;
                int flags = ((Number) obj3).intValue();
                // When neither bit in mask 6 is set, the colour's change state is recorded: 4 if
                // composer.f reports a change, else 2. With flags 0 and a changed colour, flags
                // become 4; 4 & 19 is 4, not 18, so the content runs and gets (4 << 3) & 112 = 32.
                if ((flags & 6) == 0) {
                    flags |= composer.f(color) ? 4 : 2;
                }
                if (composer.T(flags & 1, (flags & 19) != 18)) {
                    H.q_2.b(((F.d_2) value).c, color, composer, (flags << 3) & 112);
                } else {
                    composer.W();
                }
                return unit;
            }
            case 3: {
                long color = ((h0.t_2) obj).a_3;
                O.s_2 composer = (O.s_2) obj2;
                int flags = ((Number) obj3).intValue();
                // Work is skipped only when bit 16 is set without bit 1, for example flags 16; in
                // every other case composer.T decides.
                if ((flags & 17) == 16) {
                    shouldCompose = false;
                }
                if (composer.T(flags & 1, shouldCompose)) {
                    Drawable drawable = (Drawable) value;
                    H.z_2.a.b(drawable, composer, 48);
                } else {
                    // W lets the composer skip this group when no drawing is needed.
                    composer.W();
                }
                return unit;
            }
            default: {
                a0.p_2 modifier = (a0.p_2) obj;
                O.s_2 composer = (O.s_2) obj2;
                ((Number) obj3).intValue();
                N.Y_2 manager = (N.Y_2) value;
                composer.c0(1980580247);

                W0.c_2 density = (W0.c_2) composer.k(A0.G0_2.h);
                Object cached = composer.Q();
                // The size state starts as W0.l_2(0L) and persists; the ActionLambda is rebuilt
                // when the manager changes and the N.d0_2 size callback when density changes.
                if (cached == empty) {
                    cached = O.b_2.x(new W0.l_2(0L));
                    composer.m0(cached);
                }

                O.a0_2 sizeState = (O.a0_2) cached;
                boolean managerChanged = composer.i(manager);
                Object cached2 = composer.Q();
                if (managerChanged || cached2 == empty) {
                    cached2 = new ActionLambda(manager, 8, sizeState);
                    composer.m0(cached2);
                }
                W3.a_2 sourceCenter = (W3.a_2) cached2;
                boolean densityChanged = composer.g(density);
                Object cached3 = composer.Q();
                if (densityChanged || cached3 == empty) {
                    cached3 = new N.d0_2(density, sizeState, 0);
                    composer.m0(cached3);
                }

                W3.c_2 sizeCallback = (W3.c_2) cached3;
                m.m_2 sharedKey = N.K_2.a;
                // Unlike kinds 0 and 1, this chains onto the incoming modifier instead of starting
                // from a0.m_2.a.
                a0.p_2 result = a0.a_2.a(modifier, new N.I_2(sourceCenter, sizeCallback));

                composer.q(false);
                return result;
            }
        }
    }
}
