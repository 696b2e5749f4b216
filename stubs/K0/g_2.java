/*
 * Stand-in for Compose's AnnotatedString under its minified name: the text (j_3) and its styled
 * ranges (spans), which become Android spans on a TextView.
 */
package K0;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the text and span records {style, start, end}; styled turns only colour, sp size and bold
 * weight into Android spans.
 */
public final class g_2 implements CharSequence {
    public final String j_3;
    public final List<Object[]> spans;

    public g_2(String text) {
        this(text, new ArrayList<>());
    }

    public g_2(String text, List<Object[]> spans) {
        this.j_3 = text;
        this.spans = spans;
    }

    @Override
    public int length() {
        return j_3.length();
    }

    @Override
    public char charAt(int index) {
        return j_3.charAt(index);
    }

    @Override
    public CharSequence subSequence(int start, int end) {
        // Gives a plain substring without styles, unlike AnnotatedString.subSequence, which keeps
        // its ranges.
        return j_3.subSequence(start, end);
    }

    /** AnnotatedString.text */
    public String getText() {
        return j_3;
    }

    @Override
    public String toString() {
        return j_3;
    }

    /** The text with its span styles as Android spans. */
    public CharSequence styled(float density) {
        android.text.SpannableStringBuilder sb = new android.text.SpannableStringBuilder(j_3);
        for (Object[] r : spans) {
            G_2 s = (G_2) r[0];
            int start = (Integer) r[1];
            int end = Math.min((Integer) r[2], j_3.length());
            if (start >= end) {
                continue;
            }
            if (h0.t_2.isSpecified(s.a)) {
                sb.setSpan(new android.text.style.ForegroundColorSpan(h0.t_2.argb(s.a)), start, end, 0);
            }
            if (s.b != W0.o_2.UNSPECIFIED && W0.o_2.b(s.b) == W0.o_2.SP) {
                sb.setSpan(new android.text.style.AbsoluteSizeSpan(Math.round(W0.o_2.c(s.b) * density)), start, end, 0);
            }
            if (s.c != null && s.c.i >= 600) {
                sb.setSpan(new android.text.style.StyleSpan(android.graphics.Typeface.BOLD), start, end, 0);
            }
        }
        return sb;
    }
}
