/*
 * The launcher's home screen, which MainActivity sets as its content. HomeScreen hands the view
 * model to HomeContent, which lays the home row (the view model's sources: apps, folders and
 * pinned inputs after policy, layout and hiding) out on the shelf (HomeGridComposable hands the box
 * to ShelfLayout): square tiles (TileUi.Tile) placed by GridLayoutMetrics. A click on a tile asks MainActivity to launch the
 * entry, a long press (or Menu) opens its menu. The screen takes the remote's keys through
 * KeyEventHandler before the focused tile does. It follows the view model: a refresh that changes the home row recomposes it.
 * By pointer a tile is held and dragged to another place, onto another tile (a folder) or off an
 * open folder's card, which shows the folder's apps over the shelf (ShelfLayout).
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.garden.funcs.SuspendFunction1;
import app.kids.KidsModeState;
import app.launcher.AppEntry;
import app.orchard.tv.MainActivity;
import app.settings.Settings;
import app.sync.AppMenuItem;
import app.sync.HomeViewModel;
import app.sync.NoDialog;

import java.util.HashMap;
import java.util.List;

public final class HomeScreenKt {
    /** Room at the screen's edges, above a titled shelf, around a compact row and above focus, in dp. */
    public static final float edgePad = 48;
    public static final float titleGutter = 40;
    public static final float compactRowExtra = 24;
    public static final float focusMargin = 24;
    /** The grid's base unit and the small gap between tiles of the kids' dock, in dp. */
    public static final float baseUnit = 8;
    public static final float SpacingSmall = 12;

    private HomeScreenKt() {
    }

    public static final void HomeScreen(HomeViewModel viewModel, O.s_2 composer, int changed) {
        X3.j_2.e("viewModel", viewModel);
        HomeContent(viewModel, null, null, null, null, null, composer, O.b_2.I(changed | 1));
    }

    /**
     * The home content: the grid of the home row. scaffold, dateCardContent, t1, t2 and
     * onDateClick are the slots around the grid; null leaves a slot empty.
     */
    public static final void HomeContent(HomeViewModel viewModel, W3.e_2 scaffold, W3.c_2 dateCardContent, W3.c_2 t1,
            W3.c_2 t2, W3.a_2 onDateClick, O.s_2 composer, int changed) {
        composer.c0(-1420359117);
        // The control centre's Setup page is the parent centre, shown in place of the shelf;
        // closing it returns to the centre's first page (CommandRunner kind 4).
        app.sync.HomeDialog prompt = viewModel.getUnlockPrompt();
        if (prompt instanceof app.sync.ControlCenterState && ((app.sync.ControlCenterState) prompt).page == app.sync.Screen.Setup) {
            composer.c0(-1420359118);
            app.quiz3.MainScreenKt.ShowSettingsScreen(new app.sync.CommandRunner(4, null, app.sync.Screen.Setup, viewModel, false),
                    composer, 0);
            composer.t();
            composer.q(false);
            return;
        }
        Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
        // Reading the state here makes a refresh that changes the home row recompose the grid. An
        // open folder (FolderItem, while it stands) shows its apps on a card over the home row
        // (ShelfLayout) until Back; the remote's keys then move among the folder's apps.
        String openFolder = prompt instanceof app.sync.FolderItem
                && viewModel.getGroupedItems().containsKey(((app.sync.FolderItem) prompt).id) ? ((app.sync.FolderItem) prompt).id : null;
        List<AppEntry> apps = openFolder == null ? viewModel.getSources()
                : viewModel.getGroupedItems().getOrDefault(openFolder, java.util.Collections.emptyList());
        Object backPressed = composer.Q();
        if (backPressed == O.s_2.EMPTY) {
            backPressed = O.b_2.x(Boolean.FALSE);
            composer.m0(backPressed);
        }
        // Back closes an open folder; on the home row it is the home's own (backPressed, which any
        // other key clears), so it does not finish the launcher.
        final O.a0_2 homeBack = (O.a0_2) backPressed;
        O0.s_2.a(true, (W3.a_2) () -> {
            if (openFolder != null) {
                viewModel.unlockPrompt.setValue(NoDialog.INSTANCE);
            } else {
                homeBack.setValue(Boolean.TRUE);
            }
            return H3.n_2.a;
        }, composer, 0, 0);
        Object navBlocked = composer.Q();
        if (navBlocked == O.s_2.EMPTY) {
            navBlocked = O.b_2.x(Boolean.FALSE);
            composer.m0(navBlocked);
        }
        // The entry whose tile has focus, or none (-1).
        Object focused = composer.Q();
        if (focused == O.s_2.EMPTY) {
            focused = O.b_2.x(null);
            composer.m0(focused);
        }
        final O.a0_2 focusedKey = (O.a0_2) focused;
        int position = -1;
        for (int i = 0; i < apps.size(); i++) {
            if (apps.get(i).packageName.equals(focusedKey.getValue())) {
                position = i;
            }
        }
        // About 150 dp a column, three to eight of them; up and down move a picked-up tile by one
        // row of the shelf.
        float widthDp = context.getResources().getConfiguration().screenWidthDp;
        int columns = Math.max(3, Math.min(8, Math.round((widthDp - 2 * app.config.ViewConfig.startInset(widthDp)) / 150)));
        // Remote keys on the screen, seen before the focused tile's: Menu (the control centre, unless a
        // tile has focus: then its own menu), Settings and TV input, and the D-pad while a tile is
        // picked up for moving (selectedKey).
        KeyEventHandler keys = new KeyEventHandler(viewModel.selectedKey.getValue(), viewModel, columns,
                KidsModeState.currentMode(), viewModel.getUnlockPrompt(), position, Settings.restrictedState.getValue(),
                context, (app.runtime.MutableState) backPressed, (app.runtime.MutableState) navBlocked,
                new SuspendFunction1() {
                    @Override
                    public Object invoke(Object intent) {
                        if (context instanceof MainActivity) {
                            ((MainActivity) context).launchIntent((Intent) intent, false);
                        }
                        return H3.n_2.a;
                    }
                });
        a0.p_2 screen = androidx.compose.ui.input.key.a_2.b(androidx.compose.foundation.layout.d_2.b(a0.m_2.a), keys);
        // The shelf's own states: how far it has scrolled, and one focus requester per entry.
        Object scroller = composer.Q();
        if (scroller == O.s_2.EMPTY) {
            scroller = m.d_2.a(0.0F);
            composer.m0(scroller);
        }
        Object requesters = composer.Q();
        if (requesters == O.s_2.EMPTY) {
            requesters = new HashMap<String, f0.s_2>();
            composer.m0(requesters);
        }
        Object scopeSlot = composer.Q();
        if (scopeSlot == O.s_2.EMPTY) {
            scopeSlot = O.b_2.p(composer);
            composer.m0(scopeSlot);
        }
        h4.x_2 scope = (h4.x_2) scopeSlot;
        final m.c_2 scroll = (m.c_2) scroller;
        final HashMap<String, f0.s_2> focus = (HashMap<String, f0.s_2>) requesters;
        // A tile's drag by pointer (ShelfLayout's handlers): the dragged entry's key, whether it is
        // held, its index on the row (-1 from a folder), where it is (its top-left) and the finger's
        // point in it, its bounds, the tile it hovers to merge with, the folder it came from, and
        // where a drop out of a folder lands and onto what; the lift raises the dragged tile.
        Object dragSlot = composer.Q();
        if (dragSlot == O.s_2.EMPTY) {
            dragSlot = new O.a0_2[] {O.b_2.x(null), O.b_2.x(Boolean.FALSE), O.b_2.x(-1), O.b_2.x(g0.b_2.Zero),
                    O.b_2.x(g0.b_2.Zero), O.b_2.x(null), O.b_2.x(-1), O.b_2.x(null), O.b_2.x(-1), O.b_2.x(null)};
            composer.m0(dragSlot);
        }
        final O.a0_2[] drag = (O.a0_2[]) dragSlot;
        O.Q0_2 lift = m.e_2.b(drag[0].getValue() != null ? W0.c_2.of(context).B(TileUi.dragPaddingDp) : 0.0F, null,
                "home-drag-lift", composer, 0);
        // The wallpaper film's states, published while the home shows (SwitchLambda kinds 26, 28).
        Object filmSlot = composer.Q();
        if (filmSlot == O.s_2.EMPTY) {
            filmSlot = new Object[] {new VersionState(), new WallpaperHolder()};
            composer.m0(filmSlot);
        }
        final VersionState versionState = (VersionState) ((Object[]) filmSlot)[0];
        final WallpaperHolder wallpaper = (WallpaperHolder) ((Object[]) filmSlot)[1];
        O.b_2.c(versionState, new app.background.SwitchLambda(versionState, 26), composer);
        O.b_2.c(wallpaper, new app.background.SwitchLambda(wallpaper, 28), composer);
        // Back from an app's menu the remote returns to that app's tile, or to its place when the
        // entry is gone, and back from a folder to the folder's tile (LoadTaskCoroutine); under
        // the kids lock the tiles take no focus.
        Object menuSlot = composer.Q();
        if (menuSlot == O.s_2.EMPTY) {
            menuSlot = new String[1];
            composer.m0(menuSlot);
        }
        final String[] lastMenu = (String[]) menuSlot;
        final String refocus = lastMenu[0];
        lastMenu[0] = prompt instanceof AppMenuItem ? ((AppMenuItem) prompt).key
                : openFolder != null ? "folder:" + openFolder : null;
        final boolean tilesTakeFocus = KidsModeState.currentMode() == null
                && !(prompt instanceof AppMenuItem && viewModel.findEntry(((AppMenuItem) prompt).key) != null)
                && !(prompt instanceof app.sync.ControlCenterState) && !(prompt instanceof app.sync.WallpaperState);
        // When the entry that had focus leaves the row, LoadTaskCoroutine puts the remote in its
        // place: the place is kept across compositions, one for the home row and one for an open
        // folder's (so Back from a folder finds the folder's tile), and the entry is the one this
        // composition saw (a focus moved as the row's Views go comes later).
        Object placeSlot = composer.Q();
        if (placeSlot == O.s_2.EMPTY) {
            placeSlot = new int[2];
            composer.m0(placeSlot);
        }
        final int[] place = (int[]) placeSlot;
        final int row = openFolder == null ? 0 : 1;
        place[row] = position >= 0 ? position : place[row];
        final O.a0_2 focusedIndex = (O.a0_2) O.b_2.x(place[row]);
        final O.a0_2 seen = (O.a0_2) O.b_2.x(focusedKey.getValue());
        O.b_2.i(prompt, apps, tilesTakeFocus, (W3.e_2) (s, c) -> !tilesTakeFocus ? H3.n_2.a
                : new LoadTaskCoroutine(apps, prompt, refocus, seen, focusedIndex, focus).run((kotlin.coroutines.Continuation) c), composer);
        W3.c_2 onOpen = app -> {
            if (((AppEntry) app).folder != null) {
                viewModel.unlockPrompt.setValue(new app.sync.FolderItem(((AppEntry) app).folder.folderId));
            } else if (context instanceof MainActivity) {
                ((MainActivity) context).launchSelectedApp((AppEntry) app, null);
            }
            return H3.n_2.a;
        };
        // A long press opens the entry's menu (LauncherUiKt shows it), anchored at the tile.
        W3.e_2 onMenu = (app, bounds) -> {
            viewModel.unlockPrompt.setValue(new AppMenuItem(((AppEntry) app).packageName, (g0.c_2) bounds, openFolder));
            return H3.n_2.a;
        };
        W3.c_2 onSelect = app -> {
            focusedKey.setValue(((AppEntry) app).packageName);
            return H3.n_2.a;
        };
        // The home's root, which holds the remote while no tile does (rootFocus).
        Object rootSlot = composer.Q();
        if (rootSlot == O.s_2.EMPTY) {
            rootSlot = new f0.s_2();
            composer.m0(rootSlot);
        }
        final f0.s_2 rootRequester = (f0.s_2) rootSlot;
        final a0.p_2 root = rootFocus(screen, rootRequester, apps, focus, place[row], tilesTakeFocus, focusedKey);
        // The home is drawn through the intro (ClockPanelKt.renderQuizIntro): the guard's state
        // decides whether the shelf shows or, while it enforces and no session runs, the child's
        // lock screen, whose apps open as a tile does. While the local rules still wait for their
        // setup (no parent PIN or no complete rules, as on a new device) the shelf shows as it is,
        // and so it does out of child mode (PolicyManager's source NONE, whose screen in the intro
        // is the home): the stopped engine publishes itself as not loaded, which the intro would
        // cover with its backdrop alone.
        app.policy.PolicyUiState policy = (app.policy.PolicyUiState) O.b_2.o(app.policy4.PolicyManager.uiState, composer).getValue();
        boolean setupPending = policy.mode == app.policy.DataSource.LOCAL && policy.setupRequired
                || app.policy4.PolicyManager.dataSource == app.policy.DataSource.NONE;
        composer.c0(setupPending ? -1420359122 : -1420359123);
        if (setupPending) {
            homeShelf(viewModel, composer, context, apps, openFolder, columns, root, scroll, focus, scope, tilesTakeFocus,
                    onSelect, onMenu, onOpen, versionState, wallpaper, drag, lift, prompt, rootRequester);
        } else {
            W3.e_2 onLaunch = (app, bounds) -> {
                if (context instanceof MainActivity) {
                    ((MainActivity) context).launchSelectedApp((AppEntry) app, (g0.c_2) bounds);
                }
                return H3.n_2.a;
            };
            app.quiz3.ClockPanelKt.renderQuizIntro(policy, viewModel, onLaunch, W.k_2.e(-1420359121,
                    (W3.f_2) (column, home, homeChanged) -> {
                        homeShelf(viewModel, (O.s_2) home, context, apps, openFolder, columns, root, scroll, focus,
                                scope, tilesTakeFocus, onSelect, onMenu, onOpen, versionState, wallpaper, drag, lift, prompt,
                                rootRequester);
                        return H3.n_2.a;
                    }, composer), composer, 0);
        }
        composer.q(false);
        composer.q(false);
    }

    /** The home's own content under the intro: the clock, the shelf, the kids lock and an open entry's menu. */
    private static void homeShelf(HomeViewModel viewModel, O.s_2 composer, Context context, List<AppEntry> apps,
            String openFolder, int columns, a0.p_2 screen, m.c_2 scroll, HashMap<String, f0.s_2> focus, h4.x_2 scope,
            boolean tilesTakeFocus, W3.c_2 onSelect, W3.e_2 onMenu, W3.c_2 onOpen, VersionState versionState,
            WallpaperHolder wallpaper, O.a0_2[] drag, O.Q0_2 lift, app.sync.HomeDialog prompt, f0.s_2 rootRequester) {
        // The root takes the remote when nothing has it while the tiles may: as the shelf shows
        // (at the start, or in place of the lock screen) and as a prompt comes or goes (rootFocus).
        O.b_2.h(prompt, tilesTakeFocus, (W3.e_2) (s, c) -> {
            if (tilesTakeFocus && context instanceof android.app.Activity && ((android.app.Activity) context).getCurrentFocus() == null) {
                rootRequester.requestFocus();
            }
            return H3.n_2.a;
        }, composer);
        u.c_2.a(screen, a0.c_2.i, (W3.f_2) (boxScope, boxComposer, boxChanged) -> {
            // The clock, with the weather line once a reading is in, above the shelf (drawDateTime draws no date).
            O.a0_2 now = ClockWidgetKt.rememberTimeState((O.s_2) boxComposer);
            ClockWidgetKt.drawDateTime((j$.time.LocalDateTime) now.getValue(), null, null, false, (O.s_2) boxComposer, 0, 14);
            // The battery badge while the TV runs on battery: the sticky BATTERY_CHANGED broadcast
            // seeds the level and keeps it current (IntentReceiver, ProtectionRepository kind 16).
            O.s_2 c = (O.s_2) boxComposer;
            Object battery = c.Q();
            if (battery == O.s_2.EMPTY) {
                battery = O.b_2.x(null);
                c.m0(battery);
            }
            O.b_2.c(context, new app.background.ProtectionRepository(battery, 16, context), c);
            BatteryLevel level = (BatteryLevel) ((O.a0_2) battery).getValue();
            c.c0(level == null ? -1420359119 : -1420359120);
            if (level != null) {
                ClockWidgetKt.drawBattery(level, h0.t_2.c, c, 0);
            }
            c.q(false);
            // Under the kids lock or an app's menu the tiles take no focus: the remote stays on the lock or the menu.
            List<AppEntry> shelf = viewModel.getSources();
            new HomeGridComposable(shelf, columns, (shelf.size() + columns - 1) / columns, true, W0.c_2.of(context), false, scroll,
                    viewModel, null, null, 0, null, scope, tilesTakeFocus, null,
                    true, null, context, versionState, wallpaper, false, drag[1],
                    onSelect, onMenu, onOpen, null, null, null, drag[0], drag[2], lift, null, null, null, drag[3], null, false,
                    drag[6], focus, drag[9], drag[8], drag[4], drag[5], drag[7], null).e(boxScope, boxComposer, 0);
            // The kids lock over the shelf while kids mode holds a lock: a parent's unlock (PIN
            // when one is required) shows the extra-time options; leaving ends kids mode.
            TimerScreens.animatedPrompt(KidsModeState.currentMode(), false, unlocked -> {
                viewModel.runUnlocked(() -> {
                    ((O.a0_2) unlocked).setValue(Boolean.TRUE);
                    return kotlin.Unit.INSTANCE;
                });
                return H3.n_2.a;
            }, () -> {
                KidsModeState.setActive(false);
                return H3.n_2.a;
            }, (O.s_2) boxComposer, 0);
            showPrompt(viewModel, prompt, (O.s_2) boxComposer);
            return H3.n_2.a;
        }, composer, 0, 0);
        // The open entry's menu over the shelf; its rows run KeyActionLambda's actions (0 move, 1
        // hide, 2 unpin, 3 reset icon, 4 boot target, 5 out of the folder, 6 ungroup).
        AppMenuItem menu = viewModel.getUnlockPrompt() instanceof AppMenuItem ? (AppMenuItem) viewModel.getUnlockPrompt() : null;
        W3.c_2 close = key -> {
            setSelectedPackage(viewModel, menu);
            return H3.n_2.a;
        };
        W3.c_2 launch = intent -> {
            if (context instanceof MainActivity) {
                ((MainActivity) context).launchIntent((Intent) intent, false);
            }
            return close.a(null);
        };
        // Opened inside a folder, the menu offers to move the app out of it.
        LauncherUiKt.showAppMenu(menu != null ? viewModel.findEntry(menu.key) : null, menu != null ? menu.anchor : null,
                menu != null && menu.inFolder != null, new java.util.ArrayList<>(viewModel.getFolders()), new KeyActionLambda(viewModel, menu, 0),
                new KeyActionLambda(viewModel, menu, 1),
                key -> launch.a(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        android.net.Uri.parse("package:" + key))),
                key -> launch.a(new Intent(Intent.ACTION_DELETE, android.net.Uri.parse("package:" + key))),
                new KeyActionLambda(viewModel, menu, 2), new KeyActionLambda(viewModel, menu, 3),
                new KeyActionLambda(viewModel, menu, 4), (id, device) -> {
                    // A TV-input tile's device pick becomes its look.
                    app.launcher.SourceLookStore.setLook((app.launcher.DeviceInfo) device, (String) id);
                    return close.a(id);
                },
                (key, folderId) -> close.a(viewModel.moveToFolder(String.valueOf(key), (String) folderId)),
                new KeyActionLambda(viewModel, menu, 5),
                (folderId, name) -> {
                    viewModel.renameFolder((String) folderId, (String) name);
                    return close.a(folderId);
                },
                folder -> new KeyActionLambda(viewModel, menu, 6).invoke(((app.launcher.AppFolder) folder).folderId),
                () -> close.a(null), composer, 0);
    }


    /**
     * With no tile focused the home's root holds the remote, so that Menu and Input reach
     * KeyEventHandler (position -1): it takes the focus as the shelf shows, and again whenever
     * nothing has it while the tiles may (homeShelf's effect); a D-pad key there brings the remote
     * onto the row at its kept place (at), as Compose's focus enters the content from its root.
     * An open folder's apps take focus through the card's own requesters (draggableCard's map; one
     * kept here from an app's time on the row takes none): there the remote enters the card as a
     * focus search from the root finds it.
     */
    static a0.p_2 rootFocus(a0.p_2 screen, f0.s_2 root, List<AppEntry> apps, HashMap<String, f0.s_2> focus,
            int at, boolean tilesTakeFocus, O.a0_2 focusedKey) {
        a0.p_2 held = androidx.compose.ui.focus.a_2.c(androidx.compose.foundation.a_2.i(androidx.compose.ui.focus.a_2.b(screen, root),
                tilesTakeFocus, 0), (W3.c_2) state -> {
                    if (((f0.v_2) state).b()) {
                        focusedKey.setValue(null);
                    }
                    return H3.n_2.a;
                });
        return androidx.compose.ui.input.key.a_2.a(held, (W3.c_2) e -> {
            android.view.KeyEvent key = ((app.input.KeyEventWrapper) e).event;
            int code = key.getKeyCode();
            if (!tilesTakeFocus || apps.isEmpty() || code < 19 || code > 22 || key.getAction() != android.view.KeyEvent.ACTION_DOWN) {
                return Boolean.FALSE;
            }
            f0.s_2 target = focus.get(apps.get(Math.max(0, Math.min(at, apps.size() - 1))).packageName);
            if (target != null && target.requestFocus()) {
                return Boolean.TRUE;
            }
            int direction = code == 19 ? android.view.View.FOCUS_UP : code == 20 ? android.view.View.FOCUS_DOWN
                    : code == 21 ? android.view.View.FOCUS_LEFT : android.view.View.FOCUS_RIGHT;
            android.view.View box = root.view();
            android.view.View next = box instanceof android.view.ViewGroup
                    ? android.view.FocusFinder.getInstance().findNextFocus((android.view.ViewGroup) box, null, direction) : null;
            return Boolean.valueOf(next != null && next.requestFocus(direction));
        });
    }

    /**
     * Over the shelf, the prompts the control centre's actions set: the centre's card on its page
     * (CardPageLambda; Back goes where CommandRunner kind 4 sends it), the kids settings
     * (WallpaperState: TimerScreens.settingsPanel, whose kids tile starts kids mode, HomeActionHandler
     * kind 26, or leaves it, kind 21) and the hidden apps (WallpaperState(HiddenApps):
     * LauncherUiKt.showUnhideSheet). Back from those two returns to the centre (kinds 7 and 9).
     */
    static void showPrompt(HomeViewModel viewModel, app.sync.HomeDialog prompt, O.s_2 composer) {
        composer.c0(-1420359121);
        app.sync.ControlCenterState centre = prompt instanceof app.sync.ControlCenterState ? (app.sync.ControlCenterState) prompt : null;
        composer.c0(centre != null ? -1420359122 : -1420359123);
        if (centre != null) {
            O0.s_2.a(true, new app.sync.CommandRunner(4, (W3.a_2) () -> {
                viewModel.unlockPrompt.setValue(NoDialog.INSTANCE);
                return H3.n_2.a;
            }, centre.page, viewModel, false), composer, 0, 0);
        }
        composer.q(false);
        SuspendFunction1 open = new SuspendFunction1() {
            @Override
            public Object invoke(Object page) {
                viewModel.unlockPrompt.setValue(new app.sync.ControlCenterState((app.sync.Screen) page, 6));
                return H3.n_2.a;
            }
        };
        androidx.compose.animation.b_2.c(centre != null, null, null, null, "control-centre",
                new app.motion.CardPageLambda(false, centre != null ? centre.page : app.sync.Screen.Main, viewModel,
                        j$.time.LocalDateTime.now(), centre != null && centre.focusInputSettings,
                        centre != null ? centre.focus : app.sync.ScreenConfig.Default, open, false), composer, 0, 0);
        app.sync.ReminderMode focus = prompt instanceof app.sync.WallpaperState ? ((app.sync.WallpaperState) prompt).focus : null;
        composer.c0(focus == app.sync.ReminderMode.Default ? -1420359124 : -1420359125);
        if (focus == app.sync.ReminderMode.Default) {
            O0.s_2.a(true, new app.sync.HomeActionHandler(viewModel, 7), composer, 0, 0);
            TimerScreens.settingsPanel(0, composer, () -> {
                viewModel.runUnlocked((kotlin.jvm.functions.Function0) new app.sync.HomeActionHandler(viewModel,
                        KidsModeState.isActive() ? 21 : 26));
                return H3.n_2.a;
            }, app.backdrop.GlassUtils.liquidGlass(androidx.compose.foundation.layout.a_2.f(
                    androidx.compose.foundation.layout.d_2.l(a0.m_2.a, 420), 16), 24, false, 26), KidsModeState.isActive());
        }
        composer.q(false);
        LauncherUiKt.showUnhideSheet(focus == app.sync.ReminderMode.HiddenApps, viewModel.getPinnedItems(), app -> {
            viewModel.unhideApp(((AppEntry) app).packageName);
            return H3.n_2.a;
        }, new app.sync.HomeActionHandler(viewModel, 9), composer, 0);
        composer.q(false);
    }

    /**
     * Where the tile at index rests, in pixels packed as an offset (x high, y low); an index past
     * the last tile rests on the slot after it.
     */
    public static final long slotOffset(int itemCount, GridLayoutMetrics layout, boolean inGrid, W0.c_2 density, int index) {
        H3.g_2 cell = layout.boundsFor(Math.max(0, Math.min(index, itemCount)), inGrid);
        float x = density.B(((W0.f_2) cell.i).i);
        float y = density.B(((W0.f_2) cell.j).i);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    // The drag's shared states, read and written as the drag handlers do.

    public static final int intValue(O.a0_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    @SuppressWarnings("unchecked")
    public static final void setIndex(int index, O.a0_2 state) {
        state.setValue(index);
    }

    /** The dragged tile's top-left, packed (x high, y low). */
    public static final long packedPosition(androidx.compose.runtime.State state) {
        return ((g0.b_2) state.getValue()).a;
    }

    @SuppressWarnings("unchecked")
    public static final void setPackedPosition(O.a0_2 state, long packed) {
        state.setValue(new g0.b_2(packed));
    }

    public static final long getPosition(O.a0_2 state) {
        return packedPosition(state);
    }

    public static final void setPosition(O.a0_2 state, long packed) {
        setPackedPosition(state, packed);
    }

    public static final long readPosition(O.a0_2 state) {
        return packedPosition(state);
    }

    /** The finger's point inside the dragged tile, packed. */
    public static final long fingerPosition(O.a0_2 state) {
        return packedPosition(state);
    }

    public static final long readOffset(O.a0_2 state) {
        return packedPosition(state);
    }

    /** How far the dragged tile is lifted, in pixels (0 resting). */
    public static final float liftValue(androidx.compose.runtime.State state) {
        return ((Number) state.getValue()).floatValue();
    }

    public static final float getLift(O.Q0_2 state) {
        return liftValue(state);
    }

    /**
     * A drag out of a folder that ends over nothing: the app stays in its folder, and every drag
     * state is put back to rest (nothing dragged, hovered or targeted, no source folder).
     */
    @SuppressWarnings("unchecked")
    public static final void restoreDrag(m.c_2 scroll, O.E_2 exitState, h4.x_2 scope, O.a0_2 draggedPackage, O.a0_2 dragPosition,
            O.a0_2 fingerOffset, O.a0_2 dragBounds, O.Q0_2 derivedState, O.a0_2 hoverIndex, O.a0_2 sourceFolder,
            O.a0_2 dropIndex, O.a0_2 pendingTarget, String key) {
        app.diagnostics.Logger2.log("home folder restore key=" + key);
        draggedPackage.setValue(null);
        dragBounds.setValue(null);
        hoverIndex.setValue(-1);
        sourceFolder.setValue(null);
        pendingTarget.setValue(null);
        dropIndex.setValue(-1);
        dragPosition.setValue(g0.b_2.Zero);
        fingerOffset.setValue(g0.b_2.Zero);
    }

    public static final int getIndex(O.a0_2 state) {
        return intValue(state);
    }

    /** The dragged finger's point: the tile's position plus the finger's offset in it (packed). */
    public static final long getPackedPosition(O.a0_2 position, O.a0_2 offset) {
        return g0.b_2.e(packedPosition(position), packedPosition(offset));
    }

    /** The tile (0..count - 1) whose slot centre is nearest the packed point; -1 with no tiles. */
    public static final int nearestTileIndex(GridLayoutMetrics layout, long point, int count, boolean inGrid, W0.c_2 density) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) point);
        float half = density.B(layout.cw) / 2;
        int best = -1;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < count; i++) {
            long slot = slotOffset(count, layout, inGrid, density, i);
            float dx = Float.intBitsToFloat((int) (slot >> 32)) + half - x;
            float dy = Float.intBitsToFloat((int) slot) + half - y;
            float distance = dx * dx + dy * dy;
            if (distance < bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /** slotOffset under the folder handlers' name. */
    public static final long cellPosition(int itemCount, GridLayoutMetrics layout, boolean inGrid, W0.c_2 density, int index) {
        return slotOffset(itemCount, layout, inGrid, density, index);
    }

    /** The tile a dragged tile would merge with, or -1 (HomeDrag.hitTestArm). */
    @SuppressWarnings("unchecked")
    public static final int findMergeIndex(List tiles, O.E_2 layoutInfo, float tileWidth, float tileHeight, GridLayoutMetrics layout,
            int columns, boolean mirrored, W0.c_2 density, O.a0_2 draggedKey, O.a0_2 scroll, O.a0_2 lift, O.a0_2 position,
            float reach, float liftScale) {
        return HomeDrag.hitTestArm(tiles, layoutInfo, tileWidth, tileHeight, layout, columns, mirrored, density, draggedKey,
                scroll, lift, position, reach, liftScale);
    }

    /**
     * The slot a finger at this packed point drops on: the nearest slot centre of the grid's
     * rows, counting columns slots a row; never below 0.
     */
    public static final int dropIndex(GridLayoutMetrics layout, long finger, int columns, boolean inGrid, W0.c_2 density) {
        int slots = Math.max(1, columns) * Math.max(1, layout.rows + 1);
        return Math.max(0, nearestTileIndex(layout, finger, slots, inGrid, density));
    }

    public static final float tileGap(float width, float height, int columns) {
        return width * 0.02F;
    }

    public static final float tileSpacing(float width, float height, int columns) {
        return tileGap(width, height, columns);
    }

    /**
     * A drag by pointer whose stream ended without a lift (TileReleaseCallback kind 1): the tile
     * snaps back to where it was picked up (its slot on the row, from dragIndex) and every drag
     * state is put back to rest, as a release without a move does (HomeEndAction).
     */
    @SuppressWarnings("unchecked")
    public static final void cancelDrag(m.c_2 scroll, float maxScroll, O.a0_2 dragKey, O.a0_2 dragIndex, O.a0_2 dragging,
            O.a0_2 position, O.Q0_2 lift, O.a0_2 finger, O.a0_2 hover, O.a0_2 bounds, O.a0_2 sourceFolder,
            O.a0_2 dropIndex, int itemCount, GridLayoutMetrics layout, boolean inGrid, W0.c_2 density, String key) {
        if (!X3.j_2.a((String) dragKey.getValue(), key)) {
            return;
        }
        int from = intValue(dragIndex);
        app.diagnostics.Logger2.log("home cancel key=" + key + " from=" + from + " pos=" + g0.b_2.h(packedPosition(position))
                + " scroll=" + scroll.e() + " maxScroll=" + maxScroll + " lift=" + liftValue(lift) + " folder=" + sourceFolder.getValue());
        dragKey.setValue(null);
        dragIndex.setValue(-1);
        dragging.setValue(Boolean.FALSE);
        hover.setValue(-1);
        bounds.setValue(null);
        sourceFolder.setValue(null);
        dropIndex.setValue(-1);
        finger.setValue(g0.b_2.Zero);
        position.setValue(from >= 0 ? new g0.b_2(slotOffset(itemCount, layout, inGrid, density, from)) : g0.b_2.Zero);
    }

    /** The remote goes to the entry at index: its focus requester (in requesters, by key) takes the focus. */
    public static final void clearFolderSlot(List entries, HashMap requesters, int index) {
        f0.s_2 requester = (f0.s_2) requesters.get(((AppEntry) entries.get(index)).packageName);
        if (requester != null) {
            f0.s_2.b(requester);
        }
    }

    /**
     * The home shelf: the entries (apps, folders, inputs) as square tiles in rows of columns, the
     * first row low on the screen, later rows below it, brought up by scrolling (scroller holds
     * how far, in pixels). Each tile is a TileUi.Tile with its own focus requester (kept in
     * focusState by key): focusing one selects it (onSelect) and scrolls its row into view, a click
     * or select opens it (onOpen), a long press asks for its menu (onMenu, with the tile's bounds).
     * A tile dragged by pointer (its long press, then a move) is picked up (HomePickAction), follows
     * the finger lifted (DrawEffectLambda) while the tile it rests over becomes the merge target
     * (trackArmPointer) and the shelf scrolls at its edges (HomeEdgeScrollJob), and is dropped
     * (HomeEndAction: on that tile, a folder; else at the slot under the finger) or put back
     * (cancelDrag); the tile left behind is drawn see-through. The wallpaper-film values
     * (filmCover, versionState, wallpaper, tokens, tileData, toggle) belong to the film layer
     * behind the shelf.
     */
    @SuppressWarnings("unchecked")
    public static final void ShelfLayout(List items, int columns, int rows, boolean enabled, W0.c_2 density,
            boolean dimmed, m.c_2 scroller, HomeViewModel viewModel, String title, Object tokens, int pageIndex,
            Object tileData, h4.x_2 scope, boolean focusable, Object filmCover, boolean showLabels, m.c_2 offsetAnim,
            Context context, Object versionState, WallpaperHolder wallpaper, boolean flagged, O.a0_2 dragging,
            W3.c_2 onSelect, W3.e_2 onMenu, W3.c_2 onOpen, W3.c_2 onHover, W3.a_2 onEnd, Object toggle, O.a0_2 dragKey,
            O.a0_2 dragIndex, O.Q0_2 lift, m.c_2 fadeA, m.c_2 fadeB, m.c_2 fadeC, O.a0_2 dragPosition, m.c_2 scaleAnim,
            boolean inGrid, O.Q0_2 mergeHover, HashMap focusState, O.a0_2 pendingTarget, O.a0_2 dropIndex, O.a0_2 finger,
            O.a0_2 dragBounds, O.a0_2 sourceFolder, f0.s_2 battery, androidx.compose.foundation.layout.c_2 boxScope,
            O.s_2 composer, int changed) {
        composer.c0(-1601285037);
        GridLayoutMetrics layout = new GridLayoutMetrics(boxScope.c(), boxScope.b(), columns, title != null, false,
                false, boxScope.b() > boxScope.c());
        // The scroll is kept in pixels, as the drag handlers and the edge scroll read it.
        float scrolled = density.o0(((Number) scroller.e()).floatValue());
        int count = items.size();
        float tileWidth = density.B(layout.cw);
        float tileHeight = density.B(layout.ch);
        float maxScroll = density.B(layout.offsetFor(rows - 1, rows));
        O.a0_2 hover = (O.a0_2) mergeHover;
        // The slot under the dragged tile's finger (-1 while nothing is dragged), and whether a
        // drag out of a folder has left the folder's card (a drag on the row never has).
        O.Q0_2 dragTo = O.b_2.r(new ScrollIndexProvider(count, layout, !inGrid, density, dragKey, dragIndex, dragPosition, finger));
        // Where a release without a move opened the menu of (HomeEndAction, FolderEndDropHandler);
        // the app taken from a folder's card, whether it has left the card, and the card's bounds.
        Object menuSlot = composer.Q();
        if (menuSlot == O.s_2.EMPTY) {
            menuSlot = new O.a0_2[] {O.b_2.x(null), O.b_2.x(-1), O.b_2.x(null), O.b_2.x(Boolean.FALSE), O.b_2.x(null)};
            composer.m0(menuSlot);
        }
        O.a0_2[] menuFrom = (O.a0_2[]) menuSlot;
        O.a0_2 cardBounds = menuFrom[4];
        O.E_2 exit = new O.E_2((W3.a_2) () -> {
            g0.c_2 card = (g0.c_2) cardBounds.getValue();
            if (sourceFolder.getValue() == null || dragKey.getValue() == null || card == null) {
                return Boolean.FALSE;
            }
            // The finger in the window: the dragged tile's place less the scroll and the lift, plus its point in the tile.
            long at = getPackedPosition(dragPosition, finger);
            float fx = Float.intBitsToFloat((int) (at >> 32));
            float fy = Float.intBitsToFloat((int) at) - ((Number) scroller.e()).floatValue() - liftValue(lift);
            return Boolean.valueOf(!card.a((long) Float.floatToRawIntBits(fx) << 32 | Float.floatToRawIntBits(fy) & 0xffffffffL));
        });
        // The open folder, also while the menu of one of its apps is over it.
        app.sync.HomeDialog prompt = viewModel.getUnlockPrompt();
        String folderShown = prompt instanceof app.sync.FolderItem ? ((app.sync.FolderItem) prompt).id
                : prompt instanceof AppMenuItem ? ((AppMenuItem) prompt).inFolder : null;
        AppEntry openFolder = null;
        for (Object item : items) {
            if (((AppEntry) item).folder != null && ((AppEntry) item).folder.folderId.equals(folderShown)) {
                openFolder = (AppEntry) item;
            }
        }
        for (int i = 0; i < items.size(); i++) {
            AppEntry app = (AppEntry) items.get(i);
            composer.c0(app.packageName.hashCode());
            f0.s_2 requester = (f0.s_2) focusState.get(app.packageName);
            if (requester == null) {
                requester = new f0.s_2();
                focusState.put(app.packageName, requester);
            }
            H3.g_2 cell = layout.boundsFor(i, inGrid);
            float x = ((W0.f_2) cell.i).i;
            float y = ((W0.f_2) cell.j).i;
            boolean dragged = app.packageName.equals(dragKey.getValue());
            if (dragged) {
                // The dragged tile stands where the finger has taken it, raised by the lift.
                W0.j_2 lifted = (W0.j_2) new app.core2.DrawEffectLambda(true, null, dragPosition, lift).invoke(density);
                x = density.o0((int) (lifted.a >> 32));
                y = density.o0((int) lifted.a);
            }
            a0.p_2 place = androidx.compose.foundation.layout.a_2.j(a0.m_2.a, x, y - scrolled, 0.0F, 0.0F, 12);
            final int row = i / columns;
            W3.a_2 alpha = () -> Float.valueOf(dragged ? 0.35F : 1.0F);
            W3.a_2 focused = () -> {
                // Bring the row into view, then tell the owner.
                scroller.jumpTo(density.B(layout.offsetFor(row, rows)));
                if (onSelect != null) {
                    onSelect.a(app);
                }
                return H3.n_2.a;
            };
            W3.c_2 click = bounds -> onOpen != null ? onOpen.a(app) : H3.n_2.a;
            W3.c_2 longPress = bounds -> onMenu != null ? onMenu.f(app, bounds) : H3.n_2.a;
            // The pointer drag's four steps: pick up, each move, the release, and a stream that ends without one.
            W3.e_2 pick = new HomePickAction(app, i, layout, columns, count, boxScope.c(), boxScope.b(), 0.0F, scroller,
                    maxScroll, inGrid, dragKey, dragBounds, dragIndex, finger, dragging, hover, density, dragPosition, lift);
            W3.c_2 move = new HomeMoveAction(app, dragKey, dragPosition, scroller, dragTo, finger, items, exit, tileWidth,
                    tileHeight, layout, columns, inGrid, density, hover, sourceFolder, lift);
            W3.c_2 end = new HomeEndAction(app, scroller, maxScroll, dragTo, exit, viewModel, items, tileWidth, tileHeight,
                    scope, dragKey, dragIndex, dragging, dragPosition, finger, lift, hover, sourceFolder, count, layout, inGrid,
                    density, menuFrom[0], menuFrom[1], dragBounds);
            W3.a_2 cancel = new SettingsRowContent(app, scroller, maxScroll, dragKey, dragIndex, dragging, dragPosition, lift,
                    finger, hover, dragBounds, sourceFolder, dropIndex, count, layout, inGrid, density);
            TileUi.Tile(app, layout.cw, layout.ch, requester, enabled && focusable && openFolder == null, false, alpha, focused, click,
                    longPress, place, false, showLabels, false, false, false, false, pick, move, end, cancel, composer, 0,
                    0, 0);
            // The tile picked up for moving keeps the remote's focus in each new place.
            boolean picked = app.packageName.equals(viewModel.selectedKey.getValue());
            composer.c0(picked ? -1601285038 : -1601285039);
            if (picked) {
                O.b_2.h(i, app.packageName, new BackgroundJob(2, null, scope, requester, true), composer);
                // Its row comes into view in each new place too (the focus it keeps brings nothing).
                O.b_2.h(row, app.packageName, (W3.e_2) (s, c) -> {
                    scroller.jumpTo(density.B(layout.offsetFor(row, rows)));
                    return H3.n_2.a;
                }, composer);
            }
            composer.q(false);
            composer.q(false);
        }
        // An open folder: its apps on a card over the shelf (FilmSupport.draggableCard), each with
        // the folder's drag steps: picked up (HomeFolderPickHandler), moved (HomeFolderMoveAction),
        // let go (FolderEndDropHandler: off the card, onto the row's tile or slot under it; else
        // back in the folder) or cancelled (AppMoveHandler).
        if (openFolder != null) {
            String folderId = openFolder.folder.folderId;
            List folderApps = viewModel.getGroupedItems().getOrDefault(folderId, java.util.Collections.emptyList());
            W3.f_2 folderPick = new HomeFolderPickHandler(folderId, scroller, dragKey, dragBounds, dragIndex, sourceFolder,
                    menuFrom[2], finger, dragging, dropIndex, menuFrom[3], lift, dragPosition);
            W3.e_2 folderMove = new HomeFolderMoveAction(exit, dragKey, dragPosition, menuFrom[3], scroller, finger, items, exit,
                    tileWidth, tileHeight, layout, columns, inGrid, density, hover, sourceFolder);
            W3.e_2 folderEnd = new FolderEndDropHandler(scroller, exit, viewModel, exit, items, density, tileWidth, tileHeight,
                    tileHeight, scope, layout, count, inGrid, dragKey, sourceFolder, dragging, dragPosition, finger, hover,
                    pendingTarget, dropIndex, menuFrom[0], dragBounds, lift);
            W3.c_2 folderCancel = new AppMoveHandler(scroller, maxScroll, dragKey, dragIndex, dragging, dragPosition, lift,
                    finger, hover, dragBounds, sourceFolder, dropIndex, count, layout, inGrid, density);
            FilmSupport.draggableCard(openFolder.label, folderApps, true, enabled && prompt instanceof app.sync.FolderItem,
                    layout.cw, layout.ch, columns,
                    (String) dragKey.getValue(), true, ((Boolean) exit.getValue()).booleanValue(), folderPick, folderMove, folderEnd,
                    folderCancel, bounds -> {
                        cardBounds.setValue(bounds);
                        return H3.n_2.a;
                    }, (app, bounds) -> onOpen != null ? onOpen.a(app) : H3.n_2.a,
                    (app, bounds) -> onMenu != null ? onMenu.f(app, bounds) : H3.n_2.a, () -> {
                        // Back drops an app picked up for moving first, then closes the folder.
                        if (viewModel.selectedKey.getValue() != null) {
                            viewModel.selectedKey.setValue(null);
                            viewModel.selectedFolder.setValue(null);
                        } else {
                            viewModel.unlockPrompt.setValue(app.sync.NoDialog.INSTANCE);
                        }
                        return H3.n_2.a;
                    }, composer, 0, 0);
        }
        // An app taken off a folder's card follows the finger over the shelf, raised by the lift.
        AppEntry taken = (AppEntry) menuFrom[2].getValue();
        boolean carried = taken != null && sourceFolder.getValue() != null && taken.packageName.equals(dragKey.getValue());
        composer.c0(carried ? -1601285040 : -1601285041);
        if (carried) {
            W0.j_2 lifted = (W0.j_2) new app.core2.DrawEffectLambda(true, null, dragPosition, lift).invoke(density);
            a0.p_2 place = androidx.compose.foundation.layout.a_2.j(a0.m_2.a, density.o0((int) (lifted.a >> 32)),
                    density.o0((int) lifted.a) - scrolled, 0.0F, 0.0F, 12);
            W3.a_2 none = () -> H3.n_2.a;
            W3.c_2 ignored = bounds -> H3.n_2.a;
            TileUi.Tile(taken, layout.cw, layout.ch, new f0.s_2(), false, false, () -> Float.valueOf(1.0F), none, ignored,
                    ignored, place, false, showLabels, false, false, false, false, null, null, null, null, composer, 0, 0, 0);
        }
        composer.q(false);
        // While a tile is held: the tile it rests over becomes the merge target, and near the
        // shelf's top or bottom edge the shelf scrolls.
        android.view.View host = context instanceof android.app.Activity ? ((android.app.Activity) context).getWindow().getDecorView()
                : new android.view.View(context);
        float touchSlop = android.view.ViewConfiguration.get(context).getScaledTouchSlop();
        O.b_2.h(dragKey.getValue(), dragging.getValue(), (W3.e_2) (s, c) -> ArmPointerTrackingKt.trackArmPointer(
                (kotlinx.coroutines.CoroutineScope) s, dragKey, hover, dragging, sourceFolder, dragPosition, tileWidth, tileHeight,
                touchSlop, items, exit, layout, columns, inGrid, density, hover,
                new androidx.compose.ui.hapticfeedback.PlatformHapticFeedback(host), finger, (kotlin.coroutines.Continuation) c),
                composer);
        O.b_2.h(dragging.getValue(), count, new HomeEdgeScrollJob(density, exit, (androidx.compose.animation.core.Animatable) scroller,
                maxScroll, dragging, boxScope, new W0.f_2(0.0F), sourceFolder, dragPosition, finger, lift, count, columns,
                tileHeight, layout, inGrid, hover), composer);
        composer.q(false);
    }

    /**
     * After an action from an app's menu: the menu closes, back to the folder it was opened in
     * while that folder still stands (moving an app out of a two-app folder dissolves it), or to
     * the home.
     */
    public static final void setSelectedPackage(HomeViewModel viewModel, AppMenuItem item) {
        viewModel.unlockPrompt.setValue(item != null && item.inFolder != null && viewModel.getGroupedItems().containsKey(item.inFolder)
                ? new app.sync.FolderItem(item.inFolder) : NoDialog.INSTANCE);
    }
}
