/*
 * A one-method function object whose behavior depends on which constructor built it: the string
 * constructor gives a book predicate, the other a draw-behind callback. Both variants share two
 * Object slots and two int slots, which a casts back according to the variant.
 */
package quiz;

import X3.j_2;

// Variant 0 filters catalog books; variant 1 draws the background behind a node.
public final class BookFilter implements W3.c_2 {
    /**
     * Set only by the constructors: 0 for the book predicate and 1 for drawing. Any value other
     * than 0 takes the drawing branch.
     */
    public final int variant;

    public final Object firstArg;

    public final Object secondArg;

    public final int firstValue;

    public final int secondValue;

    public BookFilter(W3.a_2 colorSource, h0.g_2 brush, int width, int height) {
        this.variant = 1;
        this.firstArg = colorSource;
        this.secondArg = brush;
        this.firstValue = width;
        this.secondValue = height;
    }

    @Override
    public final Object a(Object obj) {
        boolean z = true;
        switch (this.variant) {
            case 0:
                String str = (String) this.firstArg;
                String str2 = (String) this.secondArg;
                Book book = (Book) obj;
                j_2.e("book", book);
                if (book.grade != this.firstValue || !book.semesters.contains(Integer.valueOf(this.secondValue))) {
                    return Boolean.FALSE;
                }
                // The literal "ALL" turns off the subject or textbook test. For example, a filter
                // built with ("ALL", 3, 2, "PEP") accepts any grade-3 book whose semesters contain
                // 2 and whose textbook is "PEP", whatever its subject.
                if (!j_2.a(str, "ALL") && !j_2.a(book.subject, str)) {
                    return Boolean.FALSE;
                }
                if (!j_2.a(str2, "ALL") && !j_2.a(book.textbook, str2)) {
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                W3.a_2 colorSource = (W3.a_2) this.firstArg;
                h0.g_2 brush = (h0.g_2) this.secondArg;
                j0.d_2 drawScope = (j0.d_2) obj;
                j_2.e("$this$onDrawBehind", drawScope);
                long color = ((h0.t_2) colorSource.b()).a_3;
                // Nothing is drawn when brush is null or when h0.t_2.e of the color is not above
                // zero; the callback returns H3.n_2.a either way.
                if (brush != null && h0.t_2.e(color) > 0.0f) {
                    // Width and height are packed into one long as the draw size.
                    e1.b_2.p(drawScope, brush, 0L, 0L, 0L, (((long) this.firstValue) << 32) | (this.secondValue & 0xffffffffL), 0.0f, new h0.n_2(color, 5), 0, 878);
                }
                return H3.n_2.a;
        }
    }

    public BookFilter(String str, int i, int i2, String str2) {
        this.variant = 0;
        this.firstValue = i;
        this.secondValue = i2;
        this.firstArg = str;
        this.secondArg = str2;
    }
}
