/*
 * Talks to the quiz backend over HttpURLConnection and turns its JSON envelopes into learner and
 * level models. Public fetches go through callApi, which takes a cached session token from
 * ensureSession, sends through sendRequest and lets parseResponse turn HTTP or envelope errors
 * into ApiException. A session is made by exchanging a device ticket, itself requested with the
 * policy device token, so the token and its expiry are shared state guarded by the object's lock.
 * A 401 leads to one forced refresh and a single retry.
 */
package app.quiz2

import android.os.SystemClock
import android.util.Log
import app.policy.TvPolicy
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.BufferedOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL

internal object QbClient {
  /** The quiz backend; the orchard.quiz setting points it elsewhere. */
  private val TV_API_BASE get() = System.getProperty("orchard.quiz") ?: "https://www.quiz.example/api/v1"
  /**
   * Sessions are renewed this many milliseconds before their reported expiry so a token does not
   * lapse between the check and the request.
   */
  private const val SESSION_REFRESH_WINDOW_MS = 120_000L

  private val deviceTicketRegex = Regex("(?:[0-9A-Za-z]{26}|(?:WRONG|PERSONAL)-[0-9]+)")

  /**
   * Read and written only inside the synchronized ensureSession and clearSession; the expiry is on
   * the elapsedRealtime clock, not wall time.
   */
  @Volatile private var sessionToken: String? = null
  @Volatile private var sessionExpiresAt = 0L

  private val allDifficulties = setOf("easy", "medium", "hard")

  /**
   * Requests a one-off device ticket with the policy device token as bearer; a blank token fails
   * before any network call, and a missing result, missing ticket or whitespace-only ticket all
   * end in the same IOException.
   */
  fun fetchDeviceTicket(): String {
    val deviceToken = TvPolicy.getDeviceToken()
    if (deviceToken.isBlank()) throw IOException("device credential missing")
    val response = sendRequest(
      "POST",
      10_000,
      "${apiV1Base()}/qb/device-tickets",
      deviceToken,
      "{}",
    )
    return response.optJSONObject("result")
      ?.optString("ticket", "")
      ?.trim()
      .orEmpty()
      .also { if (it.isEmpty()) throw IOException("device ticket is empty") }
  }

  private fun apiOrigin(): String {
    val configured = TV_API_BASE.trim().trimEnd('/')
    if (configured.isEmpty()) throw IOException("TV_API_BASE is empty")
    val origin = when {
      configured.endsWith("/api/v1") -> configured.dropLast("/api/v1".length)
      configured.endsWith("/api/v2") -> configured.dropLast("/api/v2".length)
      else -> configured
    }
    val uri = try {
      URI(origin)
    } catch (error: Exception) {
      throw IOException("TV_API_BASE is not a valid origin", error)
    }
    val host = uri.host ?: throw IOException("TV_API_BASE has no host")
    val scheme = uri.scheme ?: throw IOException("TV_API_BASE has no scheme")
    return if (uri.port > 0) "$scheme://$host:8091" else "$scheme://$host/qb"
  }

  /**
   * Unlike apiOrigin, keeps the full base and only ensures it ends in /api/v1; used only for the
   * device-ticket endpoint.
   */
  private fun apiV1Base(): String {
    val configured = TV_API_BASE.trim().trimEnd('/')
    if (configured.isEmpty()) throw IOException("TV_API_BASE is empty")
    return if (configured.endsWith("/api/v1")) configured else "$configured/api/v1"
  }

  fun writeUtf8(stream: BufferedOutputStream, text: String) {
    stream.write(text.toByteArray(Charsets.UTF_8))
  }

  /**
   * Returns the cached token unless forced or inside the refresh window; otherwise exchanges a new
   * device ticket. For example, expiresIn 3600 sets expiry to now + 3,600,000 ms, and the token is
   * reused until 120,000 ms before that. The lock makes concurrent callers wait for one exchange
   * instead of each fetching a ticket.
   */
  @Synchronized
  private fun ensureSession(forceRefresh: Boolean): String {
    val now = SystemClock.elapsedRealtime()
    sessionToken?.let { token ->
      if (!forceRefresh && now < sessionExpiresAt - SESSION_REFRESH_WINDOW_MS) return token
    }
    val ticket = fetchDeviceTicket()
    // No bearer token is sent here; the ticket in the body is the only credential.
    val response = sendRequest(
      "POST",
      10_000,
      "${apiOrigin()}/api/v1/auth/sessions",
      null,
      JSONObject().put("ticket", ticket).toString(),
    )
    val result = response.optJSONObject("result") ?: throw IOException("QB session response missing result")
    val token = result.optString("token", "").trim()
    // A token without the qbs_ prefix or a non-positive TTL throws before the cached fields are
    // touched, so the previous session stays in place.
    if (!token.startsWith("qbs_")) throw IOException("QB session token is invalid")
    val expiresIn = result.optLong("expiresIn", 0L)
    if (expiresIn <= 0L) throw IOException("QB session ttl is invalid")
    sessionToken = token
    sessionExpiresAt = now + expiresIn * 1_000L
    return token
  }

  @Synchronized
  fun clearSession() {
    sessionToken = null
    sessionExpiresAt = 0L
  }

  /**
   * A 401 in either the HTTP status or the envelope code forces one new session and one retry; any
   * other ApiException, or a failure of the retry, reaches the caller.
   */
  private fun callApi(method: String, pathAndQuery: String): JSONObject {
    val token = ensureSession(false)
    return try {
      sendRequest(method, 10_000, apiOrigin() + pathAndQuery, token, null)
    } catch (error: ApiException) {
      if (error.statusCode != 401 && error.errorCode != 401) throw error
      Log.w("QbClient", "QB session rejected; exchanging a fresh device ticket")
      val refreshed = ensureSession(true)
      sendRequest(method, 10_000, apiOrigin() + pathAndQuery, refreshed, null)
    }
  }

  private fun sendRequest(
    method: String,
    readTimeoutMs: Int,
    url: String,
    authToken: String?,
    body: String?,
  ): JSONObject {
    // The body, when present, is written before responseCode is read, because reading the status
    // sends the request.
    val connection = URL(url).openConnection() as HttpURLConnection
    connection.requestMethod = method
    connection.connectTimeout = 5_000
    connection.readTimeout = readTimeoutMs
    connection.setRequestProperty("Accept", "application/json")
    authToken?.let { connection.setRequestProperty("Authorization", "Bearer $it") }
    if (body != null) {
      connection.doOutput = true
      connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
      connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
    }
    return try {
      val statusCode = connection.responseCode
      // Non-2xx bodies come from errorStream, which can be null; that case, like an empty body,
      // yields an empty string.
      val responseText = (if (statusCode in 200..299) connection.inputStream else connection.errorStream)
        ?.bufferedReader(Charsets.UTF_8)
        ?.use { it.readText() }
        .orEmpty()
      parseResponse(statusCode, responseText)
    } finally {
      connection.disconnect()
    }
  }

  /**
   * A blank or unparsable body becomes an empty object, so HTTP errors are still reported by
   * status. Non-2xx always throws, using the envelope code when present and the status otherwise,
   * with the message capped at 160 characters.
   */
  private fun parseResponse(statusCode: Int, text: String): JSONObject {
    val json = if (text.isBlank()) JSONObject() else try {
      JSONObject(text)
    } catch (_: JSONException) {
      JSONObject()
    }
    // A 2xx envelope without a code counts as success; HTTP 200 with {"code":500,"message":"busy"}
    // throws ApiException "API 500: busy" with statusCode 200 and errorCode 500.
    val successBusinessCode = json.optInt("code", 200)
    if (statusCode !in 200..299) {
      val envelopeCode = json.optInt("code", statusCode)
      val message = json.optString("message", "").trim().take(160)
      val displayMessage = if (message.isEmpty()) "HTTP $statusCode" else "HTTP $statusCode: $message"
      throw ApiException(displayMessage, statusCode, envelopeCode, message.ifEmpty { null })
    }
    // An empty or unparsable 2xx body is an IOException, not an ApiException, so callApi does not
    // retry it.
    if (json.length() == 0) throw IOException("invalid QB response (HTTP $statusCode)")
    if (successBusinessCode != 200) {
      val message = json.optString("message", "").trim().take(160)
      val displayMessage = if (message.isEmpty()) "API $successBusinessCode" else "API $successBusinessCode: $message"
      throw ApiException(displayMessage, statusCode, successBusinessCode, message.ifEmpty { null })
    }
    return json
  }

  /**
   * Each learner needs a positive learnerId; non-positive memberId and selectedLearnerId become
   * null, names are cut to 64 characters, and duplicate ids reject the whole list.
   */
  fun fetchLearners(): DeviceLearnerSelection {
    val response = callApi("GET", "/api/v1/quiz/learners")
    val result = response.optJSONObject("result") ?: throw TtsException("QB learners response missing result")
    val arrayJson = result.optJSONArray("learners") ?: throw TtsException("QB learners response missing learners")
    val learners = ArrayList<CloudLearner>()
    for (index in 0 until arrayJson.length()) {
      val item = arrayJson.optJSONObject(index) ?: throw TtsException("QB learner is not an object")
      val learnerId = item.optLong("learnerId", 0L)
      if (learnerId <= 0L) throw TtsException("QB learner id is invalid")
      learners.add(
        // learnerId, memberId, name, selected, grade.
        CloudLearner(
          learnerId,
          item.optLong("memberId", 0L).takeIf { it > 0L },
          item.optString("name", "").trim().take(64),
          item.optBoolean("selected", false),
          item.optPositiveInt("grade"),
        ),
      )
    }
    if (learners.map { it.learnerId }.toSet().size != learners.size) {
      throw TtsException("QB learners contain duplicate ids")
    }
    // selectedLearnerId, learners.
    return DeviceLearnerSelection(result.optLong("selectedLearnerId", 0L).takeIf { it > 0L }, learners)
  }

  fun selectLearner(learnerId: Long) {
    if (learnerId <= 0L) throw TtsException("QB learner id is invalid")
    val response = callApi("POST", "/api/v1/quiz/learners/$learnerId/select")
    val result = response.optJSONObject("result") ?: throw TtsException("QB select response missing result")
    // The server's reported selection must equal the requested id, even when the envelope reports
    // success.
    if (result.optLong("selectedLearnerId", 0L) != learnerId) {
      throw TtsException("QB select did not apply the learner")
    }
  }

  fun fetchLevels(learnerId: Long): CloudLevelsBundle {
    if (learnerId <= 0L) throw TtsException("QB learner id is invalid")
    val path = "/api/v1/quiz/learners/$learnerId/levels?supportedQuestionTypes=SINGLE,MULTIPLE,READ_ALOUD,DICTATION"
    val response = callApi("GET", path)
    val result = response.optJSONObject("result") ?: throw TtsException("QB levels response missing result")
    val learner = result.optJSONObject("learner") ?: throw TtsException("QB levels response missing learner")
    if (learner.optLong("learnerId", 0L) != learnerId) {
      throw TtsException("QB levels learner does not match the request")
    }
    val arrayJson = result.optJSONArray("levels") ?: throw TtsException("QB levels response missing levels")
    // More than 20 levels fails the whole response instead of truncating it.
    if (arrayJson.length() > 20) throw TtsException("QB levels exceed the TV limit")
    val levels = ArrayList<CloudLevel>()
    for (index in 0 until arrayJson.length()) {
      val item = arrayJson.optJSONObject(index) ?: throw TtsException("QB level is not an object")
      val id = item.optLong("id", 0L)
      if (id == 0L) throw TtsException("QB level id is invalid")
      val sources = item.optJSONArray("sources").parseUpperStringList("sources")
      if (sources.isEmpty()) throw TtsException("QB level sources is empty")
      val questionTypes = item.optJSONArray("questionTypes").parseUpperStringList("questionTypes")
      if (questionTypes.isEmpty()) throw TtsException("QB level questionTypes is empty")
      val origin = item.optString("origin", "")
      if (origin != "CLOUD") throw TtsException("QB level origin is invalid")
      val sourceScopes = item.optJSONObject("sourceScopes") ?: throw TtsException("QB level sourceScopes is missing")
      // runScope must be present, but a JSON null or non-object value is kept as null.
      if (!item.has("runScope")) throw TtsException("QB level runScope is missing")
      val runScope = item.optJSONObject("runScope")
      if (item.optInt("sortNo", -1) < 0) throw TtsException("QB level sortNo is invalid")
      val questionCount = item.optInt("questionCount", 0)
      if (questionCount !in 1..1000) {
        throw TtsException("QB level questionCount is invalid")
      }
      // optPositiveInt lets zero through, so this range check is what rejects an advisory count of
      // 0; an absent or null field stays null.
      val advisoryQuestionCount = item.optPositiveInt("advisoryQuestionCount")?.also {
        if (it !in 1..1000) {
          throw TtsException("QB level advisoryQuestionCount is invalid")
        }
      }
      levels.add(
        // CloudLevel's constructor in its declared order.
        CloudLevel(
          id,
          item.optNonEmptyString("name")?.take(40).orEmpty(),
          item.optBoolean("enabled", false),
          item.optInt("sortNo", Int.MAX_VALUE),
          ArrayList(sources),
          ArrayList(item.optJSONArray("subjects").parseUpperStringList("subjects")),
          item.optNonEmptyString("scopeType"),
          ArrayList(parseIntList(item.optJSONArray("unitNos"), "unitNos")),
          ArrayList(parseIntList(item.optJSONArray("unitGroups"), "unitGroups")),
          item.optLong("textbookId", 0L).takeIf { it > 0L },
          item.optPositiveInt("grade"),
          item.optPositiveInt("semester"),
          item.optNonEmptyString("difficulty")?.uppercase(),
          advisoryQuestionCount,
          ArrayList(questionTypes),
          sourceScopes,
          runScope,
          origin,
          questionCount,
          item.optBoolean("available", false),
          item.optInt("availableCount", 0).coerceAtLeast(0),
          item.optNonEmptyString("unavailableReason")?.take(160),
        ),
      )
    }
    if (levels.map { it.id }.toSet().size != levels.size) throw TtsException("QB levels contain duplicate ids")
    val revision = result.optString("revision", "")
    // The revision must match ResponseErrorMapper.sha256Pattern and levelsSource must be DEFAULT
    // or CUSTOM, or the bundle is rejected.
    if (!ResponseErrorMapper.sha256Pattern.matches(revision)) throw TtsException("QB levels revision is invalid")
    val levelSource = result.optString("levelsSource", "")
    if (levelSource != "DEFAULT" && levelSource != "CUSTOM") throw TtsException("QB levels source is invalid")
    val checkin = result.optJSONObject("checkin") ?: throw TtsException("QB levels response missing checkin")
    // Absent or null means unknown and becomes null; a present negative or non-numeric value
    // throws instead of reading as zero.
    val excludedLevelCount = if (!result.has("excludedLevelCount") || result.isNull("excludedLevelCount")) {
      null
    } else {
      result.optInt("excludedLevelCount", -1).takeIf { it >= 0 } ?: throw TtsException("QB excluded level count is invalid")
    }
    // learnerId, memberId, levels, checkin, revision, levelsSource, learnerGrade, excludedLevelCount.
    return CloudLevelsBundle(
      learnerId,
      learner.optLong("memberId", 0L).takeIf { it > 0L },
      levels,
      checkin,
      revision,
      levelSource,
      learner.optPositiveInt("grade"),
      excludedLevelCount,
    )
  }

  /**
   * Absent, JSON null and empty string all give null; the value is not trimmed, so whitespace-only
   * strings pass.
   */
  private fun JSONObject.optNonEmptyString(name: String): String? {
    if (!has(name) || isNull(name)) return null
    return optString(name, "").takeIf { it.isNotEmpty() }
  }

  /**
   * Null for absent, null, negative or non-numeric values; zero is returned as is, so callers
   * needing strictly positive values check again.
   */
  private fun JSONObject.optPositiveInt(name: String): Int? {
    if (!has(name) || isNull(name)) return null
    return optInt(name, -1).takeIf { it >= 0 }
  }

  /**
   * A missing array throws, while an empty one yields an empty list that callers check. Elements
   * are trimmed and uppercased, so [" single ", "Multiple"] becomes [SINGLE, MULTIPLE]; a blank
   * element fails the level.
   */
  private fun JSONArray?.parseUpperStringList(name: String): List<String> {
    val source = this ?: throw TtsException("QB level $name is missing")
    return buildList {
      for (index in 0 until source.length()) {
        val value = source.optString(index, "").trim().uppercase()
        if (value.isEmpty()) throw TtsException("QB level $name contains an empty value")
        add(value)
      }
    }
  }

  /**
   * Non-numeric elements read as -1 and, like negatives, fail the level; a missing array throws,
   * an empty one yields an empty list.
   */
  private fun parseIntList(array: JSONArray?, name: String): List<Int> {
    val source = array ?: throw TtsException("QB level $name is missing")
    val values = ArrayList<Int>()
    for (index in 0 until source.length()) {
      val value = source.optInt(index, -1)
      if (value < 0) throw TtsException("QB level $name contains an invalid value")
      values.add(value)
    }
    return values
  }
}
