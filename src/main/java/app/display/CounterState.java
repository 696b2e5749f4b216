/*
 * The music volume as the home reads it back after setting it: the level and the stream's
 * maximum.
 */
package app.display;

public final class CounterState {
    public final int level;
    public final int max;

    public CounterState(int level, int max) {
        this.level = level;
        this.max = max;
    }
}
