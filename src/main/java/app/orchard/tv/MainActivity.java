/*
 * The launcher's HOME and LEANBACK activity: the program's start. It keeps the static flags that
 * the guard, the dream and the home tasks read (foreground, loggingEnabled, screensaverWasActive,
 * dreamWakeKeyCode, lastWakeTime, localAppActivityIsOnScreen) and starts the parts that are in the
 * build: the home's stores and its view model, whose home screen it shows, the policy engines,
 * the parent's web admin, and the receivers for the screen, suspended packages and the network;
 * apps are launched through it.
 */
package app.orchard.tv;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.Choreographer;

import app.home.HomeScreenKt;
import app.launcher.AppEntry;
import app.startup.StartupTask;
import app.sync.AppEventReceiver;
import app.sync.CompileCheckTask;
import app.sync.DrawListener;
import app.sync.FrameLogger;
import app.sync.HomeViewModel;
import app.sync.MainActivityRunnable;
import app.sync.NetworkWatcher;
import app.sync.PendingExternalLaunch;

public class MainActivity extends app.belverix.ListenerSet {
    /** True between onResume and onPause. */
    public static boolean foreground;
    public static boolean loggingEnabled = true;
    /** Set when the screensaver was running as the activity came back: from the dream's start to the next onPause. */
    public static boolean screensaverWasActive;
    /** The key that woke the dream, swallowed once when it comes up again; -1 for none. */
    public static int dreamWakeKeyCode = -1;
    public static long lastWakeTime;
    /** True while an activity of this app other than home is on screen. */
    public static boolean localAppActivityIsOnScreen;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** The external app launched last, until it is seen in front or the launch times out. */
    public PendingExternalLaunch pendingLaunch;
    /** Set once onCreate has made the view model and set the home screen. */
    public boolean fullyInitialized;
    /** Draw passes, for FrameLogger's line; nothing counts them. */
    public int unusedCounter;
    /** Screen on/off (kind 2) and suspended/unsuspended packages (kind 0). */
    private AppEventReceiver screenReceiver;
    private AppEventReceiver suspendReceiver;
    /** Packages added, removed or changed (kind 3). */
    private AppEventReceiver packageReceiver;
    /** Connectivity changes, posted back as MainActivityRunnable 9-11. */
    private NetworkWatcher networkWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The diag log file stays on across restarts once the adb switchboard turned it on (ConfigReceiver "diag").
        if (getSharedPreferences("system", 0).getBoolean("diag", false)) {
            app.diagnostics.Logger.start(this);
        }
        // Screensaver and interface settings, loaded once from the "settings" preferences.
        app.settings.AppSettings.init(this);
        // The home's look-and-feel switches that the diagnostics report reads.
        settings.SettingsFlags.init(this);
        // The key-value store (MMKV stand-in) that the guard, family and PIN stores share.
        app.policy.KeyValueStore.instance.initialize(this);
        // The app's updater: its preferences, the update check the web page asks for, and the daily
        // automatic check.
        app.wallpaper.download.WallpaperManager.init(this);
        // The policy engines: families, the local policy, the kids guard, the fallback lock
        // watcher, the cloud policy, the protection repository and the policy-mode watch.
        app.policy2.FamilyManager.instance.initialize(this);
        // Made again in the same process (a configuration change) while the cloud is in charge, the
        // start leaves it there: a switch to local and back would end the cloud's force lock.
        if (app.policy4.PolicyManager.dataSource != app.policy.DataSource.CLOUD) {
            app.policy4.PolicyManager.startLocal(this);
        }
        // The quiz: the stores' host, the question cache with the bundled banks, the figure
        // store and the result reporter's outbox.
        app.quiz.QuizStore4.host = getApplicationContext();
        app.quiz.QuizQuestionCache.init(this);
        app.quiz.QuizSeedBank.INSTANCE.importSeedBanks(this);
        app.quiz.QuizSeedBank.INSTANCE.importDictationBank(this);
        app.quiz.QuizStore3.INSTANCE.initAssetStore(this);
        app.quiz2.QuizResultReporter.instance.init(this);
        app.policy3.KidsGuard.init(this);
        app.policy4.AppState.start(this);
        try {
            app.policy.TvPolicy.INSTANCE.initialize(this, true);
        } catch (Exception e) {
            // Seeding the default PIN hashes it with PBKDF2, whose algorithm name is blank in
            // FamilySupportKt: the cloud policy then stays off and the home still starts.
            Log.e("MainActivity", "cloud policy did not start", e);
        }
        app.policy4.ProtectionRepository.INSTANCE.start(this);
        // The companion (garden) APK: its downloaded or installed state, and an update check once the
        // TV is bound.
        app.garden.GardenApkUpdater.INSTANCE.initialize(this);
        // Voice cues: every cue the policy engines emit is played.
        app.policy4.VoicePolicy.start(this);
        policy.PolicyMode.INSTANCE.watch();
        // The home: its stores first, then the view model, which loads the apps; the home
        // screen is the content.
        StartupTask.init(getApplication());
        getViewModel();
        setContent((W3.e_2) (composer, changed) -> {
            HomeScreenKt.HomeScreen(getViewModel(), (O.s_2) composer, 0);
            return H3.n_2.a;
        });
        fullyInitialized = true;
        // After the first draw the window background goes and the listener removes itself
        // (TaskDispatcher 12).
        getWindow().getDecorView().getViewTreeObserver().addOnDrawListener(new DrawListener(this));
        // The first frame after the start is logged with the home's state (FrameLogger).
        Choreographer.getInstance().postFrameCallback(new FrameLogger(0, SystemClock.uptimeMillis(), this));
        // The parent's local web admin (remote.ControlServer through app.control.ControlHost), once
        // the activity is up.
        mainHandler.post(() -> new CompileCheckTask(this, null, 1).f(null, null));
        // Screen off/on (the wake after 1.5 s), packages suspended or unsuspended, and the network.
        IntentFilter screen = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screen.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver = new AppEventReceiver(2, this), screen);
        IntentFilter suspended = new IntentFilter(Intent.ACTION_PACKAGES_SUSPENDED);
        suspended.addAction(Intent.ACTION_PACKAGES_UNSUSPENDED);
        registerReceiver(suspendReceiver = new AppEventReceiver(0, this), suspended);
        // Apps installed, removed or changed: the app list is read again.
        IntentFilter packages = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        packages.addAction(Intent.ACTION_PACKAGE_REMOVED);
        packages.addAction(Intent.ACTION_PACKAGE_CHANGED);
        packages.addDataScheme("package");
        registerReceiver(packageReceiver = new AppEventReceiver(3, this), packages);
        networkWatcher = new NetworkWatcher(this);
        getSystemService(ConnectivityManager.class).registerDefaultNetworkCallback(networkWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
        // While refreshing, package changes made elsewhere are picked up.
        getViewModel().isRefreshing.setValue(Boolean.TRUE);
        // The vendor's super power-save quick-settings tile stops the launcher; take it out.
        app.core.QsTileGuard.removeSuperPowerTile(this, "resume");
    }

    @Override
    protected void onPause() {
        foreground = false;
        // Until the next dream starts (AerialDream), the home is not back from the screensaver.
        screensaverWasActive = false;
        getViewModel().isRefreshing.setValue(Boolean.FALSE);
        // The launched app came up in front: the launch is no longer pending.
        getViewModel().launchPending.setValue(Boolean.FALSE);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(screenReceiver);
        unregisterReceiver(suspendReceiver);
        unregisterReceiver(packageReceiver);
        getSystemService(ConnectivityManager.class).unregisterNetworkCallback(networkWatcher);
        super.onDestroy();
    }

    public final HomeViewModel getViewModel() {
        return viewModel(HomeViewModel.class);
    }

    /** Launches the entry of the tile that was clicked. */
    public final void launchSelectedApp(AppEntry app, g0.c_2 bounds) {
        launchApp(app, bounds);
    }

    /** Launches an entry: its input, its shortcut or its launcher activity. */
    public final void launchApp(AppEntry app, g0.c_2 bounds) {
        launchIntent(app.getLaunchIntent(), true);
    }

    /**
     * Starts the intent as a new task. With track set the launch is remembered as pendingLaunch,
     * for the home to see whether the app came up.
     */
    public final void launchIntent(Intent intent, boolean track) {
        try {
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException | SecurityException e) {
            Log.w("MainActivity", "launch failed: " + intent, e);
            return;
        }
        if (track) {
            ComponentName component = intent.getComponent();
            String packageName = component != null ? component.getPackageName() : intent.getPackage();
            if (packageName != null) {
                pendingLaunch = new PendingExternalLaunch(SystemClock.uptimeMillis(), packageName,
                        component != null ? component.getClassName() : null);
                getViewModel().launchPending.setValue(Boolean.TRUE);
            }
        }
    }

    /** DispatchRunnable's open action: the launch, logged when no activity takes it. */
    public final void startIntentOrFallback(Intent intent, boolean track) {
        launchIntent(intent, track);
    }

    /**
     * A package change (AppEventReceiver 3): the app list is read again. The load's change sequence
     * is put back, so the home's package check (every 30 s and on resume) still sees the change and
     * sends the new app list to the cloud (HomeViewModel.checkPackageChanges).
     */
    public final void refreshApps(Object unused) {
        HomeViewModel model = getViewModel();
        int sequence = model.changedPackagesSequence;
        model.reloadPackages();
        model.changedPackagesSequence = sequence;
    }

    /**
     * MainActivityRunnable 3: the home is in front and idle while a tracked launch is still
     * pending, so the app did not come up: the launch counts as failed (MainActivityRunnable 4).
     */
    public static void checkIdle(MainActivity activity) {
        if (foreground && activity.pendingLaunch != null) {
            new MainActivityRunnable(4, activity).run();
        }
    }

    /** The screen came back on while resumed (MainActivityRunnable's default kind). */
    public final void handleWake(String reason, boolean fromDream) {
        lastWakeTime = SystemClock.uptimeMillis();
        app.diagnostics.Logger.log("wake: " + reason);
        getViewModel().reloadPackages();
    }
}
