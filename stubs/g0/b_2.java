/*
 * Stand-in for Compose's Offset (boxed) under its minified name: a holds the packed floats (it is
 * also the app.geometry.Offset some files name).
 */
package g0;

public final class b_2 extends app.geometry.Offset {
    /** Offset.Zero */
    public static final b_2 Zero = new b_2(0L);

    public final long a;

    public b_2(long packed) {
        super(packed);
        this.a = packed;
    }

    /** plus */
    public static long e(long a, long b) {
        return c_2.pack(Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32)),
                Float.intBitsToFloat((int) a) + Float.intBitsToFloat((int) b));
    }

    /** plus, as the drag handlers call it */
    public static long f(long a, long b) {
        return e(a, b);
    }

    /** toString */
    public static String h(long offset) {
        return "Offset(" + Float.intBitsToFloat((int) (offset >> 32)) + ", " + Float.intBitsToFloat((int) offset) + ")";
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof b_2 && ((b_2) o).a == a;
    }

    // Offset's members, as Kotlin code calls them (x, y, +, -, *, /, unary -, getDistance).

    public float getX() {
        return Float.intBitsToFloat((int) (a >> 32));
    }

    public float getY() {
        return Float.intBitsToFloat((int) a);
    }

    public b_2 plus(b_2 other) {
        return new b_2(e(a, other.a));
    }

    public b_2 minus(b_2 other) {
        return new b_2(c_2.pack(getX() - other.getX(), getY() - other.getY()));
    }

    public float getDistance() {
        return (float) Math.sqrt(getX() * getX() + getY() * getY());
    }

    @Override
    public String toString() {
        return h(a);
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }
}
