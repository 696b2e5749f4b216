/*
 * Lays out a quiz item as content of a constraints-aware box. A weighted, scrollable column holds
 * one option row per entry in config.options, built by calling $itemContent with each index. When
 * $hasBadge is set, the item's image follows in the same outer node. The image size comes from the
 * measured constraints when P.M_2.O allows it, and from $size otherwise. Nodes are opened and
 * closed through the composer in strict nesting order, and the whole body is replaced by
 * composer.W() when composer.T returns false.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import app.orchard.tv.ui.wallpaper.ScrollFade;
import quiz.QuizItem;

import java.util.Iterator;

public final class ConstrainedBoxContent implements W3.f_2 {
    /**
     * The image is rendered only when this is true, and it also gates the constraint-based size
     * lookup.
     */
    public final boolean $hasBadge;
    public final QuizItem $config;
    public final o.g0_2 $scrollState;
    /**
     * Fallback size used when imageSize stays null; it is passed to d_2.d and to computeCardWidth.
     */
    public final float $size;
    public final W.e_2 $itemContent;

    public ConstrainedBoxContent(boolean hasBadge, QuizItem config, o.g0_2 scrollState, float size, W.e_2 itemContent) {
        this.$hasBadge = hasBadge;
        this.$config = config;
        this.$scrollState = scrollState;
        this.$size = size;
        this.$itemContent = itemContent;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.c_2 BoxWithConstraints = (androidx.compose.foundation.layout.c_2) obj;
        O.s_2 composer = (O.s_2) obj2;
        int intValue = (Integer) obj3;
        a0.g_2 centerHorizontally = a0.c_2.r;
        X3.j_2.e("$this$BoxWithConstraints", BoxWithConstraints);
        // The bits valued 2 and 4 describe the receiver. When both are clear, composer.g is asked:
        // a change stores 4, and no change stores 2.
        if ((intValue & 6) == 0) {
            intValue |= composer.g(BoxWithConstraints) ? 4 : 2;
        }
        // With a mask of 18, 18 & 0x13 = 18, so the second argument is false; with a mask of 2 the
        // result is 2, so it is true. If composer.T returns false, nothing is emitted.
        if (composer.T(intValue & 1, (intValue & 0x13) != 18)) {
            boolean hasBadge = this.$hasBadge;
            QuizItem config = this.$config;
            W0.h_2 imageSize;
            // A measured size is used only with a badge and when P.M_2.O returns true. That call
            // sits in its own group, closed by q(false) before the result is used. In every other
            // case imageSize stays null, and the $size path is taken later.
            if (hasBadge) {
                composer.c0(1088253759);
                boolean isLarge = P.M_2.O(composer);
                composer.q(false);
                if (isLarge) {
                    // computeImageSize packs its result into one long, computed from
                    // BoxWithConstraints.b() and c().
                    long packedSize = QuizItemUtils.computeImageSize(config, BoxWithConstraints.b(), BoxWithConstraints.c());
                    imageSize = new W0.h_2(packedSize);
                } else {
                    imageSize = null;
                }
            } else {
                imageSize = null;
            }
            FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.c;
            u.Z_2 outerPolicy = u.Y_2.a(u.h_2.g(16), centerHorizontally, composer, 6);
            long keyHash = composer.T;
            int compositeKeyHash = (int) (keyHash ^ keyHash >>> 32);
            O.n0_2 localMap = composer.m();
            a0.p_2 materialized = a0.a_2.c(composer, fillMaxSize);
            z0.k_2.h.getClass();
            z0.i_2 constructor = z0.j_2.b;
            // Outer layout node
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            z0.h_2 setMeasurePolicy = z0.j_2.f;
            O.b_2.F(composer, setMeasurePolicy, outerPolicy);
            z0.h_2 setLocalMap = z0.j_2.e;
            O.b_2.F(composer, setLocalMap, localMap);
            z0.h_2 setKeyHash = z0.j_2.g;
            if (composer.S || !X3.j_2.a(composer.Q(), compositeKeyHash)) {
                e1.b_2.G(compositeKeyHash, composer, compositeKeyHash, setKeyHash);
            }
            z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, materialized);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // Weight 1 with fill gives the scroll box the space the outer layout has left after
            // the badge content.
            a0.p_2 weighted = new LayoutWeightElement(1.0F, true).d(androidx.compose.foundation.layout.d_2.b);
            o.g0_2 scrollState = this.$scrollState;
            a0.p_2 scrolled = QuizComposables.withScroll(weighted, scrollState, false);
            x0.K_2 boxPolicy = u.l_2.d(a0.c_2.i, false);
            long boxKeyHash = composer.T;
            int boxCompositeKeyHash = (int) (boxKeyHash ^ boxKeyHash >>> 32);
            O.n0_2 boxLocalMap = composer.m();
            a0.p_2 boxMaterialized = a0.a_2.c(composer, scrolled);
            // Scrollable box node
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, boxPolicy);
            O.b_2.F(composer, setLocalMap, boxLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), boxCompositeKeyHash)) {
                e1.b_2.G(boxCompositeKeyHash, composer, boxCompositeKeyHash, setKeyHash);
            }
            O.b_2.F(composer, setModifier, boxMaterialized);
            // The same scrollState drives both j4.v_2.u and ScrollFade.fadingEdges, so the edge
            // fade tracks the list's scroll position.
            a0.p_2 listModifier = androidx.compose.foundation.layout.a_2.j(ScrollFade.fadingEdges(j4.v_2.u(androidx.compose.foundation.layout.d_2.a,
                    scrollState), scrollState), 0.0F, 0.0F, 14, 0.0F, 11);
            u.r columnPolicy = u.p_2.a(u.h_2.g(8), a0.c_2.u, composer, 6);
            long columnKeyHash = composer.T;
            int columnCompositeKeyHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
            O.n0_2 columnLocalMap = composer.m();
            a0.p_2 columnMaterialized = a0.a_2.c(composer, listModifier);
            // Option column node
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, setMeasurePolicy, columnPolicy);
            O.b_2.F(composer, setLocalMap, columnLocalMap);
            if (composer.S || !X3.j_2.a(composer.Q(), columnCompositeKeyHash)) {
                e1.b_2.G(columnCompositeKeyHash, composer, columnCompositeKeyHash, setKeyHash);
            }
            O.b_2.F(composer, setModifier, columnMaterialized);
            composer.c0(1423872478);
            // Only each option's position is passed on: the element from next() is discarded, and
            // $itemContent receives just the index and the composer.
            Iterator iterator = config.options.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                iterator.next();
                int nextIndex = index + 1;
                // index starts at 0 and only grows, so it turns negative only after int overflow
                // past Integer.MAX_VALUE options; in that case i3.r.q0 runs and the method throws.
                if (index < 0) {
                    i3.r.q0();
                    throw null;
                }
                this.$itemContent.e(index, composer, 48);
                index = nextIndex;
            }
            // After this call, only the badge group and the outer node are left for the final
            // q(false) and q(true).
            R2.p_2.C(composer, false, true, true);
            if (hasBadge) {
                composer.c0(-872226260);
                // With a measured size, the two parts from W0.h_2.b and W0.h_2.a go to d_2.j on a
                // VerticalAlignElement.
                if (imageSize != null) {
                    composer.c0(-872187727);
                    VerticalAlignElement element = new VerticalAlignElement();
                    long packedSize = imageSize.a;
                    QuizItemUtils.RenderItem(config, androidx.compose.foundation.layout.d_2.j(element, W0.h_2.b(packedSize), W0.h_2.a(packedSize)), composer, 0);
                    composer.q(false);
                } else {
                    composer.c0(-871866567);
                    a0.m_2 modifierCompanion = a0.m_2.a;
                    float size = this.$size;
                    QuizItemUtils.RenderItem(config, androidx.compose.foundation.layout.d_2.l(androidx.compose.foundation.layout.d_2.d(modifierCompanion, size),
                            QuizItemUtils.computeCardWidth(config, size)), composer, 0);
                    composer.q(false);
                }
            } else {
                // Without a badge an empty group is still opened, so the closing q(false) below
                // stays paired in every branch.
                composer.c0(-890560466);
            }
            composer.q(false);
            composer.q(true);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
