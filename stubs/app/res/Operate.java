/*
 * Stand-in for stringResource(id) under the name some files use: the string read through the
 * composition's context (see i3.r.m0).
 */
package app.res;

public final class Operate {
    public static String stringResource(int id, O.Composer composer) {
        return i3.r.m0(id, composer);
    }
}
