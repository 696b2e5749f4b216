/*
 * The drag state of the kids LockDock, one per dock (rememberLockDockState): which tile is being
 * dragged (dragKey, its start index and the folder it came from), where it is (position, the
 * tile's top-left in content coordinates, and grabOffset, the finger's point inside the tile),
 * where it would land (targetIndex, mergeIndex) and how far the dock is scrolled (scroll). Every
 * value is a snapshot state, so the dock redraws as the pick, move and end handlers change them.
 */
package app.drag.child;

import app.launcher.AppEntry;

public final class ItemState {
    /** The dock's vertical scroll in pixels; the edge tracker moves it while a tile is held. */
    public final m.c_2 scroll = new m.c_2(0f, null, "childScroll");
    /** Index of the dragged tile when it was picked. */
    public final O.f0_2 originIndex = new O.f0_2(-1);
    public final O.i0_2<String> dragKeyState = new O.i0_2<>(null);
    public final O.i0_2<Boolean> draggingState = new O.i0_2<>(false);
    public final O.f0_2 targetIndexState = new O.f0_2(-1);
    public final O.f0_2 mergeIndexState = new O.f0_2(-1);
    /** Packed offset (x high, y low) of the dragged tile's top-left, content coordinates. */
    public final O.i0_2<g0.b_2> positionState = new O.i0_2<>(g0.b_2.Zero);
    public final O.i0_2<g0.b_2> grabOffset = new O.i0_2<>(g0.b_2.Zero);
    public final O.i0_2<g0.c_2> pickedBounds = new O.i0_2<>(null);
    public final O.i0_2<AppEntry> draggedApp = new O.i0_2<>(null);
    /** The folder the dragged app was taken out of, or null for a dock tile. */
    public final O.i0_2<String> sourceFolder = new O.i0_2<>(null);
    /** The folder open on the dock, or null. */
    public final O.i0_2<String> folder = new O.i0_2<>(null);
    public final O.i0_2<Boolean> dropped = new O.i0_2<>(false);
    public final O.i0_2<Object> selection = new O.i0_2<>(null);

    public String getDragKey() {
        return dragKeyState.getValue();
    }

    public void setDragKey(String key) {
        dragKeyState.setValue(key);
    }

    public boolean isDragging() {
        return draggingState.getValue();
    }

    public void setDragging(boolean dragging) {
        draggingState.setValue(dragging);
    }

    public void setTargetIndex(int index) {
        targetIndexState.i(index);
    }

    public int getMergeIndex() {
        return mergeIndexState.h();
    }

    public void setMergeIndex(int index) {
        mergeIndexState.i(index);
    }

    public long getPosition() {
        return positionState.getValue().a;
    }

    public void setPosition(long packed) {
        positionState.setValue(new g0.b_2(packed));
    }

    public long getGrabOffset() {
        return grabOffset.getValue().a;
    }

    public String getFolder() {
        return folder.getValue();
    }

    public void setSelection(Object value) {
        selection.setValue(value);
    }

    /** The dock tile the drag has selected (its index), or null. */
    public Object selectedItem() {
        return selection.getValue();
    }

    public void setSelectedIndex(int index) {
        selection.setValue(index);
    }

    /** Whether a let-go tile is being dropped onto its target (dropped is set). */
    public boolean isDropping() {
        return dropped.getValue();
    }

    /**
     * Whether a let-go tile is springing into its slot: the drag has ended (not dragging) but the
     * tile is still held until the settle's finishing action clears the drag.
     */
    public boolean isSettling() {
        return getDragKey() != null && !isDragging();
    }

    /** Whether no settle is running, so a cancel may put the held tile back itself. */
    public boolean isSettled() {
        return !isSettling();
    }

    /** Whether a drag is running (isDragging, as the selection job asks). */
    public boolean isActive() {
        return isDragging();
    }

    /** The scroll as a Float animatable, for the Kotlin edge tracker and snapping. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public androidx.compose.animation.core.Animatable<Float, androidx.compose.animation.core.AnimationVector1D> getAnimatable() {
        return (androidx.compose.animation.core.Animatable) scroll;
    }

    /** Written by the settle animation (PackedFloatLerp): the dragged tile's position. */
    public void m(long packed) {
        setPosition(packed);
    }
}
