/*
 * Stand-in for small Compose text-field callbacks over layout coordinates, chosen by kind, under
 * an invented name. Kind 1 is textFieldToRootTransform: it moves the matrix it gets (an
 * android.graphics.Matrix, or 4x4 values in a float[16]) by the field's position in the window.
 */
package app.background;

public final class QuizExtraPractice implements W3.c_2 {
    public final x0.v_2 coordinates;

    public QuizExtraPractice(x0.v_2 coordinates, int kind) {
        this.coordinates = coordinates;
    }

    @Override
    public Object a(Object matrix) {
        long origin = coordinates.J(0L);
        float x = Float.intBitsToFloat((int) (origin >> 32));
        float y = Float.intBitsToFloat((int) origin);
        if (matrix instanceof android.graphics.Matrix) {
            ((android.graphics.Matrix) matrix).postTranslate(x, y);
        } else if (matrix instanceof float[] && ((float[]) matrix).length == 16) {
            float[] m = (float[]) matrix;
            m[12] += x;
            m[13] += y;
        }
        return H3.n_2.a;
    }
}
