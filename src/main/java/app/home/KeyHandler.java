/*
 * Wraps a callback so that choosing a menu entry first marks the held item as selected in the view
 * model, then passes the entry's key string on.
 */
package app.home;

import app.garden.funcs.SuspendFunction1;
import app.sync.AppMenuItem;
import app.sync.HomeViewModel;
import lang.Unit;

public final class KeyHandler implements SuspendFunction1 {
    public final int mode;
    public final SuspendFunction1 callback;
    public final HomeViewModel viewModel;
    public final AppMenuItem item;

    public KeyHandler(SuspendFunction1 suspendFunction1, HomeViewModel homeViewModel, AppMenuItem appMenuItem, int i) {
        this.mode = i;
        this.callback = suspendFunction1;
        this.viewModel = homeViewModel;
        this.item = appMenuItem;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both modes run the same steps, selection first and then the callback, so the mode value
        // does not change the outcome.
        switch (this.mode) {
            case 0:
                String string = (String) obj;
                HomeScreenKt.setSelectedPackage(this.viewModel, this.item);
                this.callback.invoke(string);
                return Unit.INSTANCE;
            default:
                String string2 = (String) obj;
                HomeScreenKt.setSelectedPackage(this.viewModel, this.item);
                this.callback.invoke(string2);
                return Unit.INSTANCE;
        }
    }
}
