/*
 * Stand-in for Compose's TextFieldPreparedSelection under its minified name: a text field's value
 * (text g, selection f, packed start << 32 | end) while a key command works on it, and the
 * offsets the delete commands measure to: previous/next word (e, d) and line start/end (c, b).
 * There is no layout engine, so a line runs between '\n' characters.
 */
package N;

import java.text.BreakIterator;

public final class P_2 {
    public long f;
    public K0.g_2 g;

    /** (currentValue, offsetMapping, layoutResultProxy, state) */
    public P_2(Object value, Object offsetMapping, Object layout, Object state) {
        this.f = valueLong(value, "b");
        Object text = valueField(value, "a");
        this.g = text instanceof K0.g_2 ? (K0.g_2) text : new K0.g_2(text == null ? "" : text.toString());
    }

    private int end() {
        return (int) f;
    }

    /** getLineEndByOffset */
    public Integer b() {
        int i = g.j_3.indexOf('\n', end());
        return i < 0 ? g.j_3.length() : i;
    }

    /** getLineStartByOffset */
    public Integer c() {
        return end() <= 0 ? 0 : g.j_3.lastIndexOf('\n', end() - 1) + 1;
    }

    /** getNextWordOffset */
    public Integer d() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(g.j_3);
        int next = words.following(Math.min(end(), g.j_3.length()));
        return next == BreakIterator.DONE ? g.j_3.length() : next;
    }

    /** getPreviousWordOffset */
    public Integer e() {
        BreakIterator words = BreakIterator.getWordInstance();
        words.setText(g.j_3);
        int previous = words.preceding(Math.min(Math.max(end(), 1), g.j_3.length()));
        return previous == BreakIterator.DONE ? 0 : previous;
    }

    private static Object valueField(Object value, String name) {
        try {
            return value.getClass().getField(name).get(value);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private static long valueLong(Object value, String name) {
        Object v = valueField(value, name);
        return v instanceof Long ? (Long) v : 0L;
    }
}
