/*
 * Supplies three composable bodies through one three-argument callback and picks one by mode. Mode
 * 0 draws a backdrop holding a card of AppEntry tiles, four per row. Mode 1 draws captions, a
 * code, an optional grouped payload and two labeled buttons. Any other mode lays out a QuizItem stem
 * beside an optional image. The four Object fields hold the captured inputs and are cast back to
 * branch-specific types inside e, so each constructor call must put its values in the slots its
 * mode reads. Every layout node is emitted with the same fixed sequence of composer calls, and
 * every c0 is matched by a q(false) on each path.
 */
package app.home;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.VerticalAlignElement;

import app.backdrop.GlassUtils;
import app.launcher.AppEntry;
import app.quiz3.ClockPanelKt;
import app.quiz3.ComponentsKt;
import app.quiz3.QuizItemUtils;
import app.quiz3.QuizComposables;
import app.quiz3.RecomposeAction;
import app.theme.ColorTokens;
import app.theme.StatusBanner;
import app.theme.StatusIcon;
import app.theme.TextStyles;
import app.tiles.AppTileContent;
import app.config.ViewConfig;
import quiz.QuizItem;
import quiz.QuizVisual;

import java.util.ArrayList;
import java.util.List;

/**
 * Instances come from either the general five-argument constructor or the four-argument mode 1
 * constructor; all fields are final, so one instance can be invoked repeatedly with the same
 * captures.
 */
public final class ContentLambda implements W3.f_2 {
    /**
     * What each slot holds depends on mode: mode 0 reads onDismiss, the page list, the click
     * callback and a focus requester; mode 1 reads the code, the payload holder, a countdown and a
     * focus requester; other modes read the QuizItem, the available width, the badge height and
     * the stem content.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Selects the switch arm in e: 0 and 1 pick their own branches, and every other value falls
     * through to the QuizItem layout.
     */
    public final int mode;

    /**
     * No check ties mode to the argument types, so a mismatch only surfaces as a
     * ClassCastException when e casts the fields.
     */
    public ContentLambda(Object first, Object second, Object third, Object fourth, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Casts scope, composer and value per branch and always returns H3.n_2.a; mode 0 ignores
     * value, while the other two read it as an Integer bit set that decides whether any content is
     * emitted.
     */
    @Override
    public final Object e(Object scope, Object composer, Object value) {
        switch (this.mode) {
            case 0: {
                W3.a_2 onDismiss = (W3.a_2) this.first;
                List currentPages = (List) this.second;
                W3.c_2 onPageClick = (W3.c_2) this.third;
                f0.s_2 initialFocus = (f0.s_2) this.fourth;
                l.v_2 animatedScope = (l.v_2) scope;
                O.s_2 $composer = (O.s_2) composer;
                X3.j_2.e("$this$AnimatedVisibility", animatedScope);
                // onDismiss goes into the outer box's modifier rather than the card's, so it is
                // bound to the full backdrop, and the card is placed as a child of that box.
                a0.p_2 backdropModifier = androidx.compose.foundation.a_2.b(
                        P.L_2.Y(androidx.compose.foundation.layout.d_2.c, onDismiss),
                        h0.t_2.c(0.35F, h0.t_2.b), h0.p_2.a);
                x0.K_2 boxPolicy = u.l_2.d(a0.c_2.m, false);
                // The 64-bit key is folded into an int by XOR of its high and low halves; for
                // example, 0x0000000100000002 gives 1 ^ 2 = 3.
                long keyHash = $composer.T;
                int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                O.n0_2 locals = $composer.m();
                a0.p_2 materialized = a0.a_2.c($composer, backdropModifier);
                z0.i_2 nodeConstructor = z0.j_2.b;
                // Node emission follows a fixed order that every layout below repeats: f0, then l
                // with the constructor when S is set or p0 otherwise, then the measure policy,
                // locals, key hash and modifier setters, then the children, and finally a closing
                // q(true).
                $composer.f0();
                if ($composer.S) {
                    $composer.l(nodeConstructor);
                } else {
                    $composer.p0();
                }
                z0.h_2 setMeasurePolicy = z0.j_2.f;
                O.b_2.F($composer, setMeasurePolicy, boxPolicy);
                z0.h_2 setLocals = z0.j_2.e;
                O.b_2.F($composer, setLocals, locals);
                z0.h_2 setCompositeKeyHash = z0.j_2.g;
                // The key hash setter runs only when S is set or when the value returned by Q
                // differs from compositeKey, so an unchanged key is not written again.
                if ($composer.S || !X3.j_2.a($composer.Q(), compositeKey)) {
                    e1.b_2.G(compositeKey, $composer, compositeKey, setCompositeKeyHash);
                }
                z0.h_2 setModifier = z0.j_2.d;
                O.b_2.F($composer, setModifier, materialized);
                a0.m_2 modifierCompanion = a0.m_2.a;
                a0.p_2 cardSize = androidx.compose.foundation.layout.d_2.f(
                        P.L_2.S(androidx.compose.foundation.layout.d_2.l(modifierCompanion, 660)), 0.0F, 480, 1);
                float cardInset = 28;
                // cardInset feeds both GlassUtils.liquidGlass and the padding wrapped around its
                // result, so changing it moves both together.
                a0.p_2 cardModifier = androidx.compose.foundation.layout.a_2.f(
                        GlassUtils.liquidGlass(cardSize, cardInset, false, 30), cardInset);
                u.G_2 verticalArrangement = u.h_2.c;
                a0.f_2 startAlignment = a0.c_2.u;
                u.r cardPolicy = u.p_2.a(verticalArrangement, startAlignment, $composer, 0);
                long cardKeyHash = $composer.T;
                int cardKey = (int) (cardKeyHash ^ cardKeyHash >>> 32);
                O.n0_2 cardLocals = $composer.m();
                a0.p_2 cardMaterialized = a0.a_2.c($composer, cardModifier);
                $composer.f0();
                if ($composer.S) {
                    $composer.l(nodeConstructor);
                } else {
                    $composer.p0();
                }
                O.b_2.F($composer, setMeasurePolicy, cardPolicy);
                O.b_2.F($composer, setLocals, cardLocals);
                if ($composer.S || !X3.j_2.a($composer.Q(), cardKey)) {
                    e1.b_2.G(cardKey, $composer, cardKey, setCompositeKeyHash);
                }
                O.b_2.F($composer, setModifier, cardMaterialized);
                C.k0_2.b(i3.r.m0(2131493081, $composer), null, TextStyles.headline, null, 0, false, 0, 0,
                        $composer, 384, 1018);
                // The subtitle resource depends on whether currentPages is empty; an empty list
                // still builds the grid column, which then emits no rows.
                String subtitle = i3.r.m0(currentPages.isEmpty() ? 2131493079 : 2131493080, $composer);
                K0.P_2 subtitleStyle = TextStyles.subtitle;
                // rowSpacing is shared: here it is the subtitle's bottom padding, and below it is
                // the horizontal gap between tiles in each row.
                float rowSpacing = 20;
                C.k0_2.b(subtitle, androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0.0F, 4, 0.0F,
                        rowSpacing, 5), subtitleStyle, null, 0, false, 0, 0, $composer, 432, 1016);
                if (!(1.0F > 0.0)) {
                    v.a_2.a("invalid weight; must be greater than zero");
                }
                // Weight 1 with fill false gives the grid column the card height left over after
                // the headline and subtitle.
                a0.p_2 scrollModifier = j4.v_2.u(new LayoutWeightElement(1.0F, false), j4.v_2.s($composer));
                float gridPadding = 8;
                a0.p_2 gridModifier = androidx.compose.foundation.layout.a_2.g(scrollModifier, gridPadding,
                        gridPadding);
                u.r gridPolicy = u.p_2.a(verticalArrangement, startAlignment, $composer, 0);
                long gridKeyHash = $composer.T;
                int gridKey = (int) (gridKeyHash ^ gridKeyHash >>> 32);
                O.n0_2 gridLocals = $composer.m();
                a0.p_2 gridMaterialized = a0.a_2.c($composer, gridModifier);
                $composer.f0();
                if ($composer.S) {
                    $composer.l(nodeConstructor);
                } else {
                    $composer.p0();
                }
                O.b_2.F($composer, setMeasurePolicy, gridPolicy);
                O.b_2.F($composer, setLocals, gridLocals);
                if ($composer.S || !X3.j_2.a($composer.Q(), gridKey)) {
                    e1.b_2.G(gridKey, $composer, gridKey, setCompositeKeyHash);
                }
                O.b_2.F($composer, setModifier, gridMaterialized);
                // Opened here and closed by the q(false) after the row loop, so all rows are
                // bracketed as one block.
                $composer.c0(-698620795);
                // Pages are laid out four to a row
                ArrayList rows = I3.p_2.z0(currentPages, 4);
                // With ten pages, the four-per-row split gives rows of 4, 4 and 2, so rowCount is
                // 3.
                int rowCount = rows.size();
                int indexRow = 0;
                int position = 0;
                // position indexes the rows list, and indexRow counts rows for the focus test;
                // both advance once per pass.
                while (position < rowCount) {
                    Object rowObject = rows.get(position);
                    position++;
                    int nextRow = indexRow + 1;
                    if (indexRow < 0) {
                        i3.r.q0();
                        throw null;
                    }
                    Iterable row = (List) rowObject;
                    // Each row is a horizontal node spaced by rowSpacing, with 18 of bottom
                    // padding from a_2.j, and is emitted with the same node sequence as the outer
                    // layouts.
                    u.f_2 rowArrangement = u.h_2.g(rowSpacing);
                    a0.p_2 rowModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0.0F, 0.0F,
                            0.0F, 18, 7);
                    u.Z_2 rowPolicy = u.Y_2.a(rowArrangement, a0.c_2.r, $composer, 6);
                    long rowKeyHash = $composer.T;
                    int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                    O.n0_2 rowLocals = $composer.m();
                    a0.p_2 rowMaterialized = a0.a_2.c($composer, rowModifier);
                    z0.i_2 rowConstructor = z0.j_2.b;
                    $composer.f0();
                    if ($composer.S) {
                        $composer.l(rowConstructor);
                    } else {
                        $composer.p0();
                    }
                    O.b_2.F($composer, z0.j_2.f, rowPolicy);
                    O.b_2.F($composer, z0.j_2.e, rowLocals);
                    z0.h_2 rowSetCompositeKeyHash = z0.j_2.g;
                    if ($composer.S || !X3.j_2.a($composer.Q(), rowKey)) {
                        e1.b_2.G(rowKey, $composer, rowKey, rowSetCompositeKeyHash);
                    }
                    O.b_2.F($composer, z0.j_2.d, rowMaterialized);
                    // Closed by the q(false) after the tile loop; the q(true) that follows closes
                    // this row's node.
                    $composer.c0(1987356935);
                    int column = 0;
                    for (Object entryObject : row) {
                        int nextColumn = column + 1;
                        if (column < 0) {
                            i3.r.q0();
                            throw null;
                        }
                        AppEntry appEntry = (AppEntry) entryObject;
                        // The non-short-circuit | makes both g and i run for every tile, even when
                        // the first already reports a change.
                        boolean changed = $composer.g(onPageClick) | $composer.i(appEntry);
                        Object onClick = $composer.Q();
                        // The click handler is rebuilt only when onPageClick or the entry changed,
                        // or when Q returns the O.n_2.a marker; otherwise the remembered
                        // NameCallbackInvoker is reused, so the action stays the same object
                        // across passes.
                        if (changed || onClick == O.n_2.a) {
                            onClick = new NameCallbackInvoker(onPageClick, appEntry, 10);
                            $composer.m0(onClick);
                        }
                        W3.a_2 onClickAction = (W3.a_2) onClick;
                        f0.s_2 focusRequester;
                        // Only the first tile of the first row receives initialFocus, so exactly
                        // one tile gets it whenever the list is non-empty, and none when it is
                        // empty.
                        if (indexRow == 0 && column == 0) {
                            focusRequester = initialFocus;
                        } else {
                            focusRequester = null;
                        }
                        P.L_2.t(onClickAction, null, false, focusRequester, 1.1F, null, null, null,
                                W.k_2.e(805005490, new AppTileContent(appEntry, 1), $composer), $composer,
                                100687872, 230);
                        column = nextColumn;
                    }
                    $composer.q(false);
                    $composer.q(true);
                    indexRow = nextRow;
                }
                // These four closings run in reverse order of opening: the first pairs with the c0
                // before the row loop, and the next three close the grid, card and outer box
                // nodes.
                $composer.q(false);
                $composer.q(true);
                $composer.q(true);
                $composer.q(true);
                return H3.n_2.a;
            }
            case 1: {
                String code = (String) this.first;
                // Declared as O.Q0_2 but cast from O.a0_2; only getValue is used on it, further
                // down.
                O.Q0_2 devicePairingQrPayload = (O.a0_2) this.second;
                f0.s_2 initialFocus = (f0.s_2) this.fourth;
                O.f0_2 qrCountdown = (O.f0_2) this.third;
                u.s_2 columnScope = (u.s_2) scope;
                O.s_2 $composer = (O.s_2) composer;
                int changed = (Integer) value;
                X3.j_2.e("<this>", columnScope);
                // Content is emitted only when T returns true. Its second argument is false
                // exactly when bit 4 is set and bit 0 is clear: changed = 16 gives 16 & 0x11 = 16,
                // while changed = 17 gives 17. When T returns false, W runs instead.
                if ($composer.T(changed & 1, (changed & 0x11) != 16)) {
                    a0.g_2 centerVertically = a0.c_2.s;
                    // The header row holds the icon and then the caption, aligned through
                    // a0.c_2.s, and is closed by the q(true) after the caption.
                    u.Z_2 headerPolicy = u.Y_2.a(u.h_2.a, centerVertically, $composer, 48);
                    long keyHash = $composer.T;
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    O.n0_2 locals = $composer.m();
                    a0.m_2 modifierCompanion = a0.m_2.a;
                    a0.p_2 materialized = a0.a_2.c($composer, modifierCompanion);
                    z0.i_2 nodeConstructor = z0.j_2.b;
                    $composer.f0();
                    if ($composer.S) {
                        $composer.l(nodeConstructor);
                    } else {
                        $composer.p0();
                    }
                    z0.h_2 setMeasurePolicy = z0.j_2.f;
                    O.b_2.F($composer, setMeasurePolicy, headerPolicy);
                    z0.h_2 setLocals = z0.j_2.e;
                    O.b_2.F($composer, setLocals, locals);
                    z0.h_2 setCompositeKeyHash = z0.j_2.g;
                    if ($composer.S || !X3.j_2.a($composer.Q(), compositeKey)) {
                        e1.b_2.G(compositeKey, $composer, compositeKey, setCompositeKeyHash);
                    }
                    z0.h_2 setModifier = z0.j_2.d;
                    O.b_2.F($composer, setModifier, materialized);
                    long accent = ColorTokens.accent;
                    StatusBanner.Icon(StatusIcon.Shield, accent, 22, null, 0.0F, $composer, 438, 24);
                    float smallGap = 10;
                    // R2.p_2.F and R2.p_2.n take a gap value, a resource id, the composer twice
                    // and the modifier companion, and each returns the String that is then drawn
                    // as text.
                    String headerText = R2.p_2.F(smallGap, 2131493184, $composer, $composer, modifierCompanion);
                    K0.P_2 captionStyle = TextStyles.caption;
                    long secondary = ColorTokens.secondary;
                    // Captions copy TextStyles.caption through K0.P_2.a, changing only the second
                    // argument to ColorTokens.secondary; the body description below is built the
                    // same way.
                    C.k0_2.b(headerText, null,
                            K0.P_2.a(captionStyle, secondary, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                            false, 0, 0, $composer, 0, 1018);
                    $composer.q(true);
                    u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, smallGap));
                    String title = i3.r.m0(2131493195, $composer);
                    K0.P_2 headlineStyle = TextStyles.headline;
                    C.k0_2.b(title, null, headlineStyle, null, 0, false, 0, 0, $composer, 384, 1018);
                    float tinyGap = 6;
                    String description = R2.p_2.n(tinyGap, 2131493181, $composer, $composer, modifierCompanion);
                    K0.P_2 bodyStyle = TextStyles.body;
                    C.k0_2.b(description, null,
                            K0.P_2.a(bodyStyle, secondary, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false,
                            0, 0, $composer, 0, 1018);
                    float sectionGap = 20;
                    // Three bullet lines (showBulletItem) follow in a fixed order; only the first
                    // takes its text through R2.p_2.n with sectionGap.
                    QuizComposables.showBulletItem(R2.p_2.n(sectionGap, 2131493191, $composer, $composer,
                            modifierCompanion), $composer, 0);
                    QuizComposables.showBulletItem(i3.r.m0(2131493192, $composer), $composer, 0);
                    QuizComposables.showBulletItem(i3.r.m0(2131493193, $composer), $composer, 0);
                    float mediumGap = 18;
                    C.k0_2.b(R2.p_2.n(mediumGap, 2131493182, $composer, $composer, modifierCompanion), null,
                            K0.P_2.a(captionStyle, secondary, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                            false, 0, 0, $composer, 0, 1018);
                    float codeGap = 4;
                    u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, codeGap));
                    // The code uses the body style with accent as the changed argument; the same
                    // accent also goes to the header icon and the grouped payload.
                    K0.P_2 codeStyle = K0.P_2.a(bodyStyle, accent, 0L, null, 0L, null, 0, 0L, 16777214);
                    C.k0_2.b(code, androidx.compose.foundation.layout.d_2.m(modifierCompanion, 0.0F, 470, 1),
                            codeStyle, null, 0, false, 0, 0, $composer, 48, 1016);
                    // When the payload is null, the payload block emits nothing. Both arms open a
                    // c0 with distinct keys and share the single q(false) that follows, so the
                    // bracketing stays balanced either way.
                    String payload = (String) devicePairingQrPayload.getValue();
                    if (payload == null) {
                        $composer.c0(-947035187);
                    } else {
                        $composer.c0(-947035186);
                        // A present payload is framed by two captions, with a spacer of 2 before
                        // the grouped text; for example, ABCDEFGH becomes ABC DEF GH, and the last
                        // group keeps the remainder.
                        C.k0_2.b(R2.p_2.n(12, 2131493186, $composer, $composer, modifierCompanion), null,
                                K0.P_2.a(captionStyle, secondary, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                                false, 0, 0, $composer, 0, 1018);
                        u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, 2));
                        // Payload shown in groups of three characters
                        C.k0_2.b(I3.p_2.M0(f4.h_2.q0(payload, 3), " ", null, null, null, 62), null,
                                K0.P_2.a(headlineStyle, accent, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                                false, 0, 0, $composer, 0, 1018);
                        C.k0_2.b(R2.p_2.n(codeGap, 2131493187, $composer, $composer, modifierCompanion), null,
                                K0.P_2.a(captionStyle, secondary, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                                false, 0, 0, $composer, 0, 1018);
                    }
                    $composer.q(false);
                    // These two closing captions and the mediumGap spacer are drawn whether or not
                    // a payload exists.
                    C.k0_2.b(R2.p_2.n(smallGap, 2131493183, $composer, $composer, modifierCompanion), null,
                            K0.P_2.a(captionStyle, secondary, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                            false, 0, 0, $composer, 0, 1018);
                    C.k0_2.b(R2.p_2.n(tinyGap, 2131493180, $composer, $composer, modifierCompanion), null,
                            K0.P_2.a(captionStyle, secondary, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                            false, 0, 0, $composer, 0, 1018);
                    u.c_2.d($composer, androidx.compose.foundation.layout.d_2.d(modifierCompanion, mediumGap));
                    // Opened before the buttons column and closed by the q(false) that comes after
                    // that column's q(true).
                    $composer.c0(-945920364);
                    // Both buttons share one width: the value read through P.M_2.R minus twice the
                    // sum of ViewConfig.horizontalInset and sectionGap. For instance, 400 with an
                    // inset of 24 gives 400 − (24 + 20) × 2 = 312.
                    float buttonWidth = ((W0.f_2) P.M_2.R($composer).i).i
                            - (ViewConfig.horizontalInset + sectionGap) * 2;
                    u.r buttonsPolicy = u.p_2.a(u.h_2.g(12), a0.c_2.u, $composer, 6);
                    long buttonsKeyHash = $composer.T;
                    int buttonsKey = (int) (buttonsKeyHash ^ buttonsKeyHash >>> 32);
                    O.n0_2 buttonsLocals = $composer.m();
                    a0.p_2 buttonsMaterialized = a0.a_2.c($composer, modifierCompanion);
                    $composer.f0();
                    if ($composer.S) {
                        $composer.l(nodeConstructor);
                    } else {
                        $composer.p0();
                    }
                    O.b_2.F($composer, setMeasurePolicy, buttonsPolicy);
                    O.b_2.F($composer, setLocals, buttonsLocals);
                    if ($composer.S || !X3.j_2.a($composer.Q(), buttonsKey)) {
                        e1.b_2.G(buttonsKey, $composer, buttonsKey, setCompositeKeyHash);
                    }
                    O.b_2.F($composer, setModifier, buttonsMaterialized);
                    String primaryLabel = i3.r.m0(2131493189, $composer);
                    // The primary action is created only when Q returns the empty marker and is
                    // remembered afterwards. No change check follows, so later passes keep the
                    // first RecomposeAction built around qrCountdown.
                    Object primaryAction = $composer.Q();
                    O.V_2 emptyMarker = O.n_2.a;
                    if (primaryAction == emptyMarker) {
                        primaryAction = new RecomposeAction(qrCountdown, 0);
                        $composer.m0(primaryAction);
                    }
                    // Only the primary button receives initialFocus and true as its fifth
                    // argument; the secondary button passes null and false.
                    ClockPanelKt.labeledButton(primaryLabel, (W3.a_2) primaryAction, buttonWidth, initialFocus, true,
                            false, false, 0.0F, null, false, null, null, $composer, 27696, 0, 4064);
                    String secondaryLabel = i3.r.m0(2131493185, $composer);
                    Object secondaryAction = $composer.Q();
                    if (secondaryAction == emptyMarker) {
                        // The same remember-once pattern applies here: a CollectionCounts with
                        // argument 14 is built on the first pass and reused after that.
                        secondaryAction = new CollectionCounts(14);
                        $composer.m0(secondaryAction);
                    }
                    ClockPanelKt.labeledButton(secondaryLabel, (W3.a_2) secondaryAction, buttonWidth, null, false,
                            false, false, 0.0F, null, false, null, null, $composer, 48, 0, 4088);
                    $composer.q(true);
                    $composer.q(false);
                } else {
                    // Reached only when T returned false; no content and no bracket calls are made
                    // on this path.
                    $composer.W();
                }
                return H3.n_2.a;
            }
            default: {
                QuizItem item = (QuizItem) this.first;
                QuizVisual visual = item.visual;
                W0.f_2 availableWidth = (W0.f_2) this.second;
                O.f0_2 badgeHeight = (O.f0_2) this.third;
                W.e_2 stemContent = (W.e_2) this.fourth;
                androidx.compose.foundation.layout.c_2 $this$BoxWithConstraints =
                        (androidx.compose.foundation.layout.c_2) scope;
                O.s_2 $composer = (O.s_2) composer;
                int dirty = (Integer) value;
                X3.j_2.e("$this$BoxWithConstraints", $this$BoxWithConstraints);
                // If bits 1 and 2 are both clear, the scope's state is folded in: 4 when g returns
                // true for the scope and 2 otherwise, so the test below sees a definite value.
                if ((dirty & 6) == 0) {
                    dirty |= $composer.g($this$BoxWithConstraints) ? 4 : 2;
                }
                // The test fails only when dirty & 0x13 equals 18, that is, when bits 1 and 4 are
                // set and bit 0 is clear; dirty = 18 fails, while dirty = 20 passes because 20 &
                // 0x13 = 16.
                if ($composer.T(dirty & 1, (dirty & 0x13) != 18)) {
                    $composer.c0(-1682189491);
                    // sideBySide is read inside its own c0/q(false) bracket, before any layout is
                    // emitted.
                    boolean sideBySide = P.M_2.O($composer);
                    $composer.q(false);
                    W0.h_2 imageSize;
                    // A size is computed only when sideBySide holds, the item has a rich visual
                    // and the width is positive; Float.compare ranks NaN above 0, so a NaN width
                    // also passes this test.
                    if (sideBySide && (visual != null ? visual.rich : null) != null
                            && Float.compare(availableWidth.i, 0) > 0) {
                        $composer.c0(-608083550);
                        float badgeDp;
                        // A measured badge height above zero is converted through o0 (to dp) of the
                        // A0.G0_2.h local; zero or less falls back to 56.
                        if (badgeHeight.h() > 0) {
                            $composer.c0(-608014730);
                            badgeDp = ((W0.c_2) $composer.k(A0.G0_2.h)).o0(badgeHeight.h());
                            $composer.q(false);
                        } else {
                            $composer.c0(-607808425);
                            $composer.q(false);
                            badgeDp = 56;
                        }
                        // This is the width left for the image after subtracting 16, the badge and
                        // 12. For a width of 500 with the default badge, 500 − 16 − 56 − 12 = 416,
                        // which is paired with 200 through P.M_2.t before
                        // QuizItemUtils.fitImageSize receives it.
                        float imageMaxWidth = availableWidth.i - 16 - badgeDp - 12;
                        long fittedSize = QuizItemUtils.fitImageSize(item,
                                ((W0.f_2) P.M_2.t(new W0.f_2(imageMaxWidth), new W0.f_2(200))).i,
                                $this$BoxWithConstraints.c());
                        $composer.q(false);
                        // The packed long returned by fitImageSize is kept in a W0.h_2 so the
                        // image call below can unpack it.
                        imageSize = new W0.h_2(fittedSize);
                    } else {
                        $composer.c0(-607458528);
                        $composer.q(false);
                        // A null here sends a rich visual to the fixed-height fallback below
                        // rather than dropping the image.
                        imageSize = null;
                    }
                    FillElement fillMaxSize = androidx.compose.foundation.layout.d_2.a;
                    // The outer row uses spacing 16 and a0.c_2.r alignment and fills through
                    // d_2.a; its children are the stem column and then the image.
                    u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(16), a0.c_2.r, $composer, 6);
                    long keyHash = $composer.T;
                    int compositeKey = (int) (keyHash ^ keyHash >>> 32);
                    O.n0_2 locals = $composer.m();
                    a0.p_2 materialized = a0.a_2.c($composer, fillMaxSize);
                    z0.i_2 nodeConstructor = z0.j_2.b;
                    $composer.f0();
                    if ($composer.S) {
                        $composer.l(nodeConstructor);
                    } else {
                        $composer.p0();
                    }
                    z0.h_2 setMeasurePolicy = z0.j_2.f;
                    O.b_2.F($composer, setMeasurePolicy, rowPolicy);
                    z0.h_2 setLocals = z0.j_2.e;
                    O.b_2.F($composer, setLocals, locals);
                    z0.h_2 setCompositeKeyHash = z0.j_2.g;
                    if ($composer.S || !X3.j_2.a($composer.Q(), compositeKey)) {
                        e1.b_2.G(compositeKey, $composer, compositeKey, setCompositeKeyHash);
                    }
                    z0.h_2 setModifier = z0.j_2.d;
                    O.b_2.F($composer, setModifier, materialized);
                    if (!(1.0F > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true makes the stem column take all the width the image
                    // leaves over.
                    LayoutWeightElement weightElement = new LayoutWeightElement(1.0F, true);
                    u.r columnPolicy = u.p_2.a(u.h_2.g(12), a0.c_2.u, $composer, 6);
                    long columnKeyHash = $composer.T;
                    int columnKey = (int) (columnKeyHash ^ columnKeyHash >>> 32);
                    O.n0_2 columnLocals = $composer.m();
                    a0.p_2 columnMaterialized = a0.a_2.c($composer, weightElement);
                    $composer.f0();
                    if ($composer.S) {
                        $composer.l(nodeConstructor);
                    } else {
                        $composer.p0();
                    }
                    O.b_2.F($composer, setMeasurePolicy, columnPolicy);
                    O.b_2.F($composer, setLocals, columnLocals);
                    if ($composer.S || !X3.j_2.a($composer.Q(), columnKey)) {
                        e1.b_2.G(columnKey, $composer, columnKey, setCompositeKeyHash);
                    }
                    O.b_2.F($composer, setModifier, columnMaterialized);
                    // The stem content is invoked inside the weighted column, and the q(true)
                    // right after closes that column before the image is added.
                    stemContent.f($composer, 6);
                    $composer.q(true);
                    // With no rich visual there is no image at all: only an empty c0 bracket is
                    // emitted, closed by the shared q(false).
                    if ((visual != null ? visual.rich : null) != null) {
                        $composer.c0(-1765086556);
                        if (imageSize != null) {
                            $composer.c0(-1765041513);
                            VerticalAlignElement alignElement = new VerticalAlignElement();
                            // W0.h_2.b and W0.h_2.a unpack the two parts of the packed size, which
                            // are passed to d_2.j on a VerticalAlignElement.
                            long packedSize = imageSize.a;
                            QuizItemUtils.RenderItem(item, androidx.compose.foundation.layout.d_2.j(alignElement,
                                    W0.h_2.b(packedSize), W0.h_2.a(packedSize)), $composer, 0);
                            $composer.q(false);
                        } else {
                            $composer.c0(-1764634979);
                            // Without a fitted size, the height is fixed at 200 and the width
                            // comes from QuizItemUtils.computeCardWidth for that same height, so
                            // the two stay consistent.
                            float fallbackHeight = 200;
                            QuizItemUtils.RenderItem(item, androidx.compose.foundation.layout.d_2.l(
                                    androidx.compose.foundation.layout.d_2.d(a0.m_2.a, fallbackHeight),
                                    QuizItemUtils.computeCardWidth(item, fallbackHeight)), $composer, 0);
                            $composer.q(false);
                        }
                    } else {
                        $composer.c0(-1999171896);
                    }
                    // Closes the image bracket opened in whichever arm ran; the q(true) after it
                    // closes the outer row.
                    $composer.q(false);
                    $composer.q(true);
                } else {
                    $composer.W();
                }
                return H3.n_2.a;
            }
        }
    }

    /**
     * Fields are filled by slot, not by parameter order, because case 1 reads initialFocus from
     * fourth and qrCountdown from third; swapping them would make the casts in e fail.
     */
    public ContentLambda(String code, O.a0_2 devicePairingQrPayload, f0.s_2 initialFocus, O.f0_2 qrCountdown) {
        this.mode = 1;
        this.first = code;
        this.second = devicePairingQrPayload;
        this.fourth = initialFocus;
        this.third = qrCountdown;
    }
}
