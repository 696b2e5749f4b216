/*
 * Stand-in for Compose's TextFieldScrollerPosition under its minified name, built from the
 * scroll axis and offset of a text field, as its saver restores them.
 */
package C;

public final class T0_2 {
    public T0_2(q.V_2 orientation, float offset) {
    }
}
