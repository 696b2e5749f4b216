/*
 * Part of the Compose stand-in: the paragraph part of a TextStyle (textAlign in a, lineHeight).
 */
package K0;

public final class ParagraphStyle {
    public int a;
    public long lineHeight = W0.o_2.UNSPECIFIED;

    public ParagraphStyle copy() {
        ParagraphStyle p = new ParagraphStyle();
        p.a = a;
        p.lineHeight = lineHeight;
        return p;
    }
}
