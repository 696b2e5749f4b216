/*
 * Stand-in for Role under its minified name (0 Button, 1 Checkbox, 2 Switch, ...).
 */
package H0;

public class g_2 {
    public g_2(int value) {
    }
}
