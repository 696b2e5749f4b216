/*
 * Stand-in for RoundedCornerShape(dp) under the name the PIN screens import (see B.e_2).
 */
package shape;

public final class Shapes {
    public static B.d_2 rounded(float dp) {
        return B.e_2.b(dp);
    }
}
