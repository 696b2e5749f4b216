/*
 * Stand-in for a minified Compose range value (a slider's start and end): a and b.
 */
package A3;

public final class I0_2 {
    public float a;
    public float b;
}
