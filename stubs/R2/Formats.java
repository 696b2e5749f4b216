/*
 * Stand-in for an outlined composer sequence under the name some files use (see R2.p_2.p): start
 * a group, read a string resource, end it.
 */
package R2;

public final class Formats {
    public static String stringResource(O.Composer composer, int key, int id, O.Composer same, boolean isNode) {
        return p_2.p(composer, key, id, same, isNode);
    }
}
