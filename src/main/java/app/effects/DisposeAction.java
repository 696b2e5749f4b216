/*
 * The result of a DisposableEffect that registered something (see ProtectionRepository): a()
 * undoes that registration when the effect leaves. Tag 14 uninstalls a PendingItems key handler
 * (only while it is still the current one), tag 4 removes a lifecycle observer, tag 2 drops a
 * link callback from its scope, tag 11 clears the kids dock's drag (ItemState) when the dock
 * leaves, and the receiver form unregisters a broadcast receiver from the context that
 * registered it.
 */
package app.effects;

import android.content.BroadcastReceiver;
import android.content.Context;

import app.quiz3.PendingItems;

public final class DisposeAction implements O.G_2 {
    public final Object owner;
    public final int tag;
    public final Object item;
    public final Context context;

    public DisposeAction(Object owner, int tag, Object item) {
        this.owner = owner;
        this.tag = tag;
        this.item = item;
        this.context = null;
    }

    public DisposeAction(O.H_2 effectScope, Context context, BroadcastReceiver receiver) {
        this.owner = effectScope;
        this.tag = -1;
        this.item = receiver;
        this.context = context;
    }

    @Override
    public final void a() {
        switch (tag) {
            case 14: {
                PendingItems pending = (PendingItems) owner;
                if (pending.current == item) {
                    pending.current = null;
                }
                break;
            }
            case 4:
                ((androidx.lifecycle.w_2) owner).b(item);
                break;
            case 2:
                ((C.b1_2) owner).c.remove(item);
                break;
            case 11:
                app.drag.child.ChildDrag.resetDragState((app.drag.child.ItemState) owner);
                break;
            default:
                context.unregisterReceiver((BroadcastReceiver) item);
                break;
        }
    }
}
