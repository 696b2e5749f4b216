/*
 * Paths the drawn icons use: starPath is a five-pointed star around a packed centre, with the
 * given outer and inner radius, its first point straight up.
 */
package app.quiz3;

public final class Shapes {
    private Shapes() {
    }

    public static h0.k_2 starPath(float outerRadius, float innerRadius, long center) {
        float cx = Float.intBitsToFloat((int) (center >> 32));
        float cy = Float.intBitsToFloat((int) (center & 0xffffffffL));
        h0.k_2 path = new h0.k_2();
        for (int point = 0; point < 10; point++) {
            double angle = Math.PI * point / 5 - Math.PI / 2;
            float radius = point % 2 == 0 ? outerRadius : innerRadius;
            float x = cx + (float) (Math.cos(angle) * radius);
            float y = cy + (float) (Math.sin(angle) * radius);
            if (point == 0) {
                path.e(x, y);
            } else {
                path.d(x, y);
            }
        }
        path.a();
        return path;
    }
}
