/*
 * Stand-in for Compose's TextLinkStyles under its minified name: the span styles of a link
 * (a normal, b focused, c hovered, d pressed).
 */
package K0;

public final class M_2 {
    public final G_2 a;
    public final G_2 b;
    public final G_2 c;
    public final G_2 d;

    public M_2(G_2 style, G_2 focusedStyle, G_2 hoveredStyle, G_2 pressedStyle) {
        this.a = style;
        this.b = focusedStyle;
        this.c = hoveredStyle;
        this.d = pressedStyle;
    }
}
