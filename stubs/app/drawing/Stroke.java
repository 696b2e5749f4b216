/*
 * Stand-in for Compose's Stroke draw style under the invented name the home tiles use: the same
 * as j0.g_2 (width, miter, cap, join and the default mask).
 */
package app.drawing;

public class Stroke extends j0.g_2 {
    /** 0 butt, 1 round, 2 square */
    public final int cap;

    public Stroke(float width, float miter, int cap, int join, int mask) {
        super(width, miter, cap, join, mask);
        this.cap = (mask & 4) != 0 ? 0 : cap;
    }
}
