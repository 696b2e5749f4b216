package app.orchard.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;

import app.sync.AppMenuItem;
import app.sync.ControlCenterState;
import app.sync.NoDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /** Each start as in a new process: static state outlives a test, so the store is opened again and the guard restored from it. */
    @Before
    public void newProcess() {
        app.policy.KeyValueStore.ready = false;
        app.policy.KeyValueStore.mmkv = null;
        app.policy2.LocalPolicy.initialized = false;
    }

    public static ComponentName install(String pkg, String label) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        ActivityInfo info = new ActivityInfo();
        info.name = cn.getClassName();
        info.packageName = pkg;
        info.exported = true;
        info.nonLocalizedLabel = label;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(pm).addOrUpdateActivity(info);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        shadowOf(pm).addIntentFilterForActivity(cn, filter);
        return cn;
    }

    /** Drives the main looper until the tile labelled label shows (the apps load off the main thread). */
    static View tile(MainActivity activity, String label) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            ArrayList<View> found = new ArrayList<>();
            activity.getWindow().getDecorView().findViewsWithText(found, label,
                    View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION | View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return found.get(0);
            Thread.sleep(50);
        }
        return null;
    }

    /** Clicks the clickable View that holds view (a menu row's text). */
    static void click(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** Focuses the tile labelled label and opens its menu with the remote's Menu key. */
    static void openMenu(MainActivity activity, String label) throws InterruptedException {
        assertTrue(tile(activity, label).requestFocus());
        ShadowLooper.idleMainLooper();
        press(activity, KeyEvent.KEYCODE_MENU);
    }

    /** The TV's one input, HDMI 1, offered to the running home (not pinned); its tile opens with tune. */
    static app.diagnostics.TileItem offerHdmi1(MainActivity activity, Intent tune) {
        app.diagnostics.TileItem hdmi = new app.diagnostics.TileItem("hdmi1", "HDMI 1", app.diagnostics.InputType.Hdmi, true, tune);
        activity.getViewModel().inputs.setValue(java.util.Collections.singletonList(hdmi));
        return hdmi;
    }

    static void press(MainActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        ShadowLooper.idleMainLooper();
    }

    /**
     * The home as a device shows it to the remote: its window has the input focus (Robolectric's
     * setup leaves it without, and the window then drops keys), once the guard's first tick has
     * put by a lock screen that an earlier test's rules left in its state.
     */
    static MainActivity startForRemote() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        app.quiz3.ParentCentreTest.goneSoon(activity, R.string.kids_lock_unlock_button);
        return activity;
    }

    /** A remote key as a TV delivers it (ParentCentreTest.remote). */
    static void remote(MainActivity activity, int keyCode) throws InterruptedException {
        app.quiz3.ParentCentreTest.remote(activity, keyCode);
    }

    /** A folder made of apps A and B on the home, opened by remote (Right, OK). */
    static MainActivity openTwoAppFolderByRemote() throws InterruptedException {
        install("com.example.a", "A");
        install("com.example.b", "B");
        MainActivity activity = startForRemote();
        assertNotNull(tile(activity, "B"));
        activity.getViewModel().mergeFolders("com.example.a", "com.example.b");
        ShadowLooper.idleMainLooper();
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // The folder's tile left with the focus: the first press brings the remote onto B.
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        return activity;
    }

    /**
     * The home with app A, the remote on its tile: the home takes keys only through a focused tile,
     * and nothing has focus until the first D-pad press brings it in.
     */
    static MainActivity startWithATileFocused() throws InterruptedException {
        install("com.example.a", "A");
        MainActivity activity = startForRemote();
        assertNotNull(tile(activity, "A"));
        remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("A", focused(activity).getContentDescription());
        return activity;
    }

    static View focused(MainActivity activity) {
        return activity.getWindow().getDecorView().findFocus();
    }

    /** The focusable View that holds the text (a menu row, a button). */
    static View focusable(MainActivity activity, String text) throws InterruptedException {
        View view = tile(activity, text);
        while (!view.isFocusable()) {
            view = (View) view.getParent();
        }
        return view;
    }

    @Test
    public void homeShowsLaunchableAppsAndSelectLaunchesTheFocusedOne() throws Exception {
        ComponentName cartoons = install("com.example.cartoons", "Cartoons");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tile = tile(activity, "Cartoons");
        assertNotNull("tile for the launchable app", tile);
        // The tile's art sits in its slot: its layer's 14 dp is a shadow, not a shift down (TileUi's GraphicsLayerApplier).
        int[] art = new int[2];
        int[] slot = new int[2];
        tile.getLocationOnScreen(art);
        ((View) tile.getParent()).getLocationOnScreen(slot);
        assertEquals(slot[1], art[1]);
        assertTrue(tile.requestFocus());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(cartoons, started.getComponent());
        // Found by the leanback query, the app is started as the TV launcher starts it.
        assertTrue(started.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER));
    }

    @Test
    public void holdingSelectOpensTheTilesMenuAndLaunchesNothing() throws Exception {
        // A held OK (a repeat of its down) is a long press: the menu opens once and the lift launches nothing.
        MainActivity activity = startWithATileFocused();
        android.view.ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
        long now = android.os.SystemClock.uptimeMillis();
        for (KeyEvent event : new KeyEvent[] {new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 0),
                new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 1),
                new KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0)}) {
            root.dispatchInputEvent(event);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("com.example.a", ((AppMenuItem) activity.getViewModel().getUnlockPrompt()).key);
        org.junit.Assert.assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * From the start (no tile has the remote) Menu opens the control centre on its first page, Back
     * closes it, and the remote then goes onto the row as before.
     */
    @Test
    public void menuOnTheHomeOpensTheControlCentre() throws Exception {
        install("com.example.a", "A");
        MainActivity activity = startForRemote();
        assertNotNull(tile(activity, "A"));
        remote(activity, KeyEvent.KEYCODE_MENU);
        assertEquals(app.sync.Screen.Main, ((ControlCenterState) activity.getViewModel().getUnlockPrompt()).page);
        assertTrue(focused(activity) == focusable(activity, activity.getString(R.string.cc_inputs)));
        remote(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.getViewModel().getUnlockPrompt() == NoDialog.INSTANCE);
        assertTrue(tile(activity, activity.getString(R.string.cc_title)) == null);
        remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("A", focused(activity).getContentDescription());
    }

    /** The TV input key, from the start, opens the centre on the TV's inputs: OK on one tunes to it. */
    @Test
    public void tvInputKeyOpensTheControlCentreOnItsInputs() throws Exception {
        MainActivity activity = startForRemote();
        Intent tune = new Intent(Intent.ACTION_VIEW, android.media.tv.TvContract.buildChannelUriForPassthroughInput("hdmi1"));
        offerHdmi1(activity, tune);
        remote(activity, KeyEvent.KEYCODE_TV_INPUT);
        assertEquals(app.sync.Screen.Inputs, ((ControlCenterState) activity.getViewModel().getUnlockPrompt()).page);
        assertTrue(focused(activity) == focusable(activity, "HDMI 1"));
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(tune.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    /** An app hidden from its menu comes back through the centre's hidden-apps sheet. */
    @Test
    public void theHiddenAppsSheetBringsAHiddenTileBack() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        MainActivity first = startForRemote();
        openMenu(first, "A");
        click(tile(first, "Hide"));
        MainActivity activity = startForRemote();
        assertNotNull(tile(activity, "B"));
        remote(activity, KeyEvent.KEYCODE_MENU);
        click(tile(activity, activity.getString(R.string.cc_hidden_apps)));
        // The sheet's row for A (its text is A alone).
        ArrayList<View> rows = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(rows, "A", View.FIND_VIEWS_WITH_TEXT);
        click(rows.stream().filter(v -> "A".contentEquals(((android.widget.TextView) v).getText())).findFirst().get());
        assertEquals(2, activity.getViewModel().getSources().size());
        assertTrue(!new app.launcher.LayoutStore(activity).hidden.contains("com.example.a"));
    }

    /** The centre's kids row opens the kids settings; Back returns to the centre. */
    @Test
    public void theControlCentreOpensTheKidsSettings() throws Exception {
        MainActivity activity = startForRemote();
        remote(activity, KeyEvent.KEYCODE_MENU);
        click(tile(activity, activity.getString(R.string.kids_settings_title)));
        assertNotNull(tile(activity, activity.getString(R.string.kids_tile_start)));
        remote(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(app.sync.Screen.Main, ((ControlCenterState) activity.getViewModel().getUnlockPrompt()).page);
    }

    @Test
    public void theTvInputKeyOnlyAsksWhetherAPinIsSetAndCountsNoWrongPin() throws Exception {
        MainActivity activity = startWithATileFocused();
        app.policy.KeyValueStore.putString("local_pin_salt", "c2FsdA==");
        app.policy.KeyValueStore.putString("local_pin_hash", "aGFzaA==");
        try {
            for (int i = 0; i < 5; i++) {
                press(activity, KeyEvent.KEYCODE_TV_INPUT);
            }
            assertEquals(0, app.policy.KeyValueStore.getInt("local_pin_failed", 0));
            assertEquals(0L, app.policy.KeyValueStore.getLong("local_pin_lockout_until"));
            assertTrue(activity.getViewModel().getUnlockPrompt() == NoDialog.INSTANCE);
        } finally {
            app.policy.KeyValueStore.remove("local_pin_salt");
            app.policy.KeyValueStore.remove("local_pin_hash");
        }
    }

    @Test
    public void anAppInstalledWhileHomeRunsGetsATile() throws Exception {
        install("com.example.a", "A");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(activity, "A"));
        install("com.example.b", "B");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.b")));
        assertNotNull("tile of the new app", tile(activity, "B"));
    }

    @Test
    public void anAppThatTurnsUpLateInTheBootGetsATileWithoutABroadcast() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        install("com.example.late", "Late");
        // The view model's reload task rescans the apps at fixed uptimes early in the boot (RefreshCoroutine).
        ShadowLooper.idleMainLooper(31, java.util.concurrent.TimeUnit.SECONDS);
        assertNotNull("tile of the app found by the boot rescan", tile(activity, "Late"));
    }

    @Test
    public void hideFromTheAppMenuTakesTheTileOffTheRow() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMenu(activity, "A");
        View hide = tile(activity, "Hide");
        assertNotNull("menu row", hide);
        click(hide);
        assertEquals(1, activity.getViewModel().getSources().size());
        assertEquals("com.example.b", activity.getViewModel().getSources().get(0).packageName);
        assertTrue(activity.getViewModel().getUnlockPrompt() == NoDialog.INSTANCE);
        assertEquals(null, activity.getViewModel().selectedKey.getValue());
        // The hidden app is kept in the "layout" preferences: a store read afresh has it hidden.
        assertTrue(new app.launcher.LayoutStore(activity).hidden.contains("com.example.a"));
        // The unhide from the web admin's layout page (TileAction 1): back on the row, and kept so.
        new app.core.TileAction(activity.getViewModel(), "com.example.a", 1).b();
        assertEquals(2, activity.getViewModel().getSources().size());
        assertTrue(!new app.launcher.LayoutStore(activity).hidden.contains("com.example.a"));
        // Hidden inside a folder, an app leaves the folder's tiles too.
        activity.getViewModel().mergeFolders("com.example.a", "com.example.b");
        activity.getViewModel().hideApp("com.example.a");
        assertEquals(1, activity.getViewModel().getGroupedItems().values().iterator().next().size());
    }

    @Test
    public void settingsKeyOpensTheTvSettingsOnceThePinLetsItThrough() throws Exception {
        MainActivity activity = startWithATileFocused();
        press(activity, KeyEvent.KEYCODE_SETTINGS);
        assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        app.settings.Settings.pinRequiredState.setValue(true);
        try {
            press(activity, KeyEvent.KEYCODE_SETTINGS);
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            ((app.sync.PinDialog) activity.getViewModel().getUnlockPrompt()).onResult.invoke(true);
            assertEquals(android.provider.Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        } finally {
            app.settings.Settings.pinRequiredState.setValue(false);
        }
    }

    @Test
    public void aNetworkComingUpIsReadIntoTheHome() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.getViewModel().networkState.setValue(null);
        app.wallpaper.download.WallpaperManager.nextAutoCheck = null;
        android.net.ConnectivityManager cm = activity.getSystemService(android.net.ConnectivityManager.class);
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(org.robolectric.shadows.ShadowNetwork.newInstance(1));
        }
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getViewModel().networkState.getValue());
        // A network that comes up (not one that goes) also queues the update check.
        assertNotNull(app.wallpaper.download.WallpaperManager.nextAutoCheck);
        // One that goes is read in as well, and queues no check (MainActivityRunnable 11).
        activity.getViewModel().networkState.setValue(null);
        app.wallpaper.download.WallpaperManager.nextAutoCheck = null;
        for (android.net.ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onLost(org.robolectric.shadows.ShadowNetwork.newInstance(1));
        }
        ShadowLooper.idleMainLooper();
        assertNotNull(activity.getViewModel().networkState.getValue());
        assertEquals(null, app.wallpaper.download.WallpaperManager.nextAutoCheck);
    }

    @Test
    public void theScreenComingBackOnReadsTheAppsAgain() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        install("com.example.b", "B");
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertNotNull("tile of the app installed while the screen was off", tile(activity, "B"));
    }

    @Test
    public void theHomeShowsTheClock() throws Exception {
        java.time.format.DateTimeFormatter format = java.time.format.DateTimeFormatter.ofPattern("H:mm");
        String before = java.time.LocalTime.now().format(format);
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        View clock = tile(activity, before);
        assertNotNull("clock", clock != null ? clock : tile(activity, java.time.LocalTime.now().format(format)));
        // The minute tick in a zone an hour on: the clock reads the time again (rememberTimeState's receiver).
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds(zone.getOffset(System.currentTimeMillis()) / 1000 + 3600)));
            activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
            clock = tile(activity, java.time.LocalTime.now().format(format));
            assertNotNull("clock an hour on", clock != null ? clock : tile(activity, java.time.LocalTime.now().format(format)));
            // A zone change to an hour behind the first (the clock set back), then the first zone with a time set: each is read at once.
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds(zone.getOffset(System.currentTimeMillis()) / 1000 - 3600)));
            activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            clock = tile(activity, java.time.LocalTime.now().format(format));
            assertNotNull("clock an hour back", clock != null ? clock : tile(activity, java.time.LocalTime.now().format(format)));
            java.util.TimeZone.setDefault(zone);
            activity.sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
            clock = tile(activity, java.time.LocalTime.now().format(format));
            assertNotNull("clock after a time set", clock != null ? clock : tile(activity, java.time.LocalTime.now().format(format)));
            // The zone moves an hour on while an app is in front (the home stopped hears no broadcast): back home, the clock reads the time.
            controller.pause().stop();
            java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone(java.time.ZoneOffset.ofTotalSeconds(zone.getOffset(System.currentTimeMillis()) / 1000 + 3600)));
            activity.sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
            controller.restart().resume();
            clock = tile(activity, java.time.LocalTime.now().format(format));
            assertNotNull("clock back home", clock != null ? clock : tile(activity, java.time.LocalTime.now().format(format)));
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void onBatteryTheHomeShowsTheBatteryLevel() throws Exception {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("present", true).putExtra("level", 37).putExtra("scale", 100));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull("battery badge", tile(activity, "37%"));
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("present", true).putExtra("level", 18).putExtra("scale", 50));
        assertNotNull("level followed, in percent of the scale", tile(activity, "36%"));
        // On mains power the badge goes.
        activity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra("present", true).putExtra("level", 18).putExtra("scale", 50).putExtra("plugged", 1));
        ArrayList<View> badge = new ArrayList<>();
        for (int i = 0; i < 400; i++) {
            ShadowLooper.idleMainLooper();
            badge.clear();
            activity.getWindow().getDecorView().findViewsWithText(badge, "36%", View.FIND_VIEWS_WITH_TEXT);
            if (badge.isEmpty()) break;
            Thread.sleep(50);
        }
        assertTrue("no badge while plugged in", badge.isEmpty());
    }

    @Test
    public void aRenamedTileShowsItsNewLabel() throws Exception {
        install("com.example.a", "A");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(activity, "A"));
        try {
            app.launcher.LocalizedStrings.labels.setValue(java.util.Collections.singletonMap("com.example.a", "Cartoons"));
            assertNotNull("renamed tile", tile(activity, "Cartoons"));
        } finally {
            app.launcher.LocalizedStrings.labels.setValue(java.util.Collections.emptyMap());
        }
    }

    /**
     * Kids mode's break lock over the home counts down the break in minutes and seconds from its
     * wall-clock end: five minutes at first, one once the last use is four minutes further back.
     */
    @Test
    public void theKidsBreakLockCountsDownItsEnd() throws Exception {
        app.kids.TimeWindow window = app.kids.KidsModeState.window();
        app.kids.KidsTimerInfo usage = app.kids.KidsModeState.usage();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.kids.KidsModeState.setEnabled(true);
        app.kids.KidsModeState.setActive(true);
        try {
            // A break of 5 minutes after every 30; 45 minutes of use, the last a moment ago.
            app.kids.KidsModeState.setTimeWindow(new app.kids.TimeWindow(0, 0, 0, 0, 30, 5));
            app.kids.KidsModeState.setUsage(new app.kids.KidsTimerInfo(0L, 45 * 60000L, System.currentTimeMillis(), 0L));
            app.policy3.KidsGuard.tick();
            assertNotNull("lock", tile(activity, "Timer running"));
            String left = ((android.widget.TextView) tile(activity, "Time left: ")).getText().toString();
            assertTrue(left, left.matches("Time left: (4:5\\d|5:00)"));
            app.kids.KidsModeState.setUsage(new app.kids.KidsTimerInfo(0L, 45 * 60000L, System.currentTimeMillis() - 4 * 60000L, 0L));
            app.policy3.KidsGuard.tick();
            assertNotNull(tile(activity, "Time left: 0:5"));
        } finally {
            app.kids.KidsModeState.setEnabled(false);
            app.kids.KidsModeState.setActive(false);
            app.kids.KidsModeState.setTimeWindow(window);
            app.kids.KidsModeState.setUsage(usage);
        }
    }

    /** The home started in kids mode on a TV with an HDMI input reads the input with no fault (HomeTask 5 after the view model's init). */
    @Test
    public void homeStartedInKidsModeOnATvWithAnInputStartsCleanly() throws Exception {
        android.media.tv.TvInputInfo hdmi = org.robolectric.shadow.api.Shadow.newInstanceOf(android.media.tv.TvInputInfo.class);
        org.robolectric.util.ReflectionHelpers.setField(hdmi, "mId", "hdmi1");
        org.robolectric.util.ReflectionHelpers.setField(hdmi, "mType", android.media.tv.TvInputInfo.TYPE_HDMI);
        Class<android.media.tv.ITvInputManager> service = android.media.tv.ITvInputManager.class;
        // Served on this test's context only, as CecReceiverTest does: a service added to Robolectric's
        // ServiceManager is not reset and would give every later test in the JVM this input.
        ((org.robolectric.shadows.ShadowContextImpl) org.robolectric.shadow.api.Shadow.extract(RuntimeEnvironment.getApplication().getBaseContext()))
                .setSystemService(android.content.Context.TV_INPUT_SERVICE, new android.media.tv.TvInputManager(service.cast(java.lang.reflect.Proxy.newProxyInstance(
                service.getClassLoader(), new Class<?>[] {service},
                (proxy, method, args) -> method.getName().equals("getTvInputList") ? java.util.Collections.singletonList(hdmi)
                        : method.getReturnType() == int.class ? (Object) 0 : method.getReturnType() == boolean.class ? (Object) false
                        : method.getName().equals("asBinder") ? new android.os.Binder() : null)), 0));
        RuntimeEnvironment.getApplication().getSharedPreferences("kids_mode", 0).edit().putBoolean("active", true).commit();
        app.kids.KidsTimerInfo usage = app.kids.KidsModeState.usage();
        app.kids.KidsModeState.setActive(true);
        List<Throwable> faults = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> faults.add(e));
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            ShadowLooper.idleMainLooper();
            assertEquals("hdmi1", activity.getViewModel().getInputs().get(0).id);
            assertEquals(java.util.Collections.emptyList(), faults);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(before);
            app.kids.KidsModeState.setActive(false);
            app.kids.KidsModeState.setUsage(usage);
        }
    }

    @Test
    public void aPinnedTvInputGetsTheFirstTileAndTunesToIt() throws Exception {
        install("com.example.a", "A");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(activity, "A"));
        Intent tune = new Intent(Intent.ACTION_VIEW, android.media.tv.TvContract.buildChannelUriForPassthroughInput("hdmi1"));
        app.diagnostics.TileItem hdmi = offerHdmi1(activity, tune);
        try {
            activity.getViewModel().pinSource(hdmi, true);
            assertEquals("hdmi1", activity.getViewModel().getSources().get(0).source.id);
            assertTrue(app.settings.Settings.getApp().getSharedPreferences("settings", 0).getStringSet("pinned_sources", java.util.Collections.emptySet()).contains("hdmi1"));
            View input = tile(activity, "HDMI 1");
            assertTrue(input.requestFocus());
            press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            assertEquals(tune.getData(), shadowOf(activity).getNextStartedActivity().getData());
        } finally {
            activity.getViewModel().pinSource(hdmi, false);
        }
    }

    @Test
    public void theMenuOfAnInputTilePicksTheDeviceBehindIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.diagnostics.TileItem hdmi = offerHdmi1(activity, new Intent());
        try {
            activity.getViewModel().pinSource(hdmi, true);
            openMenu(activity, "HDMI 1");
            click(tile(activity, "Source device"));
            click(tile(activity, "Game console"));
            assertEquals(app.launcher.DeviceInfo.GameConsole, app.launcher.SourceLookStore.getLook("hdmi1").device);
            // Kept in the "settings" preferences, which the next start reads (SourceLookStore.loadLooks).
            assertEquals("console", new org.json.JSONObject(app.launcher.SourceLookStore.app.getSharedPreferences("settings", 0).getString("source_looks", ""))
                    .getJSONObject("hdmi1").getString("device"));
            assertNotNull("the tile takes the device's name", tile(activity, "Game console"));
            // A name given to the input (the web admin's rename route) stays when another device is picked.
            app.launcher.SourceLookStore.setLookName("hdmi1", "Playroom");
            openMenu(activity, "Playroom");
            click(tile(activity, "Source device"));
            click(tile(activity, "Disc player"));
            assertEquals(app.launcher.DeviceInfo.DiscPlayer, app.launcher.SourceLookStore.getLook("hdmi1").device);
            assertEquals("Playroom", app.launcher.SourceLookStore.getLook("hdmi1").name);
            assertEquals("Playroom", activity.getViewModel().getSources().get(0).label);
        } finally {
            app.launcher.SourceLookStore.setLook(null, "hdmi1");
            app.launcher.SourceLookStore.setLookName("hdmi1", null);
            activity.getViewModel().pinSource(hdmi, false);
        }
    }

    /**
     * On an input tile: its menu makes the input the boot target (kept as boot_source, which the
     * boot receiver reads), and its Unpin takes it out of the pinned inputs that the next start
     * reads.
     */
    @Test
    public void theMenuOfAnInputTileMakesItTheBootTargetAndUnpinsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        app.diagnostics.TileItem hdmi = offerHdmi1(activity, new Intent());
        try {
            activity.getViewModel().pinSource(hdmi, true);
            openMenu(activity, "HDMI 1");
            click(tile(activity, "Open at startup"));
            assertEquals("hdmi1", app.settings.Settings.getApp().getSharedPreferences("settings", 0).getString("boot_source", null));
            openMenu(activity, "HDMI 1");
            click(tile(activity, "Unpin"));
            assertTrue(!app.settings.Settings.getApp().getSharedPreferences("settings", 0).getStringSet("pinned_sources", java.util.Collections.emptySet()).contains("hdmi1"));
        } finally {
            activity.getViewModel().setBootTarget(null, null);
            activity.getViewModel().pinSource(hdmi, false);
        }
    }

    /** A TV app with a banner and no custom or library art gets its banner as its tile, not its square icon. */
    @Test
    public void anAppWithABannerShowsItsBanner() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ActivityInfo info = pm.getActivityInfo(install("com.example.banner", "Banner"), 0);
        info.banner = android.R.drawable.btn_star_big_on;
        shadowOf(pm).addOrUpdateActivity(info);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(activity, "Banner"));
        app.launcher.AppEntry entry = activity.getViewModel().getApps().stream()
                .filter(app -> app.packageName.equals("com.example.banner")).findFirst().get();
        android.graphics.drawable.Drawable banner = pm.getResourcesForApplication(info.applicationInfo).getDrawableForDensity(info.banner, 640, null);
        assertTrue("the tile is drawn from the banner", h0.h_2.a(app.launcher.IconFactory.fromDrawable(banner).firstImage).sameAs(h0.h_2.a(entry.art.firstImage)));
    }

    @Test
    public void aRestartedHomeDrawsTheKeptTileNotItsColourPreview() throws Exception {
        // A package no other test installs: an entry that an earlier test left in TileLoader's
        // in-memory cache would be taken as it is, and the tile would not be drawn and kept.
        install("com.example.kept", "Kept");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(activity, "Kept"));
        java.io.File kept = app.launcher.TileStorage.tileFile("com.example.kept");
        for (int i = 0; i < 400 && !kept.exists(); i++) Thread.sleep(50);
        assertTrue("the drawn tile is kept on disk", kept.exists());
        // As after a restart: the tile is kept on disk, the entries in memory are gone.
        synchronized (app.launcher.TileLoader.entryCache) { app.launcher.TileLoader.entryCache.clear(); }
        app.sync.HomeViewModel home = activity.getViewModel();
        Object first = home.refreshJob;
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.example.b")));
        ShadowLooper.idleMainLooper();
        // The broadcast's reload, or one that replaced it, reads the apps after the clear.
        assertTrue("a reload was asked for", home.refreshJob != first);
        for (int i = 0; i < 800 && !home.refreshJob.isCompleted(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue("the reload ended", home.refreshJob.isCompleted());
        app.launcher.AppEntry a = null;
        for (app.launcher.AppEntry entry : home.getApps()) {
            if (entry.packageName.equals("com.example.kept")) a = entry;
        }
        assertNotNull(a);
        assertTrue(h0.h_2.a(a.art.firstImage).getWidth() > 16);
    }

    @Test
    public void theAppMenuResetsACustomIcon() throws Exception {
        install("com.example.a", "A");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(activity, "A"));
        android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100,
                new java.io.FileOutputStream(app.launcher.IconCache.iconFile("com.example.a")));
        app.launcher.IconCache.notifyChanged();
        openMenu(activity, "A");
        click(tile(activity, "Reset icon"));
        ShadowLooper.idleMainLooper();
        assertTrue(!app.launcher.IconCache.hasIcon("com.example.a"));
    }

    @Test
    public void theAppMenuMakesAnAppTheBootTarget() throws Exception {
        install("com.example.a", "A");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            activity.getViewModel().setBootTarget(null, "hdmi1");
            openMenu(activity, "A");
            click(tile(activity, "Open at startup"));
            assertEquals("com.example.a", app.settings.Settings.bootApp());
            // The app takes the input's place: the boot receiver finds no input to open.
            assertEquals(null, app.settings.Settings.getApp().getSharedPreferences("settings", 0).getString("boot_source", null));
            // Kept for the next start, which reads the "settings" preferences (Settings.init).
            assertEquals("com.example.a", app.settings.Settings.getApp().getSharedPreferences("settings", 0).getString("boot_app", null));
        } finally {
            activity.getViewModel().setBootTarget(null, null);
        }
    }

    /** The app menu's Uninstall asks the system to remove that app. */
    @Test
    public void theAppMenuAsksToUninstallTheApp() throws Exception {
        install("com.example.a", "A");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openMenu(activity, "A");
        click(tile(activity, "Uninstall"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.a", started.getDataString());
    }

    /** A folder's menu ungroups it; its apps are back on the row and the kept layout has no folder. */
    @Test
    public void theFolderMenuUngroupsTheFolder() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        install("com.example.c", "C");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(activity, "C"));
        activity.getViewModel().mergeFolders("com.example.a", "com.example.b");
        ShadowLooper.idleMainLooper();
        openMenu(activity, "Apps");
        click(tile(activity, "Ungroup folder"));
        assertEquals(3, activity.getViewModel().getSources().size());
        // The folder's apps stand where the folder stood, before C.
        assertEquals("com.example.c", activity.getViewModel().getSources().get(2).packageName);
        assertTrue(new app.launcher.LayoutStore(activity).folders.isEmpty());
    }

    /**
     * From the web admin's layout page: an app dropped on a folder joins it, and one taken out of a
     * folder of three (TileAction 2) comes right after the folder, which keeps the other two.
     */
    @Test
    public void anAppTakenOutOfAThreeAppFolderComesRightAfterIt() throws Exception {
        for (String app : new String[] {"a", "b", "c", "d"}) {
            install("com.example." + app, app.toUpperCase());
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(activity, "D"));
        app.sync.HomeViewModel home = activity.getViewModel();
        String folder = home.mergeFolders("com.example.a", "com.example.b");
        assertEquals(folder, home.mergeFolders("com.example.c", folder));
        new app.core.TileAction(home, "com.example.a", 2).b();
        assertEquals(3, home.getSources().size());
        assertEquals(java.util.Arrays.asList("com.example.b", "com.example.c"), home.getSources().get(0).folder.apps);
        assertEquals("com.example.a", home.getSources().get(1).packageName);
        // A second folder takes the next free name, not the first folder's (HomeViewModel.defaultFolderName).
        assertEquals("Apps 2", home.getLayoutStore().folderByKey(home.mergeFolders("com.example.a", "com.example.d")).folderName);
        // Moved from the layout page to the new folder's place (TilePairAction 0), B leaves its folder for that place.
        new app.core.TilePairAction(home, "com.example.b", home.getSources().get(1).packageName, 0).b();
        assertEquals("com.example.b", home.getSources().get(1).packageName);
        // An app on the row moved to the last place goes there (moveAppTo).
        new app.core.TilePairAction(home, "com.example.c", home.getSources().get(2).packageName, 0).b();
        assertEquals("com.example.c", home.getSources().get(2).packageName);
    }

    @Test
    public void kidsModeStartingWhileHomeRunsLeavesOnlyItsApps() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(activity, "B"));
        app.kids.KidsTimerInfo usage = app.kids.KidsModeState.usage();
        try {
            app.kids.KidsModeState.setPackages(java.util.Collections.singletonList("com.example.a"));
            app.kids.KidsModeState.setActive(true);
            ShadowLooper.idleMainLooper();
            assertEquals(1, activity.getViewModel().getSources().size());
            assertEquals("com.example.a", activity.getViewModel().getSources().get(0).packageName);
            // The guard lets the children start only these apps.
            assertEquals(java.util.Collections.singleton("com.example.a"), app.kids.KidsModeState.allowedPackages);
        } finally {
            app.kids.KidsModeState.setActive(false);
            app.kids.KidsModeState.setUsage(usage);
            app.kids.KidsModeState.setPackages(java.util.Collections.emptyList());
        }
    }

    @Test
    public void aParentOverrideGivesTheLockedDownTilesTheirArt() throws Exception {
        install("com.example.a", "A");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(activity, "A"));
        app.policy2.LocalPolicy.INSTANCE.beginParentOverride(60_000L);
        try {
            ShadowLooper.idleMainLooper();
            assertNotNull(activity.getViewModel().getSources().get(0).art);
        } finally {
            app.policy4.PolicyManager.clearParentOverride();
        }
    }

    @Test
    public void aPickedUpTileKeepsTheRemotesFocusAsItMoves() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        install("com.example.c", "C");
        MainActivity activity = startForRemote();
        // From A (where the start's first focus lands depends on when the row is laid out).
        assertTrue(tile(activity, "A").requestFocus());
        ShadowLooper.idleMainLooper();
        remote(activity, KeyEvent.KEYCODE_MENU);
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("com.example.a", activity.getViewModel().selectedKey.getValue());
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("com.example.a", activity.getViewModel().getSources().get(2).packageName);
        assertEquals("A", focused(activity).getContentDescription());
        // The layout is kept in the "layout" preferences: a store read afresh has the new order.
        java.util.List<String> order = new app.launcher.LayoutStore(activity).order;
        assertTrue(order.indexOf("com.example.b") < order.indexOf("com.example.a"));
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(null, activity.getViewModel().selectedKey.getValue());
        assertEquals("A", focused(activity).getContentDescription());
    }

    /**
     * A tile moved in front of the one the remote is on (the web admin's layout page runs
     * TilePairAction) leaves the remote on its tile: as in Compose, a tile's keyed group moves with it.
     */
    @Test
    public void aTileMovedInFrontOfTheRemotesTileLeavesTheRemoteOnIt() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        install("com.example.c", "C");
        MainActivity activity = startForRemote();
        assertNotNull(tile(activity, "C"));
        // From A (where the start's first focus lands depends on when the row is laid out).
        assertTrue(tile(activity, "A").requestFocus());
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("B", focused(activity).getContentDescription());
        new app.core.TilePairAction(activity.getViewModel(), "com.example.c", "com.example.a", 0).b();
        for (int i = 0; i < 100 && !"com.example.c".equals(activity.getViewModel().getSources().get(0).packageName); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("com.example.c", activity.getViewModel().getSources().get(0).packageName);
        assertNotNull("the remote is on a tile", focused(activity));
        assertEquals("B", focused(activity).getContentDescription());
    }

    @Test
    public void movingAnAppOutOfATwoAppFolderByRemoteReturnsToTheHome() throws Exception {
        MainActivity activity = openTwoAppFolderByRemote();
        assertTrue(activity.getViewModel().getUnlockPrompt() instanceof app.sync.FolderItem);
        assertEquals(1, activity.getViewModel().getSources().size());
        app.launcher.AppFolder folder = activity.getViewModel().getSources().get(0).folder;
        assertTrue(folder.apps.contains("com.example.a") && folder.apps.contains("com.example.b"));
        // The folder holds B, then A (dropped on it).
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("A", focused(activity).getContentDescription());
        remote(activity, KeyEvent.KEYCODE_MENU);
        remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertNotNull(tile(activity, "Move out of folder"));
        assertTrue(focused(activity) == focusable(activity, "Move out of folder"));
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // The folder is gone (the app left in it took its place): the home row shows, not an empty folder.
        assertEquals(2, activity.getViewModel().getSources().size());
        // The app left alone takes the folder's place, and the one moved out comes after it.
        assertEquals("com.example.b", activity.getViewModel().getSources().get(0).packageName);
        assertEquals("com.example.a", activity.getViewModel().getSources().get(1).packageName);
        assertTrue(activity.getViewModel().getUnlockPrompt() == NoDialog.INSTANCE);
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertNotNull("the remote is on a tile", focused(activity));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void theKidsLockKeepsTheRemoteOffTheTilesBehindIt() throws Exception {
        install("com.example.k", "Kite");
        MainActivity activity = startForRemote();
        assertNotNull(tile(activity, "Kite"));
        app.kids.KidsTimerInfo usage = app.kids.KidsModeState.usage();
        app.kids.KidsModeState.modeFlow.setValue(app.kids.DayUsedTile.INSTANCE);
        try {
            // The lock covers the screen and centres its content, as its fillMaxSize Box asks (the home's root had only filled the width).
            int[] at = new int[2];
            focusable(activity, "Parent unlock").getLocationOnScreen(at);
            assertTrue(at[1] + " below the middle's top", at[1] > 1080 / 3);
            for (int key : new int[] {KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_DOWN, KeyEvent.KEYCODE_DPAD_UP}) {
                remote(activity, key);
                assertTrue(focused(activity) == focusable(activity, "Parent unlock"));
            }
            // Drawn at the focused scale the first commit passes its TV surface, so the remote's place shows.
            assertEquals(1.05f, focused(activity).getScaleX(), 0.001f);
            remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            assertEquals(null, shadowOf(activity).getNextStartedActivity());
            click(tile(activity, "+15 min"));
            long allowUntil = app.kids.KidsRuntime.usage.allowUntil;
            assertTrue(allowUntil > System.currentTimeMillis() && allowUntil <= System.currentTimeMillis() + 15 * 60_000L);
        } finally {
            // Today's kids use is static: the extra time would lift a later test's kids lock.
            app.kids.KidsModeState.setUsage(usage);
            app.kids.KidsModeState.modeFlow.setValue(null);
        }
    }

    @Test
    public void backOnTheHomeRowLeavesTheLauncherRunning() throws Exception {
        install("com.example.a", "A");
        MainActivity activity = startForRemote();
        assertNotNull(tile(activity, "A"));
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        remote(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(!activity.isFinishing());
        assertEquals("A", focused(activity).getContentDescription());
    }

    /** Apps A and B on the home, the remote moved onto B and its menu opened. */
    private static MainActivity menuOfBByRemote() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        MainActivity activity = startForRemote();
        assertNotNull(tile(activity, "B"));
        // On B whatever the start's first focus (two Rights from it reach C when a C follows).
        assertTrue(tile(activity, "B").requestFocus());
        ShadowLooper.idleMainLooper();
        remote(activity, KeyEvent.KEYCODE_MENU);
        return activity;
    }

    @Test
    public void theRemoteStaysInAnOpenAppMenu() throws Exception {
        MainActivity activity = menuOfBByRemote();
        View move = focusable(activity, "Move");
        assertTrue(focused(activity) == move);
        // The menu's title, the app's name, is padded 8 above and 6 below (OptionsPanel).
        java.util.ArrayList<View> titles = new java.util.ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(titles, "B", View.FIND_VIEWS_WITH_TEXT);
        float dp = activity.getResources().getDisplayMetrics().density;
        assertTrue(titles.stream().map(v -> (android.view.ViewGroup.MarginLayoutParams) v.getLayoutParams())
                .anyMatch(at -> at.topMargin == Math.round(8 * dp) && at.bottomMargin == Math.round(6 * dp)));
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        remote(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(focused(activity) == move);
        // The folder page has one row; the tiles below it are not next.
        remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        View newFolder = focusable(activity, "New folder");
        assertTrue(focused(activity) == newFolder);
        remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(focused(activity) == newFolder);
        // Back on a page goes back to the menu's first page; Back there closes the menu, and the
        // remote is on the app's tile again.
        remote(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.getViewModel().getUnlockPrompt() instanceof app.sync.AppMenuItem);
        assertTrue(focused(activity) == focusable(activity, "Move"));
        remote(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.getViewModel().getUnlockPrompt() == NoDialog.INSTANCE);
        assertEquals("B", focused(activity).getContentDescription());
    }

    @Test
    public void backDropsATilePickedUpInAFolderAndLeavesTheFolderOpen() throws Exception {
        MainActivity activity = openTwoAppFolderByRemote();
        remote(activity, KeyEvent.KEYCODE_MENU);
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertNotNull(activity.getViewModel().selectedKey.getValue());
        // Back is the picked-up tile's first (KeyEventHandler drops it); the folder's Back comes after.
        remote(activity, KeyEvent.KEYCODE_BACK);
        assertEquals(null, activity.getViewModel().selectedKey.getValue());
        assertTrue(activity.getViewModel().getUnlockPrompt() instanceof app.sync.FolderItem);
        remote(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.getViewModel().getUnlockPrompt() == NoDialog.INSTANCE);
    }

    /** Inside a folder: the tile picked up there moves among the folder's apps, and the kept layout has their new order. */
    @Test
    public void aTilePickedUpInAFolderMovesInsideIt() throws Exception {
        MainActivity activity = openTwoAppFolderByRemote();
        remote(activity, KeyEvent.KEYCODE_MENU);
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // The menu left with the focus: the home's root holds the remote, and its keys move the picked-up app.
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(java.util.Arrays.asList("com.example.a", "com.example.b"), new app.launcher.LayoutStore(activity).folders.values().iterator().next().apps);
    }

    @Test
    public void backFromAFolderPutsTheRemoteOnTheFoldersTile() throws Exception {
        install("com.example.c", "C");
        MainActivity activity = openTwoAppFolderByRemote();
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("A", focused(activity).getContentDescription());
        remote(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.getViewModel().getUnlockPrompt() == NoDialog.INSTANCE);
        assertEquals("Apps", focused(activity).getContentDescription());
    }

    @Test
    public void menuOnTheTileTheRemoteLandsOnAfterNewFolderOpensThatTilesMenu() throws Exception {
        MainActivity activity = menuOfBByRemote();
        remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // B went into a new folder in its place: the remote is on the folder, and Menu opens its menu.
        assertTrue(activity.getViewModel().getUnlockPrompt() == NoDialog.INSTANCE);
        assertEquals("Apps", focused(activity).getContentDescription());
        remote(activity, KeyEvent.KEYCODE_MENU);
        assertEquals(activity.getViewModel().getSources().get(1).packageName, ((AppMenuItem) activity.getViewModel().getUnlockPrompt()).key);
    }

    @Test
    public void anAppUninstalledWhileItsMenuIsOpenLeavesTheRemoteOnTheTiles() throws Exception {
        ComponentName a = install("com.example.a", "A");
        ComponentName b = install("com.example.b", "B");
        MainActivity activity = startForRemote();
        openMenu(activity, "B");
        assertEquals("com.example.b", ((AppMenuItem) activity.getViewModel().getUnlockPrompt()).key);
        shadowOf(activity.getPackageManager()).clearIntentFilterForActivity(b);
        shadowOf(activity.getPackageManager()).removePackage("com.example.b");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.example.b")));
        for (int i = 0; i < 400 && activity.getViewModel().findEntry("com.example.b") != null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The menu went with its app: the remote moves on the tiles and starts the one it is on.
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("A", focused(activity).getContentDescription());
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(a, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    /** At TV size: a picked-up tile moved down a row and back brings its row into view each time. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void aPickedUpTileMovedAcrossRowsStaysInView() throws Exception {
        for (int i = 10; i < 22; i++) {
            install("com.example.app" + i, "App " + i);
        }
        MainActivity activity = startForRemote();
        assertNotNull(tile(activity, "App 21"));
        assertTrue(tile(activity, "App 10").requestFocus());
        ShadowLooper.idleMainLooper();
        remote(activity, KeyEvent.KEYCODE_MENU);
        remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals("com.example.app10", activity.getViewModel().selectedKey.getValue());
        int[] start = new int[2];
        focused(activity).getLocationInWindow(start);
        int[] at = new int[2];
        java.util.function.IntSupplier place = () -> activity.getViewModel().getSources().stream()
                .map(entry -> entry.packageName).collect(java.util.stream.Collectors.toList()).indexOf("com.example.app10");
        remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        // Down moves the tile a whole row on, Up a whole row back.
        assertTrue(place.getAsInt() > 1);
        focused(activity).getLocationInWindow(at);
        assertTrue(at[1] + focused(activity).getHeight() <= activity.getWindow().getDecorView().getHeight());
        remote(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(0, place.getAsInt());
        focused(activity).getLocationInWindow(at);
        assertEquals(start[1], at[1]);
    }

    static void idle(java.time.Duration time) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(time);
    }

    /** The centre of a View in the window. */
    static float[] centre(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new float[] {at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f};
    }

    /** A finger's event at (x, y) of the window, as the touch screen hands it to the window. */
    static void touch(MainActivity activity, long down, int action, float[] at) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action,
                at[0], at[1], 0);
        activity.getWindow().superDispatchTouchEvent(event);
        event.recycle();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Presses the tile and holds it (a long press), then moves the finger in steps to (x, y) and
     * holds it there still for a moment; the finger stays down. Returns the press's time.
     */
    static long holdAndDrag(MainActivity activity, View tile, float[] to) {
        float[] from = centre(tile);
        long down = android.os.SystemClock.uptimeMillis();
        touch(activity, down, android.view.MotionEvent.ACTION_DOWN, from);
        idle(java.time.Duration.ofMillis(android.view.ViewConfiguration.getLongPressTimeout() + 50));
        for (int step = 1; step <= 8; step++) {
            touch(activity, down, android.view.MotionEvent.ACTION_MOVE,
                    new float[] {from[0] + (to[0] - from[0]) * step / 8, from[1] + (to[1] - from[1]) * step / 8});
            idle(java.time.Duration.ofMillis(20));
        }
        idle(java.time.Duration.ofMillis(300));
        return down;
    }

    static List<String> row(MainActivity activity) {
        List<String> keys = new ArrayList<>();
        for (app.launcher.AppEntry entry : activity.getViewModel().getSources()) {
            keys.add(entry.packageName);
        }
        return keys;
    }

    /** A tile held and dragged past the last one goes to the last place, and the next start keeps it there. */
    @Test
    public void aTileDraggedByPointerMovesThereAndStaysAfterARestart() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View b = tile(activity, "B");
        float[] pastB = centre(b);
        pastB[0] += b.getWidth() * 1.5f;
        long down = holdAndDrag(activity, tile(activity, "A"), pastB);
        touch(activity, down, android.view.MotionEvent.ACTION_UP, pastB);
        idle(java.time.Duration.ofSeconds(2));
        assertEquals(java.util.Arrays.asList("com.example.b", "com.example.a"), row(activity));
        assertTrue(centre(tile(activity, "A"))[0] > centre(tile(activity, "B"))[0]);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(tile(restarted, "A"));
        assertEquals(java.util.Arrays.asList("com.example.b", "com.example.a"), row(restarted));
    }

    /** A tile held over another for a moment and let go there makes a folder of the two. */
    @Test
    public void aTileDroppedOnAnotherByPointerMakesAFolder() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        float[] onB = centre(tile(activity, "B"));
        long down = holdAndDrag(activity, tile(activity, "A"), onB);
        touch(activity, down, android.view.MotionEvent.ACTION_UP, onB);
        idle(java.time.Duration.ofSeconds(2));
        assertEquals(1, activity.getViewModel().getSources().size());
        assertEquals(java.util.Arrays.asList("com.example.b", "com.example.a"), activity.getViewModel().getSources().get(0).folder.apps);
    }

    /** A drag whose touch stream is cancelled puts the tile back in its place and moves nothing. */
    @Test
    public void aCancelledDragPutsTheTileBack() throws Exception {
        install("com.example.a", "A");
        install("com.example.b", "B");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        float[] home = centre(tile(activity, "A"));
        float[] onB = centre(tile(activity, "B"));
        long down = holdAndDrag(activity, tile(activity, "A"), new float[] {onB[0], onB[1] - 40});
        assertTrue(centre(tile(activity, "A"))[0] > home[0]);
        touch(activity, down, android.view.MotionEvent.ACTION_CANCEL, onB);
        idle(java.time.Duration.ofSeconds(1));
        assertEquals(java.util.Arrays.asList("com.example.a", "com.example.b"), row(activity));
        assertEquals(home[0], centre(tile(activity, "A"))[0], 1f);
        assertEquals(home[1], centre(tile(activity, "A"))[1], 1f);
    }

    /** An app held on an open folder's card and dragged off it, let go by a tile of the row, leaves the folder for that place. */
    @Test
    public void aTileDraggedOutOfAnOpenFolderLeavesIt() throws Exception {
        install("com.example.c", "C");
        MainActivity activity = openTwoAppFolderByRemote();
        View c = tile(activity, "C");
        float[] belowC = centre(c);
        belowC[1] += c.getHeight() * 0.6f;
        // A on the folder's card ("A" is found in the folder's name too).
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "A", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View a = found.stream().filter(view -> "A".contentEquals(view.getContentDescription())).findFirst().get();
        long down = holdAndDrag(activity, a, belowC);
        touch(activity, down, android.view.MotionEvent.ACTION_UP, belowC);
        idle(java.time.Duration.ofSeconds(2));
        assertEquals(java.util.Arrays.asList("com.example.b", "com.example.a", "com.example.c"), row(activity));
        assertTrue(new app.launcher.LayoutStore(activity).folders.isEmpty());
    }
}
