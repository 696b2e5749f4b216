/*
 * Finishes dragging an app that was taken out of a folder and decides where it goes. After
 * checking that a source folder is recorded and that the app is the one being dragged, it clears
 * dragging and the merge index and logs the end state. An unmoved drop is reset via
 * ChildDrag.resetDragState. Otherwise the app returns to its folder unless merging is allowed and
 * the drop is away from the folder's slot. In that case it is merged onto the drop target, or
 * moved to the nearest other slot, through startScrollAnimation and a ChildDragResetAction.
 */
package app.drag.child;

import app.diagnostics.Logger2;
import app.layout.DockGeometry;
import app.layout.HitTesting;
import app.launcher.AppEntry;
import app.text.BuilderHelpers;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.Iterator;
import java.util.List;

public final class ChildFolderEndHandler implements W3.e_2 {
    public final O.E_2 canMergeState;
    public final O.E_2 exitState;
    public final LockDockFolderState dragState;
    public final h4.x_2 hapticState;
    public final ItemState layoutState;
    public final LockDockMetrics metrics;
    public final float maxScroll;
    public final float minScroll;
    public final W0.c_2 density;
    public final List<LockDockItem> items;
    public final float width;
    public final float height;

    public ChildFolderEndHandler(ItemState layoutState, O.E_2 exitState, O.E_2 canMergeState, List<LockDockItem> items, float width, float height, float minScroll, float maxScroll, LockDockMetrics metrics, W0.c_2 density, h4.x_2 hapticState, LockDockFolderState dragState) {
        this.layoutState = layoutState;
        this.exitState = exitState;
        this.canMergeState = canMergeState;
        this.items = items;
        this.width = width;
        this.height = height;
        this.minScroll = minScroll;
        this.maxScroll = maxScroll;
        this.metrics = metrics;
        this.density = density;
        this.hapticState = hapticState;
        this.dragState = dragState;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        AppEntry appEntry = (AppEntry) obj;
        boolean moved = (Boolean) obj2;
        X3.j_2.e("app", appEntry);
        String packageName = appEntry.packageName;
        ItemState itemState = this.layoutState;
        String folder = (String) itemState.sourceFolder.getValue();
        // Both checks must pass. A missing source folder means no folder pick started this drag,
        // and a package mismatch means the event belongs to a different drag.
        if (folder == null || !X3.j_2.a(itemState.getDragKey(), packageName)) {
            return H3.n_2.a;
        }
        // The resets happen before logging and branching, so every outcome below starts with
        // dragging off and no merge index.
        itemState.setDragging(false);
        itemState.setMergeIndex(-1);
        ConcurrentHashMap throttleTimes = Logger2.throttleTimes;
        String positionText = g0.b_2.h(itemState.getPosition());
        String fingerText = g0.b_2.h(g0.b_2.f(itemState.getPosition(), itemState.getGrabOffset()));
        Object scrollValue = itemState.scroll.e();
        O.E_2 exitState = this.exitState;
        Object exitValue = exitState.getValue();
        List<LockDockItem> list = this.items;
        O.E_2 canMergeState = this.canMergeState;
        float width = this.width;
        float maxScroll = this.maxScroll;
        LockDockMetrics lockDockMetrics = this.metrics;
        W0.c_2 density = this.density;
        int dropTarget = ChildDrag.findDropTarget(itemState, list, canMergeState, width, maxScroll, lockDockMetrics, density);
        StringBuilder sb = new StringBuilder("child folder end pkg=");
        sb.append(packageName);
        sb.append(" moved=");
        sb.append(moved);
        sb.append(" folder=");
        BuilderHelpers.appendAll(sb, folder, " pos=", positionText, " finger=");
        Logger2.log(sb.append(fingerText).append(" scroll=").append(scrollValue).append(" exit=").append(exitValue).append(" merge=")
                .append(dropTarget).toString());
        // An unmoved app gets no animation and no store change; ChildDrag.resetDragState alone
        // handles it.
        if (!moved) {
            ChildDrag.resetDragState(itemState);
            return H3.n_2.a;
        }
        boolean canMerge = (Boolean) canMergeState.getValue();
        h4.x_2 coroutineScope = this.hapticState;
        // When canMergeState is false, every moved drop sends the app back to its folder.
        if (!canMerge) {
            ChildDrag.onChildFolderReturn(itemState, exitState, coroutineScope, appEntry);
            return H3.n_2.a;
        }
        long finger = g0.b_2.f(itemState.getPosition(), itemState.getGrabOffset());
        // find the slot of the folder the app was dragged out of
        Iterator<LockDockItem> it = list.iterator();
        // Linear search for the slot whose source name equals the folder. For example, with items
        // [A, Work, B] and folder Work it stops at 1; without a match it gives -1.
        int folderIndex = 0;
        while (true) {
            if (!it.hasNext()) {
                folderIndex = -1;
                break;
            }
            if (X3.j_2.a(ChildDrag.getSourceName((LockDockItem) it.next()), folder)) {
                break;
            }
            folderIndex++;
        }
        // If the folder slot is not in the list, the return checks are skipped and the drop goes
        // on to the merge or nearest-slot choice.
        if (folderIndex >= 0) {
            float threshold = HitTesting.hitPadding;
            long itemOffset = DockGeometry.getItemOffset(list, lockDockMetrics, density, folderIndex);
            float height = this.height;
            float minScroll = this.minScroll;
            // Dropping with the finger inside the folder's own slot returns the app instead of
            // moving it.
            if (HitTesting.contains(finger, itemOffset, width, height, minScroll)) {
                ChildDrag.onChildFolderReturn(itemState, exitState, coroutineScope, appEntry);
                return H3.n_2.a;
            }
            // The drag position's x is decoded from the high 32 bits and y from the low 32, then
            // offset by half the width and half of maxScroll. For example, width 80 and x 100 give
            // centreX 140.
            float centreX = width / 2.0F + Float.intBitsToFloat((int) (itemState.getPosition() >> 32));
            float centreY = maxScroll / 2.0F + Float.intBitsToFloat((int) (itemState.getPosition() & 0xffffffffL));
            // The centre is repacked the same way and tested against the folder slot. A drop whose
            // centre lies over the folder therefore also returns the app, even when the finger
            // does not.
            if (HitTesting.contains((long) Float.floatToRawIntBits(centreX) << 32
                    | Float.floatToRawIntBits(centreY) & 0xffffffffL, DockGeometry.getItemOffset(list, lockDockMetrics, density, folderIndex), width, height, minScroll)) {
                ChildDrag.onChildFolderReturn(itemState, exitState, coroutineScope, appEntry);
                return H3.n_2.a;
            }
        }
        int mergeTarget = ChildDrag.findDropTarget(itemState, list, canMergeState, width, maxScroll, lockDockMetrics, density);
        LockDockFolderState lockDockFolderState = this.dragState;
        // A valid merge index selects class id 0 of ChildDragResetAction; the range check also
        // keeps list.get within bounds.
        if (mergeTarget >= 0 && mergeTarget < list.size()) {
            LockDockItem lockDockItem = (LockDockItem) list.get(mergeTarget);
            ChildDrag.startScrollAnimation(itemState, coroutineScope, list, lockDockMetrics, density, mergeTarget, new ChildDragResetAction(lockDockFolderState, appEntry, folder, lockDockItem, itemState, 0));
        } else {
            int nearest = ChildDrag.findClosestIndex(list, lockDockMetrics, density, finger);
            // The nearest slot is used only when it holds something other than the source folder.
            // If the nearest slot is the folder itself, or there is none, the app returns.
            if (nearest >= 0 && !X3.j_2.a(ChildDrag.getSourceName((LockDockItem) list.get(nearest)), folder)) {
                LockDockItem lockDockItem2 = (LockDockItem) list.get(nearest);
                ChildDrag.startScrollAnimation(itemState, coroutineScope, list, lockDockMetrics, density, nearest, new ChildDragResetAction(lockDockFolderState, appEntry, folder, lockDockItem2, itemState, 1));
            } else {
                ChildDrag.onChildFolderReturn(itemState, exitState, coroutineScope, appEntry);
            }
        }
        return H3.n_2.a;
    }
}
