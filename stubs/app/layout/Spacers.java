/*
 * Stand-in for Spacer under the name some files use (see u.c_2.d).
 */
package app.layout;

public final class Spacers {
    public static void Spacer(O.Composer composer, a0.Modifier modifier) {
        u.c_2.d(composer, modifier);
    }

    public static void spacer(O.Composer composer, a0.Modifier modifier) {
        u.c_2.d(composer, modifier);
    }
}
