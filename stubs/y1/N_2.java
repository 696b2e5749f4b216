/*
 * Stand-in for media3's Timeline.Period under its minified name (the stand-in player never sends one): e is its position in the window.
 */
package y1;

public final class N_2 {
    /** positionInWindowUs */
    public long e;
}
