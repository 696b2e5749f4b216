/*
 * Handles single-argument callbacks for one HomeViewModel, with kind choosing the handler. Kind 0
 * builds the list of keys to show from the layout store's order, its hidden set and a set of
 * installed apps. Kind 2 updates the hidden set with a key, saves the store and opens the
 * hidden-apps panel once nothing is visible. The remaining kinds route parental actions through
 * PIN, either by posting a PinDialog to viewModel.dialog or by calling requirePin with a
 * ViewModelAction.
 */
package app.sync;

import H3.Unit;
import W3.Function0;
import W3.Function1;
import X3.Intrinsics;
import app.launcher.AppFolder;
import app.launcher.LayoutStore;
import app.parental.ParentalSettings;
import app.ui.PinMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ViewModelCallback implements Function1 {
    public final int kind;
    public final HomeViewModel viewModel;

    public ViewModelCallback(HomeViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        HomeViewModel viewModel = this.viewModel;
        switch (kind) {
            case 0:
                {
                    Set installed = (Set) value;
                    LayoutStore store = viewModel.getLayoutStore();
                    Intrinsics.e("installed", installed);
                    J3.j_2 result = new J3.j_2();
                    Iterator iterator = ((List) store.order).iterator();
                    // count is tested when the next key is taken, so once 13 entries have counted,
                    // the next key ends the loop; hidden keys and empty folders never count.
                    int count = 0;
                    // Collect the first 13 visible entries; a folder contributes up to 9 installed apps.
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        if (count >= 13) {
                            break;
                        }
                        if (!store.hidden.contains(key)) {
                            AppFolder folder = store.folderByKey(key);
                            if (folder != null) {
                                Iterable apps = folder.apps;
                                ArrayList list = new ArrayList<>();
                                for (Object item : apps) {
                                    String app = (String) item;
                                    // A folder's apps are kept only if they are both visible and
                                    // installed; a folder left with none is skipped without using
                                    // a slot.
                                    if (!store.hidden.contains(app) && installed.contains(app)) {
                                        list.add(item);
                                    }
                                }
                                if (list.isEmpty()) {
                                    continue;
                                }
                                result.addAll(I3.p_2.a1(list, 9));
                            } else if (installed.contains(key)) {
                                result.add(key);
                            } else if (!f4.o_2.m0(key, "input:")) {
                                continue;
                            }
                            count++;
                        }
                    }
                    return Z3.a_2.l(result);
                }
            case 1:
                {
                    Function0 right = (Function0) value;
                    Intrinsics.e("right", right);
                    // The wrapped action is handed to a Verify-mode PinDialog rather than run
                    // here; the dialog goes out through viewModel.dialog.
                    VerifiedAction action = new VerifiedAction(viewModel, right, 1);
                    PinMode mode = PinMode.Verify;
                    PinDialog dialog = new PinDialog(mode, action);
                    viewModel.unlockPrompt.setValue(dialog);
                    return unit;
                }
            case 2:
                {
                    String key = (String) value;
                    Intrinsics.e("key", key);
                    viewModel.getClass();
                    LayoutStore store = viewModel.getLayoutStore();
                    store.hidden = I3.G_2.R(store.hidden, key);
                    store.save();
                    viewModel.refreshApps();
                    // Checked after refreshApps, so the panel opens only when the refreshed
                    // visible apps are empty.
                    if (viewModel.getVisibleApps().isEmpty()) {
                        PanelKind panel = PanelKind.HiddenApps;
                        PanelDialog dialog = new PanelDialog(panel);
                        viewModel.unlockPrompt.setValue(dialog);
                    }
                    return unit;
                }
            case 3:
                {
                    boolean booleanValue = (Boolean) value;
                    ParentalSettings settings = ParentalSettings.INSTANCE;
                    // Only a real change acts: turning the lock on needs no PIN, while turning it
                    // off waits behind requirePin.
                    if (booleanValue != ((Boolean) ParentalSettings.lockEnabled.getValue()).booleanValue()) {
                        if (booleanValue) {
                            ParentalSettings.setLockEnabled(true);
                        } else {
                            viewModel.requirePin(new ViewModelAction(viewModel, 21));
                        }
                    }
                    return unit;
                }
            default:
                // true opens a Create-mode PinDialog with action 19; false needs the existing PIN
                // through requirePin with action 20.
                if ((Boolean) value) {
                    ViewModelAction action = new ViewModelAction(viewModel, 19);
                    PinMode mode = PinMode.Create;
                    PinDialog dialog = new PinDialog(mode, action);
                    viewModel.unlockPrompt.setValue(dialog);
                } else {
                    viewModel.requirePin(new ViewModelAction(viewModel, 20));
                }
                return unit;
        }
    }
}
