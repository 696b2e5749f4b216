/*
 * Builds the text of a throttled drag log line on demand, chosen by kind. Kind 4 describes, for
 * the kids dock's move log, a tile that a drag step passed over while another tile is held; the
 * held key is read from the ItemState when b() runs.
 */
package app.quiz3;

import app.drag.child.ItemState;
import app.drag.child.LockDockItem;

public final class DragLogLambda implements W3.a_2 {
    public final Object captured;
    public final Object extra;

    public DragLogLambda(Object captured, int kind, Object extra) {
        this.captured = captured;
        this.extra = extra;
    }

    @Override
    public final Object b() {
        return "child move skipped " + ((LockDockItem) this.captured).getKey() + ": held " + ((ItemState) this.extra).getDragKey();
    }
}
