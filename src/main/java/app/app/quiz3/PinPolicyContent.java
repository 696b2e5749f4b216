/*
 * Renders one of two PIN screens, picked by which constructor built the object: the constructor
 * taking an Integer message sets variant 0, a dialog body with a title, PinDots, an optional
 * message, a keypad (PinScreenKt.KeypadScreen) and a tappable policy text. The constructor taking a PinPattern sets variant
 * 1, a layout of pattern rows. That layout first turns each row into a PinRowInfo of slot count,
 * literal count and hint. It then measures glyphs once, bisects for the largest font size that
 * fitsFontSize accepts, and keeps the result in the composer as PinLayoutMetrics. Finally it emits
 * a column with one row per pattern row: a text box per LiteralToken, a PinSlot per SlotToken, and
 * an optional hint under the row. The four Object fields hold different types per variant, and e
 * casts them by variant, so a field must hold the type its variant expects or the cast throws
 * ClassCastException.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.ArrayList;
import java.util.List;

import model.LiteralToken;
import model.PatternRow;
import model.PatternToken;
import model.SlotToken;
import state.PinPattern;
import theme.AppColors;
import theme.AppTypography;

public final class PinPolicyContent implements W3.f_2 {
    // 0 = dialog body, 1 = pattern layout
    public final int variant;
    /**
     * The layout variant compares this with each SlotToken.index to mark the current slot; the
     * dialog variant passes it to PinDots together with the fixed 6.
     */
    public final int selectedIndex;
    // Holds the pattern in the layout variant and the message resource in the dialog variant.
    public final Object letters;
    /**
     * In the layout variant, a null value gives every slot a null click action; otherwise each
     * slot wraps it in a PinSlotCallback. The dialog variant hands it to the keypad.
     */
    public final W3.c_2 onDigit;
    // Holds the text measurer in the layout variant and the delete callback in the dialog variant.
    public final Object measurer;
    // Holds the density in the layout variant and the done callback in the dialog variant.
    public final Object density;
    /**
     * In the layout variant a slot is flagged as selected only when this is true and its index
     * matches selectedIndex. In the dialog variant it is a key for rebuilding the policy tap
     * handler.
     */
    public final boolean selectionEnabled;
    // Holds the row hints in the layout variant and the policy click callback in the dialog variant.
    public final Object hints;

    /**
     * Sets variant 0. messageRes may be null, in which case a single space is shown in place of a
     * message.
     */
    public PinPolicyContent(int selectedIndex, Integer messageRes, W3.c_2 onDigit, W3.a_2 onDelete, W3.a_2 onDone,
            boolean selectionEnabled, W3.a_2 onPolicyClick) {
        variant = 0;
        this.selectedIndex = selectedIndex;
        letters = messageRes;
        this.onDigit = onDigit;
        measurer = onDelete;
        density = onDone;
        this.selectionEnabled = selectionEnabled;
        hints = onPolicyClick;
    }

    @Override
    public final Object e(Object scope, Object composerArg, Object changedArg) {
        // Both branches return this same value, whether or not they emitted anything.
        H3.n_2 unit = H3.n_2.a;
        // Marker that composer.Q() is compared against; getting it back means nothing has been
        // stored at this position yet, so the cached object must be built.
        O.V_2 empty = O.n_2.a;
        switch (variant) {
            case 0:
                {
                    Integer messageRes = (Integer) letters;
                    W3.a_2 onDelete = (W3.a_2) measurer;
                    W3.a_2 onDone = (W3.a_2) density;
                    W3.a_2 onPolicyClick = (W3.a_2) hints;
                    u.s_2 columnScope = (u.s_2) scope;
                    O.s_2 composer = (O.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    X3.j_2.e("$this$PolicyPinDialogRoot", columnScope);
                    // The body runs only when composer.T returns true for the low bit and for
                    // whether changed & 0x11 differs from 16; otherwise the branch only calls
                    // composer.W().
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        C.k0_2.b(i3.r.m0(2131493412, composer), null, AppTypography.title, null, 0, false, 0, 0,
                                composer, 384, 1018);
                        a0.m_2 modifier = a0.m_2.a;
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, 12));
                        PinComponentsKt.PinDots(selectedIndex, 6, composer, 48);
                        float spacing = 6;
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, spacing));
                        String message;
                        // Both branches open a group with c0 under their own key and close it with
                        // q(false), so a null message still leaves a balanced, though empty,
                        // group.
                        if (messageRes == null) {
                            composer.c0(512556754);
                            composer.q(false);
                            message = null;
                        } else {
                            composer.c0(512556755);
                            message = i3.r.m0(messageRes.intValue(), composer);
                            composer.q(false);
                        }
                        // A null message becomes one space, so the body text call always gets a
                        // non-null string.
                        String messageText = message == null ? " " : message;
                        K0.P_2 bodyStyle = AppTypography.body;
                        C.k0_2.b(messageText, null, K0.P_2.a(bodyStyle, AppColors.textSecondary, 0L, null, 0L, null, 0,
                                0L, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
                        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(modifier, 8));
                        // The keypad gets -1 as its first argument along with the digit, delete and
                        // done callbacks.
                        PinScreenKt.KeypadScreen(-1, this.onDigit, onDelete, onDone, composer, 6);
                        String policyText = R2.p_2.n(spacing, 2131493858, composer, composer, modifier);
                        K0.P_2 policyStyle = K0.P_2.a(bodyStyle, AppColors.accent, 0L, null, 0L, null, 0, 0L,
                                16777214);
                        // The tap handler is rebuilt and stored with m0 only when selectionEnabled
                        // or onPolicyClick reports a change, or when nothing was stored yet.
                        // Otherwise the stored PolicyTapHandler is reused, so it holds the values
                        // from its last build.
                        boolean keysChanged = composer.h(selectionEnabled) | composer.g(onPolicyClick);
                        Object tapHandler = composer.Q();
                        if (keysChanged || tapHandler == empty) {
                            tapHandler = new PolicyTapHandler(selectionEnabled, onPolicyClick);
                            composer.m0(tapHandler);
                        }
                        // The handler is attached to the policy text's modifier through t0.A_2.a,
                        // together with the 24 and 10 arguments.
                        C.k0_2.b(policyText,
                                androidx.compose.foundation.layout.a_2.g(
                                        t0.A_2.a(modifier, unit, (PointerInputEventHandler) tapHandler), 24, 10),
                                policyStyle, null, 0, false, 0, 0, composer, 0, 1016);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            default:
                {
                    // These casts match only what the PinPattern constructor stores; variant 1 is
                    // set nowhere else.
                    PinPattern pattern = (PinPattern) letters;
                    K0.N_2 textMeasurer = (K0.N_2) measurer;
                    W0.c_2 screenDensity = (W0.c_2) density;
                    List hintList = (List) hints;
                    androidx.compose.foundation.layout.c_2 boxScope = (androidx.compose.foundation.layout.c_2) scope;
                    O.s_2 composer = (O.s_2) composerArg;
                    int changed = (Integer) changedArg;
                    a0.f_2 centerHorizontally = a0.c_2.v;
                    X3.j_2.e("$this$BoxWithConstraints", boxScope);
                    long constraints = boxScope.b;
                    // When bits 1 and 2 of changed are both clear, the box scope's change state is
                    // folded in as 4 or 2 before the check below, which uses mask 0x13 against 18.
                    if ((changed & 6) == 0) {
                        changed |= composer.g(boxScope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // First pass over the rows: each row becomes a PinRowInfo, so the metric
                        // cache can key on the list and fitsFontSize can read per-row counts.
                        Iterable rows = pattern.rows;
                        ArrayList rowInfos = new ArrayList<>(I3.q_2.t0(rows, 10));
                        int rowIndex = 0;
                        for (Object item : rows) {
                            int nextRowIndex = rowIndex + 1;
                            // A negative index is reachable only by int overflow past
                            // Integer.MAX_VALUE rows. In that case i3.r.q0 is called, and throw
                            // null raises a NullPointerException if it returns.
                            if (rowIndex < 0) {
                                i3.r.q0();
                                throw null;
                            }
                            PatternRow row = (PatternRow) item;
                            ArrayList slotTokens = row.tokens;
                            int slotCount;
                            // Only SlotToken instances are counted here and only LiteralToken
                            // instances in the next loop. For tokens [Slot, Literal, Slot, Slot]
                            // that gives slotCount 3 and literalCount 1.
                            if (slotTokens.isEmpty()) {
                                slotCount = 0;
                            } else {
                                int size = slotTokens.size();
                                slotCount = 0;
                                int position = 0;
                                while (position < size) {
                                    Object token = slotTokens.get(position);
                                    position++;
                                    if (token instanceof SlotToken) {
                                        slotCount++;
                                        // A negative count is reachable only by int overflow; it
                                        // calls i3.r.p0 and then throws.
                                        if (slotCount < 0) {
                                            i3.r.p0();
                                            throw null;
                                        }
                                    }
                                }
                            }
                            ArrayList literalTokens = row.tokens;
                            int literalCount;
                            if (literalTokens.isEmpty()) {
                                literalCount = 0;
                            } else {
                                int size = literalTokens.size();
                                literalCount = 0;
                                int position = 0;
                                while (position < size) {
                                    Object token = literalTokens.get(position);
                                    position++;
                                    if (token instanceof LiteralToken) {
                                        literalCount++;
                                        if (literalCount < 0) {
                                            i3.r.p0();
                                            throw null;
                                        }
                                    }
                                }
                            }
                            // The hint comes from hintList at the same index as the row. A null
                            // result becomes "", so every PinRowInfo carries a non-null hint for
                            // measuring.
                            String hint = (String) I3.p_2.I0(rowIndex, hintList);
                            if (hint == null) {
                                hint = "";
                            }
                            rowInfos.add(new PinRowInfo(slotCount, literalCount, hint));
                            rowIndex = nextRowIndex;
                        }
                        // Pixel limits and the bounded flags are read from the box constraints;
                        // together with the row infos, measurer and density they form the cache
                        // keys below.
                        int maxWidth = W0.a_2.h(constraints);
                        int maxHeight = W0.a_2.g(constraints);
                        boolean hasBoundedWidth = W0.a_2.d(constraints);
                        boolean hasBoundedHeight = W0.a_2.c(constraints);
                        boolean sizeChanged = composer.g(rowInfos) | composer.e(maxWidth) | composer.e(maxHeight);
                        boolean inputsChanged = composer.h(hasBoundedWidth) | sizeChanged | composer.h(hasBoundedHeight)
                                | composer.g(textMeasurer) | composer.g(screenDensity);
                        Object cached = composer.Q();
                        // Measuring and bisecting run only when a key changed or nothing is
                        // cached; otherwise the stored PinLayoutMetrics is reused unchanged.
                        if (inputsChanged || cached == empty) {
                            // Glyph sizes are measured at 100sp and scaled per sp.
                            long glyphSize = K0.N_2.a(textMeasurer, new K0.g_2("W"),
                                    K0.P_2.a(AppTypography.title, 0L, O0.s_2.H(100), null, 0L, null, 0, 0L, 16777213)).c;
                            // The measured size packs width in the upper 32 bits and height in the
                            // lower 32. A width of 300 px at a density value of 2.5 gives 300 /
                            // 2.5 / 100 = 1.2 per sp.
                            float charWidth = (int) (glyphSize >> 32) / screenDensity.c() / 100.0F;
                            float charHeight = (int) (glyphSize & 0xffffffffL) / screenDensity.c() / 100.0F;
                            ArrayList hintWidths = new ArrayList<>(I3.q_2.t0(rowInfos, 10));
                            int size = rowInfos.size();
                            int position = 0;
                            while (position < size) {
                                Object entry = rowInfos.get(position);
                                position++;
                                PinRowInfo info = (PinRowInfo) entry;
                                float hintWidth;
                                // An empty hint gets width 0 without measuring; any other hint is
                                // measured in body style at 100sp and scaled the same way.
                                // hintWidths stays index-aligned with rowInfos.
                                if (info.hint.length() == 0) {
                                    hintWidth = 0.0F;
                                } else {
                                    hintWidth = (int) (K0.N_2.a(textMeasurer, new K0.g_2(info.hint),
                                            K0.P_2.a(AppTypography.body, 0L, O0.s_2.H(100), null, 0L, null, 0, 0L,
                                                    16777213)).c
                                            >> 32) / screenDensity.c() / 100.0F;
                                }
                                hintWidths.add(Float.valueOf(hintWidth));
                            }
                            // The hint line height comes from measuring "Ag" in body style, using
                            // the lower 32 bits, scaled per sp like the glyph sizes.
                            float hintHeight = (int) (K0.N_2.a(textMeasurer, new K0.g_2("Ag"),
                                    K0.P_2.a(AppTypography.body, 0L, O0.s_2.H(100), null, 0L, null, 0, 0L, 16777213)).c
                                    & 0xffffffffL) / screenDensity.c() / 100.0F;
                            // Dividing by the density value puts the limits in the same unit as
                            // the per-sp sizes, so fitsFontSize compares like with like.
                            float maxWidthDp = maxWidth / screenDensity.c();
                            float maxHeightDp = maxHeight / screenDensity.c();
                            // anyHint turns true on the first row with a non-empty hint;
                            // fitsFontSize receives it with the hint height.
                            boolean anyHint = false;
                            if (!rowInfos.isEmpty()) {
                                int count = rowInfos.size();
                                for (int index = 0; index < count; index++) {
                                    if (((PinRowInfo) rowInfos.get(index)).hint.length() > 0) {
                                        anyHint = true;
                                        break;
                                    }
                                }
                            }
                            // low starts at the minimum size and high at the maximum; both are
                            // converted through W0.o_2.c before the search.
                            float low = W0.o_2.c(PinRowKt.MinFontSize);
                            float high = W0.o_2.c(PinRowKt.MaxFontSize);
                            // If the maximum size already fits, it is used directly and the
                            // bisection is skipped.
                            if (PinRowKt.fitsFontSize(charWidth, rowInfos, boxScope, maxWidthDp, charHeight, anyHint,
                                    hintHeight, maxHeightDp, hintWidths, high)) {
                                low = high;
                            } else {
                                // Bisect for the largest font size that still fits.
                                for (int step = 0; step < 24; step++) {
                                    // low only ever moves to a size that passed fitsFontSize, so
                                    // it stays at the minimum when nothing fits. Each of the 24
                                    // steps halves the range: for 12 and 48, the first middle is
                                    // 30.
                                    float middle = (low + high) / 2.0F;
                                    if (PinRowKt.fitsFontSize(charWidth, rowInfos, boxScope, maxWidthDp, charHeight,
                                            anyHint, hintHeight, maxHeightDp, hintWidths, middle)) {
                                        low = middle;
                                    } else {
                                        high = middle;
                                    }
                                }
                            }
                            // P.M_2.v receives low with 28 and 80. The result is then capped at
                            // low, so the hint font never exceeds the main font.
                            float hintSize = P.M_2.v(1.0F * low, 28.0F, 80.0F);
                            cached = new PinLayoutMetrics(low, hintSize > low ? low : hintSize, charWidth, charHeight);
                            composer.m0(cached);
                        }
                        // Every size below derives from these metrics, whether they were just
                        // computed or read from the cache.
                        PinLayoutMetrics metrics = (PinLayoutMetrics) cached;
                        float fontSize = metrics.fontSize;
                        float hintFontSize = metrics.hintFontSize;
                        long fontSizeSp = O0.s_2.O(fontSize, 4294967296L);
                        float charWidth = metrics.charWidth;
                        // Each size is a per-sp factor times the font size. With charWidth 1.2 and
                        // fontSize 30, slotWidth is 1.1 × 1.2 × 30 = 39.6, slotSpacing is 0.14 ×
                        // 36 = 5.04 and literalWidth is 0.55 × 36 = 19.8.
                        float scale = metrics.fontSize;
                        float slotWidth = 1.1F * charWidth * scale;
                        float slotSpacing = 0.14F * charWidth * scale;
                        float literalWidth = charWidth * 0.55F * scale;
                        float slotHeight = metrics.charHeight * 1.12F * scale;
                        // P.M_2.v receives 0.09 × slotWidth with bounds 2 and 6; for slotWidth
                        // 39.6 that input is 3.564.
                        float cornerRadius = P.M_2.v(0.09F * slotWidth, 2.0F, 6.0F);
                        long hintFontSizeSp = O0.s_2.O(hintFontSize, 4294967296L);
                        // For a hint font of 20 the input here is 3.2, passed with bounds 2 and 8.
                        float hintSpacing = P.M_2.v(hintFontSize * 0.16F, 2.0F, 8.0F);
                        FillElement fillMaxWidth = androidx.compose.foundation.layout.d_2.a;
                        u.G_2 arrangements = u.h_2.a;
                        // The outer column's arrangement gets charWidth × scale, one character
                        // width at the chosen font, as its gap argument.
                        u.Z_2 columnPolicy = u.Y_2.a(u.h_2.h(charWidth * scale, centerHorizontally), a0.c_2.r,
                                composer, 48);
                        // Each node (outer column, row column, row and literal box) follows the
                        // same sequence. A key is folded from composer.T, f0 is called, then l
                        // with the constructor when composer.S is true or p0 otherwise. Policy,
                        // locals and modifier are then set with F, and the key is set with G when
                        // S is true or Q differs. The node is closed later with q(true), in
                        // reverse order of opening.
                        long columnHash = composer.T;
                        // Folding the upper half of the 64-bit hash into the lower half with XOR
                        // gives the int key.
                        int columnKey = (int) (columnHash ^ columnHash >>> 32);
                        O.n0_2 columnLocals = composer.m();
                        a0.p_2 columnModifier = a0.a_2.c(composer, fillMaxWidth);
                        z0.k_2.h.getClass();
                        z0.i_2 columnConstructor = z0.j_2.b;
                        composer.f0();
                        if (composer.S) {
                            composer.l(columnConstructor);
                        } else {
                            composer.p0();
                        }
                        O.b_2.F(composer, z0.j_2.f, columnPolicy);
                        O.b_2.F(composer, z0.j_2.e, columnLocals);
                        z0.h_2 columnSetKey = z0.j_2.g;
                        if (composer.S || !X3.j_2.a(composer.Q(), columnKey)) {
                            e1.b_2.G(columnKey, composer, columnKey, columnSetKey);
                        }
                        O.b_2.F(composer, z0.j_2.d, columnModifier);
                        // This group wraps every row and is closed by q(false) just before the
                        // outer column's q(true).
                        composer.c0(2090959282);
                        int rowPosition = 0;
                        // Second pass over the same rows; rowPosition advances in step with the
                        // first pass, so each row reads the same hint index it was measured with.
                        for (Object item : rows) {
                            int nextRowPosition = rowPosition + 1;
                            if (rowPosition < 0) {
                                i3.r.q0();
                                throw null;
                            }
                            PatternRow row = (PatternRow) item;
                            // Each pattern row gets its own column, holding the token row and,
                            // below it, the optional hint.
                            u.r rowColumnPolicy = u.p_2.a(u.h_2.c, centerHorizontally, composer, 48);
                            long rowColumnHash = composer.T;
                            int rowColumnKey = (int) (rowColumnHash ^ rowColumnHash >>> 32);
                            O.n0_2 rowColumnLocals = composer.m();
                            a0.m_2 modifier = a0.m_2.a;
                            a0.p_2 rowColumnModifier = a0.a_2.c(composer, modifier);
                            z0.k_2.h.getClass();
                            z0.i_2 nodeConstructor = z0.j_2.b;
                            composer.f0();
                            if (composer.S) {
                                composer.l(nodeConstructor);
                            } else {
                                composer.p0();
                            }
                            z0.h_2 setPolicy = z0.j_2.f;
                            O.b_2.F(composer, setPolicy, rowColumnPolicy);
                            z0.h_2 setLocals = z0.j_2.e;
                            O.b_2.F(composer, setLocals, rowColumnLocals);
                            z0.h_2 setKey = z0.j_2.g;
                            if (composer.S || !X3.j_2.a(composer.Q(), rowColumnKey)) {
                                e1.b_2.G(rowColumnKey, composer, rowColumnKey, setKey);
                            }
                            z0.h_2 setModifier = z0.j_2.d;
                            O.b_2.F(composer, setModifier, rowColumnModifier);
                            // Tokens in a row are separated by slotSpacing.
                            u.Z_2 rowPolicy = u.Y_2.a(u.h_2.g(slotSpacing), a0.c_2.t, composer, 48);
                            long rowHash = composer.T;
                            int rowKey = (int) (rowHash ^ rowHash >>> 32);
                            O.n0_2 rowLocals = composer.m();
                            a0.p_2 rowModifier = a0.a_2.c(composer, modifier);
                            composer.f0();
                            if (composer.S) {
                                composer.l(nodeConstructor);
                            } else {
                                composer.p0();
                            }
                            O.b_2.F(composer, setPolicy, rowPolicy);
                            O.b_2.F(composer, setLocals, rowLocals);
                            if (composer.S || !X3.j_2.a(composer.Q(), rowKey)) {
                                e1.b_2.G(rowKey, composer, rowKey, setKey);
                            }
                            O.b_2.F(composer, setModifier, rowModifier);
                            // This group around the token loop is closed by the q(false) right
                            // after the loop, before the row node's q(true).
                            composer.c0(-559012162);
                            ArrayList tokens = row.tokens;
                            int size = tokens.size();
                            int tokenPosition = 0;
                            while (tokenPosition < size) {
                                Object entry = tokens.get(tokenPosition);
                                tokenPosition++;
                                PatternToken token = (PatternToken) entry;
                                // A literal is drawn in a box literalWidth wide, in title style at
                                // the chosen font size, with slotHeight × 0.13 passed to the
                                // padding call.
                                if (token instanceof LiteralToken) {
                                    composer.c0(-802319089);
                                    a0.p_2 literalModifier = androidx.compose.foundation.layout.d_2.l(modifier,
                                            literalWidth);
                                    x0.K_2 boxPolicy = u.l_2.d(a0.c_2.p, false);
                                    long boxHash = composer.T;
                                    int boxKey = (int) (boxHash ^ boxHash >>> 32);
                                    O.n0_2 boxLocals = composer.m();
                                    a0.p_2 boxModifier = a0.a_2.c(composer, literalModifier);
                                    z0.k_2.h.getClass();
                                    z0.i_2 boxConstructor = z0.j_2.b;
                                    composer.f0();
                                    if (composer.S) {
                                        composer.l(boxConstructor);
                                    } else {
                                        composer.p0();
                                    }
                                    O.b_2.F(composer, z0.j_2.f, boxPolicy);
                                    O.b_2.F(composer, z0.j_2.e, boxLocals);
                                    z0.h_2 boxSetKey = z0.j_2.g;
                                    if (composer.S || !X3.j_2.a(composer.Q(), boxKey)) {
                                        e1.b_2.G(boxKey, composer, boxKey, boxSetKey);
                                    }
                                    O.b_2.F(composer, z0.j_2.d, boxModifier);
                                    String text = ((LiteralToken) token).text;
                                    K0.P_2 literalStyle = K0.P_2.a(AppTypography.title, 0L, fontSizeSp, null, 0L,
                                            null, 0, 0L, 16777213);
                                    C.k0_2.b(text,
                                            androidx.compose.foundation.layout.a_2.j(modifier, 0.0F, 0.0F, 0.0F,
                                            slotHeight * 0.13F, 7), literalStyle, null, 0, false, 0, 0, composer,
                                            0, 1016);
                                    // The first call closes the box node and the second closes the
                                    // literal's c0 group; swapping them would unbalance the
                                    // structure.
                                    composer.q(true);
                                    composer.q(false);
                                } else {
                                    // Any token that is neither a literal nor a slot ends
                                    // composition with the exception returned by R2.p_2.k.
                                    if (!(token instanceof SlotToken)) {
                                        throw R2.p_2.k(-802320452, composer, false);
                                    }
                                    composer.c0(-802299092);
                                    SlotToken slot = (SlotToken) token;
                                    int slotIndex = slot.index;
                                    // The shown character is looked up at the slot's index in
                                    // pattern.characters, not at its position in the row.
                                    Character character = (Character) I3.n_2.I0(slotIndex, pattern.characters);
                                    // isCurrent ignores selectionEnabled, while isSelected
                                    // requires it. With selectionEnabled false, the slot at
                                    // selectedIndex is current but not selected.
                                    boolean isCurrent = slotIndex == selectedIndex;
                                    float glyphHeight = slotHeight * 0.73F;
                                    // P.M_2.v receives 0.25 × slotWidth with bounds 6 and 12; for
                                    // slotWidth 39.6 that input is 9.9.
                                    float borderWidth = P.M_2.v(0.25F * slotWidth, 6.0F, 12.0F);
                                    boolean isSelected = selectionEnabled && slotIndex == selectedIndex;
                                    W3.c_2 digitHandler = this.onDigit;
                                    W3.a_2 onSlotClick;
                                    // Each branch opens its own group key and closes it. The
                                    // callback is rebuilt only when the token or handler reports a
                                    // change, or when nothing is stored, so each slot keeps one
                                    // PinSlotCallback across recompositions.
                                    if (digitHandler == null) {
                                        composer.c0(899270810);
                                        composer.q(false);
                                        onSlotClick = null;
                                    } else {
                                        composer.c0(899270811);
                                        boolean handlerChanged = composer.g(digitHandler);
                                        boolean slotChanged = composer.i(token) | handlerChanged;
                                        Object clickAction = composer.Q();
                                        if (slotChanged || clickAction == empty) {
                                            clickAction = new PinSlotCallback(digitHandler, slot, 0);
                                            composer.m0(clickAction);
                                        }
                                        onSlotClick = (W3.a_2) clickAction;
                                        composer.q(false);
                                    }
                                    // cornerRadius is passed twice, once in each of two
                                    // neighbouring parameter positions.
                                    PinRowKt.PinSlot(character, isCurrent, slotWidth, fontSizeSp, slotHeight,
                                            glyphHeight, cornerRadius, cornerRadius, borderWidth, isSelected,
                                            onSlotClick, composer, 0, 0);
                                    composer.q(false);
                                }
                            }
                            composer.q(false);
                            composer.q(true);
                            // The hint is re-read from hintList, not from rowInfos. Only a null
                            // result skips it, so an empty string still takes the non-null branch.
                            String hint = (String) I3.p_2.I0(rowPosition, hintList);
                            if (hint == null) {
                                composer.c0(1495078470);
                                composer.q(false);
                            } else {
                                R2.p_2.B(hintSpacing, 1495078471, composer, composer, modifier);
                                // The hint text uses body style in the muted colour at the capped
                                // hint font size, with 1 among the text arguments.
                                C.k0_2.b(hint, null, K0.P_2.a(AppTypography.body, AppColors.textMuted, hintFontSizeSp,
                                        null, 0L, null, 0, 0L, 16777212), null, 0, false, 1, 0, composer, 1769472,
                                        922);
                                composer.q(false);
                            }
                            // Closes the row column opened at the start of this iteration.
                            composer.q(true);
                            rowPosition = nextRowPosition;
                        }
                        composer.q(false);
                        // Closes the outer column after its row group was closed.
                        composer.q(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
        }
    }

    /**
     * Sets variant 1; the Object fields receive the pattern, measurer, density and hint list that
     * the default branch casts back.
     */
    public PinPolicyContent(PinPattern letters, K0.N_2 measurer, W0.c_2 density, List hints, int selectedIndex,
            boolean selectionEnabled, W3.c_2 onDigit) {
        variant = 1;
        this.letters = letters;
        this.measurer = measurer;
        this.density = density;
        this.hints = hints;
        this.selectedIndex = selectedIndex;
        this.selectionEnabled = selectionEnabled;
        this.onDigit = onDigit;
    }
}
