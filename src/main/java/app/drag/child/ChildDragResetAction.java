/*
 * Completes a drop of an app dragged out of a folder. ChildDrag.moveItemTo, in the dragState's
 * index, receives the app's package name, its source folder name and the target item, and then
 * every drag field of the shared ItemState is cleared. Class id 0 passes true and is the one
 * ChildFolderEndHandler creates for a merge target; any other id passes false and is created for
 * the nearest slot.
 */
package app.drag.child;

import app.launcher.AppEntry;

public final class ChildDragResetAction implements W3.a_2 {
    public final int $r8$classId;
    public final AppEntry app;
    public final LockDockFolderState dragState;
    public final String folderName;
    public final LockDockItem item;
    public final ItemState layoutState;

    public ChildDragResetAction(LockDockFolderState dragState, AppEntry app, String folderName, LockDockItem item, ItemState layoutState, int classId) {
        this.$r8$classId = classId;
        this.dragState = dragState;
        this.app = app;
        this.folderName = folderName;
        this.item = item;
        this.layoutState = layoutState;
    }

    @Override
    public final Object b() {
        switch (this.$r8$classId) {
            case 0:
                ChildDrag.moveItemTo(this.dragState.index, this.app.packageName, this.folderName, this.item, true);
                ItemState itemState = this.layoutState;
                // Clearing the drag key makes the match checks in the move, end and cancel
                // handlers fail, so later events for this app are ignored. The remaining resets
                // leave no folder, app, merge index or selection behind.
                itemState.setDragKey(null);
                itemState.setTargetIndex(-1);
                itemState.setDragging(false);
                itemState.draggedApp.setValue(null);
                itemState.sourceFolder.setValue(null);
                itemState.setMergeIndex(-1);
                itemState.setSelection(null);
                break;
            default:
                ChildDrag.moveItemTo(this.dragState.index, this.app.packageName, this.folderName, this.item, false);
                ItemState itemState2 = this.layoutState;
                itemState2.setDragKey(null);
                itemState2.setTargetIndex(-1);
                itemState2.setDragging(false);
                itemState2.draggedApp.setValue(null);
                itemState2.sourceFolder.setValue(null);
                itemState2.setMergeIndex(-1);
                itemState2.setSelection(null);
                break;
        }
        return H3.n_2.a;
    }
}
