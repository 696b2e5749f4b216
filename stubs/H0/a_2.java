/*
 * Stand-in for AccessibilityAction under its minified name: b is the action (its label goes unused).
 */
package H0;

public class a_2 {
    public final Object b;

    public a_2(String label, Object action) {
        this.b = action;
    }
}
