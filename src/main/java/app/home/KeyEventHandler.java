/*
 * Key handler for the home grid that reports whether each remote key was consumed. With a non-null
 * query, D-pad keys drive viewModel.moveApp or drop the selection. Otherwise menu, settings
 * and TV-input keys set unlockPrompt or start a runUnlocked flow. Kids-mode lock state and
 * whether a parent PIN is set (PolicyStore) are read fresh on every key, and only view-model state
 * and backPressed are written.
 */
package app.home;

import android.content.Context;
import android.view.KeyEvent;

import app.checks.Intrinsics;
import app.diagnostics.CounterUpdater;
import app.garden.funcs.SuspendFunction1;
import app.input.KeyEventWrapper;
import app.input.ResultUtils;
import app.kids.KidsModeState;
import app.kids.TileData;
import app.motion.StatusRefreshAction;
import app.runtime.MutableState;
import app.sync.ControlCenterState;
import app.sync.FolderItem;
import app.sync.HomeDialog;
import app.sync.HomeViewModel;
import app.sync.NoDialog;
import app.sync.Screen;

public final class KeyEventHandler implements SuspendFunction1 { public final Context context; public final SuspendFunction1 onResult; public final HomeViewModel viewModel; public final int step; public final boolean restricted; public final TileData tile; public final HomeDialog entry; public final String query; public final int position; public final MutableState backPressed; public final MutableState navBlocked;
public KeyEventHandler(String query, HomeViewModel viewModel, int step, TileData tile, HomeDialog entry, int position, boolean restricted, Context context, MutableState backPressed, MutableState navBlocked, SuspendFunction1 onResult) { this.query = query; this.viewModel = viewModel; this.step = step; this.tile = tile; this.entry = entry; this.position = position; this.restricted = restricted; this.context = context; this.backPressed = backPressed; this.navBlocked = navBlocked; this.onResult = onResult; }
/**
 * Any key except Back (4) clears backPressed, so it can stay true only across Back events. In move
 * mode, events whose action is not 2 are consumed, except Home (3), which returns handled, still
 * false. For action 2, Back, Enter (66), numpad Enter (160) and D-pad center (23) clear both
 * selections. Up and down (19, 20) move by step, so step 5 turns up into moveApp(-5), and
 * left and right (21, 22) move by one. Any other key is not consumed.
 */
@Override public final Object invoke(Object event) { KeyEvent keyEvent = ((KeyEventWrapper) event).event; Intrinsics.checkNotNullParameter("e", keyEvent); if (keyEvent.getKeyCode() != 4) { this.backPressed.setValue(Boolean.FALSE); } boolean handled = false;
// while an item is picked up, the keys move it
if (this.query != null) { int keyCode = keyEvent.getKeyCode(); if (ResultUtils.actionOf(keyEvent) != 2) { return Boolean.valueOf(keyCode != 3 ? true : handled); } if (keyCode == 4 || keyCode == 66 || keyCode == 160) { this.viewModel.selectedKey.setValue(null); this.viewModel.selectedFolder.setValue(null); } else { switch (keyCode) { case 19: this.viewModel.moveApp(-this.step); break; case 20: this.viewModel.moveApp(this.step); break; case 21: this.viewModel.moveApp(-1); break; case 22: this.viewModel.moveApp(1); break; case 23: this.viewModel.selectedKey.setValue(null); this.viewModel.selectedFolder.setValue(null); break; default: return Boolean.FALSE; } } return Boolean.TRUE; }
// Outside move mode only action 2 is handled. Menu is consumed without effect when a tile is set.
// It is left unconsumed for the NONE entry when navigation is unblocked and position is
// non-negative, and also for folders. Otherwise unlockPrompt gets a new ControlCenterState, or
// NONE when the entry already is one. Settings is swallowed when a tile is set or kids mode is
// locked. TV input is swallowed when locked and unrestricted. A restricted handler returns the
// negated verifyPin result, and otherwise a false verifyPin swallows the key.
if (ResultUtils.actionOf(keyEvent) != 2) { return Boolean.FALSE; } int keyCode2 = keyEvent.getKeyCode(); HomeDialog none = NoDialog.INSTANCE;
// 82 = menu, 176 = settings, 178 = TV input
if (keyCode2 == 82) { if (this.tile != null) { return Boolean.TRUE; } HomeDialog homeEntry = this.entry; if (Intrinsics.areEqual(homeEntry, none) && !(Boolean) this.navBlocked.getValue() && this.position >= 0) { return Boolean.FALSE; } if (homeEntry instanceof FolderItem) { return Boolean.FALSE; } HomeDialog controlCenter = !(homeEntry instanceof ControlCenterState) ? new ControlCenterState(null, 7) : none; this.viewModel.unlockPrompt.setValue(controlCenter); handled = true; }
else if (keyCode2 == 176) { if (this.tile != null || KidsModeState.isLocked()) { return Boolean.TRUE; } this.viewModel.runUnlocked((kotlin.jvm.functions.Function0) new StatusRefreshAction(this.context, this.onResult, 2)); handled = true; }
else if (keyCode2 == 178) { boolean locked = KidsModeState.isLocked(); boolean restricted = this.restricted; if (locked && !restricted) { return Boolean.TRUE; } if (restricted) { return Boolean.valueOf(app.policy.PolicyStore.hasLocalPin()); } if (app.policy.PolicyStore.hasLocalPin()) { return Boolean.TRUE; } HomeViewModel homeViewModel2 = this.viewModel; HomeDialog controlCenter = !homeViewModel2.getInputs().isEmpty() || !CounterUpdater.isEnabled(this.context) ? new ControlCenterState(Screen.Inputs, 6) : none; homeViewModel2.unlockPrompt.setValue(controlCenter); handled = true; }
// handled is true only after a menu, settings or TV-input branch changed state. The TV-input
// branch picks the Inputs screen when the view model lists inputs or CounterUpdater is disabled
// for this context, and NONE otherwise.
return Boolean.valueOf(handled); } }
