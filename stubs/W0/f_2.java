/*
 * Stand-in for Compose's Dp (boxed) under its minified name: i is the value.
 */
package W0;

public class f_2 implements Comparable<f_2> {
    public final float i;

    public f_2(float value) {
        this.i = value;
    }

    public static f_2 a(float value) {
        return new f_2(value);
    }

    public static f_2 a(int value) {
        return new f_2(value);
    }

    /** equals of two dp values */
    public static boolean b(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /** toString */
    public static String c(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }

    /** value */
    public float d() {
        return i;
    }

    // Dp's members, as Kotlin code calls them (value, +, -, *, /).

    public f_2 minus(f_2 other) {
        return new f_2(i - other.i);
    }

    @Override
    public int compareTo(f_2 o) {
        return Float.compare(i, o.i);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof f_2 && Float.compare(((f_2) o).i, i) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(i);
    }

    @Override
    public String toString() {
        return c(i);
    }
}
