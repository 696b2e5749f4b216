/*
 * Stand-in for Alignment.Vertical under the name some files use: a vertical gravity, as a0.g_2.
 */
package app.modifier;

public class AlignmentHolder extends a0.g_2 {
    public AlignmentHolder(int gravity) {
        super(gravity);
    }
}
