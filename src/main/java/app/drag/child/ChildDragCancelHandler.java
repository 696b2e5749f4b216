/*
 * Cancels a child drag when the given element is the one currently being dragged, by calling
 * ChildDrag.onChildCancel with the captured list, metrics and density. Class id 0 expects a
 * LockDockItem and compares its key; any other id expects an AppEntry and compares its package
 * name. Elements that are not being dragged are ignored, and the unit value is always returned.
 */
package app.drag.child;

import app.launcher.AppEntry;

import java.util.List;

public final class ChildDragCancelHandler implements W3.c_2 {
    public final int $r8$classId;
    public final W0.c_2 density;
    public final LockDockMetrics dragHandler;
    public final ItemState layoutState;
    public final List<LockDockItem> items;

    public ChildDragCancelHandler(ItemState layoutState, List<LockDockItem> items, LockDockMetrics dragHandler, W0.c_2 density, int classId) {
        this.$r8$classId = classId;
        this.layoutState = layoutState;
        this.items = items;
        this.dragHandler = dragHandler;
        this.density = density;
    }

    @Override
    public final Object a(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                LockDockItem lockDockItem = (LockDockItem) obj;
                X3.j_2.e("item", lockDockItem);
                ItemState itemState = this.layoutState;
                if (X3.j_2.a(itemState.getDragKey(), lockDockItem.getKey())) {
                    ChildDrag.onChildCancel(itemState, this.items, this.dragHandler, this.density);
                }
                return H3.n_2.a;
            default:
                AppEntry appEntry = (AppEntry) obj;
                X3.j_2.e("app", appEntry);
                ItemState itemState2 = this.layoutState;
                // For apps the drag key holds the package name, as set when an app is picked out
                // of a folder, so the package name is the value to match.
                if (X3.j_2.a(itemState2.getDragKey(), appEntry.packageName)) {
                    ChildDrag.onChildCancel(itemState2, this.items, this.dragHandler, this.density);
                }
                return H3.n_2.a;
        }
    }
}
