/*
 * Stand-in for kotlin.ranges.IntRange under an invented name: first..last as a progression.
 */
package app.ranges;

public class ProgressionRange extends Progression {
    public ProgressionRange(int first, int last, int step) {
        super(first, last, step);
    }
}
