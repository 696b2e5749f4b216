/*
 * Stand-in for Compose's FocusManager under the name the home's key handlers use; f0.j_2 (the
 * host View's focus) is one.
 */
package app.focus;

public interface FocusNavigator {
}
