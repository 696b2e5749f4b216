/*
 * Supplies a value taken from an ItemState, chosen by classId. Ids 0 and 1 both return the dock's
 * current scroll as a float, and any other id wraps the dragged tile's packed position in a g0.b_2.
 */
package app.quiz3;

import app.drag.child.ItemState;

public final class ValueSupplier
implements W3.a_2 {
    public final int classId;
    public final ItemState source;

    public ValueSupplier(final ItemState state, final int classId) {
        this.classId = classId;
        this.source = state;
    }

    @Override
    public final Object b() {
        switch (this.classId) {
            case 0:
                // The result is boxed as a Float. A ClassCastException is thrown if state.e() does
                // not return a Number.
                return ((Number) this.source.scroll.e()).floatValue();
            case 1: {
                final float n = ((Number) this.source.scroll.e()).floatValue();
                return n;
            }
            default: {
                final long packedOffset = this.source.getPosition();
                return new g0.b_2(packedOffset);
            }
        }
    }
}
