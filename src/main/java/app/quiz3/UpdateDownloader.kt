/*
 * Runs one of two jobs chosen by variant: 0 returns a loaded bitmap for the version, and any other
 * value downloads an update, checks it, and then either publishes it as ready or schedules a
 * retry. The download branch always clears WallpaperManager's downloading, busy and pending-job
 * state in finally, even when an exception escapes.
 */
package app.quiz3

import android.content.Context
import android.os.SystemClock
import android.util.Log
import app.diagnostics.Logger
import app.policy4.ImageLoader
import app.tasks.MultiTaskCoroutine
import app.wallpaper.download.WallpaperManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateDownloader(
    private val variant: Int,
    private val context: Context,
    private val version: String
) : suspend (CoroutineScope) -> Any? {
    /** Run by launch (the automatic update check hands it to WallpaperManager's scope as autoJob). */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run(): Any? {
        // Only this branch returns something other than Unit, and it skips the finally cleanup
        // below.
        if (variant == 0) {
            return ImageLoader.loadBitmap(context, version)
        } else {
            try {
                val dir = WallpaperManager.cacheDir(context)
                val ok = withContext(
                    Dispatchers.Default,
                    MultiTaskCoroutine(context, dir, version, 29) as suspend CoroutineScope.() -> File?
                )
                // A null result, a failed validation or a version code below the threshold all
                // take the failure path.
                if (ok != null && WallpaperManager.isValidUpdate(
                        context,
                        ok
                    ) && WallpaperManager.versionCodeOf(ok) >= 174005L
                ) {
                    run {
                        val e = WallpaperManager.prefs.edit()
                        e.putString("auto_ready", version)
                        e.apply()
                    }
                    WallpaperManager.markReady(version)
                    WallpaperManager.clearPendingUpdate()
                    Logger.log("auto update: $version downloaded")
                    WallpaperManager.notifyDownloaded()
                } else {
                    // Retry in 30 minutes
                    WallpaperManager.retryAt = SystemClock.elapsedRealtime() + 1800000L
                    // The retry time above uses elapsedRealtime, which keeps counting during deep
                    // sleep and ignores wall-clock changes.
                    WallpaperManager.recordStep("download")
                    Log.w("PlanYourTVUpdates", "auto update: download failed")
                    Logger.log("auto update: download failed")
                }
            } finally {
                WallpaperManager.appDownloading = false
                WallpaperManager.setBusy(false)
                WallpaperManager.autoJob = null
            }
        }
        return Unit
    }
}
