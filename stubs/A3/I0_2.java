/*
 * Stand-in for a minified Compose range value (a slider's start and end): a and b.
 */
package A3;

public final class I0_2 {
    public final float a;
    public final float b;

    public I0_2(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
