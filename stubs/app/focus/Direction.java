/*
 * Stand-in for Compose's FocusDirection (a value class over an int) under the name the home's key
 * handlers use: 1 next, 2 previous, 3 left, 4 right, 5 up, 6 down, as f0.j_2.b takes them.
 */
package app.focus;

public final class Direction {
    public final int value;

    public Direction(int value) {
        this.value = value;
    }
}
