/*
 * Stand-in for RectangleShape under the name the PIN screens import (see h0.p_2.a).
 */
package graphics;

public final class RectangleShapes {
    public static final B.d_2 Rectangle = h0.p_2.a;
}
