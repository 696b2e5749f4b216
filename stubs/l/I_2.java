/*
 * Stand-in for EnterExitTransitionKt under its minified name: fades, scales, slides and expands,
 * all of which complete at once in the stand-in.
 */
package l;

public final class I_2 {
    /** fadeIn(spec) */
    public static N_2 a(Object spec, int mask) {
        return new N_2();
    }

    /** fadeOut(spec) */
    public static O_2 b(Object spec, int mask) {
        return new O_2();
    }

    /** scaleIn(initialScale, transformOrigin, spec) */
    public static N_2 c(float scale, long origin, Object spec) {
        return new N_2();
    }

    /** scaleOut(targetScale, transformOrigin, spec) */
    public static O_2 d(float scale, long origin, Object spec) {
        return new O_2();
    }

    /** shrinkVertically / slideOut (spec) */
    public static O_2 e(Object spec) {
        return new O_2();
    }

    /** slideIn / expandIn(offset, spec) */
    public static N_2 f(Object offset, Object spec) {
        return new N_2();
    }

    /** slideOut / shrinkOut(offset, spec) */
    public static O_2 g(Object offset, Object spec) {
        return new O_2();
    }
}
