package app.orchard.tv.guard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;

import app.diagnostics.Logger;
import app.kids.BreakTile;
import app.kids.DayUsedTile;
import app.kids.KidsModeState;
import app.kids.KidsRuntime;
import app.kids.KidsTimerInfo;
import app.kids.LateTile;
import app.kids.TimeWindow;
import app.orchard.tv.HomeScreenTest;
import app.orchard.tv.MainActivity;
import app.policy3.GuardState;
import app.policy3.KidsGuard;
import app.policy2.LocalPolicy;
import app.policy2.LocalPolicyTest;
import app.policy.KeyValueStore;
import app.policy.LocalRules;
import app.policy.SessionApplied;
import app.policy.StopReason;
import app.policy.SucceededResult;
import app.policy4.CloudLinkTest;
import app.policy4.CountdownRingView;
import app.policy4.PolicyManager;

import java.util.Collections;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The guard's receivers and service as the manifest names them. */
@RunWith(RobolectricTestRunner.class)
public class GuardTest {
    static final String STOCK = "com.example.stocklauncher";

    /** Sessions and the kids day run as at noon (LocalPolicyTest.atNoon), away from the day change. */
    @Rule
    public final TestRule noon = LocalPolicyTest.atNoon();

    /** BOOT_COMPLETED enables the guard service, keeps the process in front (GuardForegroundService) and, with no guard running, launches home. */
    @Test
    public void bootEnablesTheGuardAndLaunchesHome() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService.runningInstance = null;
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        Intent home = null;
        for (int i = 0; i < 1200 && home == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(app).getNextStartedActivity();
            Thread.sleep(50);
        }
        awaitBootWork();
        assertNotNull(home);
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(app.getPackageName(), home.getPackage());
        String own = new ComponentName(app, HomeGuardService.class).flattenToString();
        assertTrue(Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services").contains(own));
        boolean foreground = false;
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            foreground |= new ComponentName(app, GuardForegroundService.class).equals(started.getComponent());
        }
        assertTrue(foreground);
    }

    /** The locked boot, before the user unlocks, enables the guard service and launches nothing. */
    @Test
    public void lockedBootEnablesTheGuardOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String own = new ComponentName(app, HomeGuardService.class).flattenToString();
        // Another accessibility service already on stays on beside the guard.
        Settings.Secure.putString(app.getContentResolver(), "enabled_accessibility_services", "com.example.reader/.Reader");
        app.sendBroadcast(new Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED).setPackage(app.getPackageName()));
        for (int i = 0; i < 1200 && !String.valueOf(Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services")).contains(own); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        awaitBootWork();
        assertEquals("com.example.reader/.Reader:" + own, Settings.Secure.getString(app.getContentResolver(), "enabled_accessibility_services"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** An update of this app (MY_PACKAGE_REPLACED) keeps the process in front again (GuardForegroundService) and launches nothing. */
    @Test
    public void packageReplacedStartsTheForegroundServiceOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService.runningInstance = null;
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        ComponentName foreground = new ComponentName(app, GuardForegroundService.class);
        boolean started = false;
        for (int i = 0; i < 1200 && !started; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
                started |= foreground.equals(service.getComponent());
            }
            Thread.sleep(50);
        }
        awaitBootWork();
        assertTrue(started);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Run as the system runs what it started (here twice): it holds the process in front with its notification.
        org.robolectric.android.controller.ServiceController<GuardForegroundService> service =
                Robolectric.buildService(GuardForegroundService.class).create().startCommand(0, 1).startCommand(0, 2);
        try {
            assertNotNull(shadowOf(service.get()).getLastForegroundNotification());
        } finally {
            service.destroy();
        }
    }

    /** A TV whose boot target is a signal source is left on it at boot. */
    @Test
    public void bootOntoASourceLeavesTheTv() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeGuardService.runningInstance = null;
        app.getSharedPreferences("settings", 0).edit().putString("boot_source", "hdmi1").commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        for (int i = 0; i < 1200 && !Logger.lines().toString().contains("starts on a signal source"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        awaitBootWork();
        assertTrue(Logger.lines().toString().contains("starts on a signal source"));
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Home pressed with no window known in front and nothing coming up: the guard brings this launcher back. */
    @Test
    public void homePressWithNothingInFrontBringsHomeBack() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        try {
            controller.get().onServiceConnected();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            while (shadowOf(app).getNextStartedActivity() != null) { }
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            Intent home = shadowOf(app).getNextStartedActivity();
            assertNotNull(home);
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            // A home installed after binding comes to the front: running_package_name names it, and the
            // observer reloads the launcher list it had empty and takes home back (RunningPackageObserver).
            installHome(app, new ComponentName(STOCK, STOCK + ".Home"));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(700));
            while (shadowOf(app).getNextStartedActivity() != null) { }
            Settings.Global.putString(app.getContentResolver(), "running_package_name", STOCK);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(shadowOf(app).getNextStartedActivity());
        } finally {
            controller.destroy();
        }
    }

    /** Home pressed in an app that gives no window change: the guard keeps reading usage stats until the stock launcher shows there. */
    @Test
    public void homePressInAQuietAppWaitsForTheStockLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        installHome(app, new ComponentName(STOCK, STOCK + ".Home"));
        app.getSharedPreferences("guard_quiet_home", 0).edit().putStringSet("apps", Collections.singleton("com.example.player")).commit();
        HomeGuardService.exemptPackages = null;
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        HomeGuardService service = controller.get();
        try {
            service.onServiceConnected();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
            showWindow(service, "com.example.player", "com.example.player.Main");
            while (shadowOf(app).getNextStartedActivity() != null) { }
            app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            shadowOf((android.app.usage.UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(
                    org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(STOCK).setClass(STOCK + ".Home")
                            .setTimeStamp(System.currentTimeMillis() - 1).setEventType(android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND).build());
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
            assertNotNull(shadowOf(app).getNextStartedActivity());
            assertEquals(STOCK, service.frontPair.getFirst());
        } finally {
            HomeGuardService.exemptPackages = null; // this test's quiet app is cached process-wide
            controller.destroy();
        }
    }

    /** Once bound, the guard brings this launcher back when another home comes up, once while the takeover settles. */
    @Test
    public void guardTakesHomeBackFromAnotherLauncher() {
        Application app = RuntimeEnvironment.getApplication();
        installHome(app, new ComponentName(STOCK, STOCK + ".Home"));
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        HomeGuardService service = controller.get();
        try {
            service.onServiceConnected();
            assertEquals(service, HomeGuardService.runningInstance);
            assertTrue(HomeGuardService.launcherPackages.contains(STOCK));
            showWindow(service, STOCK, STOCK + ".Home");
            Intent home = shadowOf(app).getNextStartedActivity();
            assertNotNull(home);
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            assertEquals(app.getPackageName(), home.getPackage());
            // The other home's window again before the takeover has settled: no second launch.
            showWindow(service, STOCK, STOCK + ".Home");
            assertNull(shadowOf(app).getNextStartedActivity());
            // A clock change rechecks at once, settling or not (TimeChangeObserver): the other home goes.
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(shadowOf(app).getNextStartedActivity());
        } finally {
            controller.destroy();
        }
    }

    /** The settings app that holds the fallback home is no launcher: its own screens stay, its FallbackHome is taken back. */
    @Test
    public void settingsWithAFallbackHomeIsLeftInFront() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName fallback = new ComponentName("com.android.settings", "com.android.settings.FallbackHome");
        installHome(app, fallback);
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        HomeGuardService service = controller.get();
        try {
            service.onServiceConnected();
            showWindow(service, "com.android.settings", "com.android.settings.Settings");
            assertNull(shadowOf(app).getNextStartedActivity());
            showWindow(service, fallback.getPackageName(), fallback.getClassName());
            assertNotNull(shadowOf(app).getNextStartedActivity());
        } finally {
            controller.destroy();
        }
    }

    /** With the guard bound: the app list loads while the guard holds the other home launchers (a set each). */
    @Test
    public void theAppListLoadsWhileTheGuardHoldsTheOtherLaunchers() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ComponentName home = new ComponentName("com.example.tvhome", "com.example.tvhome.Home");
        installHome(application, home);
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        try {
            controller.get().onServiceConnected();
            assertNotNull(kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> app.launcher.LauncherAppsLoaderKt.loadLauncherApps(application, null, continuation)));
        } finally {
            controller.destroy();
        }
    }

    /**
     * The front watch sends back an app the rules do not allow while no session runs, but leaves in
     * front one of the rules' unlimited apps, which may open at any time, until the parent's force
     * lock holds.
     */
    @Test
    public void frontWatchLeavesTheRulesUnlimitedAppInFront() {
        Application app = RuntimeEnvironment.getApplication();
        installHome(app, new ComponentName(STOCK, STOCK + ".Home"));
        ComponentName radio = HomeScreenTest.install("com.example.radio", "Radio");
        ComponentName games = HomeScreenTest.install("com.example.games", "Games");
        LocalPolicyTest.start();
        LocalPolicy.INSTANCE.setRules(new LocalRules(LocalRules.defaultDayGroups, 10, 0, 30, 60, true, false, true, 5, 0, 5,
                false, 0, 3, Collections.singleton("com.example.cartoons"), Collections.emptySet(), Collections.singleton(radio.getPackageName()),
                Collections.emptySet(), 10, 5));
        ServiceController<HomeGuardService> guard = Robolectric.buildService(HomeGuardService.class).create();
        try {
            guard.get().onServiceConnected();
            assertNotNull(CloudLinkTest.frontWatchSendsHome(guard.get(), games));
            assertNull(CloudLinkTest.frontWatchSendsHome(guard.get(), radio));
            // Under the parent's force lock (PIN set as LocalPolicyTest sets it) the lock rule sends it back too.
            KeyValueStore.putString("local_pin_salt", "c2FsdA==");
            KeyValueStore.putString("local_pin_hash", "aGFzaA==");
            assertEquals(SessionApplied.INSTANCE, LocalPolicy.startForceLock(5, 0));
            assertNotNull(CloudLinkTest.frontWatchSendsHome(guard.get(), radio));
        } finally {
            LocalPolicy.INSTANCE.releaseForceLock(StopReason.USER_CANCEL, System.currentTimeMillis());
            KeyValueStore.remove("local_pin_hash");
            guard.destroy();
        }
    }

    /**
     * The front watch leaves a study app of the rules in front during study mode and the round's
     * study app during a study round; another app is still sent home.
     */
    @Test
    public void frontWatchLeavesTheStudiedAppInFront() {
        Application app = RuntimeEnvironment.getApplication();
        installHome(app, new ComponentName(STOCK, STOCK + ".Home"));
        ComponentName letters = HomeScreenTest.install("com.example.spelling", "Spelling");
        ComponentName games = HomeScreenTest.install("com.example.games", "Games");
        LocalPolicyTest.start();
        LocalPolicy.INSTANCE.setRules(LocalPolicyTest.rules(letters.getPackageName()));
        ServiceController<HomeGuardService> guard = Robolectric.buildService(HomeGuardService.class).create();
        try {
            guard.get().onServiceConnected();
            assertNotNull(CloudLinkTest.frontWatchSendsHome(guard.get(), letters));
            assertTrue(LocalPolicy.INSTANCE.startStudyMode());
            assertNull(CloudLinkTest.frontWatchSendsHome(guard.get(), letters));
            assertNotNull(CloudLinkTest.frontWatchSendsHome(guard.get(), games));
            LocalPolicy.INSTANCE.endStudyMode();
            assertEquals(SucceededResult.INSTANCE, PolicyManager.checkLaunch(letters.getPackageName(), null, false));
            assertNull(CloudLinkTest.frontWatchSendsHome(guard.get(), letters));
            assertNotNull(CloudLinkTest.frontWatchSendsHome(guard.get(), games));
        } finally {
            LocalPolicy.clearStudyRound();
            guard.destroy();
        }
    }

    /** The worker thread of the front watch's checks ends with the guard, so binding it again leaves none behind. */
    @Test
    public void theFrontWatchsWorkerEndsWithTheGuard() throws Exception {
        installHome(RuntimeEnvironment.getApplication(), new ComponentName(STOCK, STOCK + ".Home"));
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        Thread worker;
        try {
            controller.get().onServiceConnected();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            worker = ((android.os.Handler) controller.get().handlerLazy.getValue()).getLooper().getThread();
        } finally {
            controller.destroy();
        }
        worker.join(30_000L);
        assertFalse(worker.isAlive());
    }

    /** The adb switchboard stores the switches, turns adb back on and answers with them. */
    @Test
    public void configReceiverAppliesTheAdbSwitches() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
        String[] result = new String[1];
        Intent intent = new Intent().setComponent(new ComponentName(app, ConfigReceiver.class))
                .putExtra("keep_adb", true).putExtra("guard_off_in_standby", true);
        app.sendOrderedBroadcast(intent, null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent received) {
                result[0] = getResultData();
            }
        }, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("keep_adb=true guard_off_in_standby=true", result[0]);
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 0));
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        try {
            controller.get().onServiceConnected();
            app.sendBroadcast(new Intent().setComponent(new ComponentName(app, ConfigReceiver.class)).putExtra("cec_home_input", "hdmi1"));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(GuardState.getStatusReport().contains("gamepad='hdmi1'"));
        } finally {
            controller.destroy();
        }
        // The TV's profile: kept when whole, a profile with a value of the wrong type or cut short
        // refused with the kept one named, and "default" going back to the built-in one.
        try {
            assertEquals("device_profile={\"models\":[\"X1\"],\"television\":true,\"brightnessLocked\":true} (ThisTv)",
                    answer(app, "{\"models\":[\"X1\"],\"television\":true,\"brightnessLocked\":true}"));
            assertTrue(support.BacklightSupport.isBlocked(app));
            for (String refused : new String[] {"{\"brightnessLocked\":\"perhaps\"}", "{\"models\":\"X2\"}", "{\"models\":[\"X2\"]"}) {
                assertEquals(refused, "device_profile not valid JSON; kept {\"models\":[\"X1\"],\"television\":true,\"brightnessLocked\":true}",
                        answer(app, refused));
            }
        } finally {
            assertTrue(answer(app, "default").endsWith("(BuiltIn)"));
        }
        assertFalse(support.BacklightSupport.isBlocked(app));
    }

    /** What the switchboard answers to a device_profile extra. */
    static String answer(Application app, String profile) {
        String[] result = new String[1];
        app.sendOrderedBroadcast(new Intent().setComponent(new ComponentName(app, ConfigReceiver.class)).putExtra("device_profile", profile),
                null, new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent received) {
                        result[0] = getResultData();
                    }
                }, null, Activity.RESULT_OK, null, null);
        shadowOf(Looper.getMainLooper()).idle();
        return result[0];
    }

    /** Kids mode's process state gone, as in a new process: the next start loads it from this application's preferences. */
    private static void newKidsProcess() {
        KidsGuard.appContext = null;
        KidsGuard.lastTickAt = 0L;
        KidsGuard.accumulatedMs = 0L;
        KidsModeState.prefs = null;
        KidsRuntime.prefs = null;
        KidsModeState.modeFlow.setValue(null);
    }

    /**
     * Runs body with kids mode enabled and active. The kids rules, today's use and the input players
     * are static: they are put back after, or a later test's kids mode would start with the day used up.
     */
    private static void inKidsMode(Runnable body) {
        TimeWindow window = KidsModeState.window();
        KidsTimerInfo usage = KidsModeState.usage();
        Set<String> players = KidsModeState.sourcePlayers;
        KidsModeState.setEnabled(true);
        KidsModeState.setActive(true);
        try {
            body.run();
        } finally {
            KidsModeState.sourcePlayers = players;
            KidsModeState.setEnabled(false);
            KidsModeState.setTimeWindow(window);
            KidsModeState.setUsage(usage);
        }
    }

    /** With today's kids minutes used up (set through the switchboard) the kids guard locks and keeps apps away, but not the TV input players, until the parent gives extra time (the rest of today) or the day changes. */
    @Test
    public void kidsModeLocksWhenTheDayIsUsedUp() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(MainActivity.class).setup();
        ComponentName games = new ComponentName("com.example.games", "com.example.games.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(games);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(games,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        inKidsMode(() -> {
            // Today's minutes only (a weekday's or a weekend day's); the other kind of day has no limit.
            boolean weekend = java.time.LocalDate.now().getDayOfWeek().getValue() >= 6;
            KidsModeState.setTimeWindow(new TimeWindow(weekend ? 0 : 30, weekend ? 30 : 0, 0, 0, 0, 0));
            // The day's limit the lock screen and the web page show: a Saturday (2026-12-19) is a weekend day.
            assertEquals(weekend ? 30 : 0, KidsModeState.limitMin(java.time.LocalDate.of(2026, 12, 19).atTime(12, 0)
                    .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
            // Three minutes before the day's limit the kids guard warns (a toast, with no guard bound).
            app.sendOrderedBroadcast(new Intent().setComponent(new ComponentName(app, ConfigReceiver.class)).putExtra("kids_used_minutes", 27), null);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("3 minutes left.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            app.sendOrderedBroadcast(new Intent().setComponent(new ComponentName(app, ConfigReceiver.class)).putExtra("kids_used_minutes", 45), null);
            shadowOf(Looper.getMainLooper()).idle();
            KidsGuard.tick();
            assertEquals(DayUsedTile.INSTANCE, KidsModeState.currentMode());
            assertTrue(KidsGuard.shouldKeepAway(app, "com.example.games"));
            // The keyboard in use is let through, or no text could be typed under the lock.
            Settings.Secure.putString(app.getContentResolver(), "default_input_method", "com.example.games/.Keyboard");
            assertFalse(KidsGuard.shouldKeepAway(app, "com.example.games"));
            KidsModeState.sourcePlayers = Collections.singleton("com.example.games");
            assertFalse(KidsGuard.shouldKeepAway(app, "com.example.games"));
            // The parent's extra time for the rest of today lifts the lock.
            KidsModeState.setLimitMinutes(null);
            KidsGuard.tick();
            assertNull(KidsModeState.currentMode());
            // With no extra time, a new day counts from zero again.
            KidsModeState.endSession();
            KidsRuntime.usageDay--;
            KidsGuard.tick();
            assertNull(KidsModeState.currentMode());
        });
    }

    /** Before the kids hours begin (an hour from now), or after they end, the kids guard locks as late. */
    @Test
    public void kidsModeLocksOutsideItsHours() {
        Robolectric.buildActivity(MainActivity.class).setup();
        inKidsMode(() -> {
            java.time.LocalTime now = java.time.LocalTime.now();
            KidsModeState.setTimeWindow(new TimeWindow(0, 0, now.getHour() * 60 + now.getMinute() + 60, 0, 0, 0));
            KidsGuard.tick();
            assertEquals(app.kids.LateTile.INSTANCE, KidsModeState.currentMode());
            // Hours that end this minute lock as late too.
            KidsModeState.setTimeWindow(new TimeWindow(0, 0, 0, now.getHour() * 60 + now.getMinute(), 0, 0));
            KidsGuard.tick();
            assertEquals(app.kids.LateTile.INSTANCE, KidsModeState.currentMode());
            // The guard ticks itself each second (GuardTask 3): with no hours set the lock lifts, no tick by hand.
            KidsModeState.setTimeWindow(new TimeWindow(0, 0, 0, 0, 0, 0));
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            assertNull(KidsModeState.currentMode());
        });
    }

    /** A break lock ends breakMinutes after the last counted use, while the lock shows on a screen left on, or when kids mode starts again. */
    @Test
    public void kidsBreakEndsWhileTheLockShows() {
        Application app = RuntimeEnvironment.getApplication();
        newKidsProcess();
        Robolectric.buildActivity(MainActivity.class).setup();
        inKidsMode(() -> {
            KidsModeState.setTimeWindow(new TimeWindow(0, 0, 0, 0, 30, 5));
            app.sendOrderedBroadcast(new Intent().setComponent(new ComponentName(app, ConfigReceiver.class)).putExtra("kids_continuous_minutes", 45), null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(KidsModeState.currentMode() instanceof BreakTile);
            // The process is killed during the break: the next start reads kids mode and the
            // stretch back from their preferences, and the break still holds.
            newKidsProcess();
            Robolectric.buildActivity(MainActivity.class).setup();
            KidsGuard.tick();
            assertTrue(KidsModeState.currentMode() instanceof BreakTile);
            // six minutes on the lock screen since the last counted use
            KidsModeState.setUsage(KidsTimerInfo.copy$default(KidsModeState.usage(), 0L, 0L, System.currentTimeMillis() - 360000L, 0L, 11));
            KidsGuard.tick();
            assertNull(KidsModeState.currentMode());
            // Kids mode started again begins a fresh stretch: no break.
            app.sendOrderedBroadcast(new Intent().setComponent(new ComponentName(app, ConfigReceiver.class)).putExtra("kids_continuous_minutes", 45), null);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(KidsModeState.currentMode() instanceof BreakTile);
            KidsModeState.setActive(true);
            KidsGuard.tick();
            assertNull(KidsModeState.currentMode());
            // The screen going off ends the kids session (KidsGuard's screen-off receiver).
            app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(KidsModeState.isActive());
        });
    }

    /** With the guard bound: an app outside the kids allowlist is sent back when its window comes up. */
    @Test
    public void boundGuardKeepsKidsAppsAway() {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName games = new ComponentName("com.example.games", "com.example.games.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(games);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(games,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        KidsGuard.init(app);
        TimeWindow window = KidsModeState.window();
        long bringBack = KidsGuard.lastAerialBringBack;
        KidsModeState.setEnabled(true);
        KidsModeState.setActive(true);
        KidsModeState.setBlocked(true);
        try {
            controller.get().onServiceConnected();
            KidsModeState.keptAwayFlow.setValue(null);
            showWindow(controller.get(), games.getPackageName(), games.getClassName());
            Intent home = shadowOf(app).getNextStartedActivity();
            assertNotNull(home);
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
            // With no lock showing, the home is told which app was kept away (KidsGuard.keepAway).
            assertEquals("com.example.games", ((H3.g_2) KidsModeState.keptAwayFlow.getValue()).i);
            // A lock (the kids hours begin in an hour): with the guard bound, the kids guard hands
            // the bring-back to it (GuardState.postHomeScreenCheck), and the home comes back over
            // whatever is in front, here a panel with no launcher entry that keep-away lets through.
            showWindow(controller.get(), "com.example.panel", "com.example.panel.Main");
            assertNull(shadowOf(app).getNextStartedActivity());
            java.time.LocalTime now = java.time.LocalTime.now();
            KidsModeState.setTimeWindow(new TimeWindow(0, 0, now.getHour() * 60 + now.getMinute() + 60, 0, 0, 0));
            KidsGuard.lastAerialBringBack = Long.MIN_VALUE / 2;
            KidsGuard.tick();
            assertEquals(LateTile.INSTANCE, KidsModeState.currentMode());
            shadowOf(Looper.getMainLooper()).idle();
            home = shadowOf(app).getNextStartedActivity();
            assertNotNull(home);
            assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        } finally {
            KidsModeState.keptAwayFlow.setValue(null);
            KidsGuard.lastAerialBringBack = bringBack;
            KidsModeState.setEnabled(false);
            KidsModeState.setTimeWindow(window);
            controller.destroy();
        }
    }

    /** With keep_adb and own_screensaver set, the guard's observers turn adb back on and put its own dream back. */
    @Test
    public void guardKeepsAdbAndItsScreensaverOn() {
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        try {
            controller.get().onServiceConnected();
            app.getSharedPreferences("system", 0).edit().putBoolean("keep_adb", true).putBoolean("own_screensaver", true).commit();
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
            Settings.Secure.putString(app.getContentResolver(), "screensaver_components", "com.example.tv/.Dream");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 0));
            assertEquals(new ComponentName(app, "app.orchard.tv.dream.AerialDream").flattenToString(),
                    Settings.Secure.getString(app.getContentResolver(), "screensaver_components"));
            // Switched off again past the first 180 s of the boot, on a screen in use after a minute
            // without a key: the user meant it, so keep_adb goes off and adb stays off.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(181));
            Settings.Global.putInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, Settings.Global.getInt(app.getContentResolver(), Settings.Global.ADB_ENABLED, 0));
            assertFalse(app.getSharedPreferences("system", 0).getBoolean("keep_adb", true));
        } finally {
            controller.destroy();
        }
    }

    /** Putting the TV to sleep goes through the bound guard's lock-screen action. */
    @Test
    public void sleepGoesThroughTheGuardsLockScreenAction() {
        ServiceController<HomeGuardService> controller = Robolectric.buildService(HomeGuardService.class).create();
        try {
            controller.get().onServiceConnected();
            assertTrue(GuardState.sleepScreen());
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Collections.singletonList(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN),
                    shadowOf(controller.get()).getGlobalActionsPerformed());
            // The diagnostics log tells what became of it (GuardDispatchTask 18).
            assertTrue(Logger.lines().toString().contains("sleep: lock screen action taken"));
        } finally {
            controller.destroy();
        }
    }

    /** With child mode on and no guard service bound, the fallback watcher raises the lock. */
    @Test
    public void fallbackWatcherRaisesTheLockWithoutAGuard() {
        // A new process: the watcher posted by an earlier test's start went with that test's looper.
        HomeGuardService.runningInstance = null;
        app.policy4.AppState.started.set(false);
        app.policy4.AppState.startedAt = 0L;
        Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.policy4.AppState.startedAt > 0L);
        assertTrue(app.diagnostics.Logger.lines().toString().contains("PolicyLockWatcher: no guard"));
    }

    /** While the in-app kids wall (MelnoVanWebActivity) is open, the fallback watcher leaves it in front. */
    @Test
    public void fallbackWatcherLeavesTheKidsWallInFront() {
        HomeGuardService.runningInstance = null;
        app.policy4.AppState.started.set(false);
        app.policy4.AppState.startedAt = 0L;
        org.robolectric.android.controller.ActivityController<app.orchard.tv.ui.policy.MelnoVanWebActivity> wall =
                Robolectric.buildActivity(app.orchard.tv.ui.policy.MelnoVanWebActivity.class).create();
        try {
            Robolectric.buildActivity(MainActivity.class).setup();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0L, app.policy4.AppState.startedAt);
        } finally {
            wall.destroy();
        }
    }

    /**
     * While a session counts down, the bound guard shows its countdown ring over the front app, its
     * window holding the whole label the ring draws ('1800s' for a half-hour session, wider than
     * the 30 dp ring at TV size); the end takes it off.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the legacy Paint measures a text as one pixel a character
    @Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
    public void guardShowsTheCountdownWhileASessionRuns() {
        LocalPolicyTest.startWithRules();
        ServiceController<HomeGuardService> guard = Robolectric.buildService(HomeGuardService.class).create();
        try {
            guard.get().onServiceConnected();
            PolicyManager.startSession(PolicyManager.INSTANCE, 1800, 0);
            shadowOf(Looper.getMainLooper()).idle();
            CountdownRingView ring = guard.get().ringView;
            assertNotNull(ring);
            assertTrue(ring.state.remainingSeconds > 0 && ring.state.totalSeconds == LocalPolicyTest.ui().totalSeconds);
            assertTrue(ring.getWidth() >= ring.textPaint.measureText(ring.state.seconds + "s"));
            // The progress arc shows light over the dark disc: drawn into a bitmap, the arc's start at
            // twelve o'clock (top centre of its bounds, clear of the centred seconds text) is light.
            Bitmap drawn = Bitmap.createBitmap(ring.getWidth(), ring.getHeight(), Bitmap.Config.ARGB_8888);
            ring.draw(new Canvas(drawn));
            int arc = drawn.getPixel((int) ring.arcBounds.centerX(), (int) ring.arcBounds.top);
            assertTrue("arc pixel " + Integer.toHexString(arc), Color.luminance(arc) > 0.5f);
            LocalPolicy.INSTANCE.endSession();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(guard.get().ringView);
        } finally {
            LocalPolicy.INSTANCE.endSession(); // as in screenOffHeardByTheGuardPausesTheSession: none left running
            guard.destroy();
        }
    }

    /** The screen going off, as the bound guard hears it, pauses the running session; coming back on resumes it. */
    @Test
    public void screenOffHeardByTheGuardPausesTheSession() {
        LocalPolicyTest.startWithRules();
        ServiceController<HomeGuardService> guard = Robolectric.buildService(HomeGuardService.class).create();
        try {
            guard.get().onServiceConnected();
            PolicyManager.startSession(PolicyManager.INSTANCE, 600, 0);
            // Held against the guard clock: Robolectric's screen stays on, so its next tick resumes the session.
            synchronized (LocalPolicy.INSTANCE) {
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
                shadowOf(Looper.getMainLooper()).idle();
                assertTrue(LocalPolicy.session.isPaused());
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
                shadowOf(Looper.getMainLooper()).idle();
                assertFalse(LocalPolicy.session.isPaused());
            }
        } finally {
            LocalPolicy.INSTANCE.endSession(); // a session left running would refuse the next test class's starts (BUSY)
            guard.destroy();
        }
    }

    /** Boot completed heard twice after the guard's bind takes a stock home back once at each boot check, not once per broadcast. */
    @Test
    public void bootCompletedHeardTwiceTakesHomeBackOncePerCheck() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installHome(app, new ComponentName(STOCK, STOCK + ".Home"));
        ServiceController<HomeGuardService> guard = Robolectric.buildService(HomeGuardService.class).create();
        try {
            guard.get().onServiceConnected();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31)); // the bind's own boot checks are over
            showWindow(guard.get(), STOCK, STOCK + ".Home");
            for (int i = 0; i < 2; i++) {
                app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
            }
            shadowOf(Looper.getMainLooper()).idle();
            awaitBootWork();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1000)); // the takeover 300 ms after the boot
            while (shadowOf(app).getNextStartedActivity() != null) { }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600)); // the first boot check, at 1.5 s
            int homes = 0;
            for (Intent started; (started = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (started.hasCategory(Intent.CATEGORY_HOME)) homes++;
            }
            assertEquals(1, homes);
        } finally {
            guard.destroy();
        }
    }

    /**
     * Waits until the boot receiver's work on its "AerialBoot" thread has ended (and with it the
     * broadcast it holds open with goAsync), turning the main looper meanwhile, so nothing of it
     * runs on after the test's checks.
     */
    private static void awaitBootWork() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("AerialBoot")) {
                for (int i = 0; i < 1200 && thread.isAlive(); i++) {
                    shadowOf(Looper.getMainLooper()).idle();
                    thread.join(50L);
                }
                assertFalse("the boot work is still running", thread.isAlive());
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window of an app's activity comes up, as the system tells the bound guard. */
    private static void showWindow(HomeGuardService service, String pkg, String cls) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(pkg);
        event.setClassName(cls);
        service.onAccessibilityEvent(event);
    }

    /** Installs another app's HOME activity (a stock launcher, a fallback home). */
    private static void installHome(Application app, ComponentName home) {
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(home);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(home,
                new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT); }});
    }
}
