/*
 * The digit slots of the PIN pattern layout: the font-size bounds the layout searches between, the
 * check that every row (its slots, literals and hint) fits the box at a font size, and one slot: a
 * rounded box with a border that shows its typed character, highlighted when it is the current
 * slot, and clickable when a handler is given.
 */
package app.quiz3;

import java.util.List;

public final class PinRowKt {
    public static final long MinFontSize = O0.s_2.H(14);
    public static final long MaxFontSize = O0.s_2.H(64);

    private PinRowKt() {
    }

    public static final boolean fitsFontSize(float charWidth, List rows, androidx.compose.foundation.layout.c_2 box,
            float maxWidth, float charHeight, boolean anyHint, float hintHeight, float maxHeight, List hintWidths,
            float fontSize) {
        float height = 0.0F;
        for (int i = 0; i < rows.size(); i++) {
            PinRowInfo row = (PinRowInfo) rows.get(i);
            float width = charWidth * fontSize * (row.slotCount * 1.1F + row.literalCount);
            float hintWidth = i < hintWidths.size() ? ((Number) hintWidths.get(i)).floatValue() : 0.0F;
            if (width > maxWidth || hintWidth > maxWidth) {
                return false;
            }
            height += charHeight * fontSize * 1.12F + (row.hint.length() > 0 ? hintHeight : 0.0F);
        }
        return height <= maxHeight;
    }

    public static final void PinSlot(Character character, boolean current, float width, long fontSize, float height,
            float glyphHeight, float cornerX, float cornerY, float borderWidth, boolean selected, W3.a_2 onClick,
            O.s_2 composer, int changed, int defaults) {
        long border = current ? theme.AppColors.SelectedKey : theme.AppColors.Key;
        a0.p_2 slot = androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.d_2.l(a0.m_2.a, width), height);
        a0.p_2 framed = j4.j_2.g(slot, borderWidth / 4.0F, border, B.e_2.b((int) cornerX));
        String text = character == null ? "" : String.valueOf(character);
        W3.f_2 glyph = (scope, c, ch) -> {
            C.k0_2.b(text, null, K0.P_2.a(theme.AppTypography.body, 0L, fontSize, null, 0L, null, 3, 0L, 16744444),
                    null, 0, false, 1, 0, (O.s_2) c, 0, 1018);
            return H3.n_2.a;
        };
        P.L_2.t(onClick, framed, onClick != null, null, 1.0F, null, null, null,
                W.k_2.e(-1925019877, glyph, composer), composer, 0, 0);
    }
}
