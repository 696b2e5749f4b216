/*
 * Stand-in for AccessibilityAction under its minified name: a label and the action.
 */
package H0;

public class a_2 {
    public final String a;
    public final Object b;

    public a_2(String label, Object action) {
        this.a = label;
        this.b = action;
    }
}
