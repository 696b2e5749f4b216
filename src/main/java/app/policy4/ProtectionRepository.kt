/*
 * Acts as the cloud-backed PolicyStore: it talks to a JSON HTTP backend, turns the backend's
 * replies into policy, member, pairing and fruit models, and starts the background sync and
 * command channel. performRequest is the single transport. enrollDevice and checkEnrollStatus call
 * it against the v2 base, while other callers default to v1, and every backend error surfaces as
 * ExchangeException or IOException. start must run first: it records the application context that
 * parseConfigSnapshot needs for localized labels, registers this object as TvPolicy.store, and
 * launches startup sync once per process. Most PolicyStore overrides only move to Dispatchers.IO
 * and hand the call to TvPolicyCloud.
 */
package app.policy4

import app.policy.AccessMode
import app.policy.ActivationMode
import app.policy.GrantSource
import app.policy.HandoffState
import app.policy.PolicyStore
import app.policy.RemotePolicy
import app.policy.CloudMember
import app.policy.CloudSnapshot
import app.policy.DataSource
import app.policy.HostedEntitlement
import app.policy.PolicyConfig
import app.policy.PolicyUiState
import app.policy.RuleUsageEvent
import app.policy.StudyFocusEvent
import app.policy.TvPolicy
import app.prefs.CloudModePrefs
import android.content.Context
import android.os.SystemClock
import android.util.Log
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal object ProtectionRepository {

    /**
     * Application context set by start. It stays null until then, and while it is null
     * parseConfigSnapshot keeps its plain clock-text fallback and onBindingConfirmed skips
     * persisting cloud mode. It is volatile so that a value written on the caller's thread is seen
     * by IO coroutines.
     */
    @Volatile
    var appContext: Context? = null

    /**
     * Elapsed-realtime deadline in milliseconds since boot. Until it passes, enrollDevice refuses
     * to call the backend. Each failed enrollment sets it 10 s ahead, so a burst of retries costs
     * at most one request per 10 s. Because it uses elapsedRealtime, wall-clock changes neither
     * shorten nor extend it.
     */
    @Volatile
    var enrollCooldownUntil: Long = 0L

    /**
     * Guards runStartupSync so that repeated start calls launch it at most once per process;
     * nothing here resets it to false.
     */
    val started = AtomicBoolean(false)

    /**
     * Long-lived scope for background work. SupervisorJob keeps one failed child from cancelling
     * the others, and Dispatchers.IO suits the blocking HTTP calls.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Throws IOException on a blank token, so callers can treat a missing credential like any
     * other transport failure inside their Result handling.
     */
    @JvmStatic
    fun readDeviceCredential(): String {
        val token = TvPolicy.getDeviceToken()
        if (token.isBlank()) throw IOException("device credential missing")
        return token
    }

    /**
     * Sends one blocking HTTP request and returns the parsed body only when the HTTP status is 2xx
     * and the body's own code field is 200; an absent code counts as 200. The default baseUrl is
     * API_BASE_URL with trailing slashes removed and /api/v1 appended unless it is already there.
     * It blocks, so callers run it off the main thread; the suspend wrappers use Dispatchers.IO.
     */
    @JvmStatic
    @JvmOverloads
    fun performRequest(
        method: String,
        path: String,
        token: String?,
        bodyJson: String? = null,
        baseUrl: String = API_BASE_URL.trimEnd('/').let { if (it.endsWith("/api/v1")) it else it + "/api/v1" },
        readTimeoutMs: Int = 5000,
        referer: String? = null,
    ): JSONObject {
        // path is appended verbatim, so it must start with a slash and carry any query encoding
        // itself.
        val url = URL(baseUrl + path)
        val connection = url.openConnection() as HttpURLConnection
        connection.requestMethod = method
        // Connect timeout is fixed at 5 s while the read timeout is set by the caller; a timeout
        // surfaces as an IOException, not as ExchangeException.
        connection.connectTimeout = 5000
        connection.readTimeout = readTimeoutMs
        connection.setRequestProperty("Accept", "application/json")
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer $token")
        }
        if (referer != null) {
            connection.setRequestProperty("Referer", referer)
        }
        // doOutput and the body must be set before responseCode is read, because reading the
        // status sends the request.
        if (bodyJson != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(bodyJson.toByteArray(Charsets.UTF_8)) }
        }
        return try {
            val status = connection.responseCode
            // A non-2xx response puts its body on errorStream, which may be null; the null-safe
            // chain turns that into an empty string.
            val stream =
                if (status in 200..299) connection.inputStream else connection.errorStream
            val body = stream?.bufferedReader(Charsets.UTF_8)?.use { it.readText() }.orEmpty()
            // A blank or non-JSON body becomes an empty JSONObject, so the status checks below
            // decide the error instead of a JSONException escaping.
            val jsonObject = if (body.isBlank()) {
                JSONObject()
            } else {
                try {
                    JSONObject(body)
                } catch (e: JSONException) {
                    JSONObject()
                }
            }
            // For HTTP errors, the body's code wins when present; otherwise the HTTP status is
            // reused as apiCode. For example, a 503 with code 5001 and message "busy" throws "HTTP
            // 503: busy" with apiCode 5001. The message is trimmed and cut to 160 chars.
            if (status !in 200..299) {
                val apiCode = jsonObject.optInt("code", status)
                val detail = jsonObject.optString("message", "").trim().take(160)
                throw ExchangeException(
                    if (detail.isEmpty()) "HTTP $status" else "HTTP $status: $detail",
                    httpCode = status,
                    apiCode = apiCode,
                    detail = null,
                )
            }
            // A 2xx reply with an empty or unparsable body is treated as a protocol error rather
            // than as success.
            if (jsonObject.length() == 0) {
                throw IOException("invalid server response (HTTP $status)")
            }
            // Envelope check: a 2xx reply whose code is, say, 4003 still fails, as "API 4003: …".
            // It carries both codes and the non-empty message as detail for errorDetail.
            val apiCode = jsonObject.optInt("code", 200)
            if (apiCode != 200) {
                val detail = jsonObject.optString("message", "").trim().take(160)
                val msg = if (detail.isEmpty()) "API $apiCode" else "API $apiCode: $detail"
                throw ExchangeException(msg, httpCode = status, apiCode = apiCode, detail = detail.takeIf { it.isNotEmpty() })
            }
            jsonObject
        } finally {
            // Runs on success and on every throw inside the try, so the connection is released
            // even when ExchangeException is raised.
            connection.disconnect()
        }
    }

    /**
     * Convenience form that serializes an optional JSONObject body and always uses the default v1
     * base URL.
     */
    @JvmStatic
    @JvmOverloads
    fun requestWithDefaults(
        method: String,
        path: String,
        token: String?,
        body: JSONObject? = null,
        timeoutMs: Int = 5000,
        referer: String? = null,
    ): JSONObject = performRequest(method, path, token, body?.toString(), readTimeoutMs = timeoutMs, referer = referer)

    /**
     * Form used by the upload jobs: a JSONObject body and an optional base URL, the default v1
     * base when it is null.
     */
    @JvmStatic
    fun requestRelative(method: String, path: String, token: String?, body: JSONObject?, baseUrl: String?): JSONObject =
        if (baseUrl == null) performRequest(method, path, token, body?.toString()) else performRequest(method, path, token, body?.toString(), baseUrl)

    /**
     * Derives the v2 base by stripping a trailing /api/v1 or /api/v2 from API_BASE_URL and
     * appending /api/v2, so a base ending in "/api/v1/" becomes ".../api/v2". Of the calls here,
     * only the enrollment ones use it.
     */
    @JvmStatic
    fun getApiBaseUrl(): String {
        var base = API_BASE_URL.trimEnd('/')
        if (base.endsWith("/api/v1")) {
            base = base.dropLast("/api/v1".length)
        } else if (base.endsWith("/api/v2")) {
            base = base.dropLast("/api/v2".length)
        }
        return "$base/api/v2"
    }

    /**
     * Registers deviceNo with the backend without a bearer token, stores the returned device
     * token, and reports whether the device is already ACTIVE. Any failure except cancellation is
     * returned as Result.failure and starts the 10 s cooldown. Calls made during the cooldown fail
     * at once without a request.
     */
    fun enrollDevice(deviceNo: String, previousToken: String?): Result<LinkState> {
        if (SystemClock.elapsedRealtime() < enrollCooldownUntil) {
            return Result.failure(IOException("device credential enrollment is cooling down"))
        }
        return try {
            val body = JSONObject().apply {
                put("deviceNo", deviceNo)
                // previousToken is sent only when it is non-blank, so a first enrollment omits the
                // field entirely.
                if (!previousToken.isNullOrBlank()) put("previousToken", previousToken)
            }
            val root = performRequest(
                method = "POST",
                path = "/devices/enroll",
                token = null,
                bodyJson = body.toString(),
                baseUrl = getApiBaseUrl(),
            )
            val result = root.optJSONObject("result") ?: throw IOException("enroll response missing result")
            val no = result.optString("deviceNo", "").trim()
            val token = result.optString("deviceToken", "").trim()
            val status = result.optString("status", "").trim()
            // The reply is rejected unless it echoes the same deviceNo and a status of PENDING or
            // ACTIVE. These checks run before the token is stored, so a mismatched reply never
            // overwrites the saved credential.
            if (no != deviceNo) throw IOException("enroll returned a different deviceNo")
            if (status != "PENDING" && status != "ACTIVE") throw IOException("enroll returned an invalid status")
            // The token is stored before success is returned. If storage reports false, the whole
            // enrollment fails and the cooldown applies.
            if (!TvPolicy.storeDeviceToken(token)) throw IOException("device credential could not be stored")
            val now = SystemClock.elapsedRealtime()
            Log.i(TAG, "link v2 credential enrolled: status=$status")
            // Both of the first two LinkState arguments come from status == ACTIVE here,
            // whereas checkEnrollStatus takes the second from the bound field. A pair code is
            // attached whenever the reply carries a valid one.
            Result.success(
                LinkState(
                    status == "ACTIVE",
                    status == "ACTIVE",
                    parsePairCode(result, now),
                ),
            )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation propagating instead of turning it into a
            // failed Result, and it also leaves the cooldown untouched.
            throw e
        } catch (e: Throwable) {
            // Arms the cooldown on every non-cancellation failure, including validation and
            // storage errors, not just network ones.
            enrollCooldownUntil = SystemClock.elapsedRealtime() + 10_000
            Log.w(TAG, "link v2 enrollment failed", e)
            Result.failure(e)
        }
    }

    /**
     * Polls enrollment progress with the device token and an empty JSON body against the v2 base.
     * Unlike enrollDevice, it sets no cooldown on failure, and it returns a pair code only while
     * the status is PENDING.
     */
    fun checkEnrollStatus(deviceNo: String, token: String): Result<LinkState> = try {
        val root = performRequest(
            method = "POST",
            path = "/devices/enroll/status",
            token = token,
            bodyJson = "{}",
            baseUrl = getApiBaseUrl(),
        )
        val result = root.optJSONObject("result") ?: throw IOException("enroll status response missing result")
        val no = result.optString("deviceNo", "").trim()
        val status = result.optString("status", "").trim()
        if (no != deviceNo) throw IOException("enroll status returned a different deviceNo")
        if (status != "PENDING" && status != "ACTIVE") throw IOException("enroll status returned an invalid status")
        val now = SystemClock.elapsedRealtime()
        // bound defaults to false when absent, so a reply without it reports the device as not yet
        // bound even when ACTIVE.
        val bound = result.optBoolean("bound", false)
        Result.success(
            LinkState(
                status == "ACTIVE",
                bound,
                if (status == "PENDING") parsePairCode(result, now) else null,
            ),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /**
     * Builds the pairing link with deviceNo form-encoded, so "TV 01" becomes TV+01. pairCode is
     * inserted exactly as given, and v=2 is always appended.
     */
    @JvmStatic
    fun buildBindUri(deviceNo: String, pairCode: String?): String {
        val encoded = URLEncoder.encode(deviceNo, Charsets.UTF_8.name())
        return "policylink://bind?deviceNo=$encoded&pairCode=$pairCode&v=2"
    }

    /**
     * Produces a compact diagnostic for logs. ExchangeException shows both codes and the message;
     * any other throwable shows its class name and message. Each message is capped at 120 chars
     * and any cause message at 80.
     */
    @JvmStatic
    fun describeError(e: Throwable): String {
        val cause = e.cause?.let { " cause=" + it.message.orEmpty().take(80) }.orEmpty()
        if (e is ExchangeException) {
            val http = e.httpCode
            val api = e.apiCode
            val msg = e.message.orEmpty().take(120)
            return "http=$http api=$api msg=$msg$cause"
        }
        return "${e.javaClass.name}: ${e.message.orEmpty().take(120)}$cause"
    }

    /**
     * Returns the server message only for API-level failures. The HTTP-level ExchangeExceptions
     * from performRequest carry null here, as does any other throwable.
     */
    @JvmStatic
    fun errorDetail(e: Throwable): String? = (e as? ExchangeException)?.detail

    /**
     * Accepts a code only if it is exactly six digits 0–9 and its lifetime is positive.
     * pairCodeExpiresInSeconds is preferred, with expiresInSeconds as the fallback. The expiry
     * becomes an elapsedRealtime deadline: now 1_000_000 ms plus 300 s gives 1_300_000.
     */
    fun parsePairCode(result: JSONObject, nowElapsedMs: Long): LinkPairCode? {
        val code = result.optString("pairCode", "")
        val expiresInSeconds = result.optLong(
            "pairCodeExpiresInSeconds",
            result.optLong("expiresInSeconds", 0L),
        )
        // A missing or zero expiry yields null even for a well-formed code.
        return if (PAIR_CODE_PATTERN.matcher(code).matches() && expiresInSeconds > 0L) {
            LinkPairCode(
                nowElapsedMs + expiresInSeconds * 1000L,
                code,
            )
        } else {
            null
        }
    }

    /**
     * Skips non-object entries and members whose memberId is missing or not positive; null or
     * empty input yields an empty list.
     */
    fun parseMembers(array: JSONArray?): List<CloudMember> {
        if (array == null || array.length() == 0) return emptyList()
        val members = ArrayList<CloudMember>(array.length())
        for (i in 0 until array.length()) {
            val item = array.optJSONObject(i) ?: continue
            val memberId = item.optLong("memberId", 0L)
            if (memberId > 0L) {
                // isChild stays null when the key is absent or JSON null, which keeps "unknown"
                // distinct from false.
                members.add(
                    CloudMember(
                        memberId,
                        item.optString("name", ""),
                        item.optString("avatar", ""),
                        if (item.has("isChild") && !item.isNull("isChild")) item.optBoolean("isChild") else null,
                    ),
                )
            }
        }
        return members
    }

    /**
     * The remote policy a config reply carries under "policy": its grant mode (RULE policies are
     * enforced here by the local engine), versions, rule sets and flags.
     */
    fun parseRemotePolicy(root: JSONObject): RemotePolicy? {
        // A policy without rule sets that parse is dropped, so the last good one stays in force.
        val ruleSets = root.optJSONObject("ruleSets")?.let { runCatching { PolicyStore.parseRuleSets(it) }.getOrNull() } ?: return null
        val mode = runCatching { GrantSource.valueOf(root.optString("mode", "RULE")) }.getOrDefault(GrantSource.RULE)
        val scoped = root.optJSONArray("memberScopedFields")
        return RemotePolicy(
            mode,
            runCatching { HandoffState.valueOf(root.optString("handoffState", "DONE")) }.getOrDefault(HandoffState.DONE),
            root.optLong("configVersion", 0L),
            root.optLong("appliedVersion", 0L),
            runCatching { GrantSource.valueOf(root.optString("appliedMode", mode.name)) }.getOrDefault(mode),
            root.optBoolean("supportsUnifiedPolicy", true),
            ruleSets.toPolicy(),
            ActivationMode.MANUAL,
            root.optBoolean("supportsQuizConfig", false),
            root.optBoolean("supportsCloudQuiz", false),
            ruleSets,
            (0 until (scoped?.length() ?: 0)).map { scoped!!.getString(it) }.toSet(),
            if (root.has("sourceEntryVisible")) root.optBoolean("sourceEntryVisible") else null,
            if (root.has("quizEntryVisible")) root.optBoolean("quizEntryVisible") else null,
            null,
        )
    }

    /**
     * Builds a PolicyConfig only for an active grant with time left: recordId > 0, status 1, and
     * totalOrderTime − costTime > 0. Otherwise it returns null. A missing recordId or status, or
     * an active record lacking either duration field, throws IOException instead, so a malformed
     * reply is not mistaken for "no grant".
     */
    fun parseConfigSnapshot(root: JSONObject): PolicyConfig? {
        if (!root.has("recordId") || !root.has("status")) throw IOException("config snapshot missing recordId/status")
        val recordId = root.optInt("recordId", -1)
        val status = root.optInt("status", 0)
        val totalOrderTime = root.optLong("totalOrderTime", 0)
        val costTime = root.optLong("costTime", 0)
        // Remaining grant is clamped at 0. For example, totalOrderTime 3600 and costTime 4000 give
        // 0, which makes the method return null.
        val grantRemaining = (totalOrderTime - costTime).coerceAtLeast(0)
        if (recordId > 0 && status == 1 && (!root.has("totalOrderTime") || !root.has("costTime"))) {
            throw IOException("active grant missing duration fields")
        }
        if (recordId <= 0 || status != 1 || grantRemaining <= 0) return null

        val validEndTime = root.optString("validEndTime", "")
        val currentTime = root.optString("currentTime", "")
        val endText = validEndTime.trim()
        // Fallback label: the clock part of the end time, e.g. "21:30"
        var lockUntilText = endText.substringAfterLast(' ', endText).take(5)
        // With a context, the label is rebuilt in the user's locale; without one, the clock
        // fallback above is kept.
        val context = appContext
        if (context != null) {
            // Fractional seconds are cut off first. A value containing '-' is read as a full
            // date-time, with the space swapped for T; otherwise it is read as a time of today.
            // Unparsable text leaves the fallback label in place.
            val endValue = endText.substringBefore('.')
            if (!endValue.isBlank()) {
                val endAt = if (endValue.contains('-')) {
                    runCatching { LocalDateTime.parse(endValue.replace(' ', 'T')) }.getOrNull()
                } else {
                    runCatching { LocalDateTime.of(LocalDate.now(), LocalTime.parse(endValue)) }.getOrNull()
                }
                if (endAt != null) {
                    val clock = String.format(Locale.getDefault(), "%02d:%02d", endAt.hour, endAt.minute)
                    val today = LocalDate.now()
                    val endDate = endAt.toLocalDate()
                    // Picks one of three string resources by comparing the end date with today's
                    // local date: same day, next day, or any other date. For any other date, the
                    // medium localized date is prepended to the clock.
                    lockUntilText = if (endDate == today) {
                        context.getString(2131493214, clock)
                    } else if (endDate == today.plusDays(1L)) {
                        context.getString(2131493215, clock)
                    } else {
                        context.getString(
                            2131493213,
                            endAt.toLocalDate()
                                .format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM).withLocale(Locale.getDefault())) +
                                " " + clock,
                        )
                    }
                }
            }
        }
        // remainingSeconds uses the clock parts of validEndTime and currentTime, plus whole days when
        // both carry a date. For example, 21:30 and 20:45:10 give 77400 − 74710 = 2690.
        val endTime = parseClockSeconds(validEndTime)
        // currentTime is parsed only when the end time parsed; if either fails, remainingSeconds
        // is null.
        val nowTime = if (endTime == null) null else parseClockSeconds(currentTime)
        // Dated values add the days between them, so an end after midnight keeps its time; bare
        // clocks can't tell that from an end just past and are clamped at 0.
        val days = runCatching { LocalDate.parse(endText.substringBefore(' ')).toEpochDay() - LocalDate.parse(currentTime.trim().substringBefore(' ')).toEpochDay() }.getOrDefault(0L)
        val remainingSeconds = if (endTime == null || nowTime == null) null else (days * 86_400L + endTime - nowTime).coerceAtLeast(0)
        val userName = root.optString("userName", "")
        val userIcon = root.optString("userIcon", "")
        val accessModeRaw = root.optString("accessMode", "")
        // Anything other than APPS, compared case-insensitively and including blank, falls back to
        // SCREEN.
        val accessMode = if (accessModeRaw.equals("APPS", ignoreCase = true)) AccessMode.APPS else AccessMode.SCREEN
        val appPackages = LinkedHashSet<String>()
        // packageNameList takes precedence. Only when it is absent is packageName read, either as
        // a JSON array string or as a comma-separated list. Blank entries are dropped and the set
        // removes duplicates.
        val arr = root.optJSONArray("packageNameList")
        if (arr != null) {
            for (i in 0 until arr.length()) {
                val pkg = arr.optString(i, "").ifBlank { null }
                if (pkg != null) appPackages.add(pkg)
            }
        } else {
            val raw = root.optString("packageName", "")
            if (!raw.isBlank()) {
                if (raw.trim().startsWith("[")) {
                    try {
                        val jsonArr = JSONArray(raw)
                        for (i in 0 until jsonArr.length()) {
                            val pkg = jsonArr.optString(i, "").ifBlank { null }
                            if (pkg != null) appPackages.add(pkg)
                        }
                    } catch (e: Throwable) {
                        // A malformed array string is logged and leaves the package set empty
                        // rather than failing the snapshot.
                        Log.w(TAG, "packageNameList parse failed", e)
                    }
                } else {
                    // For example, " a.b , ,c.d" yields {a.b, c.d}.
                    for (pkg in raw.split(',')) {
                        val normalized = pkg.trim()
                        if (normalized.isNotEmpty()) appPackages.add(normalized)
                    }
                }
            }
        }
        // The validity window receives the remaining seconds, not the raw end time, and the label
        // receives the display label built above.
        return PolicyConfig(
            recordId,
            totalOrderTime,
            costTime,
            status,
            userName,
            userIcon,
            remainingSeconds,
            lockUntilText,
            accessMode,
            appPackages,
        )
    }

    /**
     * Reads the clock after the last space, so a date-time and a bare time are handled alike. For
     * example, "day 07:05:09.5" gives 25200 + 300 + 9 = 25509. Seconds are optional and default to
     * 0; out-of-range or non-numeric fields give null.
     */
    fun parseClockSeconds(value: String): Long? {
        val parts = value.substringAfterLast(' ', value).trim().split(':')
        if (parts.size < 2) return null
        val h = parts[0].toIntOrNull() ?: return null
        val m = parts[1].toIntOrNull() ?: return null
        val s = parts.getOrNull(2)?.substringBefore('.')?.toIntOrNull() ?: 0
        if (h !in 0..23 || m !in 0..59 || s !in 0..59) return null
        return h * 3600L + m * 60 + s
    }

    /**
     * Validates and normalizes the fruit status, throwing IOException in four cases: the reply is
     * for another learner; the exchange rate lies outside 1..60; either amount is missing or
     * unparsable; or dailyFruitRemaining lies outside −1..10000. A missing daily value defaults to
     * −2 and so fails.
     */
    @JvmStatic
    fun parseFruitContext(root: JSONObject, expectedLearnerId: Long): HostedFruitContext {
        if (root.optLong("learnerId", 0L) != expectedLearnerId) throw IOException("fruit context returned a different learner")
        val rate = root.optInt("exchangeRate", 0)
        if (rate !in 1..60) throw IOException("fruit context returned an invalid exchange rate")
        val available = parseCents(root.opt("availableFruit")) ?: throw IOException("fruit context missing availableFruit")
        val maxFruit = parseCents(root.opt("maxFruit")) ?: throw IOException("fruit context missing maxFruit")
        val dailyRemaining = root.optInt("dailyFruitRemaining", -2)
        if (dailyRemaining !in -1..10_000) throw IOException("fruit context returned an invalid daily count")
        // Blank blocker entries are skipped, and each kept entry is cut to 120 chars.
        val blockers = ArrayList<String>()
        root.optJSONArray("blockers")?.let { array ->
            for (i in 0 until array.length()) {
                val value = array.optString(i, "").trim()
                if (value.isNotEmpty()) blockers += value.take(120)
            }
        }
        // Amounts are hundredths from parseCents, clamped to 0..1_000_000. The expected learner id
        // is stored, which equals the echoed one after the check above.
        return HostedFruitContext(
            expectedLearnerId,
            root.optBoolean("memberEnabled", false),
            root.optBoolean("deviceEnabled", false),
            rate,
            root.optString("balanceType", ""),
            root.optString("balanceTypeLabel", "").trim().take(40),
            available.coerceIn(0, 1_000_000),
            maxFruit.coerceIn(0, 1_000_000),
            root.optInt("maxMinutes", 0).coerceAtLeast(0),
            dailyRemaining,
            blockers,
            root.optBoolean("canUnlock", false),
        )
    }

    /** Parses a non-negative decimal amount into hundredths, rounding down. */
    fun parseCents(value: Any?): Long? {
        // JSON null and an absent value both map to null. runCatching turns a non-numeric value
        // into null too, and the signum check rejects negatives. For example, 12.349 becomes
        // 12.34, then 1234.
        if (value == null || value == JSONObject.NULL) return null
        return runCatching {
            BigDecimal(value.toString()).takeIf { it.signum() >= 0 }?.setScale(2, RoundingMode.DOWN)?.movePointRight(2)?.toLong()
        }.getOrNull()
    }

    /**
     * Returns null when the object or its deviceControl key is absent, so callers can tell "no
     * data" from deviceControl false. Numeric fields are floored at 0, and checkedAtMillis records
     * the local wall clock at parse time.
     */
    fun parseDeviceControl(root: JSONObject?): HostedEntitlement? {
        if (root == null || !root.has("deviceControl")) return null
        return HostedEntitlement(
            root.optBoolean("deviceControl", false),
            optionalString("tier", root),
            optionalString("tierLabel", root),
            root.optBoolean("active", false),
            root.optBoolean("lifetime", false),
            root.optLong("endDateMillis", 0L).coerceAtLeast(0L),
            root.optLong("remainingMinutes", 0L).coerceAtLeast(0L),
            optionalString("remainingText", root),
            optionalString("message", root),
            System.currentTimeMillis(),
        )
    }

    /**
     * isNull is true for both a missing key and JSON null, so either case yields an empty string.
     */
    fun optionalString(name: String, root: JSONObject): String = if (root.isNull(name)) "" else root.optString(name, "")

    /**
     * May be called repeatedly. Each call refreshes appContext and the store registration, but the
     * MQTT channel and startup sync are launched only on the first call.
     */
    fun start(context: Context) {
        appContext = context.applicationContext
        // Holding TvPolicy's monitor keeps the store swap and the initialized/cloudEnabled check
        // together. If TvPolicy is already initialized with cloud enabled, a config sync and a
        // state refresh start at once.
        synchronized(TvPolicy) {
            TvPolicy.store = this
            if (TvPolicy.initialized && TvPolicy.enabledFlow.value) {
                TvPolicy.requestReconcile()
                TvPolicy.ensureSettleJob()
            }
        }
        // The cloud mode saved when the backend confirmed the binding is read back here: the start
        // put the local engine in charge, and the startup check below acts only in CLOUD.
        if (CloudModePrefs.isCloudMode(context.applicationContext) && TvPolicy.stateFlow.value.bound) PolicyManager.switchToCloud()
        val mqttContext = context.applicationContext
        PolicyInventory.appContext = mqttContext.applicationContext
        // A blank MQTT_URL disables the command channel; otherwise PolicyMqttClient.started
        // ensures runCommandChannel is launched only once.
        if (MQTT_URL.trim().isEmpty()) {
            Log.i("PolicyMqtt", "TV_MQTT_URL is empty; MQTT command channel disabled")
        } else if (PolicyMqtt.started.compareAndSet(false, true)) {
            PolicyMqtt.scope.launch { PolicyMqtt.runCommandChannel() }
        }
        if (!started.compareAndSet(false, true)) {
            return
        }
        scope.launch { runStartupSync() }
    }

    /**
     * Acts only in the CLOUD data source with a linked, non-blank device. If the backend says the
     * device is unbound, the TV forgets its binding and PolicyManager stands down, as for the unbind
     * command. If the device is bound, it reports device info and syncs the password, only logging
     * each failure, and starts the event reporters.
     */
    // On the JVM this is runStartupChecks, which SetNameContinuation re-enters.
    @JvmName("runStartupChecks")
    suspend fun runStartupSync() {
        if (PolicyManager.dataSource != DataSource.CLOUD) return
        val state: PolicyUiState = TvPolicy.stateFlow.value
        val deviceNo = state.deviceNo
        if (deviceNo.isBlank() || !state.bound) return
        val binding = checkRemoteStatus(deviceNo)
        val isBound = binding.getOrNull()
        // null here means the check failed, which differs from a definite false; in that case
        // nothing changes and the failure is only logged.
        if (isBound != null) {
            if (!isBound) {
                TvPolicy.unbind()
                PolicyManager.standDown()
            } else {
                reportDeviceInfo(deviceNo).exceptionOrNull()?.let { Log.w(TAG, "startup device info report failed", it) }
                syncDevicePassword(deviceNo).exceptionOrNull()?.let { Log.w(TAG, "startup password sync failed", it) }
                StudyFocusReporter.startLoop(deviceNo)
                RuleUsageReporter.start(deviceNo)
            }
        }
        binding.exceptionOrNull()?.let { Log.w(TAG, "startup binding check failed", it) }
    }

    /**
     * Switches the mode manager to CLOUD first, then persists the choice when a context exists. It
     * notifies TvPolicyCloud under NonCancellable, so that last step completes even if the caller
     * is cancelled after the switch.
     */
    suspend fun onBindingConfirmed(deviceNo: String) {
        Log.i(TAG, "binding confirmed by backend; switching to CLOUD")
        PolicyManager.switchToCloud()
        val context = appContext
        if (context != null) {
            CloudModePrefs.setCloudMode(context.applicationContext, true)
        }
        withContext(NonCancellable) { com.popupguard.app.TvPolicyCloud.onBindingConfirmed(deviceNo) }
    }

    /**
     * This and the calls below only move the call onto Dispatchers.IO and return TvPolicyCloud's
     * result unchanged.
     */
    // On the JVM this is fetchPolicy, which RepoRefreshContinuation re-enters.
    @JvmName("fetchPolicy")
    suspend fun fetchDeviceConfig(deviceNo: String): Result<CloudSnapshot> = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.fetchDeviceConfig(deviceNo) }

    suspend fun sendHeartbeat(deviceNo: String, recordId: Int, usedSeconds: Long): Result<Unit> = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.sendHeartbeat(deviceNo, recordId, usedSeconds) }

    suspend fun settleUsage(recordId: Int, usedSeconds: Long, isTimeout: Boolean): Result<Unit> = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.settleUsage(recordId, usedSeconds, isTimeout) }

    @JvmName("reportInstalledApps")
    suspend fun reportInstalledApps(deviceNo: String, apps: List<PolicyAppUpload>): Result<Unit> = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.reportInstalledApps(deviceNo, apps) }

    @JvmName("sendPasswordSync")
    suspend fun sendPasswordSync(iconHash: String, base64Data: String): Result<Unit> = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.sendPasswordSync(iconHash, base64Data) }

    /**
     * password defaults to null and force to false, and both are passed through as given.
     */
    suspend fun syncDevicePassword(deviceNo: String, password: String? = null, force: Boolean = false) = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.syncDevicePassword(deviceNo, password, force) }

    @JvmName("pushUsageBatch")
    suspend fun pushUsageBatch(iconHashes: List<String>): Result<List<String>> = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.pushUsageBatch(iconHashes) }

    /**
     * runStartupSync reads this Result three ways: success(true) means bound, success(false) means
     * unbound, and failure means unknown.
     */
    // On the JVM this is fetchDeviceStatus, which RepoCallContinuation re-enters.
    @JvmName("fetchDeviceStatus")
    suspend fun checkRemoteStatus(deviceNo: String): Result<Boolean> = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.checkRemoteStatus(deviceNo) }

    suspend fun reportDeviceInfo(deviceNo: String) = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.reportDeviceInfo(deviceNo) }

    suspend fun reportBlockers(deviceNo: String, events: List<StudyFocusEvent>) = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.reportBlockers(deviceNo, events) }

    suspend fun reportRuleUsage(deviceNo: String, events: List<RuleUsageEvent>) = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.reportRuleUsage(deviceNo, events) }

    suspend fun switchPassword(deviceNo: String, memberId: Long, password: String) = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.switchPassword(deviceNo, memberId, password) }

    suspend fun switchActiveMember(deviceNo: String, memberId: Long) = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.switchActiveMember(deviceNo, memberId) }

    suspend fun fetchFruitContext(deviceNo: String, learnerId: Long) = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.fetchFruitContext(deviceNo, learnerId) }

    suspend fun fetchMqttCredentials(deviceNo: String) = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.fetchMqttCredentials(deviceNo) }

    suspend fun fetchPin() = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.fetchPin() }

    suspend fun reportForceLockStatus(deviceNo: String, locked: Boolean, untilEpochMs: Long) = withContext(Dispatchers.IO) { com.popupguard.app.TvPolicyCloud.reportForceLockStatus(deviceNo, locked, untilEpochMs) }

    private const val TAG = "PolicyCloud"
    /**
     * performRequest appends /api/v1 to this by default, and getApiBaseUrl swaps that for /api/v2.
     */
    private val API_BASE_URL: String get() = CloudEndpoints.url("https://www.backend.example/api/v1")
    /**
     * Only checked for blankness here; start skips the MQTT channel when it is blank.
     */
    private const val MQTT_URL = "ssl://www.backend.example:8883"
    /**
     * Anchored at both ends, so only a string of exactly six digits 0–9 matches.
     */
    private val PAIR_CODE_PATTERN = Pattern.compile("^\\d{6}$")

    val lock = Mutex()

}
