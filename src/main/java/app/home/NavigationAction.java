/*
 * Click action bound to a HomeViewModel. Kind 0 sets unlockPrompt straight to the Main screen. Any
 * other kind goes through runUnlocked with a HomeActionHandler, so its follow-up runs only
 * inside the view model's unlock flow.
 */
package app.home;

import app.base.Unit;
import app.garden.funcs.SuspendFunction0;
import app.sync.ControlCenterState;
import app.sync.HomeActionHandler;
import app.sync.HomeViewModel;
import app.sync.Screen;

public final class NavigationAction implements SuspendFunction0 { public final int kind; public final HomeViewModel viewModel; @Override public final Object invoke() { switch (this.kind) { case 0: this.viewModel.unlockPrompt.setValue(new ControlCenterState(Screen.Main, 2)); break; default: this.viewModel.runUnlocked((kotlin.jvm.functions.Function0) new HomeActionHandler(this.viewModel, 22)); break; } return Unit.INSTANCE; } public NavigationAction(HomeViewModel viewModel, int kind) { this.kind = kind; this.viewModel = viewModel; } }
