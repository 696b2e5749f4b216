/*
 * Stand-in for Compose's AnnotatedString.Range under its minified name: an item (a: a span
 * style, link or string annotation) over the characters b until c, with a tag d.
 */
package K0;

public final class e_2 {
    public final Object a;
    public final int b;
    public final int c;
    public final String d;

    public e_2(Object item, int start, int end) {
        this(item, start, end, "");
    }

    public e_2(Object item, int start, int end, String tag) {
        this.a = item;
        this.b = start;
        this.c = end;
        this.d = tag;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof e_2)) {
            return false;
        }
        e_2 r = (e_2) o;
        return java.util.Objects.equals(a, r.a) && b == r.b && c == r.c && java.util.Objects.equals(d, r.d);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d);
    }
}
