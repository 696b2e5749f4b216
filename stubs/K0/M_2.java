/*
 * Stand-in for Compose's TextLinkStyles under its minified name: the span styles of a link
 * (a normal, b focused, c hovered, d pressed).
 */
package K0;

public final class M_2 {
    public G_2 a;
    public G_2 b;
    public G_2 c;
    public G_2 d;
}
