/*
 * Lays out one quiz question inside a constraints scope. It reads the available width and height,
 * derives a packed panel size, and emits a row holding a weighted, scrollable column followed by
 * the side panel. The column holds the option list and the side content. One toggle state drives
 * both the scroll indicator and the list's expanded flag, and a cached StateAction callback flips
 * it. Each node repeats the same call sequence: f0, then l or p0, then policy, locals, hash and
 * modifier, then its children, closed by q(true).
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;
import app.orchard.tv.ui.wallpaper.BringIntoViewScrollKt;
import java.util.List;
import quiz.QuizItem;

/**
 * Question layout: a row with the scrollable option column and the side
 * content, followed by the side panel sized from the available constraints.
 */
public final class BoxWithConstraintsContent implements W3.f_2 {
    public final QuizItem $state;
    public final o.g0_2 $scrollState;
    public final O.a0_2 $toggleState;
    public final f0.s_2 $firstNeighbor;
    public final o.g0_2 $listScrollState;
    public final List $items;
    public final f0.s_2 $lastNeighbor;
    public final boolean $enabled;
    public final W.e_2 $content;

    public BoxWithConstraintsContent(final QuizItem $state, final o.g0_2 $scrollState,
                                     final O.a0_2 $toggleState, final f0.s_2 $firstNeighbor,
                                     final o.g0_2 $listScrollState, final List $items,
                                     final f0.s_2 $lastNeighbor, final boolean $enabled,
                                     final W.e_2 $content) {
        this.$state = $state;
        this.$scrollState = $scrollState;
        this.$toggleState = $toggleState;
        this.$firstNeighbor = $firstNeighbor;
        this.$listScrollState = $listScrollState;
        this.$items = $items;
        this.$lastNeighbor = $lastNeighbor;
        this.$enabled = $enabled;
        this.$content = $content;
    }

    @Override
    public final Object e(Object o1, Object o2, Object o3) {
        final androidx.compose.foundation.layout.c_2 scope = (androidx.compose.foundation.layout.c_2) o1;
        final O.s_2 composer = (O.s_2) o2;
        int intValue = (Integer) o3;
        X3.j_2.e("$this$BoxWithConstraints", scope);
        // If bits 1 and 2 are clear, they become 4 when composer.g(scope) returns true and 2
        // otherwise. The body below runs only when composer.T returns true.
        if ((intValue & 0x6) == 0x0) {
            intValue |= composer.g(scope) ? 4 : 2;
        }
        if (!composer.T(intValue & 0x1, (intValue & 0x13) != 0x12)) {
            composer.W();
        }
        else {
            final float width = scope.b();
            final float height = scope.c();
            final QuizItem state = this.$state;
            // Width and height come from scope.b and scope.c. The packed long result is later
            // split into two floats by W0.h_2.b and W0.h_2.a.
            final long panelSize = QuizSidePanelKt.panelSize(state, width, height);
            final FillElement fill = androidx.compose.foundation.layout.d_2.c;
            final u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(16), a0.c_2.r, composer, 6);
            final long rowKey = composer.T;
            // The composer key is folded to an int by XOR of its halves; for example, key
            // 0x1_00000003 gives 1 ^ 3 = 2.
            final int rowHash = (int) (rowKey ^ rowKey >>> 32);
            final O.n0_2 rowLocals = composer.m();
            final a0.p_2 rowModifier = a0.a_2.c(composer, fill);
            final z0.i_2 constructor = z0.j_2.b;
            composer.f0();
            // composer.S selects between composer.l(constructor) and composer.p0, and the same
            // choice is repeated for the column.
            if (composer.S) {
                composer.l(constructor);
            }
            else {
                composer.p0();
            }
            final z0.h_2 setPolicy = z0.j_2.f;
            O.b_2.F(composer, setPolicy, rowPolicy);
            final z0.h_2 setLocals = z0.j_2.e;
            O.b_2.F(composer, setLocals, rowLocals);
            final z0.h_2 setHash = z0.j_2.g;
            // The hash setter runs only when composer.S is true or the stored value differs from
            // rowHash.
            if (composer.S || !X3.j_2.a(composer.Q(), rowHash)) {
                e1.b_2.G(rowHash, composer, rowHash, setHash);
            }
            final z0.h_2 setModifier = z0.j_2.d;
            O.b_2.F(composer, setModifier, rowModifier);
            // This check always passes, because the weight literal 1.0 is positive.
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight of 1.0 with the fill flag set is applied on top of the d_2.b element for
            // the column.
            final a0.p_2 weighted = new LayoutWeightElement(1.0F, true).d(androidx.compose.foundation.layout.d_2.b);
            final O.a0_2 toggleState = this.$toggleState;
            // The toggle is read once here for the scroll indicator and again for the list's
            // expanded flag.
            final boolean toggled = (Boolean) toggleState.getValue();
            final o.g0_2 scrollState = this.$scrollState;
            // The chain starts from the weighted modifier, adds QuizComposables.scrollIndicator
            // using the toggle, then applies j4.v_2.u and bringIntoViewScroll, both with the same
            // scrollState.
            final a0.p_2 columnModifier = androidx.compose.foundation.layout.a_2.j(
                    BringIntoViewScrollKt.bringIntoViewScroll(j4.v_2.u(QuizComposables.scrollIndicator(weighted,
                            scrollState, toggled), scrollState), scrollState), 0.0F, 0.0F, 10, 0.0F, 11);
            final float gap = 8;
            // The column uses a spacing of 8, and the same gap is reused for both spacings of the
            // side-content call.
            final u.r columnPolicy = u.p_2.a(u.h_2.g(gap), a0.c_2.u, composer, 6);
            final long columnKey = composer.T;
            final int columnHash = (int) (columnKey ^ columnKey >>> 32);
            final O.n0_2 columnLocals = composer.m();
            final a0.p_2 columnMaterialized = a0.a_2.c(composer, columnModifier);
            composer.f0();
            if (composer.S) {
                composer.l(constructor);
            }
            else {
                composer.p0();
            }
            O.b_2.F(composer, setPolicy, columnPolicy);
            O.b_2.F(composer, setLocals, columnLocals);
            if (composer.S || !X3.j_2.a(composer.Q(), columnHash)) {
                e1.b_2.G(columnHash, composer, columnHash, setHash);
            }
            O.b_2.F(composer, setModifier, columnMaterialized);
            final boolean expanded = (Boolean) toggleState.getValue();
            final boolean changed = composer.g(toggleState);
            Object rememberedValue = composer.Q();
            if (changed || rememberedValue == O.n_2.a) {
                // The toggle callback is built with tag 15 and is rebuilt only when composer.g
                // reports toggleState as changed or nothing is stored.
                rememberedValue = new StateAction(15, toggleState);
                composer.m0(rememberedValue);
            }
            final W3.c_2 onToggle = (W3.c_2) rememberedValue;
            final FillElement fillWidth = androidx.compose.foundation.layout.d_2.a;
            ComponentsKt.OptionList(state, this.$firstNeighbor, this.$listScrollState, expanded, this.$items,
                                    this.$lastNeighbor, onToggle, true, this.$enabled, fillWidth, composer,
                                    817889280, 0);
            // The side content is a QuizSideContent with tag 0, wrapped by W.k_2.e under a fixed
            // key.
            u.c_2.b(fillWidth, u.h_2.g(gap), u.h_2.g(gap), a0.c_2.s, 1, 0,
                    W.k_2.e(1209305675, new QuizSideContent(state, this.$content, 0), composer), composer,
                    1600950, 32);
            // This closes the column, so the side panel that follows becomes the row's second
            // child.
            composer.q(true);
            QuizSidePanelKt.SidePanel(state,
                                      androidx.compose.foundation.layout.d_2.j(new VerticalAlignElement(),
                                              W0.h_2.b(panelSize), W0.h_2.a(panelSize)),
                                      composer, 0);
            // This closes the row opened at the start.
            composer.q(true);
        }
        return H3.n_2.a;
    }
}
