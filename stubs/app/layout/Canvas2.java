/*
 * Stand-in for Spacer(modifier) under the name some files use (see u.c_2.d).
 */
package app.layout;

public final class Canvas2 {
    public static void space(O.Composer composer, a0.Modifier modifier) {
        u.c_2.d(composer, modifier);
    }
}
