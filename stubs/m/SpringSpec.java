/*
 * Part of the Compose stand-in: a spring animation spec (jumps to its target like every spec).
 */
package m;

public final class SpringSpec implements x_2 {
    public final float dampingRatio;
    public final float stiffness;

    public SpringSpec(float dampingRatio, float stiffness) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
    }
}
