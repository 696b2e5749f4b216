/*
 * Applies one drag step to a child item of the dock list. When the item's key equals the drag key
 * held by the shared ItemState, the stored position is advanced by the delta and a throttled move
 * log is written; otherwise the event changes nothing and only a throttled miss log is written.
 * The list, metrics, density, merge state and scroll bounds are only passed through to
 * ChildMoveLogMessage.
 */
package app.drag.child;

import app.diagnostics.Logger2;
import app.quiz3.DragLogLambda;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.List;

public final class ChildDragMoveHandler implements W3.e_2 {
    public final O.E_2 mergeState;
    public final LockDockMetrics dragHandler;
    public final W0.c_2 density;
    public final ItemState layoutState;
    public final float maxScroll;
    public final float minScroll;
    public final List<LockDockItem> items;

    public ChildDragMoveHandler(ItemState layoutState, List<LockDockItem> items, LockDockMetrics dragHandler, W0.c_2 density, O.E_2 mergeState, float minScroll, float maxScroll) {
        this.layoutState = layoutState;
        this.items = items;
        this.dragHandler = dragHandler;
        this.density = density;
        this.mergeState = mergeState;
        this.minScroll = minScroll;
        this.maxScroll = maxScroll;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        LockDockItem lockDockItem = (LockDockItem) obj;
        g0.b_2 delta = (g0.b_2) obj2;
        X3.j_2.e("item", lockDockItem);
        ItemState layoutState = this.layoutState;
        // Only the item being dragged may move, so stray events for other items leave the position
        // untouched. This includes events that arrive after the drag key has been cleared.
        if (X3.j_2.a(layoutState.getDragKey(), lockDockItem.getKey())) {
            // The new position is g0.b_2.f of the old position and the delta's raw value, so
            // deltas accumulate across calls.
            layoutState.setPosition(g0.b_2.f(layoutState.getPosition(), delta.a));
            ConcurrentHashMap throttleTimes = Logger2.throttleTimes;
            // The throttle key includes the item key, so each item has its own 200 interval. The
            // message object is passed as it is, and its b() builds the text from the state at the
            // time it runs.
            Logger2.logThrottled(e1.b_2.A("child-move-", lockDockItem.getKey()), 200L, new ChildMoveLogMessage(lockDockItem, delta, layoutState, items, dragHandler, density, mergeState, minScroll, maxScroll));
        } else {
            ConcurrentHashMap throttleTimes = Logger2.throttleTimes;
            // Miss logs use a different key prefix and a longer 500 interval, so they never share
            // throttle state with move logs.
            Logger2.logThrottled(e1.b_2.A("child-miss-", lockDockItem.getKey()), 500L, new DragLogLambda(lockDockItem, 4, layoutState));
        }
        return H3.n_2.a;
    }
}
