/*
 * Stand-in for foundation layout blocks under the invented name the home popup uses: Spacer (see
 * app.layout.Spacers) and BoxWithConstraints (see u.c_2.a).
 */
package app.foundation;

public final class LayoutBlocks {
    public static void spacer(O.Composer composer, a0.Modifier modifier) {
        app.layout.Spacers.spacer(composer, modifier);
    }

    public static void container(a0.Modifier modifier, a0.h_2 alignment, Object content, O.Composer composer, int changed,
            int defaults) {
        u.c_2.a(modifier, alignment, content, composer, changed, defaults);
    }
}
