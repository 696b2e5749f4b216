/*
 * Completes a dock item move or merge started by ChildDragEndHandler. ChildDrag.moveItemTo
 * receives the dragged item's source name as key, no folder and the target item, with true for
 * class id 0 (merge) and false otherwise (move). Only the drag key and target index are cleared,
 * because the dragging flag and merge index were reset before the animation began.
 */
package app.drag.child;

public final class DragStateResetAction implements W3.a_2 {
    public final int $r8$classId;
    public final LockDockFolderState dragState;
    public final String key;
    public final LockDockItem item;
    public final ItemState layoutState;

    public DragStateResetAction(LockDockFolderState dragState, String key, LockDockItem item, ItemState layoutState, int classId) {
        this.$r8$classId = classId;
        this.dragState = dragState;
        this.key = key;
        this.item = item;
        this.layoutState = layoutState;
    }

    @Override
    public final Object b() {
        switch (this.$r8$classId) {
            case 0:
                ChildDrag.moveItemTo(this.dragState.index, this.key, null, this.item, true);
                ItemState itemState = this.layoutState;
                itemState.setDragKey(null);
                itemState.setTargetIndex(-1);
                break;
            default:
                ChildDrag.moveItemTo(this.dragState.index, this.key, null, this.item, false);
                ItemState itemState2 = this.layoutState;
                itemState2.setDragKey(null);
                itemState2.setTargetIndex(-1);
                break;
        }
        return H3.n_2.a;
    }
}
