/*
 * Stand-in for kotlin.ranges.IntProgression under an invented name: a c4.e_2.
 */
package app.ranges;

public class Progression extends c4.e_2 {
    /** getStep / getLast, as fields the compiled code reads */
    public final int step;
    public final int last;

    public Progression(int first, int last, int step) {
        super(first, last, step);
        this.step = getStep();
        this.last = getLast();
    }
}
