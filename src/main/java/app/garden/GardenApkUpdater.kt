/*
 * Keeps one app package's APK current on the device by comparing the installed version with a
 * release described by a JSON endpoint. It downloads the APK into private storage with resumable
 * HTTP Range requests, checks its size, MD5 and archive contents, and leaves it ready to install.
 * requestRefresh throttles checks and drops overlapping ones, then runs checkForUpdate under a
 * mutex on an IO scope. checkForUpdate gets the release through openDownloadConnection and
 * fetchRelease, then hands off to downloadApk. updateStateFromLocal rebuilds the state from disk
 * and the package manager without any network call. Every outcome goes into one state flow that
 * callers observe.
 */
package app.garden

import app.brightness.AppUtils
import app.launcher.ApkFileFilter
import app.policy.TvPolicy
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import android.provider.Settings
import android.util.Log
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicBoolean

object GardenApkUpdater {
    private const val apiBaseUrl = "https://www.garden-updates.example/api/v1"
    private const val updateCheckPath = "/garden-apk/latest?platform=android"
    private const val prefs = "phone_garden_apk"

    /**
     * The code uses first() both to look up the installed package and to match downloaded files.
     * isValidArchive accepts any member of the set.
     */
    @JvmField val gardenPackages = setOf("com.uxb.garden")

    /**
     * Accepts exactly 32 hex digits in either case, so a checksum of the wrong length is rejected
     * before any download starts.
     */
    private val md5Pattern = Regex("^[0-9a-fA-F]{32}$")
    /**
     * SupervisorJob keeps one failed child from cancelling the whole scope. Dispatchers.IO suits
     * the blocking network and file calls made here.
     */
    @JvmField val scope = kotlinx.coroutines.CoroutineScope(
        kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO,
    )
    /**
     * Serialises checkForUpdate so two checks never write the same .part file at once.
     */
    private val lock = kotlinx.coroutines.sync.Mutex()
    /**
     * Set while a refresh coroutine is queued or running. Extra requests are dropped, not queued.
     */
    private val refreshing = AtomicBoolean(false)
    /**
     * minRequestIntervalMs is a compile-time constant, so this starts at -60000. A first request
     * at elapsed time 5000 then sees 5000 - (-60000) = 65000 ≥ 60000 and is allowed.
     */
    @Volatile private var lastRequestTime = -minRequestIntervalMs
    private const val minRequestIntervalMs = 60_000L

    private val state = kotlinx.coroutines.flow.MutableStateFlow<ResultState>(IdleState.INSTANCE)
    /**
     * A read-only view of the state, so only this object can change it.
     */
    val stateFlow = state.asStateFlow()

    fun initialize(context: Context) {
        // Keeps the application context, which outlives any activity, for the coroutines launched
        // below.
        val app = context.applicationContext
        val localContext = app.applicationContext
        scope.launch { updateStateFromLocal(localContext) }
        // The network check runs at startup only when the policy flow reports bound. The local
        // state is rebuilt either way.
        if (TvPolicy.stateFlow.value.bound) requestRefresh(app, false)
    }

    fun requestRefresh(context: Context, force: Boolean) {
        val now = SystemClock.elapsedRealtime()
        // force skips only the time throttle. The in-flight guard on the next line still applies.
        if (!force && now - lastRequestTime < minRequestIntervalMs) return
        if (!refreshing.compareAndSet(false, true)) return
        // The timestamp is recorded only after both guards pass, so rejected calls do not push the
        // next allowed time further back.
        lastRequestTime = now

        scope.launch {
            try {
                lock.withLock { checkForUpdate(context) }
            } finally {
                // Runs even if the check throws, so a failure never blocks later refreshes.
                refreshing.set(false)
            }
        }
    }

    fun updateStateFromLocal(context: Context) {
        // Leaves the state alone during a download so this local scan cannot overwrite progress
        // reports.
        if (state.value is ResultState.Downloading) return

        val installed = try {
            getInstalledVersion(context)
        } catch (error: Throwable) {
            Log.e("PhoneGardenApk", "installed package lookup failed", error)
            state.value = FailedState(UpdateFailure.STORAGE)
            return
        }

        val downloaded = try {
            findDownloadedApk(context)
        } catch (error: Throwable) {
            Log.e("PhoneGardenApk", "downloaded apk lookup failed", error)
            state.value = FailedState(UpdateFailure.STORAGE)
            return
        }

        // A downloaded apk is only offered when it is newer than the installed one.
        if (downloaded != null && (installed == null || downloaded.versionCode > installed.first))
            state.value = DownloadedState(downloaded.versionCode, downloaded.versionName)
        else if (installed != null)
            state.value = InstalledState(installed.first, installed.second)
        else if (state.value is InstalledState || state.value is DownloadedState)
            state.value = IdleState.INSTANCE
    }

    private fun checkForUpdate(context: Context) {
        // An ongoing download keeps its Downloading state instead of switching to Checking.
        if (state.value !is ResultState.Downloading) state.value = ResultState.Checking.INSTANCE

        val installed = try {
            getInstalledVersion(context)
        } catch (error: Throwable) {
            Log.e("PhoneGardenApk", "installed package lookup failed", error)
            state.value = FailedState(UpdateFailure.STORAGE)
            return
        }

        // The setting orchard.garden (for example http://127.0.0.1:8081) replaces the server's address.
        val baseUrl = (System.getProperty("orchard.garden")?.takeIf { it.isNotBlank() } ?: apiBaseUrl).trimEnd('/')
        // A trailing slash is trimmed first, so a base "X/" becomes "X/api/v1", while "X/api/v1/"
        // stays "X/api/v1".
        val apiUrl = if (!baseUrl.endsWith("/api/v1")) baseUrl + "/api/v1" else baseUrl
        // A request that gets no answer at all (no network, server down) fails like an HTTP error.
        val result = try {
            fetchRelease(openDownloadConnection(0L, apiUrl + updateCheckPath))
        } catch (error: IOException) {
            ErrorState(error.toString())
        }
        // In every non-found case, a device that already has the package shows it as installed
        // rather than as failed. The failure reason is only logged.
        when (result) {
            CheckingState.INSTANCE -> {
                Log.w("PhoneGardenApk", "garden apk not published for this deployment")
                state.value = installed?.let { InstalledState(it.first, it.second) }
                    ?: FailedState(UpdateFailure.NOT_PUBLISHED)
            }
            UpToDateState.INSTANCE -> {
                Log.e("PhoneGardenApk", "garden apk metadata is incomplete or invalid")
                state.value = installed?.let { InstalledState(it.first, it.second) }
                    ?: FailedState(UpdateFailure.INVALID_METADATA)
            }
            is ErrorState -> {
                Log.e("PhoneGardenApk", "garden apk metadata request failed: ${result.detail}")
                state.value = installed?.let { InstalledState(it.first, it.second) }
                    ?: FailedState(UpdateFailure.DOWNLOAD)
            }
            is FoundState -> {
                val latest = result.latest
                // Nothing is downloaded unless the server's versionCode is strictly greater than
                // the installed one.
                if (installed != null && latest.versionCode <= installed.first) {
                    state.value = InstalledState(installed.first, installed.second)
                    return
                }

                val dir = downloadDir(context)
                val target = File(dir, "garden-${latest.versionCode}.apk")
                // Reuse an already complete and verified download.
                if (target.isFile && target.length() == latest.fileSize &&
                    computeMd5(target).equals(latest.md5, ignoreCase = true) &&
                    isValidArchive(context, target, latest.versionCode)
                ) {
                    // Also removes .part files and APKs of other versions left in the directory.
                    deleteStaleFiles(dir, target)
                    state.value = DownloadedState(latest.versionCode, latest.versionName)
                    return
                }

                // The file that is there failed one of the checks above, so it is removed before a
                // fresh download.
                if (target.exists()) target.delete()
                try {
                    downloadApk(context, latest)
                } catch (error: UpdateException) {
                    Log.e("PhoneGardenApk", "garden download failed (${error.failure}): ${error.message}", error)
                    state.value = FailedState(error.failure)
                } catch (error: IOException) {
                    Log.e("PhoneGardenApk", "garden download failed", error)
                    state.value = FailedState(UpdateFailure.DOWNLOAD)
                }
            }
        }
    }

    private fun downloadApk(context: Context, release: LatestRelease) {
        val dir = downloadDir(context)
        val target = File(dir, "garden-${release.versionCode}.apk")
        val part = File(dir, "garden-${release.versionCode}.part")
        val preferences = context.getSharedPreferences(prefs, Context.MODE_PRIVATE)
        // The partial file can only be resumed if it belongs to the same release.
        val hasSameCandidate = preferences.getInt("version_code", -1) == release.versionCode &&
            preferences.getString("md5", null) == release.md5
        if (!hasSameCandidate) {
            if (part.exists() && !part.delete()) throw UpdateException(
                UpdateFailure.STORAGE,
                "cannot delete stale partial file",
            )
            // commit() writes synchronously, so the new candidate is recorded before any bytes are
            // appended.
            preferences.edit().putInt("version_code", release.versionCode).putString("md5", release.md5).commit()
        }

        // Short-circuits: the error is thrown only when an oversized file exists and cannot be
        // deleted. Otherwise it is deleted and the download starts at 0.
        if (part.isFile && part.length() > release.fileSize && !part.delete()) {
            throw UpdateException(UpdateFailure.STORAGE, "cannot reset oversized partial file")
        }
        state.value = ResultState.Downloading(release.versionCode, part.length(), release.fileSize)

        // Each pass resumes from the current file length, so a connection that ends early is
        // retried from where it stopped.
        while (part.length() < release.fileSize) {
            val offset = part.length()
            val connection = openDownloadConnection(offset, release.url)
            try {
                val code = connection.responseCode
                // 416 means the server rejected the range. The file is reset and the loop retries
                // from 0. The finally block still disconnects on continue.
                if (code == 416) {
                    if (!part.delete()) {
                        throw UpdateException(UpdateFailure.STORAGE, "cannot reset range-rejected file")
                    }
                    continue
                }
                if (code != HttpURLConnection.HTTP_PARTIAL && code != HttpURLConnection.HTTP_OK) {
                    throw UpdateException(UpdateFailure.DOWNLOAD, "HTTP $code")
                }

                // Append only when the server honoured the Range request.
                val append = code == HttpURLConnection.HTTP_PARTIAL
                if (code == HttpURLConnection.HTTP_PARTIAL) {
                    val contentRange = connection.getHeaderField("Content-Range")
                    // For offset 4096, the header must start with "bytes 4096-". A missing header
                    // is accepted.
                    if (contentRange != null && !contentRange.startsWith("bytes $offset-")) {
                        throw UpdateException(UpdateFailure.DOWNLOAD, "unexpected Content-Range $contentRange")
                    }
                } else if (offset > 0L) {
                    Log.i("PhoneGardenApk", "server ignored Range; restarting from 0")
                }

                connection.inputStream.use { input ->
                    FileOutputStream(part, append).use { output ->
                        val buffer = ByteArray(65536)
                        var read: Int
                        // Matches the bytes on disk after the stream opens: the old length when
                        // appending, 0 after truncation.
                        var done = if (append) offset else 0L
                        var lastUiUpdate = 0L
                        while (input.read(buffer).also { read = it }.let { it >= 0 }) {
                            output.write(buffer, 0, read)
                            done += read
                            // Stops the moment the file would grow past the advertised size
                            // instead of filling storage.
                            if (done > release.fileSize) throw UpdateException(
                                UpdateFailure.VERIFY,
                                "download exceeded expected size",
                            )
                            // Throttle progress updates.
                            val now = SystemClock.elapsedRealtime()
                            // lastUiUpdate starts at 0, so the first chunk normally reports at
                            // once. After that, reports come at most every 250 ms.
                            if (now - lastUiUpdate >= 250L) {
                                state.value = ResultState.Downloading(release.versionCode, done, release.fileSize)
                                lastUiUpdate = now
                            }
                        }
                    }
                }
                // Publishes the exact final length, since the throttled updates may have skipped
                // the last chunk.
                state.value = ResultState.Downloading(release.versionCode, part.length(), release.fileSize)
            } finally {
                connection.disconnect()
            }

            // A pass that leaves the file no longer than the offset it began at ends the download
            // instead of looping forever.
            if (part.length() <= offset) {
                throw UpdateException(UpdateFailure.DOWNLOAD, "download made no progress at $offset bytes")
            }
        }

        // also runs before the throw, so the bad partial file is deleted first.
        if (part.length() != release.fileSize) throw UpdateException(
            UpdateFailure.VERIFY,
            "size ${part.length()} != ${release.fileSize}",
        ).also { part.delete() }
        if (!computeMd5(part).equals(release.md5, ignoreCase = true)) {
            part.delete()
            throw UpdateException(UpdateFailure.VERIFY, "md5 mismatch")
        }
        if (!isValidArchive(context, part, release.versionCode)) {
            part.delete()
            throw UpdateException(UpdateFailure.VERIFY, "downloaded archive is not com.uxb.garden v${release.versionCode}")
        }

        // The verified .part replaces any older file of the same name, and only then is it renamed
        // into place as the final .apk.
        if (target.exists() && !target.delete()) {
            throw UpdateException(UpdateFailure.STORAGE, "cannot replace old apk")
        }
        if (!part.renameTo(target)) {
            throw UpdateException(UpdateFailure.STORAGE, "cannot rename partial file")
        }
        deleteStaleFiles(dir, target)
        state.value = DownloadedState(release.versionCode, release.versionName)
    }

    // Follows redirects by hand, at most five of them.
    private fun openDownloadConnection(offset: Long, url: String): HttpURLConnection {
        var requestUrl = URL(url)
        // redirectCount runs from 0 to 5. A sixth response that is still a redirect throws, so at
        // most five redirects are followed.
        repeat(6) { redirectCount ->
            val connection = (requestUrl.openConnection() as HttpURLConnection).apply {
                connectTimeout = 10_000
                readTimeout = 30_000
                // Redirects are followed by hand so the Range header goes on every hop and the
                // count is capped.
                instanceFollowRedirects = false
                requestMethod = "GET"
                setRequestProperty("User-Agent", "PlanYourTVPhone/2.22.005")
                // Asks for an unencoded body so byte offsets and Content-Range refer to the file's
                // raw bytes.
                setRequestProperty("Accept-Encoding", "identity")
                if (offset > 0L) setRequestProperty("Range", "bytes=$offset-")
            }
            // Reading the code sends the request, so the connection returned here already has its
            // response. Callers read the code again without a new request.
            val code = connection.responseCode
            if (code !in intArrayOf(301, 302, 303, 307, 308)) return connection
            val location = connection.getHeaderField("Location")
            connection.disconnect()
            if (location == null || location.trim().isEmpty()) throw IOException("redirect without Location")
            if (redirectCount == 5) throw IOException("too many redirects")
            // A relative Location is resolved against the URL just requested.
            requestUrl = URL(requestUrl, location)
        }
        throw IOException("too many redirects")
    }

    /**
     * Maps the response to a result: 404 gives CheckingState, a body without data or with any
     * invalid field gives UpToDateState, and a non-2xx code, bad JSON or an API code other than
     * 200 gives ErrorState. Only a fully valid body gives FoundState.
     */
    private fun fetchRelease(connection: HttpURLConnection): AppUtils {
        return try {
            when (val code = connection.responseCode) {
                HttpURLConnection.HTTP_NOT_FOUND -> CheckingState.INSTANCE
                in 200..299 -> {
                    val body = connection.inputStream.use {
                        it.readBytes().toString(Charsets.UTF_8)
                    }
                    val json = try {
                        JSONObject(body)
                    } catch (error: Exception) {
                        // The finally block still disconnects when this returns early from inside
                        // the try.
                        return ErrorState("invalid JSON: ${error.message}")
                    }
                    if (json.optInt("code", -1) != 200) {
                        return ErrorState("api code ${json.optInt("code", -1)}")
                    }
                    val data = json.optJSONObject("data") ?: return UpToDateState.INSTANCE
                    val versionCode = data.optInt("versionCode", 0)
                    val versionName = data.optString("version")
                    val url = data.optString("publicDownloadUrl")
                    val size = data.optLong("fileSize", 0L)
                    val md5 = data.optString("fileMd5")
                    // Example of an accepted body: code 200 with data holding versionCode 12, a
                    // non-blank version, an http(s) publicDownloadUrl, a positive fileSize and a
                    // 32-hex fileMd5.
                    if (versionCode <= 0 || versionName.isBlank() ||
                        !(url.startsWith("https://") || url.startsWith("http://")) ||
                        size <= 0L || !md5Pattern.matches(md5)
                    ) {
                        UpToDateState.INSTANCE
                    } else {
                        // The MD5 is stored in lower case to match computeMd5's output.
                        FoundState(LatestRelease(versionName, versionCode, url, md5.lowercase(), size))
                    }
                }
                else -> ErrorState("HTTP $code")
            }
        } finally {
            connection.disconnect()
        }
    }

    private fun deleteStaleFiles(directory: File, keep: File) {
        // listFiles returns null if the directory cannot be read, and then nothing is deleted. A
        // failed delete is only logged.
        directory.listFiles()?.forEach { candidate ->
            if (candidate != keep && !candidate.delete()) {
                Log.w("PhoneGardenApk", "cannot delete stale garden file ${candidate.name}")
            }
        }
    }

    private fun findDownloadedApk(context: Context): DownloadedFile? {
        // Exceptions from readArchiveInfo are not caught here. updateStateFromLocal catches them
        // and reports a storage failure.
        val files = downloadDir(context).listFiles(ApkFileFilter(0)) ?: return null
        return files.mapNotNull { file ->
            val version = file.name.removePrefix("garden-").removeSuffix(".apk").toIntOrNull()
                ?: return@mapNotNull null
            val info = readArchiveInfo(context, file)
            // A file whose archive is unreadable, belongs to another package, or has a version
            // code that differs from its name is deleted.
            if (info?.packageName != GardenApkUpdater.gardenPackages.first() ||
                info.versionCode != version.toLong()
            ) {
                Log.e("PhoneGardenApk", "deleting invalid downloaded apk ${file.name}")
                file.delete()
                return@mapNotNull null
            }
            // When the archive has a blank version name, the number from the file name is shown
            // instead.
            DownloadedFile(file, version, info.versionName.ifBlank { version.toString() })
        }.maxByOrNull { it.versionCode }
    }

    private fun isValidArchive(context: Context, file: File, versionCode: Int): Boolean {
        val info = try {
            readArchiveInfo(context, file)
        } catch (error: Throwable) {
            Log.e("PhoneGardenApk", "cannot read package archive ${file.name}", error)
            return false
        }
        return info != null && info.packageName in gardenPackages && info.versionCode == versionCode.toLong()
    }

    private fun readArchiveInfo(context: Context, file: File): Archive? {
        val info = context.packageManager.getPackageArchiveInfo(file.path, 0) ?: return null
        // From Android P, longVersionCode is read. Older releases give only the int versionCode.
        val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            info.versionCode.toLong()
        }
        // Missing package or version names become empty strings, so a caller's comparison fails
        // instead of hitting a null.
        return Archive(code, info.packageName.orEmpty(), info.versionName.orEmpty())
    }

    private fun getInstalledVersion(context: Context): Pair<Long, String>? {
        val packageInfo = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.getPackageInfo(
                    gardenPackages.first(),
                    PackageManager.PackageInfoFlags.of(0),
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo(gardenPackages.first(), 0)
            }
        } catch (_: PackageManager.NameNotFoundException) {
            // A package that is not installed gives null rather than an error. Callers treat null
            // as no installed version.
            return null
        }
        val code = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            @Suppress("DEPRECATION")
            packageInfo.versionCode.toLong()
        }
        // Falls back to the numeric code when the version name is null or blank.
        val name = packageInfo.versionName?.takeIf(String::isNotBlank) ?: code.toString()
        return Pair(code, name)
    }

    fun canRequestInstall(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.O || context.packageManager.canRequestPackageInstalls()

    fun openUnknownSourcesSettings(context: Context): Boolean {
        // Returns true without opening anything, since older releases have no per-app settings
        // screen.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return true
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (error: Throwable) {
            Log.e("PhoneGardenApk", "cannot open unknown-app-sources settings", error)
            false
        }
    }

    private fun downloadDir(context: Context): File {
        val dir = File(context.filesDir, "garden-apk")
        // Lives under the app's private files directory. The directory is created on first use,
        // and failing to create it is a storage failure.
        if (!dir.isDirectory && !dir.mkdirs()) {
            throw UpdateException(UpdateFailure.STORAGE, "cannot create ${dir.path}")
        }
        return dir
    }

    private fun computeMd5(file: File): String {
        val digest = MessageDigest.getInstance("MD5")
        file.inputStream().use { input ->
            val buffer = ByteArray(65536)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Each byte is formatted as two lowercase hex digits (negative bytes included), giving 32
        // characters to compare with the release MD5.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

}
