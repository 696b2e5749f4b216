/*
 * Stand-in for Compose's SelectionHandleInfo under its minified name: which handle (a), its
 * position (b, packed offset), its anchor (c) and whether it is visible (d), as the semantics of a
 * text field report it.
 */
package N;

public final class F_2 {
    public final app.background.AnswerOutcome a;
    public final long b;
    public final E_2 c;
    public final boolean d;

    public F_2(app.background.AnswerOutcome handle, long position, E_2 anchor, boolean visible) {
        this.a = handle;
        this.b = position;
        this.c = anchor;
        this.d = visible;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof F_2)) {
            return false;
        }
        F_2 other = (F_2) o;
        return other.a == a && other.b == b && other.c == c && other.d == d;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d);
    }
}
