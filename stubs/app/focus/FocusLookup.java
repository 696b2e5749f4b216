/*
 * Stand-in for FocusManager.moveFocus under the name the home's key handlers use: canMove moves
 * the focus one step in the direction (app.focus.Direction values) and says whether it moved.
 * f0.j_2 is one.
 */
package app.focus;

public interface FocusLookup {
    boolean canMove(int direction);
}
