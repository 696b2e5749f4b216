/*
 * Finishes dragging a child item of the dock list and decides where it lands. After checking that
 * the item is the one being dragged, it logs the end state and then picks one of three outcomes:
 * merge onto the item under the drop point, move to the nearest slot, or cancel through
 * ChildDrag.onChildCancel. Merge and move both go through ChildDrag.startScrollAnimation with a
 * DragStateResetAction, mode 0 for a merge and mode 1 for a move. That action clears the drag key
 * and target index, while dragging and the merge index are cleared here first.
 */
package app.drag.child;

import app.diagnostics.Logger2;
import app.text.BuilderHelpers;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;

public final class ChildDragEndHandler implements W3.e_2 {
    public final O.E_2 mergeState;
    public final LockDockFolderState dragState;
    public final h4.x_2 hapticState;
    public final ItemState layoutState;
    public final LockDockMetrics dragHandler;
    public final W0.c_2 density;
    public final List<LockDockItem> items;
    public final float maxScroll;
    public final float minScroll;

    public ChildDragEndHandler(ItemState layoutState, List<LockDockItem> items, LockDockMetrics dragHandler, W0.c_2 density, O.E_2 mergeState, float minScroll, float maxScroll, LockDockFolderState dragState, h4.x_2 hapticState) {
        this.layoutState = layoutState;
        this.items = items;
        this.dragHandler = dragHandler;
        this.density = density;
        this.mergeState = mergeState;
        this.minScroll = minScroll;
        this.maxScroll = maxScroll;
        this.dragState = dragState;
        this.hapticState = hapticState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        LockDockItem lockDockItem = (LockDockItem) obj;
        boolean moved = (Boolean) obj2;
        X3.j_2.e("item", lockDockItem);
        ItemState itemState = this.layoutState;
        // A mismatched key returns before any state is read or changed, so an end event for
        // another item cannot end the current drag.
        if (!X3.j_2.a(itemState.getDragKey(), lockDockItem.getKey())) {
            ConcurrentHashMap throttleTimes = Logger2.throttleTimes;
            Logger2.log("child end ignored key=" + lockDockItem.getKey() + " dragKey=" + itemState.getDragKey());
            return H3.n_2.a;
        }
        // The origin index is read up front. It is the fallback slot and the reference for
        // deciding whether the item really changed place.
        int originalIndex = itemState.originIndex.h();
        ConcurrentHashMap throttleTimes = Logger2.throttleTimes;
        String key = lockDockItem.getKey();
        String positionText = g0.b_2.h(itemState.getPosition());
        String fingerText = g0.b_2.h(g0.b_2.f(itemState.getPosition(), itemState.getGrabOffset()));
        Object scrollValue = itemState.scroll.e();
        // The finger point is the drag position combined with the grab offset, the same value
        // formatted as fingerText above.
        long finger = g0.b_2.f(itemState.getPosition(), itemState.getGrabOffset());
        List<LockDockItem> list = this.items;
        LockDockMetrics lockDockMetrics = this.dragHandler;
        W0.c_2 density = this.density;
        // nearest and dropTarget here only feed the log line; the decisions below compute their
        // own values.
        int nearest = ChildDrag.findClosestIndex(list, lockDockMetrics, density, finger);
        O.E_2 mergeState = this.mergeState;
        int dropTarget = ChildDrag.findDropTarget(itemState, list, mergeState, this.minScroll, this.maxScroll, lockDockMetrics, density);
        Logger2.log("child end key=" + key + " moved=" + moved + " from=" + originalIndex + " pos=" + positionText + " finger=" + fingerText + " scroll=" + scrollValue + " nearest=" + nearest + " merge=" + dropTarget);
        String sourceName = ChildDrag.getSourceName(lockDockItem);
        // Without a source name there is no key to hand to DragStateResetAction, so the drag is
        // cancelled at once.
        if (sourceName == null) {
            ChildDrag.onChildCancel(itemState, list, lockDockMetrics, density);
            return H3.n_2.a;
        }
        // Clearing dragging and the merge index here means every remaining path, including the
        // not-moved cancel, starts with them reset.
        itemState.setDragging(false);
        itemState.setMergeIndex(-1);
        if (!moved) {
            ChildDrag.onChildCancel(itemState, list, lockDockMetrics, density);
            return H3.n_2.a;
        }
        // The drop target is computed again after the two resets above, and this value is the one
        // that decides a merge.
        int mergeTarget = ChildDrag.findDropTarget(itemState, list, mergeState, this.minScroll, this.maxScroll, lockDockMetrics, density);
        LockDockFolderState lockDockFolderState = this.dragState;
        h4.x_2 coroutineScope = this.hapticState;
        // A negative or out-of-range result means there is no merge target. The range check also
        // keeps list.get within bounds.
        if (mergeTarget >= 0 && mergeTarget < list.size()) {
            LockDockItem mergeItem = (LockDockItem) list.get(mergeTarget);
            Logger2.log(y1.a_2.e("child end merge key=", lockDockItem.getKey(), " onto=", mergeItem.getKey(), " slot=").append(mergeTarget).toString());
            ChildDrag.startScrollAnimation(itemState, coroutineScope, list, lockDockMetrics, density, mergeTarget, new DragStateResetAction(lockDockFolderState, sourceName, mergeItem, itemState, 0));
            return H3.n_2.a;
        }
        int targetIndex = ChildDrag.findClosestIndex(list, lockDockMetrics, density, g0.b_2.f(itemState.getPosition(), itemState.getGrabOffset()));
        // fall back to the original slot when no slot is under the finger
        if (targetIndex < 0) {
            targetIndex = originalIndex;
        }
        String movedKey = lockDockItem.getKey();
        // I3.p_2.I0 is used instead of list.get, and the null check below shows that it yields
        // null for an index with no element.
        LockDockItem targetItem = (LockDockItem) I3.p_2.I0(targetIndex, list);
        String targetKey = targetItem != null ? targetItem.getKey() : null;
        StringBuilder sb = BuilderHelpers.startBuilder("child end move key=", movedKey, " to=", targetIndex, " from=");
        sb.append(originalIndex);
        sb.append(" targetKey=");
        sb.append(targetKey);
        Logger2.log(sb.toString());
        // Example: with from=2 and the finger over slot 4, the item animates to slot 4. With the
        // finger over slot 2, or with no slot found and the fallback to 2, the item has not moved
        // and the drag is cancelled.
        if (targetIndex >= 0 && targetIndex != originalIndex) {
            LockDockItem destination = (LockDockItem) I3.p_2.I0(targetIndex, list);
            if (destination == null) {
                ChildDrag.onChildCancel(itemState, list, lockDockMetrics, density);
                return H3.n_2.a;
            }
            ChildDrag.startScrollAnimation(itemState, coroutineScope, list, lockDockMetrics, density, targetIndex, new DragStateResetAction(lockDockFolderState, sourceName, destination, itemState, 1));
            return H3.n_2.a;
        }
        ChildDrag.onChildCancel(itemState, list, lockDockMetrics, density);
        return H3.n_2.a;
    }
}
