/*
 * Stand-in for Compose's FlowRow under the name the quiz's flow rows use (see u.c_2.b).
 */
package flow;

public final class FlowRows {
    public static void flowRow(a0.Modifier modifier, u.f_2 horizontal, u.f_2 vertical, Object alignment, int maxItems, int maxLines,
            Object content, O.Composer composer, int changed, int defaults) {
        u.c_2.b(modifier, horizontal, vertical, alignment, maxItems, maxLines, content, composer, changed, defaults);
    }
}
