/*
 * Stand-in for a minified soft-edge modifier (a blur of the given radius, clipped or not). The
 * stand-in renderer has no blur: the modifier is handed back as it is.
 */
package c3;

public final class l_2 {
    /** (modifier, radius, clip) with defaults in mask */
    public static a0.p_2 d(a0.p_2 modifier, float radius, boolean clip, int mask) {
        return modifier;
    }
}
