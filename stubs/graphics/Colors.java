/*
 * Stand-in for Compose Color constants and copy(alpha) under the name the PIN screens import (see
 * h0.t_2).
 */
package graphics;

public final class Colors {
    public static final long Black = h0.t_2.a;

    public static long withAlpha(float alpha, long color) {
        return h0.t_2.c(alpha, color);
    }
}
