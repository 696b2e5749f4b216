/*
 * Stand-in for Compose's RectangleShape under the name the motion lambdas use (see h0.p_2.a).
 */
package app.graphics;

public final class Shapes {
    public static final B.d_2 DEFAULT = h0.p_2.a;
}
