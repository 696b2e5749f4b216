/*
 * Stand-in for Compose's FocusInteraction.Unfocus under its minified name: focus a (s.b_2) ended.
 */
package s;

public final class c_2 {
    public final b_2 a;

    public c_2(b_2 focus) {
        this.a = focus;
    }
}
