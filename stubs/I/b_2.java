/*
 * Stand-in for Compose's text context-menu node (of a text field) under its minified name: y adds
 * the field's menu items (cut, copy, paste, select all) to a context-menu builder, given the
 * Context.
 */
package I;

public class b_2 extends f_2 {
    public Items y;

    /** The field's context-menu items. */
    public interface Items {
        void f(E.a_2 builder, Object context);
    }
}
