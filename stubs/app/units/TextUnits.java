/*
 * Stand-in for the sp text unit under the name some files use (see O0.s_2.H).
 */
package app.units;

public final class TextUnits {
    public static long sp(int value) {
        return O0.s_2.H(value);
    }
}
