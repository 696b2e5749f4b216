/*
 * The app's own updater, as far as the install side goes: it publishes the update state (an
 * AppKind) that the screens and the web page read, keeps the downloaded update APK in cacheDir,
 * and holds the bookkeeping of install sessions that UpdateResult answers: each session is
 * answered once, a session refused for its dex metadata is retried without it, a manual update
 * that fails goes to the system installer, a confirmation page is shown inline or started under a
 * watchdog, and an auto update that did not finish is retried later. The check side: init reads
 * the updater's preferences, an UpdateChecker asks the update server for an offer (now, or daily
 * when automatic updates are on), and GuardTaskRunnable runs the check and the fetch.
 */
package app.wallpaper.download;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageInstaller;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import app.diagnostics.Logger;
import app.orchard.tv.update.UpdateResult;
import app.tasks.GuardTaskRunnable;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.LinkedHashSet;

public final class WallpaperManager {
    public static final WallpaperManager INSTANCE = new WallpaperManager();
    /** Session ids already answered; a later broadcast for one of them is dropped. */
    public static final LinkedHashSet answeredSessions = new LinkedHashSet();
    /** Delay before an unfinished auto update is tried again. */
    public static final long RETRY_DELAY_MS = 1800000L;

    private static volatile AppKind state = Idle.INSTANCE;
    /** When true a confirmation request is shown by the app itself instead of starting the page. */
    public static volatile boolean confirmInline;
    /** The confirmation intent waiting for the app's own confirm dialog, else null. */
    public static volatile Intent pendingInstallIntent;
    /** Session whose confirmation page last came up. */
    public static volatile int confirmShown = -1;
    /** elapsedRealtime at which the auto update is tried again; 0 for none. */
    public static volatile long retryAt;
    /** Where the last auto update stopped, for the Control Center. */
    public static volatile String lastStep;

    private static Handler handler;

    /** Where the update check and fetch run. */
    public static final m4.c_2 scope = h4.z_2.a(h4.z_2.b().plus(o4.d_2.k));
    public static volatile Context appContext;
    /** Whether automatic updates are on, for the screens and the web page. */
    public static final k4.H_2 autoEnabled = k4.y_2.b(Boolean.FALSE);
    public static volatile UpdateChecker checker;
    /** Wall time of the last automatic check; 0 for none yet. */
    public static volatile long lastAutoCheck;
    /** Wall time the next automatic check is due, else null. */
    public static volatile Long nextAutoCheck;
    /** The running automatic check, else null. */
    public static volatile h4.k0_2 autoJob;
    /** True while the update APK is fetched. */
    public static volatile boolean appDownloading;
    /**
     * The automatic check when it is due; it schedules the next one a day later. scheduleCheck
     * queues it with automatic updates off too: then it only checks (11) and installs nothing.
     */
    public static final Runnable autoCheckRunnable = () -> {
        nextAutoCheck = null;
        lastAutoCheck = System.currentTimeMillis();
        // The next day's check is queued first, so a check that stops early keeps its sooner retry.
        scheduleAutoCheck();
        new GuardTaskRunnable(Boolean.TRUE.equals(autoEnabled.getValue()) ? 12 : 11).run();
    };

    /** Whether this app may install packages (its own update). */
    public static boolean capable(Context context) {
        return context.checkSelfPermission("android.permission.INSTALL_PACKAGES") == PackageManager.PERMISSION_GRANTED
                || context.getPackageManager().canRequestPackageInstalls();
    }

    /** The update the last check offered, else null. */
    public static JSONObject getOffer() {
        UpdateChecker current = checker;
        return current != null ? current.offer : null;
    }

    /** A local APK that install uses in place of the offered download (the config receiver's update test). */
    public static volatile File updateTestApk;

    /** Checks for an update now (the config receiver's check_update). */
    public static void checkNow(Context context) {
        init(context);
        new GuardTaskRunnable(11).run();
    }

    /** Queues the next automatic check hours from now. */
    public static void scheduleCheck(int hours) {
        queueAutoCheck(hours * 3600000L);
    }

    /** Queues the automatic check delayMs from now, in place of any queued one. */
    private static void queueAutoCheck(long delayMs) {
        nextAutoCheck = System.currentTimeMillis() + delayMs;
        mainHandler().removeCallbacks(autoCheckRunnable);
        mainHandler().postDelayed(autoCheckRunnable, delayMs);
    }

    /** Queues the next automatic check: a minute after the start, then a day after the last one. */
    public static void scheduleAutoCheck() {
        if (!Boolean.TRUE.equals(autoEnabled.getValue())) {
            return;
        }
        long now = System.currentTimeMillis();
        long due = lastAutoCheck == 0L ? now + 60000L : lastAutoCheck + 86400000L;
        nextAutoCheck = due;
        mainHandler().removeCallbacks(autoCheckRunnable);
        mainHandler().postDelayed(autoCheckRunnable, Math.max(0L, due - now));
    }
    /** The update preferences: latest (the newest version known), auto (set by the web page), auto_ready; set by init. */
    public static volatile android.content.SharedPreferences prefs;
    /** True once init has run; until then the update state is not read. */
    public static volatile boolean initialized;
    /** The release notes of the latest known update, one line each. */
    public static final kotlinx.coroutines.flow.MutableStateFlow<java.util.List<String>> notesFlow =
            kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(java.util.Collections.<String>emptyList());

    public static synchronized void init(Context context) {
        if (!initialized) {
            appContext = context.getApplicationContext();
            prefs = context.getApplicationContext().getSharedPreferences("updates", Context.MODE_PRIVATE);
            checker = new UpdateChecker();
            autoEnabled.setValue(autoUpdate());
            initialized = true;
            scheduleAutoCheck();
        }
    }

    /** Whether updates are fetched and installed without asking (on unless turned off). */
    public static boolean autoUpdate() {
        return prefs.getBoolean("auto", true);
    }


    /** The auto update's version that was downloaded and checked and waits for its install, else null. */
    public static volatile String readyVersion;

    /** Whether apk is a readable APK of this app. */
    public static boolean isValidUpdate(Context context, File apk) {
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0);
        return info != null && context.getPackageName().equals(info.packageName);
    }

    /** The versionCode of apk, or -1 when it cannot be read. */
    public static long versionCodeOf(File apk) {
        Context context = appContext;
        PackageInfo info = context != null ? context.getPackageManager().getPackageArchiveInfo(apk.getPath(), 0) : null;
        return info != null ? info.getLongVersionCode() : -1L;
    }

    public static void markReady(String version) {
        readyVersion = version;
        lastStep = null;
    }

    /** The auto update no longer waits for a retry. */
    public static void clearPendingUpdate() {
        retryAt = 0L;
    }

    /** Hands the downloaded auto update to an install session (auto updates install without asking). */
    public static void notifyDownloaded() {
        Context context = appContext;
        if (context != null && !INSTANCE.commitSession(context, apkFile(context), false, true)) {
            publish(new Failed(FailureReason.Blocked));
        }
    }

    /** Marks the updater busy or free (the check's running flag). */
    public static void setBusy(boolean busy) {
        UpdateChecker current = checker;
        if (current != null) {
            current.running = busy;
        }
    }

    private WallpaperManager() {
    }

    public static synchronized Handler mainHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    public static AppKind currentState() {
        return state;
    }

    public static void publish(AppKind next) {
        state = next;
        Log.i("PlanYourTVUpdates", "update state " + next);
    }

    public static void markAnswered(int sessionId) {
        answeredSessions.add(Integer.valueOf(sessionId));
    }

    public static File cacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "update");
        dir.mkdirs();
        return dir;
    }

    /** The downloaded update APK. */
    public static File apkFile(Context context) {
        return new File(cacheDir(context), "update.apk");
    }

    public static void onInstalled() {
        retryAt = 0L;
        pendingInstallIntent = null;
        lastStep = null;
        Logger.log("update: installed");
    }

    public static long pendingRetry() {
        return RETRY_DELAY_MS;
    }

    public static void retryLater(long delayMs) {
        retryAt = SystemClock.elapsedRealtime() + delayMs;
    }

    public static void recordStep(String step) {
        lastStep = step;
        Logger.log("auto update: stopped at " + step + ", again in " + pendingRetry() / 60000 + " min");
        // The automatic check runs again then (retryAt), not only a day after the last one.
        queueAutoCheck(pendingRetry());
    }

    /** Gives the session up: abandons it, marks it answered and publishes Failed(Blocked). */
    public static void fail(Context context, int sessionId, String message, boolean autoUpdate) {
        answeredSessions.add(Integer.valueOf(sessionId));
        try {
            context.getPackageManager().getPackageInstaller().abandonSession(sessionId);
        } catch (RuntimeException e) {
            Log.w("PlanYourTVUpdates", "could not abandon session " + sessionId + ": " + e);
        }
        Log.w("PlanYourTVUpdates", message);
        Logger.log("update: " + message);
        publish(new Failed(FailureReason.Blocked));
    }

    /** Keeps the confirmation for the app's own confirm dialog. */
    public static void showConfirm(Context context, int sessionId, Intent confirmIntent) {
        pendingInstallIntent = confirmIntent;
        Logger.log("update: session " + sessionId + " waits for a confirmation");
    }

    /**
     * Runs task on the main thread, then fails the session with message when its confirmation
     * page has not come up within timeoutMs. mask is the default-argument mask of the call.
     */
    public static void scheduleWatchdog(WallpaperManager manager, Context context, int sessionId, long timeoutMs, String message, Runnable task, boolean autoUpdate, int mask) {
        Handler main = mainHandler();
        main.post(task);
        main.postDelayed(() -> {
            if (confirmShown != sessionId) {
                fail(context, sessionId, message, autoUpdate);
            }
        }, timeoutMs);
    }

    /** Installs apk again through a new session without dex metadata. */
    public boolean retryWithoutDexMetadata(Context context, File apk, boolean withDexMetadata, boolean autoUpdate) {
        return commitSession(context, apk, withDexMetadata, autoUpdate);
    }

    /**
     * Installs apk through a new install session (no dex metadata ships with an update); the result
     * comes back to UpdateResult. False when the session could not be committed.
     */
    public boolean commitSession(Context context, File apk, boolean withDexMetadata, boolean autoUpdate) {
        try {
            PackageInstaller installer = context.getPackageManager().getPackageInstaller();
            PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
            int sessionId = installer.createSession(params);
            try (PackageInstaller.Session session = installer.openSession(sessionId)) {
                try (InputStream in = new FileInputStream(apk); OutputStream out = session.openWrite("base.apk", 0, apk.length())) {
                    byte[] buffer = new byte[65536];
                    int read;
                    while ((read = in.read(buffer)) >= 0) {
                        out.write(buffer, 0, read);
                    }
                    session.fsync(out);
                }
                Intent result = new Intent(context, UpdateResult.class)
                        .putExtra("app.orchard.tv.update.AUTO", autoUpdate)
                        .putExtra("app.orchard.tv.update.WITH_DM", withDexMetadata);
                PendingIntent sender = PendingIntent.getBroadcast(context, sessionId, result,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                session.commit(sender.getIntentSender());
            } catch (Exception e) {
                installer.abandonSession(sessionId);
                throw e;
            }
            return true;
        } catch (Exception e) {
            Log.w("PlanYourTVUpdates", "install session failed: " + e);
            return false;
        }
    }

    /** Hands apk to the system installer; false when no installer took it. */
    public static boolean installApk(Context context, Context appContext, File apk) {
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(UpdateApkProvider.uriFor(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(install);
            return true;
        } catch (RuntimeException e) {
            Log.w("PlanYourTVUpdates", "no installer for the update: " + e);
            return false;
        }
    }
}
