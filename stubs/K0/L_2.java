/*
 * Stand-in for TextLayoutResult under its minified name: c is the measured size (width in the
 * high 32 bits, height in the low).
 */
package K0;

public class L_2 {
    public long c;

    /** layoutInput: the text laid out (null until a layout is known) */
    public K_2 a;

    /** multiParagraph: one line, offset 0 (the TextView keeps the real layout) */
    public final MultiParagraph b = new MultiParagraph();

    /** getLineLeft(line) */
    public float e(int line) {
        return 0f;
    }

    /** getLineRight(line) */
    public float f(int line) {
        return Float.intBitsToFloat((int) (c >> 32));
    }

    /** Stand-in for Compose's MultiParagraph: g is getOffsetForPosition, e getLineForVerticalPosition. */
    public static final class MultiParagraph extends q_2 {
        public int g(long position) {
            return 0;
        }

        public int e(float y) {
            return 0;
        }
    }

    /** getBoundingBox(offset): the one line's box */
    public g0.c_2 b(int offset) {
        return new g0.c_2(0f, 0f, Float.intBitsToFloat((int) (c >> 32)), Float.intBitsToFloat((int) c));
    }

    /** getCursorRect(offset): a zero-width rect at the start of the one line */
    public g0.c_2 c(int offset) {
        return new g0.c_2(0f, 0f, 0f, Float.intBitsToFloat((int) c));
    }

    /** getPathForRange(start, end): the box of the one line */
    public h0.k_2 i(int start, int end) {
        h0.k_2 path = new h0.k_2();
        g0.c_2 box = b(start);
        path.a.addRect(box.a, box.b, box.c, box.d, android.graphics.Path.Direction.CW);
        return path;
    }
}
