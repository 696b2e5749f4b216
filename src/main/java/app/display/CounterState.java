/*
 * The music volume as the home reads it back after setting it.
 */
package app.display;

public final class CounterState {

    public CounterState(int level, int max) {
    }
}
