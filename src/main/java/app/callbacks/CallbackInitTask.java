/*
 * Runs one of two jobs chosen by the constructor used: a task holding a VendorCatalog and an index
 * does nothing when run, while a task built from a callback list walks a copy of that list and
 * sets every entry's state from flag.
 */
package app.callbacks;

import app.channels.ChannelFactory;
import app.core.VendorCatalog;
import app.state.LoadedState;
import app.state.StateEntry;
import app.state.States;
import java.util.ArrayList;
import java.util.List;

public final class CallbackInitTask implements Runnable {
    public final int mode;
    public final Object items;
    public final int flag;

    public CallbackInitTask(VendorCatalog tm, int idx) {
        mode = 0;
        this.items = tm;
        this.flag = idx;
    }

    public CallbackInitTask(List list, int type, Throwable th) {
        mode = 1;
        ChannelFactory.checkNotNull("initCallbacks cannot be null", list);
        // Copying means entries added to or removed from the caller's list after construction are
        // not seen by run.
        this.items = new ArrayList(list);
        this.flag = type;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Nothing is read from items or flag in this mode.
                return;
            default:
                // This cast holds because mode is only non-zero when the list constructor stored
                // an ArrayList here.
                ArrayList initCallbacks = (ArrayList) this.items;
                int size = initCallbacks.size();
                int i = 0;
                // flag 1 marks every callback as loaded; any other value resets its state
                if (flag == 1) {
                    while (i < size) {
                        StateEntry callbackEntry = (StateEntry) initCallbacks.get(i);
                        // Each entry gets both its loadedFlag value and a fresh LoadedState
                        // holder.
                        callbackEntry.loadedFlag.setValue(Boolean.TRUE);
                        callbackEntry.holder.state = new LoadedState(true);
                        i++;
                    }
                } else {
                    while (i < size) {
                        ((StateEntry) initCallbacks.get(i)).holder.state = States.UNLOADED;
                        i++;
                    }
                }
                return;
        }
    }
}
