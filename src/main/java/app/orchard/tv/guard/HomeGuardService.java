/*
 * The accessibility service that keeps this launcher as the TV's home. It watches which window is
 * in front (frontWindow, counted in windowEvents) and, when another launcher or a stock home screen
 * comes up, brings Aerial (this app's home) back with bringAerialHome, unless a hold is running
 * (guardHoldUntil: the parent opened the stock launcher on purpose) or the guard is suppressed.
 * An app that kids mode keeps away (KidsGuard.shouldKeepAway) is sent back the same way.
 * On connect it registers GuardBroadcastReceiver for the shutdown, Home-key, screen and unlock
 * broadcasts, the GuardCheckSupplier observers for the clock, the running package, the
 * screensaver and adb settings, the input-device relay and the TV input watch, then starts the front watch
 * (GuardPoller), the rechecks after boot (GuardDispatchTask at bootRecheckDelays) and the countdown
 * overlay (CountdownRingView over the front app while a session counts down). Everything
 * runs on handler, the main-thread handler; handlerThread is a worker thread for slower checks.
 * The key filter is requested only while the screen is on and no TV input owns the keys.
 */
package app.orchard.tv.guard;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.hardware.input.InputManager;
import android.media.AudioManager;
import android.media.tv.TvInputManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.InputDevice;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import app.policy3.GuardBroadcastReceiver;
import app.policy3.GuardCheckSupplier;
import app.policy3.FrontAppEvent;
import app.policy3.GuardDispatchTask;
import app.policy3.GuardHelper;
import app.policy3.GuardPoller;
import app.policy3.GuardRetryTask;
import app.policy3.GuardState;
import app.policy3.InputDeviceRelay;
import app.policy3.KidsGuard;
import app.policy3.TvInputChangeListener;

import app.policy3.GuardTask;
import app.policy4.BallState;
import app.policy4.CountdownRingView;
import app.policy4.IndexedFlow;
import app.policy4.PolicyManager;
import app.quiz3.GuardStatusKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.Flow;

public final class HomeGuardService extends AccessibilityService {
    /** After a boot the front app is checked again after each of these delays, in milliseconds. */
    public static final List<Long> bootRecheckDelays = Arrays.asList(1500L, 4000L, 8000L, 15000L, 30000L);
    public static volatile HomeGuardService runningInstance;
    public static Context appContext;
    /** True while this app's own window is in front. */
    public static volatile boolean aerialVisible;
    /** Set when the guard stepped aside because Aerial never showed a window of its own. */
    public static boolean aerialHidden;
    /** Until this uptime the guard leaves the front app alone (a stock launcher visit). */
    public static volatile long guardHoldUntil;
    /** Apps whose own Home handling is quiet (no window event), learned as they are seen; null until
     *  GuardState.getQuietHomeApps has read the saved guard_quiet_home set. */
    public static Set exemptPackages;
    public static boolean eventPending;
    public static boolean screenWasOff;
    public static Boolean recentHomeWake;
    public static Boolean volumeLiftUnseenCache;
    public static long lastPowerEventAt;
    public static long lastOverlayAt;
    public static long lastHomeShownAt;
    /** The installed home launchers other than this app, by package. */
    public static List<String> launcherPackages = new ArrayList<>();
    /** The installed home launchers other than this app: package to its home activity classes. */
    public static final Map<String, Set<String>> launcherMap = new LinkedHashMap<>();
    /** Packages that the kids timer shows while they run. */
    public static final List<String> watchedPackages = new ArrayList<>();
    /** The last front package, shared with the kids mode tasks. */
    public static volatile String sharedState;

    public final Handler handler = new Handler(Looper.getMainLooper());
    public final H3.k_2 handlerThread = new H3.k_2(kotlin.LazyKt.lazy(() -> {
        HandlerThread thread = new HandlerThread("AerialGuard");
        thread.start();
        return thread;
    }));
    public final H3.k_2 handlerLazy = new H3.k_2(kotlin.LazyKt.lazy(() -> new GuardCheckSupplier(this, 4).invoke()));
    public final Map<String, Set<String>> launcherComponents = launcherMap;
    public final List<GuardBroadcastReceiver> receivers = new ArrayList<>();
    public final List<ContentObserver> observers = new ArrayList<>();

    public H3.g_2 frontWindow;
    public H3.g_2 frontTarget;
    public Pair<String, String> frontPair;
    public long windowEvents;
    public long windowEventsAtHome;
    public boolean windowSeen;
    public String lastFrontPackage;
    public String pendingFrontPackage;
    public long pendingFrontSince;
    public long pendingFrontUntil;
    public boolean pendingCheck;
    public boolean screenOff;
    public Object screenEventFlag;
    public boolean keyguardOn;
    public long boundAt;
    public long bootHandledAt;
    public boolean bootActivityPresent;
    public boolean bootHoldActive;
    public int bootLockedChecks;
    public boolean lockedBootStarted;
    public long lockedBootSince;
    public boolean startHeld;
    public boolean unlockPending;
    public boolean deferredPending;
    public boolean homeChooserSeen;
    public boolean suppressed;
    public boolean stockPaused;
    public boolean stockShowedAtBoot;
    public boolean aerialReady;
    public boolean hasExternalMouse;
    public boolean homeKeyWorks = true;
    public String takeoverReason = "";
    public boolean takeoverDirect;
    public String cecInputId;
    public String homePressPackage;
    public long homePressUptime;
    public long homeDoublePressAt;
    public long previousHomePressAt = Long.MIN_VALUE / 2;
    public long lastHomePressAt;
    public long lastHomeOpenAt;
    public long lastHomeKeyAt;
    public long lastFrontCheckAt;
    public long lastLauncherOpenAt;
    public long lastPolicyAt;
    public long lastUsageCheckAt;
    public long lastPolledAt;
    public long lastReturnAt;
    public long lastTimeChangeAt;
    public long settleUntil;
    public long usagePollUntil;
    public TextView statusView;
    /** The countdown overlay while it shows, the last BallState for it, and the scope that feeds it. */
    public CountdownRingView ringView;
    public BallState ballState;
    public CoroutineScope ringScope;

    public final GuardDispatchTask recheckTask = new GuardDispatchTask(this, 0);
    public final GuardDispatchTask screenOnCheck = new GuardDispatchTask(this, 1);
    public final GuardDispatchTask homeScreenCheck = new GuardDispatchTask(this, 13);
    public final GuardDispatchTask homeFrontCheck = new GuardDispatchTask(this, 7);
    public final GuardDispatchTask homeFrontCheckLater = new GuardDispatchTask(this, 16);
    /** The Home-press front check (kind 7) under the name its own repost uses, so it repeats within its window. */
    public final GuardDispatchTask homeCheckTask = homeFrontCheck;
    public final GuardDispatchTask lateRecheckTask = new GuardDispatchTask(this, 8);
    public final GuardDispatchTask hideBannerTask = new GuardDispatchTask(this, 5);
    public final GuardTask homeKeyTask = new GuardTask(this, 20);
    public final GuardPoller frontWatch = new GuardPoller(this, 0);
    public final TvInputChangeListener tvInputWatch = new TvInputChangeListener(this);
    public final InputDeviceRelay inputDeviceWatch = new InputDeviceRelay(this, 0);
    public Runnable retryRunnable;

    @Override
    protected void onServiceConnected() {
        super.onServiceConnected();
        runningInstance = this;
        appContext = getApplicationContext();
        boundAt = SystemClock.uptimeMillis();
        GuardHelper.recordRevival(this, System.currentTimeMillis());
        loadLauncherComponents();
        register(new GuardBroadcastReceiver(this, 0), new IntentFilter(Intent.ACTION_SHUTDOWN));
        register(new GuardBroadcastReceiver(this, 1), new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        register(new GuardBroadcastReceiver(this, 2), new IntentFilter("android.intent.action.GLOBAL_BUTTON"));
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_ON);
        screen.addAction(Intent.ACTION_SCREEN_OFF);
        register(new GuardBroadcastReceiver(this, 3), screen);
        register(new GuardBroadcastReceiver(this, 4), new IntentFilter(Intent.ACTION_USER_UNLOCKED));
        observe(Settings.Global.getUriFor(Settings.Global.AUTO_TIME), (ContentObserver) new GuardCheckSupplier(this, 6).invoke());
        observe(Settings.Global.getUriFor("running_package_name"), (ContentObserver) new GuardCheckSupplier(this, 7).invoke());
        observe(Settings.Secure.getUriFor("screensaver_components"), (ContentObserver) new GuardCheckSupplier(this, 8).invoke());
        observe(Settings.Global.getUriFor(Settings.Global.ADB_ENABLED), (ContentObserver) new GuardCheckSupplier(this, 9).invoke());
        registerInputWatch();
        TvInputManager tvInputs = (TvInputManager) getSystemService(Context.TV_INPUT_SERVICE);
        if (tvInputs != null) {
            tvInputs.registerCallback(tvInputWatch, handler);
        }
        updateKeyFilter();
        scheduleFrontWatch();
        scheduleBootChecks();
        scheduleGuard("guard bound", true);
        watchCountdown();
    }

    /**
     * The countdown overlay follows the policy state: IndexedFlow 7 (a session counting down) shows
     * or hides CountdownRingView, IndexedFlow 1 hands it each BallState and asks for a redraw. Under
     * a cloud grant policy the session is the cloud link's (TvPolicy), as PolicyManager.isLockedDown
     * reads it.
     */
    public void watchCountdown() {
        ringScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
        k4.t_2 state = new k4.t_2(k4.y_2.b(PolicyManager.uiState.getValue()));
        collect(kotlinx.coroutines.flow.FlowKt.combine(PolicyManager.uiState, app.policy.TvPolicy.INSTANCE.getStateFlow(), (local, tv, c) ->
                PolicyManager.cloudGrant() ? tv : local), state.i::j);
        collect(new IndexedFlow(state, 7), value -> showRing((Boolean) value));
        collect(new IndexedFlow(state), value -> {
            ballState = (BallState) value;
            if (ringView != null) {
                ringView.state = ballState;
                ringView.invalidate();
                // The window widens to the view's label (its own format and paint), which a 4-digit count outgrows at 30 dp.
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) ringView.getLayoutParams();
                int width = (int) Math.ceil(ringView.textPaint.measureText(String.format(java.util.Locale.ROOT, "%ds", Math.max(0L, ballState.seconds))));
                if (width > params.width) {
                    params.width = width;
                    ((WindowManager) getSystemService(WINDOW_SERVICE)).updateViewLayout(ringView, params);
                }
            }
        });
    }

    private void collect(Flow<Object> flow, java.util.function.Consumer<Object> action) {
        BuildersKt.launch(ringScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> flow.collect((value, c) -> {
                    action.accept(value);
                    return Unit.INSTANCE;
                }, continuation));
    }

    /** Adds the ring over the front app (sized as the home's GuardStatus ring), or removes it. */
    public void showRing(boolean counting) {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (windowManager == null || counting == (ringView != null)) {
            return;
        }
        try {
            if (counting) {
                CountdownRingView view = new CountdownRingView(this);
                view.state = ballState;
                int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, GuardStatusKt.RING_SIZE, getResources().getDisplayMetrics());
                WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, 2032, 280, -3);
                params.gravity = Gravity.TOP | Gravity.END;
                windowManager.addView(view, params);
                ringView = view;
            } else {
                windowManager.removeView(ringView);
            }
        } catch (RuntimeException e) {
            Log.w("AerialGuard", "could not show or hide the countdown", e);
        }
        if (!counting) {
            ringView = null;
        }
    }

    private void register(GuardBroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
        receivers.add(receiver);
    }

    private void observe(android.net.Uri uri, ContentObserver observer) {
        getContentResolver().registerContentObserver(uri, false, observer);
        observers.add(observer);
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        if (event == null || event.getEventType() != AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED
                || event.getPackageName() == null) {
            return;
        }
        String packageName = event.getPackageName().toString();
        String className = event.getClassName() != null ? event.getClassName().toString() : null;
        windowEvents++;
        windowSeen = true;
        frontWindow = new H3.g_2(packageName, className);
        frontPair = new Pair<>(packageName, className);
        lastFrontPackage = packageName;
        sharedState = packageName;
        eventPending = false;
        aerialVisible = packageName.equals(getPackageName());
        if (aerialVisible) {
            lastHomeShownAt = SystemClock.uptimeMillis();
            aerialReady = true;
            return;
        }
        if (isGuardedPackage(packageName) || isFallbackHome(packageName, className)) {
            guardFront("another home came to the front", false, false);
        } else {
            keepKidsAway(packageName);
        }
    }

    /** Kids mode keeps this app out of the front (KidsGuard.shouldKeepAway): it is reported and Aerial comes back. */
    public boolean keepKidsAway(String packageName) {
        if (packageName == null || !KidsGuard.shouldKeepAway(this, packageName)) {
            return false;
        }
        KidsGuard.keepAway(this, packageName);
        bringAerialHome(this, false, 3);
        return true;
    }

    @Override
    public void onInterrupt() {
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        if (ringScope != null) {
            CoroutineScopeKt.cancel(ringScope, null);
        }
        showRing(false);
        TvInputManager tvInputs = (TvInputManager) getSystemService(Context.TV_INPUT_SERVICE);
        if (tvInputs != null) {
            tvInputs.unregisterCallback(tvInputWatch);
        }
        InputManager inputs = (InputManager) getSystemService(Context.INPUT_SERVICE);
        if (inputs != null) {
            inputs.unregisterInputDeviceListener(inputDeviceWatch);
        }
        for (GuardBroadcastReceiver receiver : receivers) {
            unregisterReceiver(receiver);
        }
        receivers.clear();
        for (ContentObserver observer : observers) {
            getContentResolver().unregisterContentObserver(observer);
        }
        observers.clear();
        if (handlerThread.isInitialized()) {
            ((HandlerThread) handlerThread.getValue()).quitSafely();
        }
        if (runningInstance == this) {
            runningInstance = null;
        }
        super.onDestroy();
    }

    /**
     * Reads the home launchers installed besides this app into launcherComponents; the settings
     * app's FallbackHome is no launcher (isFallbackHome tells it by class), so its package stays out.
     */
    public void loadLauncherComponents() {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        launcherMap.clear();
        ArrayList<String> packages = new ArrayList<>();
        for (ResolveInfo info : getPackageManager().queryIntentActivities(home, PackageManager.MATCH_ALL)) {
            String pkg = info.activityInfo.packageName;
            if (!pkg.equals(getPackageName()) && !isFallbackHome(pkg, info.activityInfo.name)) {
                Set<String> classes = launcherMap.get(pkg);
                if (classes == null) {
                    launcherMap.put(pkg, classes = new LinkedHashSet<>());
                    packages.add(pkg);
                }
                classes.add(info.activityInfo.name);
            }
        }
        launcherPackages = packages;
    }

    public void refreshLauncherList() {
        loadLauncherComponents();
    }

    public boolean isGuardedPackage(String packageName) {
        return launcherComponents.containsKey(packageName);
    }

    public boolean isFallbackHome(String packageName, String className) {
        return className != null && className.endsWith("FallbackHome");
    }

    /** A stock home screen is taken over when the guard may act; otherwise it stays. */
    public void guardFront(String reason, boolean direct, boolean force) {
        H3.g_2 front = frontWindow;
        String packageName = front != null ? (String) front.i : null;
        if (packageName == null || packageName.equals(getPackageName()) || !canTakeOver(force)) {
            return;
        }
        if (isGuardedPackage(packageName) || isFallbackHome(packageName, (String) front.j)) {
            Log.i("AerialGuard", "taking home back: " + reason);
            bringAerialHome(this, direct, 3);
        }
    }

    /** False during a hold, while suppressed or stock-paused, and (unless forced) right after a takeover. */
    public boolean canTakeOver(boolean force) {
        if (suppressed || stockPaused || GuardState.isGuardSuppressed()) {
            return false;
        }
        long now = SystemClock.uptimeMillis();
        return now >= guardHoldUntil && (force || now >= settleUntil);
    }

    public void scheduleGuard(String reason, boolean direct) {
        takeoverReason = reason;
        takeoverDirect = direct;
        handler.removeCallbacks(recheckTask);
        handler.postDelayed(recheckTask, 300L);
    }

    public void runDeferredTakeover(String reason) {
        deferredPending = false;
        unlockPending = false;
        scheduleGuard(reason, true);
    }

    /** Asks the front app again after a second, count more times. */
    public void scheduleRetry(int position, int count) {
        if (count <= 0) {
            return;
        }
        if (retryRunnable != null) {
            handler.removeCallbacks(retryRunnable);
        }
        retryRunnable = new GuardRetryTask(this, position, count);
        handler.postDelayed(retryRunnable, 1000L);
    }

    public void scheduleFrontWatch() {
        handler.removeCallbacks(frontWatch);
        handler.post(frontWatch);
    }

    public void scheduleBootChecks() {
        // Queued again (boot completed after the bind, or heard twice), they replace the queued ones.
        handler.removeCallbacksAndMessages(bootRecheckDelays);
        for (Long delay : bootRecheckDelays) {
            handler.postAtTime(new GuardDispatchTask(this, 10), bootRecheckDelays, SystemClock.uptimeMillis() + delay);
        }
    }

    public void registerInputWatch() {
        // The CEC home input that the adb switchboard saves (ConfigReceiver "cec_home_input").
        cecInputId = getSharedPreferences("system", 0).getString("cec_home_input", null);
        InputManager manager = (InputManager) getSystemService(Context.INPUT_SERVICE);
        if (manager != null) {
            manager.registerInputDeviceListener(inputDeviceWatch, handler);
        }
    }

    /** Keys are filtered only with the screen on and while no TV input owns them. */
    public void updateKeyFilter() {
        AccessibilityServiceInfo info = getServiceInfo();
        if (info == null) {
            return;
        }
        if (!screenOff && isKeyFilterAllowed()) {
            info.flags |= AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS;
        } else {
            info.flags &= ~AccessibilityServiceInfo.FLAG_REQUEST_FILTER_KEY_EVENTS;
        }
        setServiceInfo(info);
    }

    /** An input device came, changed or went: notes whether a mouse is attached and re-applies the key filter. */
    public void refreshInputDevices() {
        boolean mouse = false;
        for (int id : InputDevice.getDeviceIds()) {
            InputDevice device = InputDevice.getDevice(id);
            if (device != null && !device.isVirtual() && device.supportsSource(InputDevice.SOURCE_MOUSE)) {
                mouse = true;
            }
        }
        hasExternalMouse = mouse;
        updateKeyFilter();
    }

    public boolean isKeyFilterAllowed() {
        return cecInputId == null;
    }

    public boolean needsFrontWatch() {
        return !screenOff && !launcherComponents.isEmpty();
    }

    public boolean wasRecentlyBound() {
        return SystemClock.uptimeMillis() - boundAt < 10000L;
    }

    public boolean hasRecentHomeFront() {
        return SystemClock.uptimeMillis() - lastHomeShownAt < 1500L;
    }

    public boolean isStartScreenCovered() {
        return !aerialVisible && frontWindow != null;
    }

    public boolean isStartActivityExpected() {
        return SystemClock.uptimeMillis() - lastHomeOpenAt < 1500L;
    }

    public boolean hasLaunchIntent(String packageName) {
        PackageManager pm = getPackageManager();
        return pm.getLaunchIntentForPackage(packageName) != null || pm.getLeanbackLaunchIntentForPackage(packageName) != null;
    }

    /** The package and class last seen in front, or null before the first window event. */
    public Pair<String, String> getFrontApp() {
        H3.g_2 front = frontWindow;
        return front != null ? new Pair<>((String) front.i, (String) front.j) : getFrontAppFromUsage();
    }

    /** The newest move to the front within lookBackMs of usage stats, as ((package, class), time), or null. */
    public H3.g_2 getFrontApp(long lookBackMs) {
        UsageEvents events = usageEventsSince(System.currentTimeMillis() - lookBackMs);
        H3.g_2 latest = null;
        if (events != null) {
            UsageEvents.Event event = new UsageEvents.Event();
            while (events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    latest = new H3.g_2(new H3.g_2(event.getPackageName(), event.getClassName()), event.getTimeStamp());
                }
            }
        }
        lastUsageCheckAt = SystemClock.uptimeMillis();
        return latest;
    }

    public String foregroundPackage() {
        Pair<String, String> front = getFrontApp();
        return front != null ? front.getFirst() : null;
    }

    /** The app most recently moved to the front in the last ten seconds of usage stats. */
    public Pair<String, String> getFrontAppFromUsage() {
        UsageEvents events = usageEventsSince(System.currentTimeMillis() - 10000L);
        Pair<String, String> last = null;
        if (events != null) {
            UsageEvents.Event event = new UsageEvents.Event();
            while (events.hasNextEvent()) {
                events.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    last = new Pair<>(event.getPackageName(), event.getClassName());
                }
            }
        }
        lastUsageCheckAt = SystemClock.uptimeMillis();
        return last;
    }

    /** The latest move of an app (of onlyPackage, when given) within the last lookBackMs, or null. */
    public FrontAppEvent queryUsageEvents(long lookBackMs, String onlyPackage) {
        UsageEvents events = usageEventsSince(System.currentTimeMillis() - lookBackMs);
        FrontAppEvent latest = null;
        if (events != null) {
            UsageEvents.Event event = new UsageEvents.Event();
            while (events.hasNextEvent()) {
                events.getNextEvent(event);
                int type = event.getEventType();
                if ((type == UsageEvents.Event.MOVE_TO_FOREGROUND || type == UsageEvents.Event.MOVE_TO_BACKGROUND)
                        && (onlyPackage == null || onlyPackage.equals(event.getPackageName()))) {
                    latest = new FrontAppEvent(event.getPackageName(), event.getClassName(), event.getTimeStamp(),
                            type == UsageEvents.Event.MOVE_TO_BACKGROUND);
                }
            }
        }
        lastUsageCheckAt = SystemClock.uptimeMillis();
        return latest;
    }

    private UsageEvents usageEventsSince(long since) {
        UsageStatsManager manager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        try {
            return manager != null ? manager.queryEvents(since, System.currentTimeMillis()) : null;
        } catch (SecurityException e) {
            return null;
        }
    }

    public String getDefaultHomePackage() {
        ResolveInfo info = getPackageManager().resolveActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null ? info.activityInfo.packageName : null;
    }

    /** The music stream's volume, or null without an audio service. */
    public Integer getStreamVolumeState() {
        AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return manager != null ? manager.getStreamVolume(AudioManager.STREAM_MUSIC) : null;
    }

    public boolean openRecentTasks() {
        return performGlobalAction(GLOBAL_ACTION_RECENTS);
    }

    /** Brings this app's home activity to the front, unless a hold is running. */
    public static void bringAerialHome(HomeGuardService service, boolean fromKey, int mask) {
        long now = SystemClock.uptimeMillis();
        if (now < guardHoldUntil) {
            return;
        }
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage(service.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        service.lastHomeOpenAt = now;
        service.settleUntil = now + 600L;
        service.startActivity(home);
    }

    public static void bringAerialHome$default(HomeGuardService service, boolean fromKey, int mask) {
        bringAerialHome(service, (mask & 1) != 0 ? false : fromKey, mask);
    }

    public static void bringAerialBack(HomeGuardService service, boolean fromKey, int mask) {
        bringAerialHome(service, fromKey, mask);
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isExempt(String packageName) {
        return exemptPackages != null && exemptPackages.contains(packageName);
    }

    /** The boot animation's state property ("running" while it shows), or null. */
    public static String readBootAnimState(Context context) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            return (String) properties.getMethod("get", String.class).invoke(null, "init.svc.bootanim");
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
