/*
 * Stand-in for BoxKt under another name the motion lambdas use: an empty Box (see u.l_2.a) and
 * Box's measure policy (see u.l_2.d).
 */
package app.layout;

public final class BoxUtils {
    public static void emptyBox(a0.Modifier modifier, O.Composer composer, int changed) {
        u.l_2.a(modifier, composer, changed);
    }
}
