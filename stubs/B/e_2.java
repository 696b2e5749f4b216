/*
 * Stand-in for RoundedCornerShapeKt under its minified name: a is CircleShape.
 */
package B;

public final class e_2 {
    public static final d_2 a = new d_2(0f, 50, true);

    /** RoundedCornerShape(percent) */
    public static d_2 a(int percent) {
        return new d_2(0f, percent, true);
    }

    /** RoundedCornerShape(size.dp) */
    public static d_2 b(float dp) {
        return new d_2(dp, 0, false);
    }

    public static d_2 b(int dp) {
        return new d_2(dp, 0, false);
    }
}
