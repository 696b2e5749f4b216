/*
 * Part of the Compose stand-in: Box's measure policy. A node with it becomes a FrameLayout whose
 * children take the content alignment as their gravity.
 */
package u;

public final class BoxMeasurePolicy implements x0.K_2 {
    public final a0.h_2 alignment;

    public BoxMeasurePolicy(a0.h_2 alignment, boolean propagateMinConstraints) {
        this.alignment = alignment;
    }
}
