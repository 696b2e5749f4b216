/*
 * Part of the Compose stand-in: a spring animation spec (jumps to its target like every spec).
 */
package m;

public final class SpringSpec implements x_2 {
    public SpringSpec(float dampingRatio, float stiffness) {
    }
}
