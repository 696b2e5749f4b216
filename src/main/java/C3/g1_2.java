/*
 * Pointer blocks over four callbacks, chosen by kind. Kind 1 is a home tile's drag gesture: it
 * hands drag start, end, cancel and each step to the drag detector in the pointer scope it runs in,
 * the one that starts after a long press (a release without a move then opens the tile's menu,
 * HomeEndAction).
 */
package C3;

public final class g1_2 implements W3.e_2 {
    public final Object onDragStart;
    public final Object onDragEnd;
    public final Object onDragCancel;
    public final Object onDrag;
    public final int kind;

    public g1_2(Object onDragStart, Object onDragEnd, Object onDragCancel, Object onDrag, M3.c_2 completion, int kind) {
        this.onDragStart = onDragStart;
        this.onDragEnd = onDragEnd;
        this.onDragCancel = onDragCancel;
        this.onDrag = onDrag;
        this.kind = kind;
    }

    @Override
    public final Object f(Object pointerScope, Object continuation) {
        switch (kind) {
            default:
                return q.z_2.d(pointerScope, onDragStart, onDragEnd, onDragCancel, onDrag, continuation);
        }
    }
}
