/*
 * Stand-in for Compose's TextFieldScrollerPosition under its minified name: the scroll axis (a)
 * and offset (b) of a text field, as its saver restores them.
 */
package C;

public final class T0_2 {
    public final q.V_2 a;
    public float b;

    public T0_2(q.V_2 orientation, float offset) {
        this.a = orientation;
        this.b = offset;
    }
}
