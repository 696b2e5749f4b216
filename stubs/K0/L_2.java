/*
 * Stand-in for TextLayoutResult under its minified name: c is the measured size (width in the
 * high 32 bits, height in the low).
 */
package K0;

public class L_2 {
    public long c;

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
    public static final class MultiParagraph {
        public int g(long position) {
            return 0;
        }

        public int e(float y) {
            return 0;
        }
    }
}
