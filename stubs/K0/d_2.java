/*
 * Stand-in for AnnotatedString.Builder under its minified name: the text so far and its style
 * ranges (k, each a K0.c_2; an open one ends at Integer.MIN_VALUE until c(index) closes it).
 * d_2(text) starts from an annotated text and its ranges; e() builds the AnnotatedString.
 */
package K0;

import java.util.ArrayList;

public final class d_2 {
    private final StringBuilder text = new StringBuilder();
    public final ArrayList<c_2> k = new ArrayList<>();
    private final ArrayList<c_2> open = new ArrayList<>();

    public d_2() {
    }

    public d_2(g_2 source) {
        text.append(source.j_3);
        for (Object[] r : source.spans) {
            k.add(new c_2(r[0], (Integer) r[1], (Integer) r[2], ""));
        }
    }

    public void b(String s) {
        text.append(s);
    }

    public int d(G_2 style) {
        c_2 range = new c_2(style, text.length(), Integer.MIN_VALUE, "");
        k.add(range);
        open.add(range);
        return open.size() - 1;
    }

    public void c(int index) {
        while (open.size() > index) {
            c_2 r = open.remove(open.size() - 1);
            r.end = text.length();
        }
    }

    public g_2 e() {
        ArrayList<Object[]> spans = new ArrayList<>();
        for (c_2 r : k) {
            if (r.item instanceof G_2) {
                e_2 range = r.a(text.length());
                spans.add(new Object[] {range.a, range.b, range.c});
            }
        }
        return new g_2(text.toString(), spans);
    }
}
