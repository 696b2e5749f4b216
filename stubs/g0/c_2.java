/*
 * Stand-in for Compose's Rect under its minified name: left a, top b, right c, bottom d.
 */
package g0;

public class c_2 extends Rect {
    public static final c_2 e = new c_2(0f, 0f, 0f, 0f);

    public final float a;
    public final float b;
    public final float c;
    public final float d;

    public c_2(float left, float top, float right, float bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }

    /** copy(left, top, right, bottom) with a default mask */
    public static c_2 b(c_2 r, float left, float top, float bottom, int mask) {
        return new c_2((mask & 1) != 0 ? r.a : left, (mask & 2) != 0 ? r.b : top, r.c, (mask & 8) != 0 ? r.d : bottom);
    }

    /** size as packed floats */
    public long d() {
        return pack(c - a, d - b);
    }

    /** topLeft as packed floats */
    public long e() {
        return pack(a, b);
    }

    /** translate(offset) */
    public c_2 k(long offset) {
        return translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) offset));
    }

    /** inflate */
    public c_2 f(float delta) {
        return new c_2(a - delta, b - delta, c + delta, d + delta);
    }

    /** translate(dx, dy) */
    public c_2 translate(float dx, float dy) {
        return new c_2(a + dx, b + dy, c + dx, d + dy);
    }

    /** inflate, under the name the cover drawer uses */
    public c_2 scale(float delta) {
        return f(delta);
    }

    /** contains(offset) */
    public boolean a(long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32));
        float y = Float.intBitsToFloat((int) offset);
        return x >= a && x < c && y >= b && y < d;
    }

    static long pack(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof c_2)) {
            return false;
        }
        c_2 r = (c_2) o;
        return r.a == a && r.b == b && r.c == c && r.d == d;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d);
    }
}
