/*
 * Handles the end of a drag for one home item, given whether the pointer moved. It acts only when
 * the shared drag key holds this item's package name. It reads the start index, clears the moved
 * flag and logs the final drag state, then takes one of three paths. Without movement it clears
 * the drag, sets the position back to the item's slot and may set unlockPrompt for the item. With
 * movement it either hands a merge onto the hovered tile to FilmFadeCoroutine, or moves the item
 * to the drop index through HomeViewModel.moveAppTo and hands the settle to RefreshCoroutine.
 */
package app.home;

import j$.util.concurrent.ConcurrentHashMap;

import app.diagnostics.Logger2;
import app.launcher.AppEntry;
import app.layout.HitTesting;
import app.kids.KidsModeState;
import app.sync.AppMenuItem;
import app.sync.HomeViewModel;
import app.sync.RefreshCoroutine;

import java.util.List;

public final class HomeEndAction implements W3.c_2 {
    public final AppEntry key;
    public final m.c_2 scroller;
    public final float maxScroll;
    public final O.Q0_2 dragTo;
    public final O.E_2 exitFlag;
    public final HomeViewModel viewModel;
    public final List items;
    public final float tileWidth;
    public final float tileHeight;
    public final h4.x_2 scope;
    public final O.a0_2 dragKey;
    public final O.a0_2 dragIndex;
    public final O.a0_2 movedState;
    public final O.a0_2 position;
    public final O.a0_2 finger;
    public final O.Q0_2 lift;
    public final O.a0_2 mergeHover;
    public final O.a0_2 folderName;
    public final int itemCount;
    public final GridLayoutMetrics layout;
    public final boolean inGrid;
    public final W0.c_2 density;
    public final O.a0_2 pendingKey;
    public final O.a0_2 pendingIndex;
    public final O.a0_2 pendingRequest;

    public HomeEndAction(AppEntry appEntry, m.c_2 animatable, float f, O.Q0_2 state, O.E_2 booleanState, HomeViewModel homeViewModel, List list, float f2, float f3, h4.x_2 coroutineScope, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, O.a0_2 mutableState5, O.Q0_2 state2, O.a0_2 mutableState6, O.a0_2 mutableState7, int i, GridLayoutMetrics gridLayoutMetrics, boolean z, W0.c_2 density, O.a0_2 mutableState8, O.a0_2 mutableState9, O.a0_2 mutableState10) {
        this.key = appEntry;
        this.scroller = animatable;
        this.maxScroll = f;
        this.dragTo = state;
        this.exitFlag = booleanState;
        this.viewModel = homeViewModel;
        this.items = list;
        this.tileWidth = f2;
        this.tileHeight = f3;
        this.scope = coroutineScope;
        this.dragKey = mutableState;
        this.dragIndex = mutableState2;
        this.movedState = mutableState3;
        this.position = mutableState4;
        this.finger = mutableState5;
        this.lift = state2;
        this.mergeHover = mutableState6;
        this.folderName = mutableState7;
        this.itemCount = i;
        this.layout = gridLayoutMetrics;
        this.inGrid = z;
        this.density = density;
        this.pendingKey = mutableState8;
        this.pendingIndex = mutableState9;
        this.pendingRequest = mutableState10;
    }

    @Override
    public final Object a(Object obj) {
        boolean moved = (Boolean) obj;
        String packageName = this.key.packageName;
        // -1 is the sentinel written to dragIndex and mergeHover for no index.
        Integer none = -1;
        O.a0_2 dragKey = this.dragKey;
        if (X3.j_2.a((String) dragKey.getValue(), packageName)) {
            O.a0_2 dragIndex = this.dragIndex;
            // from is read before dragIndex is reset to -1 on every path below, and it may itself
            // be -1 if no index was recorded.
            int from = HomeScreenKt.intValue(dragIndex);
            this.movedState.setValue(Boolean.FALSE);
            ConcurrentHashMap concurrentHashMap = Logger2.throttleTimes;
            O.a0_2 position = this.position;
            String strDescribe = g0.b_2.h(HomeScreenKt.packedPosition(position));
            String strDescribe2 = g0.b_2.h(g0.b_2.f(((g0.b_2) position.getValue()).a, HomeScreenKt.fingerPosition(this.finger)));
            Object value = this.scroller.e();
            float lift = HomeScreenKt.liftValue(this.lift);
            O.Q0_2 dragTo = this.dragTo;
            Object value2 = dragTo.getValue();
            O.a0_2 mergeHover = this.mergeHover;
            int hover = ((Number) mergeHover.getValue()).intValue();
            String str = (String) this.folderName.getValue();
            Object value3 = this.exitFlag.getValue();
            // Every value in this line is read before any state changes, so the line records the
            // drag exactly as it was released.
            Logger2.log("home end key=" + packageName + " moved=" + moved + " from=" + from + " pos=" + strDescribe + " finger=" + strDescribe2
                    + " scroll=" + value + " maxScroll=" + this.maxScroll + " lift=" + lift + " dragTo=" + value2 + " mergeHover="
                    + hover + " folder=" + str + " exit=" + value3);
            HomeViewModel homeViewModel = this.viewModel;
            int itemCount = this.itemCount;
            GridLayoutMetrics layout = this.layout;
            boolean inGrid = this.inGrid;
            W0.c_2 density = this.density;
            if (!moved) {
                dragKey.setValue(null);
                dragIndex.setValue(none);
                mergeHover.setValue(none);
                // A negative from leaves the position where it is.
                if (from >= 0) {
                    HomeScreenKt.setPackedPosition(position, HomeScreenKt.slotOffset(itemCount, layout, inGrid, density, from));
                }
                // checkRestricted runs only when kids mode is off, and a true result skips the
                // prompt.
                if (!KidsModeState.isActive() && !homeViewModel.checkRestricted()) {
                    this.pendingKey.setValue(packageName);
                    // A negative from is clamped, so -1 becomes 0 while 4 stays 4.
                    Integer pendingIndex = from < 0 ? 0 : from;
                    this.pendingIndex.setValue(pendingIndex);
                    g0.c_2 request = (g0.c_2) this.pendingRequest.getValue();
                    // A null pending request falls back to g0.c_2.e.
                    AppMenuItem appMenuItem = new AppMenuItem(packageName, request == null ? g0.c_2.e : request, null);
                    homeViewModel.unlockPrompt.setValue(appMenuItem);
                }
            } else {
                List list = this.items;
                int size = list.size();
                int hoverIndex = ((Number) mergeHover.getValue()).intValue();
                // mergeIndex stays -1 unless the hover index lies inside the list and
                // HitTesting.overlap returns at least 0.4. That call gets the held
                // position, the hovered slot's offset, the tile size and 1.08. For example, hover
                // 3 of 5 items with a result of 0.5 gives 3, and a result of 0.3 gives -1.
                int mergeIndex;
                // Merge only when the dragged tile overlaps the hovered one enough
                if (hoverIndex >= 0 && hoverIndex < size) {
                    float defaultPad = HitTesting.hitPadding;
                    if (HitTesting.overlap(((g0.b_2) position.getValue()).a, HomeScreenKt.slotOffset(itemCount, layout, inGrid, density, ((Number) mergeHover.getValue()).intValue()), this.tileWidth,
                            this.tileHeight, 1.08F) >= 0.4F) {
                        mergeIndex = ((Number) mergeHover.getValue()).intValue();
                    } else {
                        mergeIndex = -1;
                    }
                } else {
                    mergeIndex = -1;
                }
                h4.x_2 scope = this.scope;
                // A merge also needs a target other than the start slot and with a different
                // package name. Dropping onto its own slot, or onto another entry with the same
                // package, therefore falls through to the plain move.
                if (mergeIndex >= 0 && mergeIndex < list.size() && mergeIndex != from
                        && !X3.j_2.a(((AppEntry) list.get(mergeIndex)).packageName, packageName)) {
                    String targetKey = ((AppEntry) list.get(mergeIndex)).packageName;
                    Logger2.log(y1.a_2.e("home end merge key=", packageName, " onto=", targetKey, " slot=").append(mergeIndex).toString());
                    // Only dragIndex is cleared here. dragKey and mergeHover go to
                    // FilmFadeCoroutine together with the current position and the target slot's
                    // offset, which is passed with scope to h4.z_2.t.
                    dragIndex.setValue(none);
                    long pos = ((g0.b_2) position.getValue()).a;
                    long packedPosition = HomeScreenKt.slotOffset(itemCount, layout, inGrid, density, mergeIndex);
                    h4.z_2.t(scope, null, new FilmFadeCoroutine(homeViewModel, packageName, targetKey, pos, packedPosition, position, mergeHover, dragKey, null), 3);
                } else {
                    // The hover is cleared first, since no merge happens on this path.
                    mergeHover.setValue(none);
                    // A negative drop index falls back to the start: dragTo -1 with from 2 gives
                    // target 2 and no move, while dragTo 5 with from 2 calls moveItem(5,
                    // packageName).
                    int dropIndex = ((Number) dragTo.getValue()).intValue();
                    int targetIndex;
                    if (dropIndex >= 0) {
                        targetIndex = dropIndex;
                    } else {
                        targetIndex = from;
                    }
                    String targetNote;
                    if (targetIndex >= 0) {
                        // The code allows a null entry here and then passes null into the note.
                        AppEntry appEntry = (AppEntry) I3.p_2.I0(targetIndex, list);
                        targetNote = e1.b_2.A("targetKey=", appEntry != null ? appEntry.packageName : null);
                    } else {
                        targetNote = "";
                    }
                    StringBuilder sb = B1.f_2.p("home end move key=", packageName, " to=", dropIndex, " target=");
                    B1.f_2.z(sb, targetIndex, " from=", from, " ");
                    Logger2.log(sb.append(targetNote).toString());
                    dragIndex.setValue(none);
                    // moveItem is skipped when the target is -1 or equals the start, but the
                    // settle below still runs.
                    if (targetIndex >= 0 && targetIndex != from) {
                        homeViewModel.moveAppTo(targetIndex, packageName);
                    }
                    long pos2 = ((g0.b_2) position.getValue()).a;
                    long packedPosition2 = HomeScreenKt.slotOffset(itemCount, layout, inGrid, density, targetIndex);
                    // RefreshCoroutine gets the released position, the target slot's offset, and
                    // the position and key holders.
                    h4.z_2.t(scope, null, new RefreshCoroutine(pos2, packedPosition2, position, dragKey, null), 3);
                }
            }
        }
        return H3.n_2.a;
    }
}
