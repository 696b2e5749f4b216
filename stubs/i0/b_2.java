/*
 * Stand-in for Compose's ColorModel under its minified name: a is the RGB model; a(x, y) compares
 * two models and b names one.
 */
package i0;

public final class b_2 {
    public static final long a = 3L << 32;

    public static boolean a(long model, long other) {
        return model == other;
    }

    public static String b(long model) {
        return model == a ? "Rgb" : "Unknown";
    }
}
