/*
 * The kids LockDock's drag rules, as its pick, move and end handlers call them: which slot a
 * finger is nearest to, which tile a dragged one would merge with, settling a dropped tile into
 * its slot (a spring from where it was let go, then the handler's finishing action), and putting
 * everything back when a drag is cancelled or an app returns to its folder.
 */
package app.drag.child;

import app.launcher.AppEntry;
import app.layout.DockGeometry;
import java.util.List;

public final class ChildDrag {
    private ChildDrag() {
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /**
     * The layout-store key a dock item is kept under: an app's package name, a folder's id; null
     * for an action slot, which the store does not hold.
     */
    public static String getSourceName(LockDockItem item) {
        if (item instanceof LockDockFolderItem) {
            return ((LockDockFolderItem) item).folder.folderId;
        }
        if (item instanceof LockDockAppItem) {
            return ((LockDockAppItem) item).app.packageName;
        }
        return null;
    }

    /** The slot (0..items.size() - 1) whose tile centre is nearest the finger; 0 for an empty dock. */
    public static int findClosestIndex(List items, LockDockMetrics metrics, W0.c_2 density, long finger) {
        float halfW = density.B(metrics.tileWidth) / 2;
        float halfH = density.B(metrics.tileHeight) / 2;
        int best = 0;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < items.size(); i++) {
            long slot = DockGeometry.getItemOffset(items, metrics, density, i);
            float dx = x(slot) + halfW - x(finger);
            float dy = y(slot) + halfH - y(finger);
            float distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /**
     * The tile the dragged one would merge with: the other tile whose inner half (a quarter of its
     * size in from each edge) holds the finger, while merging is allowed; else -1.
     */
    public static int findDropTarget(ItemState state, List items, O.E_2 canMerge, float minScroll, float maxScroll,
            LockDockMetrics metrics, W0.c_2 density) {
        if (!Boolean.TRUE.equals(canMerge.getValue())) {
            return -1;
        }
        long finger = g0.b_2.f(state.getPosition(), state.getGrabOffset());
        float w = density.B(metrics.tileWidth);
        float h = density.B(metrics.tileHeight);
        for (int i = 0; i < items.size(); i++) {
            Object item = items.get(i);
            if (item instanceof LockDockItem && ((LockDockItem) item).getKey().equals(state.getDragKey())) {
                continue;
            }
            long slot = DockGeometry.getItemOffset(items, metrics, density, i);
            if (x(finger) >= x(slot) + w / 4 && x(finger) <= x(slot) + w * 3 / 4
                    && y(finger) >= y(slot) + h / 4 && y(finger) <= y(slot) + h * 3 / 4) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Puts a dropped app where it was let go, in the home layout of the index's scope (only while
     * that scope is still the active one). With merge it joins the target: a folder, or a new
     * folder made with the target app; else it takes the target's place on the row. An app taken
     * out of a folder (folderName set) leaves that folder on the way.
     */
    public static void moveItemTo(AppIndex store, String key, String folderName, LockDockItem target, boolean merge) {
        if (key == null || target == null || !store.isScopeActive()) {
            return;
        }
        String targetKey = target instanceof LockDockFolderItem
                ? ((LockDockFolderItem) target).folder.storageKey() : target.getApp().packageName;
        app.sync.HomeViewModel vm = store.vm;
        if (merge) {
            if (folderName == null) {
                vm.mergeFolders(key, targetKey);
            } else {
                vm.moveFromFolderTo(key, targetKey);
            }
            return;
        }
        int position = store.indexOfApp(targetKey);
        if (position < 0) {
            return;
        }
        if (folderName == null) {
            vm.moveAppTo(position, key);
        } else {
            vm.moveOutOfFolder(position, key);
        }
    }

    /** Clears every drag value: nothing is held, targeted or taken out of a folder. */
    public static void resetDragState(ItemState state) {
        state.setDragKey(null);
        state.setDragging(false);
        state.setTargetIndex(-1);
        state.setMergeIndex(-1);
        state.originIndex.i(-1);
        state.draggedApp.setValue(null);
        state.sourceFolder.setValue(null);
        state.setSelection(null);
    }

    /** A cancelled drag: the tile goes back to the slot it was picked from, and the drag ends. */
    public static void onChildCancel(ItemState state, List items, LockDockMetrics metrics, W0.c_2 density) {
        int origin = state.originIndex.h();
        if (origin >= 0) {
            state.setPosition(DockGeometry.getItemOffset(items, metrics, density, origin));
        }
        resetDragState(state);
    }

    /** An app dragged out of a folder and let go outside any target goes back into it. */
    public static void onChildFolderReturn(ItemState state, O.E_2 exitState, h4.x_2 scope, AppEntry app) {
        state.dropped.setValue(Boolean.FALSE);
        resetDragState(state);
    }

    /**
     * Springs the dropped tile from where it was let go to the slot of target, then runs the
     * handler's finishing action (which moves the app in the store and clears the drag).
     */
    @SuppressWarnings("unchecked")
    public static void startScrollAnimation(ItemState state, h4.x_2 scope, List items, LockDockMetrics metrics,
            W0.c_2 density, int target, W3.a_2 onDone) {
        state.setDragging(false);
        state.setTargetIndex(target);
        long from = state.getPosition();
        long to = DockGeometry.getItemOffset(items, metrics, density, target);
        h4.z_2.t(scope, null, new app.sync.RefreshCoroutine((kotlin.jvm.functions.Function0) onDone, state, from, to), 3);
    }
}
