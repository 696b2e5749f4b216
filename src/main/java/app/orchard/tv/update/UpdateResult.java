/*
 * Handles the result broadcast of a package install session according to its status. When the SELF
 * extra is 0, it handles an app update session that WallpaperManager tracks, and each session id
 * is answered only once. Success publishes Succeeded, a confirmation request either opens the
 * confirm page or abandons the session for auto updates, and a failure may retry without dex
 * metadata, hand the APK to the installer, or be left. Any other SELF value is a self-compile
 * install that is only logged, with the confirm page started unless the mode is 2.
 */
package app.orchard.tv.update;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import basics.Failure;
import basics.UnitValue;

import concat.ConcatHelpers;

import app.diagnostics.CounterUpdater;
import app.diagnostics.GuardState;
import app.diagnostics.Logger;

import app.text.BuilderHelpers;
import dispatch.ConfirmTask;

import app.wallpaper.download.Failed;
import app.wallpaper.download.FailureReason;
import download.Succeeded;
import app.wallpaper.download.CompileStatus;
import app.wallpaper.download.WallpaperManager;

import jvm.Preconditions;

import results.ResultUtils;

import text.regex.StringUtils;

import java.io.File;
import java.util.LinkedHashSet;

public final class UpdateResult extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        Preconditions.checkNotNullParameter("context", context);
        Preconditions.checkNotNullParameter("intent", intent);
        WallpaperManager wallpaperManager = WallpaperManager.INSTANCE;
        Context applicationContext = context.getApplicationContext();
        // PackageInstaller status codes: 0 is success, -1 means user action is pending, 3 is
        // aborted, and a missing extra defaults to 1, a generic failure.
        int status = intent.getIntExtra("android.content.pm.extra.STATUS", 1);
        int selfMode = intent.getIntExtra("app.orchard.tv.update.SELF", 0);
        if (selfMode == 0) {
            int sessionId = intent.getIntExtra("android.content.pm.extra.SESSION_ID", -1);
            boolean autoUpdate = intent.getBooleanExtra("app.orchard.tv.update.AUTO", false);
            LinkedHashSet answeredSessions = WallpaperManager.answeredSessions;
            // A broadcast for a session already in answeredSessions is logged and dropped, so no
            // session is handled twice.
            if (answeredSessions.contains(Integer.valueOf(sessionId))) {
                Log.i("PlanYourTVUpdates",
                        BuilderHelpers.concat(sessionId, "session ", status, " answered (", ") after it was given up"));
                return;
            }
            WallpaperManager.markAnswered(sessionId);
            Succeeded succeeded = Succeeded.INSTANCE;
            // Branch order: 0 success returns at once, -1 asks for confirmation, 3 is aborted, and
            // any other value goes to the failure path.
            if (status != 0) {
                if (status != -1) {
                    if (status != 3) {
                        String statusMessage = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
                        Preconditions.checkNotNull(applicationContext);
                        File apkFile = WallpaperManager.apkFile(applicationContext);
                        if (intent.getBooleanExtra("app.orchard.tv.update.WITH_DM", false)) {
                            // The retry without dex metadata needs four things: the session was
                            // sent WITH_DM, the message mentions DEX_METADATA in any case (a null
                            // message counts as empty), SDK is at least 28, and the APK still
                            // exists. If the retry returns false, the normal failure handling
                            // below runs.
                            if (StringUtils.containsIgnoreCase(statusMessage == null ? "" : statusMessage, "DEX_METADATA", true) && Build.VERSION.SDK_INT >= 28 && apkFile.isFile()) {
                                Log.w("PlanYourTVUpdates", "install session refused the dex metadata (" + statusMessage + "); without it");
                                if (wallpaperManager.retryWithoutDexMetadata(applicationContext, apkFile, false, autoUpdate)) {
                                    return;
                                }
                            }
                        }
                        // For a manual update the APK goes to the system installer.
                        // Failed(Blocked) is published only when the file is missing or installApk
                        // returns false.
                        if (!autoUpdate) {
                            Log.w("PlanYourTVUpdates", ConcatHelpers.concatFields("install session failed (", status, ", ", statusMessage, "); opening the installer"));
                            I3.m_2 logBuffer = Logger.buffer;
                            Logger.log("update: session failed (" + status + ", " + statusMessage + "); installer");
                            if (!apkFile.isFile() || !WallpaperManager.installApk(applicationContext, applicationContext, apkFile)) {
                                WallpaperManager.publish(new Failed(FailureReason.Blocked));
                                return;
                            }
                            return;
                        }
                        // An auto update reports Succeeded despite the failure and then falls
                        // through to retryLater and recordStep at the end.
                        Log.w("PlanYourTVUpdates", ConcatHelpers.concatFields("auto update: session failed (", status, ", ", statusMessage, "); left for Control Center"));
                        I3.m_2 logBuffer = Logger.buffer;
                        Logger.log("auto update: session failed (" + status + "); left for Control Center");
                        WallpaperManager.publish(succeeded);
                    } else {
                        // An aborted session also publishes Succeeded. A manual update stops here,
                        // while an auto update falls through to the retry at the end.
                        Log.i("PlanYourTVUpdates", "update not confirmed");
                        WallpaperManager.publish(succeeded);
                        if (!autoUpdate) {
                            return;
                        }
                    }
                } else if (!autoUpdate) {
                    // A manual session that needs confirmation has to carry the confirm Intent.
                    // Without one it is failed through WallpaperManager.fail.
                    Intent confirmIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                    if (confirmIntent == null) {
                        Preconditions.checkNotNull(applicationContext);
                        WallpaperManager.fail(applicationContext, sessionId, "session " + sessionId + " asks to confirm but has no page", false);
                        return;
                    } else if (WallpaperManager.confirmInline) {
                        Preconditions.checkNotNull(applicationContext);
                        WallpaperManager.showConfirm(applicationContext, sessionId, confirmIntent);
                        return;
                    } else {
                        Preconditions.checkNotNull(applicationContext);
                        // Starts the ConfirmTask for the confirm intent under a 4000 ms watchdog
                        // whose message names the session.
                        WallpaperManager.scheduleWatchdog(wallpaperManager, applicationContext, sessionId, 4000L, "confirmation page of session " + sessionId + " did not come up", new ConfirmTask(applicationContext, sessionId, confirmIntent, 4), false, 64);
                        return;
                    }
                } else {
                    // Adding the id first makes any later broadcast for this session hit the early
                    // return above. Any error from abandonSession is caught and discarded.
                    answeredSessions.add(Integer.valueOf(sessionId));
                    try {
                        applicationContext.getPackageManager().getPackageInstaller().abandonSession(sessionId);
                    } catch (Throwable throwable) {
                        ResultUtils.resultOf(throwable);
                    }
                    Log.w("PlanYourTVUpdates", "auto update: session " + sessionId + " asks for a confirmation; left for Control Center");
                    I3.m_2 logBuffer = Logger.buffer;
                    Logger.log("auto update: confirmation needed; left for Control Center");
                    WallpaperManager.publish(succeeded);
                }
            } else {
                WallpaperManager.onInstalled();
                WallpaperManager.publish(succeeded);
                return;
            }
            // Reached only for auto updates whose session failed, was aborted, or asked for
            // confirmation.
            WallpaperManager.retryLater(WallpaperManager.pendingRetry());
            WallpaperManager.recordStep("install");
        } else {
            Preconditions.checkNotNull(applicationContext);
            // mode 2 does not bring up the confirmation page
            boolean skipConfirmation = selfMode == 2;
            int sessionId = intent.getIntExtra("android.content.pm.extra.SESSION_ID", -1);
            if (status == 0) {
                I3.m_2 logBuffer = Logger.buffer;
                O.i0_2 odexState = CompileStatus.state;
                // Size is turned from bytes to KB by integer division, for example 5000 bytes
                // becomes 4. An unknown size prints as null.
                Long odexSize = CompileStatus.getOdexSize(applicationContext);
                Logger.log("self compile: installed, odex "
                        + String.valueOf(odexSize != null ? Long.valueOf(odexSize.longValue() / 1024) : null) + " KB");
                return;
            }
            if (status == -1 && !skipConfirmation) {
                Intent confirmIntent = (Intent) intent.getParcelableExtra("android.intent.extra.INTENT");
                if (confirmIntent != null) {
                    Object result;
                    try {
                        // The flag value added to the intent depends on whether the guard state is
                        // GuardState.Default.
                        applicationContext.startActivity(confirmIntent.addFlags(CounterUpdater.guardState(applicationContext) == GuardState.Default ? 268451840 : 268435456));
                        result = UnitValue.INSTANCE;
                    } catch (Throwable throwable) {
                        result = ResultUtils.resultOf(throwable);
                    }
                    // A successful start leaves the result to the confirm page. If startActivity
                    // threw, the code falls through to abandon the session and log it.
                    if (!(result instanceof Failure)) {
                        return;
                    }
                }
            }
            // Only a pending-user-action session with a real id is abandoned, since -1 is the
            // default for a missing id.
            if (status == -1 && sessionId >= 0) {
                try {
                    applicationContext.getPackageManager().getPackageInstaller().abandonSession(sessionId);
                } catch (Throwable throwable) {
                    ResultUtils.resultOf(throwable);
                }
            }
            String statusMessage = intent.getStringExtra("android.content.pm.extra.STATUS_MESSAGE");
            Log.w("PlanYourTVUpdates", ConcatHelpers.concatFields("self compile: not installed (", status, ", ", statusMessage, ")"));
            I3.m_2 logBuffer = Logger.buffer;
            Logger.log("self compile: not installed (" + status + ", " + statusMessage + ")");
        }
    }
}
