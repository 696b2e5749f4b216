/*
 * Stand-in for Compose's TextFieldValue under its minified name: the text a (AnnotatedString), the
 * selection b (packed TextRange, start << 32 | end, kept inside the text) and the composition
 * range c (null when none).
 */
package P0;

public final class t_2 {
    public final K0.g_2 a;
    public final long b;
    public final K0.O_2 c;

    public t_2(K0.g_2 text, long selection, K0.O_2 composition) {
        this.a = text;
        this.b = coerce(selection, text.length());
        this.c = composition == null ? null : new K0.O_2(coerce(composition.a, text.length()));
    }

    /** TextFieldValue(text, selection, composition) with defaults: bit 2 empty selection, bit 4 no composition */
    public t_2(long selection, String text, int defaults) {
        this(new K0.g_2(text == null ? "" : text), (defaults & 2) != 0 ? K0.O_2.b : selection, null);
    }

    private static long coerce(long range, int length) {
        int start = Math.max(0, Math.min(length, K0.O_2.start(range)));
        int end = Math.max(0, Math.min(length, K0.O_2.end(range)));
        return K0.F_2.b(start, end);
    }

    /** copy$default(value, text, selection, mask): bit 1 keeps the text, bit 2 the selection, bit 4 the composition */
    public static t_2 a(t_2 value, K0.g_2 text, long selection, int mask) {
        return new t_2((mask & 1) != 0 ? value.a : text, (mask & 2) != 0 ? value.b : selection, value.c);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof t_2)) {
            return false;
        }
        t_2 other = (t_2) o;
        return other.b == b && java.util.Objects.equals(other.c, c) && other.a.j_3.equals(a.j_3);
    }

    @Override
    public int hashCode() {
        return (a.j_3.hashCode() * 31 + Long.hashCode(b)) * 31 + (c == null ? 0 : c.hashCode());
    }

    @Override
    public String toString() {
        return "TextFieldValue(text='" + a + "', selection=" + new K0.O_2(b) + ", composition=" + c + ')';
    }
}
