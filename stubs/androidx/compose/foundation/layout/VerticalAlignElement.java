/*
 * Stand-in for Compose's VerticalAlignElement (RowScope.align): the child's gravity.
 */
package androidx.compose.foundation.layout;

public final class VerticalAlignElement implements a0.p_2 {
    public final a0.g_2 alignment;

    public VerticalAlignElement(a0.g_2 alignment) {
        this.alignment = alignment;
    }

    /** Without an alignment the element leaves the gravity alone (callers only size it). */
    public VerticalAlignElement() {
        this(null);
    }

    @Override
    public void contribute(a0.Spec spec) {
        if (alignment != null) {
            spec.align = alignment.gravity;
        }
    }
}
