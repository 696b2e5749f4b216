package app.policy4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPackageManager;

import app.orchard.tv.MainActivity;
import app.policy.ActiveState;
import app.policy.AppScope;
import app.policy.DataSource;
import app.policy.EndReason3;
import app.policy.FocusAction;
import app.policy.KeyValueStore;
import app.policy.LocalRuleSets;
import app.policy.StudyFocusEvent;
import app.policy.PolicyStore;
import app.policy.PolicyUiState;
import app.policy.RuleUsageEvent;
import app.policy.TvPolicy;
import app.policy.UsageEventType;
import app.policy2.LocalPolicy;
import app.policy2.LocalPolicyTest;
import app.prefs.CloudModePrefs;
import app.storage.StudyFocusStorage;
import app.store.RemotePolicyCache;
import app.weather.WeatherRepository;
import backend.BackendServer;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.test.TestCoroutineDispatchersKt;
import kotlinx.coroutines.test.TestCoroutineScheduler;
import remote.ControlServerTest;

/**
 * The cloud link, against the backend stand-in and mosquitto on 127.0.0.1. The tests run in order:
 * the TV enrolls, is bound, syncs its grant, counts it down, then takes signed commands.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A sandbox of its own (org.json is time-free, so instrumenting it changes nothing else): a class
// that started MainActivity in a shared one leaves the engines' process state behind.
@Config(instrumentedPackages = "org.json")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class CloudLinkTest {
    static BackendServer backend;
    static String deviceNo;
    /** How long a command's reply may take over MQTT (the first command loads the handler's classes). */
    static final long REPLY_BUDGET_MS = 60_000L;
    /** The cues CueHub hands on, as a collector of its flow sees them (the flow keeps none). */
    static final java.util.List<Object> cues = new java.util.concurrent.CopyOnWriteArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start();
            kotlinx.coroutines.flow.FlowKt.launchIn(kotlinx.coroutines.flow.FlowKt.onEach(app.policy.CueHub.cueFlow, (cue, continuation) -> {
                cues.add(cue);
                return kotlin.Unit.INSTANCE;
            }), CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getUnconfined()));
        }
        System.setProperty("orchard.control.port", "0"); // the web admin the start opens, on a free port
    }

    /**
     * The program's start: MainActivity as the launcher. Robolectric clears preferences between
     * tests, so once the TV is bound its persisted cloud mode is put back first.
     */
    static MainActivity launch() {
        return launched().get();
    }

    /** launch(), with the controller that takes the home through its lifecycle. */
    static ActivityController<MainActivity> launched() {
        // A PIN left by an older install in the legacy "policy" preferences: the key-value store
        // migrates it on first start, so TvPolicy finds a PIN and does not seed one (the PBKDF2
        // name is blank). Its hash is never checked here.
        RuntimeEnvironment.getApplication().getSharedPreferences("policy", 0).edit()
                .putString("pin_salt", "00112233445566778899aabbccddeeff").putString("pin_hash", "legacy").commit();
        if (deviceNo != null && TvPolicy.INSTANCE.getStateFlow().getValue().bound) {
            CloudModePrefs.INSTANCE.setCloudMode(RuntimeEnvironment.getApplication(), true);
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        deviceNo = state().deviceNo;
        return controller;
    }

    static PolicyUiState state() {
        return TvPolicy.INSTANCE.getStateFlow().getValue();
    }

    static void await(String what, BooleanSupplier condition) throws InterruptedException {
        // Counted in sleeps: Robolectric's clock stands still while the looper is idle.
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            if (tries > 1600) {
                throw new AssertionError("timed out waiting for " + what);
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    /**
     * Calls a Kotlin member by its source name (the JVM name of one that returns a Result carries
     * a suffix), inside runBlocking when it suspends; returns the success value or throws the
     * failure.
     */
    static Object kt(Object target, String name, Object... args) throws Throwable {
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(name) && !method.getName().startsWith(name + "-")) {
                continue;
            }
            int count = method.getParameterCount();
            Object result;
            if (count == args.length) {
                result = method.invoke(target, args);
            } else if (count == args.length + 1) {
                result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                    Object[] all = Arrays.copyOf(args, args.length + 1);
                    all[args.length] = continuation;
                    try {
                        return method.invoke(target, all);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                });
            } else {
                continue;
            }
            if (result instanceof kotlin.Result) {
                result = kotlin.Result.class.getMethod("unbox-impl").invoke(result);
            }
            if (result instanceof kotlin.Result.Failure) {
                throw ((kotlin.Result.Failure) result).exception;
            }
            return result;
        }
        throw new NoSuchMethodException(name);
    }

    static JSONObject grant(int recordId, long total, long cost) throws Exception {
        return new JSONObject().put("recordId", recordId).put("status", 1).put("totalOrderTime", total)
                .put("costTime", cost).put("validEndTime", "23:59:00").put("currentTime", "00:00:00")
                .put("userName", "Mia").put("accessMode", "SCREEN");
    }

    @Test
    public void d01_enrollsAndShowsThePairingCode() throws Throwable {
        launch();
        LinkState link = (LinkState) kt(ProtectionRepository.INSTANCE, "enrollDevice", deviceNo, null);
        assertFalse(link.bound);
        assertTrue(link.pairCode.code.matches("\\d{6}"));
        assertTrue(ProtectionRepository.buildBindUri(deviceNo, link.pairCode.code).endsWith("&pairCode=" + link.pairCode.code + "&v=2"));
        // While the parent has not scanned it, the status check still shows the code.
        LinkState waiting = (LinkState) kt(ProtectionRepository.INSTANCE, "checkEnrollStatus", deviceNo, TvPolicy.INSTANCE.getDeviceToken());
        assertFalse(waiting.bound);
        assertEquals(link.pairCode.code, waiting.pairCode.code);
        backend.bind(deviceNo);
        LinkState bound = (LinkState) kt(ProtectionRepository.INSTANCE, "checkEnrollStatus", deviceNo, TvPolicy.INSTANCE.getDeviceToken());
        assertTrue(bound.active && bound.bound);
        // A bound TV enrolls again only with its current token: without it the backend refuses it
        // (HTTP 401), and for ten seconds after a failure no enrollment is sent.
        ExchangeException refused = org.junit.Assert.assertThrows(ExchangeException.class, () -> kt(ProtectionRepository.INSTANCE, "enrollDevice", deviceNo, null));
        assertEquals(401, refused.getApiCode());
        int enrolls = backend.requestsTo("/devices/enroll").size();
        org.junit.Assert.assertThrows(java.io.IOException.class, () -> kt(ProtectionRepository.INSTANCE, "enrollDevice", deviceNo, TvPolicy.INSTANCE.getDeviceToken()));
        assertEquals(enrolls, backend.requestsTo("/devices/enroll").size());
        ProtectionRepository.INSTANCE.setEnrollCooldownUntil(0L); // the ten seconds past
        assertTrue(((LinkState) kt(ProtectionRepository.INSTANCE, "enrollDevice", deviceNo, TvPolicy.INSTANCE.getDeviceToken())).bound);
    }

    @Test
    public void d02_startupBindingCheckReportsTheBoundDevice() throws Throwable {
        kt(ProtectionRepository.INSTANCE, "onBindingConfirmed", deviceNo);
        assertTrue(state().bound);
        // A restart: the start puts the saved cloud mode back and runs the check (once a process).
        // A new process begins with no engine in charge.
        ProtectionRepository.INSTANCE.getStarted().set(false);
        PolicyManager.dataSource = DataSource.NONE;
        launch();
        assertEquals(DataSource.CLOUD, PolicyManager.dataSource);
        await("device info", () -> backend.device(deviceNo).info != null);
        assertEquals(deviceNo, backend.device(deviceNo).info.getString("deviceNo"));
        await("password sync", () -> !backend.requestsTo("/devices/current/password").isEmpty());
    }

    @Test
    public void d03_reconcileLoopSyncsTheGrant() throws Exception {
        // A grant (REDEEM) policy comes with the grant, so the sessions stay TvPolicy's. Both change
        // under the backend's lock, so no config reply carries the grant without the policy.
        JSONObject policy = new JSONObject().put("mode", "REDEEM").put("configVersion", 3)
                .put("ruleSets", PolicyStore.encodeRuleSets(LocalRuleSets.fromRules(LocalPolicyTest.rules())));
        synchronized (backend) {
            backend.device(deviceNo).policy = policy;
            backend.device(deviceNo).grant = grant(7, 600, 0);
        }
        int cued = cues.size();
        TvPolicy.INSTANCE.requestReconcile();
        await("pending grant", () -> state().sessionState == ActiveState.PENDING);
        await("grant ready cue", () -> cues.stream().skip(cued).anyMatch(app.policy.CueEvent.GRANT_READY::equals));
        assertEquals(600, state().totalSeconds);
        assertEquals("Mia", state().userName);
        assertEquals(3L, TvPolicy.INSTANCE.getRemoteFlow().getValue().configVersion);
        // Kept for the next start.
        assertEquals(3L, RemotePolicyCache.INSTANCE.parse(KeyValueStore.getString("remote_policy_v1", null)).configVersion);
    }

    @Test
    public void d04_countsTheSessionDownAndSettlesIt() throws Throwable {
        startCloudSession(7, 600);
        // No fetch runs while the TV settles: one that read the grant before the settlement closed
        // it would bring the record back as a new session.
        withReconcilesHeld(() -> {
            TvPolicy.INSTANCE.onTick();
            TvPolicy.INSTANCE.onTick();
            assertEquals(538, state().remainingSeconds);
            kt(TvPolicy.INSTANCE, "runCall");
            assertEquals(ActiveState.IDLE, state().sessionState);
        });
        awaitReconcileDone();
        JSONObject record = backend.usageRecords.get(backend.usageRecords.size() - 1);
        assertEquals(7, record.getInt("recordId"));
        assertEquals(62, record.getLong("duration"));
        assertTrue(record.getBoolean("isTimeout"));
    }

    /**
     * The bound guard's front watch leaves an app in front while the cloud's grant session runs,
     * and sends it back home once the session ends (PolicyManager.checkLaunch).
     */
    @Test
    public void d04c_theGuardsFrontWatchLeavesTheAppDuringTheCloudSession() throws Exception {
        ShadowPackageManager packages = Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName stock = new ComponentName("com.example.stocklauncher", "com.example.stocklauncher.Home");
        packages.addActivityIfNotPresent(stock);
        packages.addIntentFilterForActivity(stock, new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT); }});
        ComponentName cartoons = new ComponentName("com.example.cartoons", "com.example.cartoons.Main");
        packages.addActivityIfNotPresent(cartoons);
        packages.addIntentFilterForActivity(cartoons, new IntentFilter(Intent.ACTION_MAIN) {{ addCategory(Intent.CATEGORY_LAUNCHER); }});
        startCloudSession(10, 600);
        org.robolectric.android.controller.ServiceController<app.orchard.tv.guard.HomeGuardService> guard = boundGuard();
        try {
            assertNull(frontWatchSendsHome(guard.get(), cartoons));
            endCloudSession();
            assertNotNull(frontWatchSendsHome(guard.get(), cartoons));
        } finally {
            endCloudSession();
            guard.destroy();
        }
    }

    /** The bound guard shows the cloud grant session's countdown ring over the front app, and takes it off at the end. */
    @Test
    public void d04d_theGuardShowsTheCloudSessionsCountdown() throws Exception {
        startCloudSession(11, 600);
        org.robolectric.android.controller.ServiceController<app.orchard.tv.guard.HomeGuardService> guard = boundGuard();
        try {
            await("countdown ring", () -> guard.get().ringView != null);
            assertEquals(600, guard.get().ringView.state.totalSeconds);
            endCloudSession();
            await("ring gone", () -> guard.get().ringView == null);
        } finally {
            endCloudSession();
            guard.destroy();
        }
    }

    /** The home's tiles lose their locked look while the cloud grant session runs and take it back at its end (HomeTask 9). */
    @Test
    public void d04e_theHomeTilesOpenUpWithTheCloudSession() throws Exception {
        app.orchard.tv.HomeScreenTest.install("com.example.cartoons", "Cartoons");
        app.sync.HomeViewModel home = launch().getViewModel();
        await("locked tile", () -> Boolean.FALSE.equals(tileHasArt(home, "com.example.cartoons")));
        try {
            startCloudSession(12, 600);
            await("open tile", () -> Boolean.TRUE.equals(tileHasArt(home, "com.example.cartoons")));
            endCloudSession();
            await("locked again", () -> Boolean.FALSE.equals(tileHasArt(home, "com.example.cartoons")));
        } finally {
            endCloudSession();
        }
    }

    /**
     * With no guard bound, the fallback lock watcher pokes the cloud link's ticker every third
     * second: the session still counts real seconds, also when a poke follows a tick or another
     * poke within a period; half a minute of counting sends the cloud a heartbeat of the seconds
     * used.
     */
    @Test
    public void d04f_theLockWatchersPokesCountNoSecondTwice() throws Exception {
        startCloudSession(13, 600);
        try {
            TvPolicy.pokeTicker(); // the test's looper starts empty: this sets the ticker going
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
            long before = state().remainingSeconds;
            TvPolicy.pokeTicker(); // two pokes within a period bring the next two ticks forward
            TvPolicy.pokeTicker();
            AppState.startedAt = 0L; // no raise yet, as in a new process (the throttle's time outlives a test's clock)
            AppState.mainHandler.post(new GuardPoller(1)); // the watcher, as AppState.start posts it
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(before - 3, state().remainingSeconds); // its poke runs the due tick at once, the clock standing still
            for (int second = 0; second < 31; second++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            }
            assertEquals(before - 31, state().remainingSeconds);
            await("heartbeat", () -> backend.usageRecords.stream().anyMatch(record -> record.optInt("recordId") == 13 && !record.optBoolean("isTimeout")));
            // One heartbeat in the 36 seconds counted since the session began, of the seconds used
            // by then: more than the grant's 60 used before, at most those used now.
            java.util.List<JSONObject> beats = new java.util.ArrayList<>();
            backend.usageRecords.stream().filter(record -> record.optInt("recordId") == 13 && !record.optBoolean("isTimeout")).forEach(beats::add);
            assertEquals(1, beats.size());
            long used = beats.get(0).getLong("duration");
            assertTrue(used + " used", used > 60 && used <= 600 - state().remainingSeconds);
        } finally {
            endCloudSession();
        }
    }

    /**
     * The cloud session ends when its grant's validity window closes, long before its time is used
     * up, and is settled. A window given with dates runs on past midnight; a bare clock already
     * past leaves none.
     */
    @Test
    public void d04g_theCloudSessionEndsWhenItsGrantsWindowCloses() throws Throwable {
        backend.device(deviceNo).grant = grant(22, 600, 0).put("validEndTime", "2026-12-21 00:30:00").put("currentTime", "2026-12-20 23:00:00");
        TvPolicy.INSTANCE.requestReconcile();
        awaitReconcileDone();
        try {
            assertEquals(22, recordOf(TvPolicy.INSTANCE.getCloudFlow().getValue()));
            assertEquals(Long.valueOf(5400L), TvPolicy.INSTANCE.getCloudFlow().getValue().validWindowSeconds);
        } finally {
            endCloudSession();
        }
        assertEquals(Long.valueOf(0L), ProtectionRepository.INSTANCE.parseConfigSnapshot(
                grant(23, 600, 0).put("validEndTime", "21:30:00").put("currentTime", "21:30:05")).validWindowSeconds);
        backend.device(deviceNo).grant = grant(14, 600, 60).put("validEndTime", "00:00:03");
        TvPolicy.INSTANCE.requestReconcile();
        await("active session", () -> state().sessionState == ActiveState.ACTIVE && recordOf(TvPolicy.INSTANCE.getCloudFlow().getValue()) == 14);
        try {
            withReconcilesHeld(() -> {
                TvPolicy.pokeTicker();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(4));
                assertEquals(ActiveState.IDLE, state().sessionState);
            });
            await("settlement", () -> backend.usageRecords.stream().anyMatch(record -> record.optInt("recordId") == 14 && record.optBoolean("isTimeout")));
        } finally {
            endCloudSession();
        }
    }

    /** The cloud session does not count while the screen is off. */
    @Test
    public void d04h_theCloudSessionStandsStillWhileTheScreenIsOff() throws Exception {
        startCloudSession(15, 600);
        android.os.PowerManager power = RuntimeEnvironment.getApplication().getSystemService(android.os.PowerManager.class);
        Shadows.shadowOf(power).setIsInteractive(false);
        try {
            TvPolicy.pokeTicker();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            long before = state().remainingSeconds;
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
            assertEquals(before, state().remainingSeconds);
        } finally {
            Shadows.shadowOf(power).setIsInteractive(true);
            endCloudSession();
        }
    }

    /** A new grant from the cloud replaces the running session, whose used time is settled first. */
    @Test
    public void d04i_aNewGrantSettlesTheSessionItReplaces() throws Exception {
        startCloudSession(16, 600);
        try {
            startCloudSession(17, 600);
            await("settlement", () -> backend.usageRecords.stream().anyMatch(record -> record.optInt("recordId") == 16 && record.optBoolean("isTimeout")));
        } finally {
            endCloudSession();
        }
    }

    /**
     * The process killed during the cloud's grant session, after its last save and with the
     * settlement of an earlier record stored but not sent: the next start takes the session back as
     * saved, the cloud's grant of the same record counts on from there, and the settlement left
     * behind is sent and cleared.
     */
    @Test
    public void d04j_aRestartDuringTheCloudSessionCountsOnAndSendsWhatWasLeft() throws Throwable {
        startCloudSession(19, 600);
        try {
            withReconcilesHeld(() -> {
                TvPolicy.INSTANCE.onTick();
                TvPolicy.INSTANCE.persistSession(); // its last save (every fifth tick): 539 left
                KeyValueStore.putInt(20, "pending_settle_record_id");
                KeyValueStore.putLong(77L, "pending_settle_seconds");
                TvPolicy.INSTANCE.onTick(); // counted, never saved
                // A new process: the cloud link reads its state from the store again.
                reconcileField("stateLoaded").setBoolean(null, false);
                TvPolicy.INSTANCE.initialize(RuntimeEnvironment.getApplication(), true);
                assertEquals(ActiveState.ACTIVE, state().sessionState);
                assertEquals(539, state().remainingSeconds);
            });
            awaitReconcileDone();
            assertEquals(ActiveState.ACTIVE, state().sessionState);
            assertEquals(539, state().remainingSeconds);
            await("settlement left behind", () -> backend.usageRecords.stream().anyMatch(record -> record.optInt("recordId") == 20 && record.optLong("duration") == 77L));
            await("settlement cleared", () -> KeyValueStore.getInt("pending_settle_record_id", 0) == 0);
        } finally {
            endCloudSession();
        }
    }

    /** The cloud grants a session of total seconds, a tenth of them used (grant record id), and the TV runs it. */
    static void startCloudSession(int record, long total) throws Exception {
        backend.device(deviceNo).grant = grant(record, total, total / 10);
        TvPolicy.INSTANCE.requestReconcile();
        await("active session", () -> state().sessionState == ActiveState.ACTIVE && state().totalSeconds == total
                && recordOf(TvPolicy.INSTANCE.getCloudFlow().getValue()) == record);
    }

    /** The record of the grant the TV holds, 0 with none. */
    static int recordOf(app.policy.PolicyConfig grant) {
        return grant == null ? 0 : grant.recordId;
    }

    /**
     * The cloud takes its grant back and the TV's next reconcile ends the session. A fetch still
     * in flight may carry the old grant: the reconcile asked for here runs after it.
     */
    static void endCloudSession() throws Exception {
        backend.device(deviceNo).grant = null;
        TvPolicy.INSTANCE.requestReconcile();
        awaitReconcileDone();
        assertNotEquals(ActiveState.ACTIVE, state().sessionState);
    }

    /**
     * Waits until no reconcile runs or is asked for, so that no fetch in flight lands after the next
     * step. The flag that asks is read first: a reconcile clears it only while it runs, so once it
     * is clear and then nothing runs, the fetch that cleared it has been applied.
     */
    static void awaitReconcileDone() throws Exception {
        Field dirty = reconcileField("dirty");
        java.util.concurrent.atomic.AtomicBoolean running = reconcileGuard();
        await("reconcile done", () -> {
            try {
                return !dirty.getBoolean(null) && !running.get();
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }

    /**
     * Runs step while the test holds TvPolicy's single-flight reconcile guard, as a running
     * reconcile holds it: a fetch in flight ends first, and none starts until the step is done (the
     * reconcile loop skips its turn, as it does while a reconcile runs). One reconcile runs after
     * the step for whatever was asked for meanwhile.
     */
    static void withReconcilesHeld(ThrowingRunnable step) throws Throwable {
        java.util.concurrent.atomic.AtomicBoolean running = reconcileGuard();
        await("reconcile guard", () -> running.compareAndSet(false, true));
        try {
            step.run();
        } finally {
            running.set(false);
            TvPolicy.INSTANCE.requestReconcile();
        }
    }

    static java.util.concurrent.atomic.AtomicBoolean reconcileGuard() throws Exception {
        return (java.util.concurrent.atomic.AtomicBoolean) reconcileField("refreshInFlight").get(null);
    }

    static Field reconcileField(String name) throws Exception {
        Field field = TvPolicy.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** The guard service, created and connected as the system binds it. */
    static org.robolectric.android.controller.ServiceController<app.orchard.tv.guard.HomeGuardService> boundGuard() {
        org.robolectric.android.controller.ServiceController<app.orchard.tv.guard.HomeGuardService> guard =
                Robolectric.buildService(app.orchard.tv.guard.HomeGuardService.class).create();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(guard.get(), "onServiceConnected");
        return guard;
    }

    /** Whether the home row's tile for the package shows its art (a locked-down home drops it), null with no tile. */
    static Boolean tileHasArt(app.sync.HomeViewModel home, String packageName) {
        for (app.launcher.AppEntry entry : home.sources.getValue()) {
            if (entry.packageName.equals(packageName)) {
                return entry.art != null;
            }
        }
        return null;
    }

    /** The app comes to the front as usage stats tell it; what the guard started in answer, if anything. */
    public static Intent frontWatchSendsHome(app.orchard.tv.guard.HomeGuardService guard, ComponentName front) {
        android.app.Application application = RuntimeEnvironment.getApplication();
        while (Shadows.shadowOf(application).getNextStartedActivity() != null) { }
        Shadows.shadowOf((android.app.usage.UsageStatsManager) application.getSystemService(Context.USAGE_STATS_SERVICE)).addEvent(
                org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(front.getPackageName())
                        .setClass(front.getClassName()).setTimeStamp(System.currentTimeMillis() - 1)
                        .setEventType(android.app.usage.UsageEvents.Event.MOVE_TO_FOREGROUND).build());
        for (int i = 0; i < 2; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1100));
            Shadows.shadowOf(((android.os.Handler) guard.handlerLazy.getValue()).getLooper()).idle();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return Shadows.shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void d05_receivesASignedCommandOverMqtt() throws Exception {
        await("subscribed", PolicyMqtt.subscribed::get);
        // No record 99 runs, so the cancel is refused.
        backend.sendCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "c5")
                .put("data", new JSONObject().put("recordId", 99)));
        JSONObject reply = backend.awaitReply("c5", REPLY_BUDGET_MS);
        assertNotNull(reply);
        assertFalse(reply.getJSONObject("data").getBoolean("accepted"));
        // The grant the child is offered (record 18, none of it used) is withdrawn by its cancel.
        backend.device(deviceNo).grant = grant(18, 600, 0);
        TvPolicy.INSTANCE.requestReconcile();
        await("pending grant", () -> state().sessionState == ActiveState.PENDING);
        try {
            backend.sendCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "c5c")
                    .put("data", new JSONObject().put("recordId", 18)));
            JSONObject cancelled = backend.awaitReply("c5c", REPLY_BUDGET_MS).getJSONObject("data");
            assertTrue(cancelled.getBoolean("accepted"));
            assertEquals("SESSION_CANCELED", cancelled.getString("status"));
        } finally {
            endCloudSession();
        }
        // A cancel reports no usage.
        assertTrue(backend.usageRecords.stream().noneMatch(record -> record.optInt("recordId") == 18));
    }

    @Test
    public void d05b_dropsABadSignatureAndAnExpiredCommand() throws Exception {
        JSONObject forged = backend.sendCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "ok"));
        JSONObject tampered = backend.signCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "bad"),
                System.currentTimeMillis(), System.currentTimeMillis() + 60_000L);
        tampered.put("sig", forged.getString("sig"));
        backend.publish(deviceNo, tampered);
        long past = System.currentTimeMillis() - 700_000L;
        JSONObject old = backend.signCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "old"), past, past + 500_000L);
        backend.publish(deviceNo, old);
        long now = System.currentTimeMillis();
        // The old command with fresh times outside its signed payload.
        backend.publish(deviceNo, new JSONObject(old.toString()).put("issuedAt", now).put("expiresAt", now + 60_000L));
        backend.publish(deviceNo, backend.signCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "long"), now, now + 700_000L));
        backend.publish(deviceNo, backend.signCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "early"), now + 300_000L, now + 400_000L));
        backend.publish(deviceNo, backend.signCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "key"), now, now + 60_000L).put("keyId", "k-other"));
        backend.publish(deviceNo, backend.signCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "alg"), now, now + 60_000L).put("signatureAlg", "SHA1withECDSA"));
        backend.publish(deviceNo, backend.signCommand("tv-other", new JSONObject().put("command", "cancel_session").put("correlationId", "device"), now, now + 60_000L));
        // Addressed to this TV outside, signed for another.
        backend.publish(deviceNo, backend.signCommand("tv-other", new JSONObject().put("command", "cancel_session").put("correlationId", "signed"), now, now + 60_000L).put("deviceNo", deviceNo));
        backend.publish(deviceNo, forged); // a replay of a command already run
        backend.publish(deviceNo, new JSONObject(forged.toString()).put("commandId", "cmd-again")); // the replay under another id outside its payload
        backend.sendCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "after"));
        assertNotNull(backend.awaitReply("after", REPLY_BUDGET_MS));
        for (String dropped : new String[] {"bad", "old", "long", "early", "key", "alg", "device", "signed"}) {
            assertNull(dropped, backend.awaitReply(dropped, 0L));
        }
        assertEquals(1, backend.replies.stream().filter(reply -> reply.optString("correlationId").equals("ok")).count());
    }

    /** The parent's pause_guard and start_guard over MQTT open and end the cloud link's override and cue both. */
    @Test
    public void d05c_guardCommandsCueTheCloudOverride() throws Exception {
        assertFalse(PolicyManager.hostedRule);
        // A pause signed more than a minute ago is neither run nor answered (commands are handled in turn).
        long past = System.currentTimeMillis() - 61_000L;
        backend.publish(deviceNo, backend.signCommand(deviceNo, new JSONObject().put("command", "pause_guard").put("correlationId", "c5q"), past, past + 120_000L));
        backend.sendCommand(deviceNo, new JSONObject().put("command", "pause_guard").put("correlationId", "c5p"));
        assertTrue(backend.awaitReply("c5p", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
        assertNull(backend.awaitReply("c5q", 0L));
        assertEquals(app.policy.GuardPhase.PARENT_OVERRIDE, state().guardState);
        assertEquals(app.policy.CueEvent.TEMP_UNLOCK, lastCue());
        backend.sendCommand(deviceNo, new JSONObject().put("command", "start_guard").put("correlationId", "c5s"));
        assertTrue(backend.awaitReply("c5s", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
        assertEquals(app.policy.GuardPhase.ENFORCING, state().guardState);
        assertEquals(app.policy.CueEvent.GUARD_RESUMED, lastCue());
    }

    /**
     * The parent's start_single_session under the cloud's grant policy: the cloud link runs the
     * sessions, so the local engine takes no grant and the phone is not told that time started;
     * a force unlock, which lifts the local engine's lock, is refused too.
     */
    @Test
    public void d05d_aSingleSessionOutsideHostedRulesIsRefused() throws Exception {
        assertTrue(PolicyManager.cloudGrant());
        app.policy2.LocalPolicy.INSTANCE.setRules(LocalPolicyTest.rules()); // the parent's rules from before the binding
        backend.sendCommand(deviceNo, new JSONObject().put("command", "start_single_session").put("correlationId", "c5t")
                .put("data", new JSONObject().put("durationMinutes", 10)));
        assertFalse(backend.awaitReply("c5t", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
        assertNull(app.policy2.LocalPolicy.pendingGrant);
        // Nor is there a force lock of the local engine to lift.
        backend.sendCommand(deviceNo, new JSONObject().put("command", "force_unlock").put("correlationId", "c5u"));
        assertFalse(backend.awaitReply("c5u", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
    }

    /** The parent's status check and a config change over MQTT each make the TV fetch its config at once. */
    @Test
    public void d05e_aStatusCheckAndAConfigChangeFetchTheConfig() throws Exception {
        awaitReconcileDone();
        int fetches = backend.requestsTo("/config").size();
        backend.sendCommand(deviceNo, new JSONObject().put("command", "request_status_check").put("correlationId", "c5r"));
        assertTrue(backend.awaitReply("c5r", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
        await("status check fetch", () -> backend.requestsTo("/config").size() > fetches);
        awaitReconcileDone();
        int changed = backend.requestsTo("/config").size();
        backend.sendCommand(deviceNo, new JSONObject().put("method", "config_changed"));
        await("config change fetch", () -> backend.requestsTo("/config").size() > changed);
    }

    static Object lastCue() {
        return cues.isEmpty() ? null : cues.get(cues.size() - 1);
    }

    @Test
    public void d06_stopSessionCommandEndsTheRunningSession() throws Throwable {
        startCloudSession(8, 300);
        // The settlement finds the backend down (503, no body): the record is kept for the next
        // config fetch once the backend is back.
        backend.outages.put("/api/v1/usage-records", 503);
        try {
            // The cloud closes the grant and sends the stop. No fetch runs until the TV has stopped:
            // one that saw the closed grant would end the session first (and the stop would be
            // refused), one that saw the open grant would bring the record back after the stop.
            withReconcilesHeld(() -> {
                backend.device(deviceNo).grant = null;
                backend.sendCommand(deviceNo, new JSONObject().put("command", "stop_session").put("correlationId", "c6")
                        .put("data", new JSONObject().put("recordId", 8)));
                JSONObject reply = backend.awaitReply("c6", REPLY_BUDGET_MS);
                assertTrue(reply.getJSONObject("data").getBoolean("accepted"));
                await("idle", () -> state().sessionState == ActiveState.IDLE);
            });
            await("refused settlement", () -> backend.refused.contains("/api/v1/usage-records"));
            awaitReconcileDone();
        } finally {
            backend.outages.clear();
        }
        assertEquals(8, KeyValueStore.getInt("pending_settle_record_id", 0));
        TvPolicy.INSTANCE.requestReconcile();
        // A parent stop settles the time the session used, once: the next fetches do not send it again.
        await("settlement", () -> backend.usageRecords.stream().anyMatch(record -> record.optInt("recordId") == 8 && record.optBoolean("isTimeout")));
        awaitReconcileDone();
        long settled = backend.usageRecords.stream().filter(record -> record.optInt("recordId") == 8).count();
        TvPolicy.INSTANCE.requestReconcile();
        awaitReconcileDone();
        assertEquals(settled, backend.usageRecords.stream().filter(record -> record.optInt("recordId") == 8).count());
    }

    /**
     * The parent's set_activation under the cloud's rule policy (the rules hosted here): acked when
     * it names the TV's policy version and epoch, and the TV fetches its config; an older version is
     * refused.
     */
    @Test
    public void d06b_setActivationIsAckedForTheTvsPolicyVersion() throws Throwable {
        withHostedRules(() -> {
            long version = TvPolicy.INSTANCE.getRemoteFlow().getValue().configVersion;
            long epoch = ((PolicyUiState) PolicyManager.uiState.getValue()).policyEpoch;
            int fetches = backend.requestsTo("/config").size();
            backend.sendCommand(deviceNo, new JSONObject().put("command", "set_activation").put("correlationId", "c6a")
                    .put("data", new JSONObject().put("activation", "manual").put("expectedVersion", version).put("expectedEpoch", epoch)));
            assertTrue(backend.awaitReply("c6a", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
            await("config fetch", () -> backend.requestsTo("/config").size() > fetches);
            backend.sendCommand(deviceNo, new JSONObject().put("command", "set_activation").put("correlationId", "c6v")
                    .put("data", new JSONObject().put("activation", "MANUAL").put("expectedVersion", version - 1).put("expectedEpoch", epoch)));
            assertFalse(backend.awaitReply("c6v", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
            // So is one for another policy epoch.
            backend.sendCommand(deviceNo, new JSONObject().put("command", "set_activation").put("correlationId", "c6p")
                    .put("data", new JSONObject().put("activation", "MANUAL").put("expectedVersion", version).put("expectedEpoch", epoch - 1)));
            assertFalse(backend.awaitReply("c6p", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
        }, () -> { });
    }

    /**
     * The parent's start_session under hosted rules offers the child a pending grant of its length
     * (SESSION_PENDING); one for an older policy epoch is refused with that reason, one whose
     * package scope is no list of names as an invalid scope, one signed more than a minute ago as
     * expired; a force lock signed more than a minute ago is told it expired.
     */
    @Test
    public void d06c_startSessionOffersThePendingGrant() throws Throwable {
        withHostedRules(() -> {
            long epoch = app.policy2.LocalPolicy.epoch;
            // A session the cloud has recorded (a record id) is pending there: the TV fetches it
            // and offers nothing of its own.
            backend.sendCommand(deviceNo, new JSONObject().put("command", "start_session").put("correlationId", "c6r")
                    .put("data", new JSONObject().put("durationSeconds", 600).put("expectedEpoch", epoch).put("recordId", 21)));
            assertEquals("SESSION_PENDING", backend.awaitReply("c6r", REPLY_BUDGET_MS).getJSONObject("data").getString("status"));
            assertNull(app.policy2.LocalPolicy.pendingGrant);
            backend.sendCommand(deviceNo, new JSONObject().put("command", "start_session").put("correlationId", "c6e")
                    .put("data", new JSONObject().put("durationSeconds", 600).put("expectedEpoch", epoch - 1)));
            JSONObject stale = backend.awaitReply("c6e", REPLY_BUDGET_MS).getJSONObject("data");
            assertFalse(stale.getBoolean("accepted"));
            assertEquals("STALE_EPOCH", stale.getString("reason"));
            // A package scope that is not a list of names is refused as an invalid scope.
            backend.sendCommand(deviceNo, new JSONObject().put("command", "start_session").put("correlationId", "c6i")
                    .put("data", new JSONObject().put("durationSeconds", 600).put("expectedEpoch", epoch).put("allowedPackages", "x")));
            JSONObject scope = backend.awaitReply("c6i", REPLY_BUDGET_MS).getJSONObject("data");
            assertFalse(scope.getBoolean("accepted"));
            assertEquals("INVALID_SCOPE", scope.getString("reason"));
            assertNull(app.policy2.LocalPolicy.pendingGrant);
            // Signed more than a minute ago: refused as expired.
            long now = System.currentTimeMillis();
            backend.publish(deviceNo, backend.signCommand(deviceNo, new JSONObject().put("command", "start_session").put("correlationId", "c6x")
                    .put("data", new JSONObject().put("durationSeconds", 600).put("expectedEpoch", epoch)), now - 61_000L, now + 60_000L));
            assertEquals("EXPIRED", backend.awaitReply("c6x", REPLY_BUDGET_MS).getJSONObject("data").optString("reason"));
            // A force lock signed more than a minute ago: its result tells the parent it expired.
            backend.publish(deviceNo, backend.signCommand(deviceNo, new JSONObject().put("command", "force_lock").put("correlationId", "c6f")
                    .put("data", new JSONObject().put("durationMinutes", 30)), now - 61_000L, now + 60_000L));
            assertEquals("命令已过期，请重新操作", backend.awaitReply("c6f", REPLY_BUDGET_MS).getString("message"));
            backend.sendCommand(deviceNo, new JSONObject().put("command", "start_session").put("correlationId", "c6g")
                    .put("data", new JSONObject().put("durationSeconds", 600).put("expectedEpoch", epoch)
                            .put("allowedPackages", new JSONArray().put("com.example.cartoons"))));
            JSONObject reply = backend.awaitReply("c6g", REPLY_BUDGET_MS).getJSONObject("data");
            assertTrue(reply.getBoolean("accepted"));
            assertEquals("SESSION_PENDING", reply.getString("status"));
            assertEquals(600L, app.policy2.LocalPolicy.pendingGrant.durationSeconds);
            assertEquals(ActiveState.PENDING, ((PolicyUiState) PolicyManager.uiState.getValue()).sessionState);
            // A stop signed more than a minute ago is refused as expired; the parent's cancel
            // withdraws the pending grant; a single session of minutes offers a new one, unless it
            // too was signed more than a minute ago.
            long later = System.currentTimeMillis();
            backend.publish(deviceNo, backend.signCommand(deviceNo, new JSONObject().put("command", "stop_session").put("correlationId", "c6s"),
                    later - 61_000L, later + 60_000L));
            assertEquals("EXPIRED", backend.awaitReply("c6s", REPLY_BUDGET_MS).getJSONObject("data").optString("reason"));
            backend.sendCommand(deviceNo, new JSONObject().put("command", "cancel_session").put("correlationId", "c6k"));
            assertTrue(backend.awaitReply("c6k", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
            assertNull(app.policy2.LocalPolicy.pendingGrant);
            backend.publish(deviceNo, backend.signCommand(deviceNo, new JSONObject().put("command", "start_single_session").put("correlationId", "c6j")
                    .put("data", new JSONObject().put("durationMinutes", 5)), later - 61_000L, later + 60_000L));
            assertFalse(backend.awaitReply("c6j", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
            assertNull(app.policy2.LocalPolicy.pendingGrant);
            backend.sendCommand(deviceNo, new JSONObject().put("command", "start_single_session").put("correlationId", "c6m")
                    .put("data", new JSONObject().put("durationMinutes", 5)));
            assertTrue(backend.awaitReply("c6m", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
            assertEquals(300L, app.policy2.LocalPolicy.pendingGrant.durationSeconds);
        }, () -> PolicyManager.cancelFruitSession(0));
    }

    /**
     * The parent's start_parent_override under hosted rules opens the guard for the time asked, a
     * minute at least; under the cloud's grant policy it is refused and nothing opens.
     */
    @Test
    public void d06d_startParentOverrideOpensTheGuardForItsTime() throws Throwable {
        backend.sendCommand(deviceNo, new JSONObject().put("command", "start_parent_override").put("correlationId", "c6n")
                .put("data", new JSONObject().put("durationSeconds", 30)));
        assertFalse(backend.awaitReply("c6n", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
        assertFalse(PolicyManager.isRelaxed());
        withHostedRules(() -> {
            backend.sendCommand(deviceNo, new JSONObject().put("command", "start_parent_override").put("correlationId", "c6o")
                    .put("data", new JSONObject().put("durationSeconds", 30)));
            assertTrue(backend.awaitReply("c6o", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
            assertEquals(app.policy.GuardPhase.PARENT_OVERRIDE, ((PolicyUiState) PolicyManager.uiState.getValue()).guardState);
            long left = app.policy2.LocalPolicy.parentOverrideUntil - System.currentTimeMillis();
            assertTrue(left > 55_000L && left <= 60_000L);
        }, () -> PolicyManager.grantUnlock(0L, false));
    }

    /**
     * Runs step under the cloud's rule policy, the rules hosted here; undo, still hosted, takes back
     * what step opened, then the grant policy comes back.
     */
    static void withHostedRules(ThrowingRunnable step, ThrowingRunnable undo) throws Throwable {
        JSONObject grantPolicy = backend.device(deviceNo).policy;
        long version = grantPolicy.getLong("configVersion");
        synchronized (backend) {
            backend.device(deviceNo).policy = new JSONObject(grantPolicy.toString()).put("mode", "RULE").put("configVersion", version + 1);
        }
        TvPolicy.INSTANCE.requestReconcile();
        await("hosted rules", () -> PolicyManager.hostedRule);
        try {
            step.run();
        } finally {
            undo.run();
            synchronized (backend) {
                backend.device(deviceNo).policy = new JSONObject(grantPolicy.toString()).put("configVersion", version + 2);
            }
            TvPolicy.INSTANCE.requestReconcile();
            await("grant policy", () -> !PolicyManager.hostedRule);
        }
    }

    @Test
    public void d07_refreshesMqttCredentialsAndTheSigningKey() throws Exception {
        await("credentials", () -> PolicyMqtt.INSTANCE.getCredentials() != null);
        assertTrue(PolicyMqtt.INSTANCE.getCredentials().getPassword().startsWith("gm_"));
        assertEquals(backend.keyId, TvPolicy.INSTANCE.loadCommandSigning().keyId);
    }

    @Test
    public void d07b_commandChannelConnectsAgainOnceTheBrokerIsBack() throws Exception {
        await("subscribed", PolicyMqtt.subscribed::get);
        String broker = System.getProperty("orchard.mqtt");
        PolicyMqtt.INSTANCE.disconnect();
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            System.setProperty("orchard.mqtt", "tcp://127.0.0.1:" + free.getLocalPort()); // nothing listens once closed
        }
        // A channel of its own on virtual time; the one the start launched sleeps in real time.
        TestCoroutineScheduler clock = new TestCoroutineScheduler();
        CoroutineScope channel = CoroutineScopeKt.CoroutineScope(TestCoroutineDispatchersKt.StandardTestDispatcher(clock, "channel"));
        BuildersKt.launch(channel, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PolicyMqtt.INSTANCE.runCommandChannel(continuation));
        try {
            await("refused connect", () -> {
                clock.runCurrent();
                return ShadowLog.getLogsForTag("PolicyMqtt").stream().anyMatch(log -> log.msg.equals("MQTT connect/init failed"));
            });
            System.setProperty("orchard.mqtt", broker);
            clock.advanceTimeBy(300_000L); // the key refresher's wake-up finds the channel down
            await("subscribed again", () -> {
                clock.runCurrent();
                return PolicyMqtt.subscribed.get();
            });
            // While the channel stays up, the refresher fetches the signing key every five minutes.
            int keys = backend.requestsTo("/command-key").size();
            await("key refreshed", () -> {
                clock.advanceTimeBy(300_000L);
                clock.runCurrent();
                return backend.requestsTo("/command-key").size() > keys;
            });
        } finally {
            System.setProperty("orchard.mqtt", broker);
            CoroutineScopeKt.cancel(channel, null);
        }
    }

    @Test
    public void d08_reportsTheForceLockStatusOnce() throws Exception {
        launch();
        await("force-lock status", () -> !backend.device(deviceNo).forceLockReports.isEmpty());
        JSONObject report = backend.device(deviceNo).forceLockReports.get(0);
        assertFalse(report.getBoolean("locked"));
        assertEquals(0L, report.getLong("untilEpochMs"));
        policy.PolicyMode.INSTANCE.report();
        await("the second report's end", () -> !policy.PolicyMode.INSTANCE.getReportInFlight());
        assertEquals(1, backend.device(deviceNo).forceLockReports.size());
    }

    /** An app installed while the home is away is seen when the home comes back (E: HomeTask 8), and the list follows it up. */
    @Test
    public void d09_uploadsTheAppListAndMissingIcons() throws Exception {
        ActivityController<MainActivity> home = launched();
        MainActivity activity = home.get();
        home.pause();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        installApp(activity, "com.kids.paint", Color.RED);
        // Its TV entry, found first, names the app in the list (LaunchableApps).
        android.content.pm.ActivityInfo tv = Shadows.shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.kids.paint", "com.kids.paint.Tv"));
        tv.nonLocalizedLabel = "Paint for TV";
        Shadows.shadowOf(activity.getPackageManager()).addOrUpdateActivity(tv);
        IntentFilter leanback = new IntentFilter(Intent.ACTION_MAIN);
        leanback.addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER);
        Shadows.shadowOf(activity.getPackageManager()).addIntentFilterForActivity(tv.getComponentName(), leanback);
        home.resume();
        await("app list", () -> backend.device(deviceNo).apps.toString().contains("com.kids.paint"));
        assertTrue(backend.device(deviceNo).apps.toString().contains("Paint for TV"));
        // The icon is uploaded under the hash the app list names for it.
        await("icon upload", () -> backend.icons.contains(appIcon(backend.device(deviceNo).apps, "com.kids.paint")));
    }

    /**
     * An app installed while the home is in front, its PACKAGE_ADDED delivered twice: the home's
     * 30-second check sends the list once, and its next check, for a package with no launcher, sends
     * no list (the apps are as uploaded).
     */
    @Test
    public void d09b_anAppInstalledWhileTheHomeRunsIsUploadedOnce() throws Exception {
        MainActivity activity = launch();
        installApp(activity, "com.kids.draw", Color.BLUE);
        int uploads = backend.requestsTo("/devices/current/apps").size();
        for (int i = 0; i < 2; i++) {
            activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.kids.draw")));
        }
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        await("app list", () -> backend.device(deviceNo).apps.toString().contains("com.kids.draw"));
        await("icon upload", () -> backend.icons.contains(appIcon(backend.device(deviceNo).apps, "com.kids.draw")));
        // That sync over (PolicyInventory.running), so the next check's sync is not turned away as running.
        Field running = PolicyInventory.class.getDeclaredField("running");
        running.setAccessible(true);
        java.util.concurrent.atomic.AtomicBoolean syncing = (java.util.concurrent.atomic.AtomicBoolean) running.get(null);
        await("app sync over", () -> !syncing.get());
        int checks = backend.requestsTo("/icons/check").size();
        Shadows.shadowOf(activity.getPackageManager()).addChangedPackage(activity.getViewModel().changedPackagesSequence, "com.kids.service");
        activity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, android.net.Uri.parse("package:com.kids.service")));
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
        // The next sync's icon check comes after its list upload, when it makes one.
        await("next sync", () -> backend.requestsTo("/icons/check").size() > checks);
        assertEquals(uploads + 1, backend.requestsTo("/devices/current/apps").size());
    }

    /** The home's check asks for a sync while one waits on its list upload: that one goes on to send the icon. */
    @Test
    public void d09c_aSyncAskedForWhileOneRunsLeavesItToFinish() throws Exception {
        MainActivity activity = launch();
        await("earlier sync over", CloudLinkTest::idleInventory);
        installApp(activity, "com.kids.sing", Color.rgb(200, 30, 90));
        int uploads = backend.requestsTo("/devices/current/apps").size();
        synchronized (backend) {
            PolicyInventory.INSTANCE.scheduleSync("bound", false);
            await("app list upload", () -> backend.requestsTo("/devices/current/apps").size() > uploads);
            PolicyInventory.INSTANCE.scheduleSync("home-packages", false);
        }
        await("icon upload", () -> backend.icons.contains(appIcon(backend.device(deviceNo).apps, "com.kids.sing")));
    }

    /**
     * Seventeen icons the cloud lacks: the uploads pause after sixteen, and no pool thread is left
     * at background priority outside the upload loop, during the pause or after it.
     */
    @Test
    public void d09d_iconUploadsLeaveNoPoolThreadAtBackgroundPriority() throws Exception {
        MainActivity activity = launch();
        await("earlier sync over", CloudLinkTest::idleInventory);
        for (int i = 0; i < 17; i++) {
            installApp(activity, "com.kids.crayon" + i, Color.rgb(10 * i, 120, 200));
        }
        PolicyInventory.INSTANCE.scheduleSync("home-packages", false);
        await("icon uploads", () -> {
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                if (thread.getName().startsWith("DefaultDispatcher-worker") && !inInventory(thread)
                        && android.os.Process.getThreadPriority((int) thread.getId()) == android.os.Process.THREAD_PRIORITY_BACKGROUND) {
                    throw new AssertionError(thread.getName() + " left at background priority");
                }
            }
            for (int i = 0; i < 17; i++) {
                if (!backend.icons.contains(appIcon(backend.device(deviceNo).apps, "com.kids.crayon" + i))) return false;
            }
            return idleInventory();
        });
    }

    /** Whether no app list sync is launched or running (PolicyInventory.syncJob, PolicyInventory.running). */
    static boolean idleInventory() {
        try {
            Field job = PolicyInventory.class.getDeclaredField("syncJob");
            job.setAccessible(true);
            Field running = PolicyInventory.class.getDeclaredField("running");
            running.setAccessible(true);
            kotlinx.coroutines.Job launched = (kotlinx.coroutines.Job) job.get(null);
            return (launched == null || launched.isCompleted()) && !((java.util.concurrent.atomic.AtomicBoolean) running.get(null)).get();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Whether the thread runs PolicyInventory's code, where the icon loop keeps background priority. */
    static boolean inInventory(Thread thread) {
        for (StackTraceElement frame : thread.getStackTrace()) {
            if (frame.getClassName().startsWith(PolicyInventory.class.getName())) return true;
        }
        return false;
    }

    /** Installs a launchable app with an icon; the package manager counts the change after the sequence of the home's last load. */
    static void installApp(MainActivity activity, String packageName, int colour) {
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        ShadowPackageManager packages = Shadows.shadowOf(activity.getPackageManager());
        packages.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, filter);
        packages.setApplicationIcon(packageName, new ColorDrawable(colour));
        packages.addChangedPackage(activity.getViewModel().changedPackagesSequence, packageName);
    }

    static String appIcon(JSONArray apps, String packageName) {
        for (int i = 0; i < apps.length(); i++) {
            if (apps.optJSONObject(i).optString("packageName").equals(packageName)) {
                return apps.optJSONObject(i).optString("appIcon");
            }
        }
        return null;
    }

    @Test
    public void d10_reportsStudyFocusEvents() throws Exception {
        // Queued as the guard queues it (LocalPolicy.emitStudyFocus); the reporter, started at
        // binding, is the guard's study-focus sink.
        telemetry.TelemetrySink.sendStudyFocus(new StudyFocusEvent("focus-1", FocusAction.START, 5L, "com.kids.math", 600L, 0L, null, 0L));
        await("study focus upload", () -> backend.device(deviceNo).studyFocus.toString().contains("focus-1"));
        assertFalse(backend.device(deviceNo).studyFocus.get(0).has("seq"));
        // Once sent, the event leaves the upload queue.
        await("queue emptied", () -> !StudyFocusStorage.INSTANCE.load().entries.containsKey("focus-1"));
    }

    @Test
    public void d10b_sendsARuleUsageEndQueuedWhileItsStartUploads() throws Throwable {
        // The end of a session is queued while the upload of its start waits on the backend: the
        // finished upload must not drop the newer entry with the one it sent. The backend serves
        // one request at a time, so no reconcile fetch may reach it first and wait in its place.
        withReconcilesHeld(() -> {
            synchronized (backend) {
                telemetry.TelemetrySink.sendUsage(usage(UsageEventType.START, null));
                await("start upload", () -> !backend.requestsTo("/rule-usage").isEmpty());
                telemetry.TelemetrySink.sendUsage(usage(UsageEventType.END, EndReason3.PARENT_STOP));
            }
        });
        await("end upload", () -> backend.device(deviceNo).ruleUsage.toString().contains("\"END\""));
    }

    /**
     * A study-focus and a rule-usage event queued by a process that was killed before it sent them:
     * the next start's binding check starts the reporters, which send what the store holds.
     */
    @Test
    public void d10c_eventsLeftQueuedAreSentAtTheNextStart() throws Throwable {
        // Queued with no reporter listening, as the killed process stored them.
        LocalPolicy.usageSink = null;
        LocalPolicy.studyFocusSink = null;
        telemetry.TelemetrySink.sendStudyFocus(new StudyFocusEvent("focus-left", FocusAction.START, 5L, "com.kids.math", 600L, 0L, null, 0L));
        telemetry.TelemetrySink.sendUsage(new RuleUsageEvent("usage-left", UsageEventType.START, "2026-12-16", 1000L, null, 600L, 0L, 0L, null,
                0L, AppScope.ALL_VALID_APP, "", null, 0L, 0L));
        // A new process: the queues are read from the store again, and the start runs its binding check.
        Field journal = StudyFocusStorage.class.getDeclaredField("journal");
        journal.setAccessible(true);
        journal.set(StudyFocusStorage.INSTANCE, null);
        Field loaded = StudyFocusReporter.class.getDeclaredField("started");
        loaded.setAccessible(true);
        loaded.setBoolean(StudyFocusReporter.INSTANCE, false);
        ProtectionRepository.INSTANCE.getStarted().set(false);
        PolicyManager.dataSource = DataSource.NONE;
        launch();
        await("study focus upload", () -> backend.device(deviceNo).studyFocus.toString().contains("focus-left"));
        await("rule usage upload", () -> backend.device(deviceNo).ruleUsage.toString().contains("usage-left"));
    }

    static RuleUsageEvent usage(UsageEventType type, EndReason3 reason) {
        return new RuleUsageEvent("usage-1", type, "2026-12-16", 1000L, reason == null ? null : 2000L, 600L, 0L, 0L, reason,
                0L, AppScope.ALL_VALID_APP, "", null, 0L, 0L);
    }

    @Test
    public void d11_readsTheFruitContextAndSwitchesTheLearner() throws Throwable {
        backend.device(deviceNo).members.put(new JSONObject().put("memberId", 5L).put("name", "Mia"));
        backend.device(deviceNo).fruit.put(5L, 3.5);
        backend.device(deviceNo).dailyFruit = 2; // the parent's daily cap is below the balance
        HostedFruitContext context = (HostedFruitContext) kt(ProtectionRepository.INSTANCE, "fetchFruitContext", deviceNo, 5L);
        assertEquals(350L, context.availableFruitHundredths);
        assertEquals(200L, context.maxFruitHundredths);
        assertEquals(10, context.maxMinutes);
        kt(ProtectionRepository.INSTANCE, "switchActiveMember", deviceNo, 5L);
        assertEquals(5L, backend.device(deviceNo).activeMemberId);
    }

    @Test
    public void d12_switchPasswordIsCheckedByTheCloud() throws Throwable {
        backend.device(deviceNo).switchPassword = "2468";
        kt(ProtectionRepository.INSTANCE, "switchPassword", deviceNo, 5L, "2468");
        assertEquals(5L, backend.requestsTo("/verify-switch-password").get(0).getJSONObject("body").getLong("learnerId"));
        try {
            kt(ProtectionRepository.INSTANCE, "switchPassword", deviceNo, 5L, "1111");
            throw new AssertionError("a wrong password was accepted");
        } catch (ExchangeException e) {
            assertEquals(4003, e.getApiCode());
        }
    }

    @Test
    public void d13_modifyPasswordCommandAppliesTheCloudPin() throws Exception {
        launch();
        String salt = KeyValueStore.getString("pin_salt", null);
        // A malformed cloud PIN is left alone (CloudPinTask: INVALID) and the sync is done.
        backend.device(deviceNo).pin = "13579x";
        backend.sendCommand(deviceNo, new JSONObject().put("command", "modify_password").put("correlationId", "c13"));
        assertTrue(backend.awaitReply("c13", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
        assertTrue(ShadowLog.getLogsForTag("PolicyRuntime").stream().anyMatch(log -> log.msg.equals("ignore invalid cloud PIN")));
        assertEquals(salt, KeyValueStore.getString("pin_salt", null));
        // A well-formed one differs from the stored PIN and is applied: setPin stores a fresh salt,
        // then its hash step throws (the PBKDF2 name is blank), so the sync fails.
        backend.device(deviceNo).pin = "135790";
        backend.sendCommand(deviceNo, new JSONObject().put("command", "modify_password").put("correlationId", "c13b"));
        assertFalse(backend.awaitReply("c13b", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
        assertNotEquals(salt, KeyValueStore.getString("pin_salt", null));
    }

    /** The parent's web admin looks the weather's place up by its name and keeps it (H: ControlServer /api/weather/city). */
    @Test
    public void d15_looksUpAWeatherCity() throws Exception {
        backend.places.add(new Object[] {"Hangzhou", 30.27, 120.15});
        launch();
        // The admin page sends its form encoded.
        Object[] reply = ControlServerTest.call("POST", ControlServerTest.adminUrl() + "api/weather/city", Map.of(),
                "name=Hangzhou".getBytes(StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject((String) reply[2]);
        assertTrue(answer.getBoolean("found"));
        assertEquals("Hangzhou", answer.getJSONObject("weather").getString("place"));
        assertTrue(answer.getJSONObject("weather").getBoolean("chosen"));
        assertEquals(30.27, WeatherRepository.latitude, 1e-6);
        assertEquals(120.15, WeatherRepository.longitude, 1e-6);
    }

    @Test
    public void d16_quizAudioTakesFocusAndReleasesIt() {
        MainActivity activity = launch();
        ShadowAudioManager audio = Shadows.shadowOf((AudioManager) activity.getApplicationContext().getSystemService(Context.AUDIO_SERVICE));
        // Another app's playing session is paused by the hold (MediaPauser).
        android.media.session.MediaController player = new android.media.session.MediaController(activity, new android.media.session.MediaSession(activity, "player").getSessionToken());
        Shadows.shadowOf(player).setPackageName("com.example.player");
        Shadows.shadowOf(player).setPlaybackState(new android.media.session.PlaybackState.Builder().setState(android.media.session.PlaybackState.STATE_PLAYING, 0L, 1f).build());
        Shadows.shadowOf(activity.getSystemService(android.media.session.MediaSessionManager.class)).addController(player);
        QuizAudioFocus.hold(activity);
        assertTrue(QuizAudioFocus.held.get());
        assertTrue(MediaPauser.pausedPackages.remove("com.example.player"));
        AudioFocusRequest request = QuizAudioFocus.focusRequest;
        assertSame(request, audio.getLastAudioFocusRequest().audioFocusRequest);
        QuizAudioFocus.release();
        assertFalse(QuizAudioFocus.held.get());
        assertSame(request, audio.getLastAbandonedAudioFocusRequest());
    }

    @Test
    public void d14b_startupCheckForgetsABindingTheCloudDropped() throws Throwable {
        backend.bind(deviceNo);
        kt(ProtectionRepository.INSTANCE, "onBindingConfirmed", deviceNo);
        backend.unbind(deviceNo);
        kt(ProtectionRepository.INSTANCE, "runStartupChecks");
        assertFalse(state().bound);
        // The enrollment check tells the TV, still active, that it is no longer bound.
        LinkState link = (LinkState) kt(ProtectionRepository.INSTANCE, "checkEnrollStatus", deviceNo, TvPolicy.INSTANCE.getDeviceToken());
        assertTrue(link.active && !link.bound);
        assertEquals(DataSource.LOCAL, PolicyManager.dataSource);
    }

    @Test
    public void d14_unbindCommandStandsTheCloudPolicyDown() throws Exception {
        backend.unbind(deviceNo);
        backend.sendCommand(deviceNo, new JSONObject().put("command", "bind_status_changed").put("bind_status", "unbind")
                .put("correlationId", "c14"));
        assertNotNull(backend.awaitReply("c14", REPLY_BUDGET_MS));
        await("unbound", () -> !state().bound);
        // The cloud policy stands down: the local engine is in charge again.
        await("local engine", () -> PolicyManager.dataSource == DataSource.LOCAL);
        // The command channel of an unbound TV is closed.
        await("channel closed", () -> PolicyMqtt.client.get() == null);
    }

    /** The parent lifts a force lock while its status report is still on its way: the lift is reported after it. */
    @Test
    public void d08b_aForceLockLiftedDuringItsReportIsReported() throws Throwable {
        java.util.List<JSONObject> reports = backend.device(deviceNo).forceLockReports;
        withHostedRules(() -> {
            int reported = reports.size();
            synchronized (backend) { // the backend answers no report until the lock is lifted
                int asked = backend.requestsTo("/force-lock-status").size();
                backend.sendCommand(deviceNo, new JSONObject().put("command", "force_lock").put("correlationId", "c8l")
                        .put("data", new JSONObject().put("durationMinutes", 30)));
                JSONObject lock = backend.awaitReply("c8l", REPLY_BUDGET_MS).getJSONObject("data");
                assertTrue(lock.getBoolean("accepted"));
                // The parent's phone is told when the lock ends.
                assertEquals(((PolicyUiState) PolicyManager.uiState.getValue()).forceLockUntilEpochMs, lock.getLong("endAt"));
                await("the lock's report on its way", () -> backend.requestsTo("/force-lock-status").size() > asked);
                backend.sendCommand(deviceNo, new JSONObject().put("command", "force_unlock").put("correlationId", "c8u"));
                assertTrue(backend.awaitReply("c8u", REPLY_BUDGET_MS).getJSONObject("data").getBoolean("accepted"));
                Thread.sleep(300); // the watch meets the lift while the lock's report waits
            }
            await("the lift reported", () -> reports.size() >= reported + 2 && !reports.get(reports.size() - 1).optBoolean("locked", true));
        }, PolicyManager.INSTANCE::forceUnlock);
    }
}
