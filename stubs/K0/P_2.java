/*
 * Stand-in for Compose's TextStyle under its minified name: a SpanStyle (a) and a paragraph style
 * (b). The static a is TextStyle.copy as R8 left it: the given values and a mask whose set bits
 * keep the base style's value (bit 0 colour, 1 font size, 2 weight, 7 letter spacing, 13 shadow,
 * 15 text align, 17 line height).
 */
package K0;

public final class P_2 {
    public static final P_2 DEFAULT = new P_2(new G_2(), new ParagraphStyle());

    public final G_2 a;
    public final ParagraphStyle b;

    public P_2(G_2 span, ParagraphStyle paragraph) {
        this.a = span;
        this.b = paragraph;
    }

    public static P_2 a(P_2 base, long color, long fontSize, O0.x_2 fontWeight, long letterSpacing, Object shadow,
            int textAlign, long lineHeight, int mask) {
        P_2 s = new P_2((base == null ? DEFAULT : base).a.copy(), (base == null ? DEFAULT : base).b.copy());
        if ((mask & 1) == 0) s.a.a = color;
        if ((mask & 2) == 0) s.a.b = fontSize;
        if ((mask & 4) == 0) s.a.c = fontWeight;
        if ((mask & 0x80) == 0) s.a.letterSpacing = letterSpacing;
        if ((mask & 0x2000) == 0) s.a.shadow = shadow;
        if ((mask & 0x8000) == 0) s.b.a = textAlign;
        if ((mask & 0x20000) == 0) s.b.lineHeight = lineHeight;
        return s;
    }

    /** The colour as ARGB, or fallback when unspecified. */
    public int argb(int fallback) {
        return h0.t_2.isSpecified(a.a) ? h0.t_2.argb(a.a) : fallback;
    }
}
