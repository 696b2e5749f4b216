/*
 * Stand-in for Compose's FocusInteraction.Unfocus under its minified name, made from the focus
 * (s.b_2) that ended.
 */
package s;

public final class c_2 {
    public c_2(b_2 focus) {
    }
}
