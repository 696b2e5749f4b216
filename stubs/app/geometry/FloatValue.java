/*
 * Stand-in for Compose's Size.minDimension under the invented name the home tiles use: the
 * smaller side of a packed size (width and height as float bits, width high).
 */
package app.geometry;

public final class FloatValue {
    public static float minDimension(long size) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (size >> 32))), Math.abs(Float.intBitsToFloat((int) size)));
    }
}
