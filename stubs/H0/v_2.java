/*
 * Stand-in for the SemanticsProperties setters under their minified name.
 */
package H0;

public final class v_2 {
    /** contentDescription = text */
    public static void b(j_2 receiver, String text) {
        receiver.e(t_2.ContentDescription, text);
    }

    /** role = role */
    public static void c(j_2 receiver, int role) {
        receiver.e(t_2.Role, new g_2(role));
    }
}
