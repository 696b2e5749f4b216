/*
 * Stand-in for Compose's graphics Matrix under the invented name some files use: its 4x4 values,
 * starting as the identity.
 */
package app.graphics;

public final class Matrix {
    public final float[] values = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};
}
