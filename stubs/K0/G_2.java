/*
 * Stand-in for Compose's SpanStyle under its minified name: colour, font size, weight and the rest
 * of a run of text.
 */
package K0;

/**
 * Mutable holder of a SpanStyle's fields, unlike the real SpanStyle, which is immutable.
 */
public final class G_2 {
    public long a = h0.t_2.g;
    public long b = W0.o_2.UNSPECIFIED;
    public O0.x_2 c;
    public Object d;
    public Object e;
    public Object f;
    public long letterSpacing = W0.o_2.UNSPECIFIED;
    public Object shadow;
    public long backgroundColor = h0.t_2.g;

    public G_2() {
    }

    /** SpanStyle(color, fontSize, fontWeight, fontStyle, synthesis, family, features, letterSpacing, ...) */
    public G_2(long color, long fontSize, O0.x_2 fontWeight, Object fontStyle, Object synthesis, Object family,
            Object features, long letterSpacing, Object... rest) {
        // Unlike SpanStyle, features and the later arguments are dropped.
        this.a = color;
        this.b = fontSize;
        this.c = fontWeight;
        this.d = fontStyle;
        this.e = synthesis;
        this.f = family;
        this.letterSpacing = letterSpacing;
    }

    /** merge */
    public G_2 c(G_2 other) {
        if (other == null) {
            return this;
        }
        G_2 s = copy();
        if (h0.t_2.isSpecified(other.a)) s.a = other.a;
        if (other.b != W0.o_2.UNSPECIFIED && other.b != 0) s.b = other.b;
        if (other.c != null) s.c = other.c;
        if (other.d != null) s.d = other.d;
        if (other.e != null) s.e = other.e;
        if (other.f != null) s.f = other.f;
        if (other.letterSpacing != W0.o_2.UNSPECIFIED && other.letterSpacing != 0) s.letterSpacing = other.letterSpacing;
        if (other.shadow != null) s.shadow = other.shadow;
        // Unlike SpanStyle.merge, the other style's background colour is never taken.
        return s;
    }

    public G_2 copy() {
        G_2 s = new G_2();
        s.a = a;
        s.b = b;
        s.c = c;
        s.d = d;
        s.e = e;
        s.f = f;
        s.letterSpacing = letterSpacing;
        s.shadow = shadow;
        s.backgroundColor = backgroundColor;
        return s;
    }
}
