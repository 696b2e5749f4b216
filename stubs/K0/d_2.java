/*
 * Stand-in for AnnotatedString.Builder under its minified name.
 */
package K0;

import java.util.ArrayList;

public final class d_2 {
    private final StringBuilder text = new StringBuilder();
    public final ArrayList<Object[]> k = new ArrayList<>();
    private final ArrayList<Object[]> open = new ArrayList<>();

    /** append */
    public void b(String s) {
        text.append(s);
    }

    /** pushStyle: returns the index to pop to */
    public int d(G_2 style) {
        Object[] range = {style, text.length(), Integer.MAX_VALUE};
        k.add(range);
        open.add(range);
        return open.size() - 1;
    }

    /** pop(index) */
    public void c(int index) {
        while (open.size() > index) {
            Object[] r = open.remove(open.size() - 1);
            r[2] = text.length();
        }
    }

    /** toAnnotatedString */
    public g_2 e() {
        ArrayList<Object[]> spans = new ArrayList<>();
        for (Object[] r : k) {
            spans.add(new Object[] {r[0], r[1], (Integer) r[2] == Integer.MAX_VALUE ? text.length() : r[2]});
        }
        return new g_2(text.toString(), spans);
    }
}
