/*
 * Builds the text of a throttled child move log line on demand. Every value is read from the
 * ItemState when b() runs, not when the object is created, so the line shows the state at logging
 * time: key, delta, position, finger point, scroll value, nearest slot index and drop target. The
 * computation repeats what ChildDragEndHandler logs at drag end, so the two lines can be compared
 * field by field.
 */
package app.drag.child;

import app.text.BuilderHelpers;

import java.util.List;

public final class ChildMoveLogMessage implements W3.a_2 {
    public final LockDockItem item;
    public final g0.b_2 delta;
    public final ItemState layoutState;
    public final List items;
    public final LockDockMetrics dragHandler;
    public final W0.c_2 density;
    public final O.E_2 mergeState;
    public final float minScroll;
    public final float maxScroll;

    public ChildMoveLogMessage(LockDockItem item, g0.b_2 delta, ItemState layoutState, List items, LockDockMetrics dragHandler, W0.c_2 density, O.E_2 mergeState, float minScroll, float maxScroll) {
        this.item = item;
        this.delta = delta;
        this.layoutState = layoutState;
        this.items = items;
        this.dragHandler = dragHandler;
        this.density = density;
        this.mergeState = mergeState;
        this.minScroll = minScroll;
        this.maxScroll = maxScroll;
    }

    @Override
    public final Object b() {
        String key = this.item.getKey();
        ItemState layoutState = this.layoutState;
        String positionText = g0.b_2.h(layoutState.getPosition());
        String fingerText = g0.b_2.h(g0.b_2.f(layoutState.getPosition(), layoutState.getGrabOffset()));
        Object scrollValue = layoutState.scroll.e();
        // The finger point is position combined with grab offset through g0.b_2.f, the same packed
        // value formatted as fingerText above.
        long finger = g0.b_2.f(layoutState.getPosition(), layoutState.getGrabOffset());
        List list = this.items;
        LockDockMetrics lockDockMetrics = this.dragHandler;
        W0.c_2 density = this.density;
        // Both lookups run only for the log and change no state. The end handler treats a negative
        // nearest index as no slot.
        int nearest = ChildDrag.findClosestIndex(list, lockDockMetrics, density, finger);
        int dropTarget = ChildDrag.findDropTarget(layoutState, list, this.mergeState, this.minScroll, this.maxScroll, lockDockMetrics, density);
        StringBuilder sb = new StringBuilder("child move key=");
        sb.append(key);
        sb.append(" delta=");
        sb.append(this.delta);
        sb.append(" pos=");
        // appendAll adds its pieces in argument order, keeping the same field order as the end
        // log.
        BuilderHelpers.appendAll(sb, positionText, " finger=", fingerText, " scroll=");
        sb.append(scrollValue);
        sb.append(" nearest=");
        sb.append(nearest);
        sb.append(" merge=");
        sb.append(dropTarget);
        return sb.toString();
    }
}
