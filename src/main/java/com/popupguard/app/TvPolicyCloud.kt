/*
 * The TV policy's cloud calls behind ProtectionRepository. Each call blocks on the backend (the
 * repository moves it to Dispatchers.IO) and returns its outcome as a Result: the device config
 * with members and grant, usage records for heartbeats and settlement, the app list and icons,
 * study-focus events, the MQTT credentials and the command-signing key, the device info report,
 * member switching, the fruit context, the cloud PIN and the force-lock status. Where the app
 * has its own upload or request job (DeviceSyncJob, PolicyCloudCoroutine, FruitUnlockCoroutine,
 * SwitchPasswordVerifier, UsageRecordPoster, CloudPinTask) the call runs that job.
 */
package com.popupguard.app

import app.policy.CloudSnapshot
import app.policy.RuleUsageEvent
import app.policy.StudyFocusEvent
import json.UsageJson
import app.policy.TvPolicy
import app.policy4.DeviceSyncJob
import app.policy4.ExchangeException
import app.policy4.FruitUnlockCoroutine
import app.policy4.HostedFruitContext
import app.policy4.MqttCredentials
import app.policy4.PolicyAppUpload
import app.policy4.PolicyCloudCoroutine
import app.policy4.PolicyInventory
import app.policy4.ProtectionRepository
import app.policy4.RuleUsageReporter
import app.policy4.StudyFocusReporter
import app.policy4.SwitchPasswordVerifier
import app.policy4.UsageRecordPoster
import app.sync.CloudPinTask
import java.io.IOException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject

internal object TvPolicyCloud {

    /**
     * Marks the device bound and turns the cloud policy on once the backend confirmed it, then
     * sends the app list and starts the event reporters.
     */
    fun onBindingConfirmed(deviceNo: String) {
        TvPolicy.setEnabled(true)
        if (!TvPolicy.stateFlow.value.bound) TvPolicy.markBound()
        PolicyInventory.scheduleSync("bound")
        // The guard's study-focus and rule-usage events are uploaded for the bound device.
        StudyFocusReporter.startLoop(deviceNo)
        RuleUsageReporter.start(deviceNo)
    }

    /** The device's config: member roster, active member, the remote policy and the current grant. */
    fun fetchDeviceConfig(deviceNo: String): Result<CloudSnapshot> = runCatching {
        val token = ProtectionRepository.readDeviceCredential()
        val result = ProtectionRepository.performRequest("GET", "/devices/$deviceNo/config", token)
            .optJSONObject("result") ?: throw IOException("config response missing result")
        val members = ProtectionRepository.parseMembers(result.optJSONArray("members"))
        val activeId = if (result.isNull("activeMemberId")) null else result.optLong("activeMemberId").takeIf { it > 0 }
        val active = members.firstOrNull { it.memberId == activeId }
        val policy = result.optJSONObject("policy")?.let { ProtectionRepository.parseRemotePolicy(it) }
        CloudSnapshot(members, activeId, active?.name.orEmpty(), active?.avatarUrl.orEmpty(), policy, ProtectionRepository.parseConfigSnapshot(result))
    }

    /** A heartbeat reports the used seconds of the running record as a usage record in progress. */
    fun sendHeartbeat(deviceNo: String, recordId: Int, usedSeconds: Long): Result<Unit> = settleUsage(recordId, usedSeconds, false)

    fun settleUsage(recordId: Int, usedSeconds: Long, isTimeout: Boolean): Result<Unit> =
        runBlocking { UsageRecordPoster.post(recordId, usedSeconds, isTimeout).invoke(GlobalScope) }

    fun reportInstalledApps(deviceNo: String, apps: List<PolicyAppUpload>): Result<Unit> =
        runJob(DeviceSyncJob(apps, deviceNo, null, 1).invoke(null, null)).map { }

    /** Uploads one icon PNG, Base64-encoded, under its MD5. */
    fun sendPasswordSync(iconHash: String, base64Data: String): Result<Unit> = runCatching {
        val body = JSONObject().put("iconHash", iconHash).put("base64Data", base64Data)
        ProtectionRepository.requestWithDefaults("POST", "/icons/upload", ProtectionRepository.readDeviceCredential(), body)
        Unit
    }

    /** Asks which of these icon hashes the server lacks. */
    fun pushUsageBatch(iconHashes: List<String>): Result<List<String>> = runCatching {
        val body = JSONObject().put("hashes", JSONArray(iconHashes))
        val missing = ProtectionRepository.requestWithDefaults("POST", "/icons/check", ProtectionRepository.readDeviceCredential(), body)
            .optJSONObject("result")?.optJSONArray("missing")
        List(missing?.length() ?: 0) { missing!!.getString(it) }
    }

    /**
     * Syncs the parent PIN from the cloud through CloudPinTask (PolicySyncTask kind 2), which
     * fetches it with fetchPin and applies it; applying that throws is a failure too.
     */
    suspend fun syncDevicePassword(deviceNo: String, password: String?, force: Boolean): Result<Unit> = runCatching {
        (CloudPinTask(force, password, null).invoke(GlobalScope) as Result<*>).getOrThrow()
        Unit
    }

    fun fetchPin(): Result<String?> = runCatching {
        val result = ProtectionRepository.performRequest("GET", "/devices/current/password", ProtectionRepository.readDeviceCredential())
            .optJSONObject("result") ?: throw IOException("password response missing result")
        if (result.isNull("password")) null else result.optString("password").ifBlank { null }
    }

    /**
     * Refreshes the command-signing key. The backend refuses the key to an unbound device with
     * code 4010, which reads as a definite false; any other failure stays a failure.
     */
    fun checkRemoteStatus(deviceNo: String): Result<Boolean> {
        val result = runJob(PolicyCloudCoroutine(deviceNo, null, 1).invoke(null, null)).map { it as Boolean }
        val error = result.exceptionOrNull()
        if (error is ExchangeException && error.apiCode == 4010) return Result.success(false)
        return result
    }

    fun fetchMqttCredentials(deviceNo: String): Result<MqttCredentials> =
        runJob(PolicyCloudCoroutine(deviceNo, null, 0).invoke(null, null)).map { it as MqttCredentials }

    fun reportDeviceInfo(deviceNo: String): Result<Unit> = runJob(PolicyCloudCoroutine(deviceNo, null, 2).invoke(null, null)).map { }

    fun reportBlockers(deviceNo: String, events: List<StudyFocusEvent>): Result<Unit> =
        runJob(DeviceSyncJob(events, deviceNo, null, 0).invoke(null, null)).map { }

    /** Posts a batch of rule-usage events (session start, progress, end) for this device. */
    fun reportRuleUsage(deviceNo: String, events: List<RuleUsageEvent>): Result<Unit> = runCatching {
        val body = JSONObject().put("events", UsageJson.toJsonArray(events))
        ProtectionRepository.requestWithDefaults("POST", "/devices/$deviceNo/rule-usage", ProtectionRepository.readDeviceCredential(), body)
        Unit
    }

    fun switchPassword(deviceNo: String, memberId: Long, password: String): Result<Unit> =
        runJob(SwitchPasswordVerifier(deviceNo, memberId, password, null).f(null, null)).map { }

    fun switchActiveMember(deviceNo: String, memberId: Long): Result<Unit> =
        runJob(FruitUnlockCoroutine(1, memberId, null, deviceNo).invoke(null, null)).map { }

    fun fetchFruitContext(deviceNo: String, learnerId: Long): Result<HostedFruitContext> =
        runJob(FruitUnlockCoroutine(0, learnerId, null, deviceNo).invoke(null, null)).map { it as HostedFruitContext }

    fun reportForceLockStatus(deviceNo: String, locked: Boolean, untilEpochMs: Long): Result<Unit> = runCatching {
        val body = JSONObject().put("locked", locked).put("untilEpochMs", untilEpochMs)
        ProtectionRepository.requestWithDefaults("POST", "/devices/$deviceNo/force-lock-status", ProtectionRepository.readDeviceCredential(), body)
        Unit
    }

    /** Unboxes what one of the app's request jobs returned: a boxed value or a boxed failure. */
    private fun runJob(boxed: Any?): Result<Any?> {
        val value = (boxed as H3.j_2).i
        return if (value is H3.i_2) Result.failure(value.i) else Result.success(value)
    }
}
