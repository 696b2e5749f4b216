/*
 * Keeps one MQTT connection per device number to the policy broker, receives signed commands on
 * that device's command topic, and hands them to PolicyMqttHandler, which verifies and runs them
 * and publishes JSON acknowledgements on the response topic. connect builds the client on an IO
 * coroutine. Once it is stored, refreshConnection subscribes a single time. The handler's
 * connectComplete and connectionLost reset the subscription flag, so every reconnect subscribes
 * again. runCommandChannel follows the TV's binding and keeps the connection up. Shared state
 * lives in atomics and @Synchronized methods: client holds at most one live client, connecting
 * blocks a second connect for the same device, and ready stops two subscribe attempts from running
 * together.
 */
package app.policy4

import android.os.SystemClock
import android.util.Base64
import android.util.Log
import app.policy.TvPolicy
import app.policy2.BoundedLruMap
import app.policy2.CommandReplayGuard
import app.sync.PolicyCloudSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.MqttSecurityException
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.json.JSONArray
import org.json.JSONObject
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

object PolicyMqtt {

    private const val TAG = "PolicyMqtt"

    /**
     * SupervisorJob keeps one failed child coroutine (subscribe, message handling, sync) from
     * cancelling the others.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val started = AtomicBoolean(false)
    /**
     * True from connect until the client is stored or creation fails; while true,
     * refreshConnection skips a second connect for the same device.
     */
    private val connecting = AtomicBoolean(false)
    /**
     * Set after a successful subscribe; cleared on every connect, connection loss and disconnect.
     */
    @JvmField val subscribed = AtomicBoolean(false)
    /**
     * True while a subscribe attempt is in flight, so a concurrent caller does not start another.
     */
    @JvmField val ready = AtomicBoolean(false)
    @JvmField val client = AtomicReference<MqttAsyncClient?>(null)
    /**
     * Elapsed-realtime millisecond from which scheduleRefresh may launch its next sync; 0 lets the
     * first call through.
     */
    private val nextRefreshAt = AtomicLong(0L)

    /**
     * Coroutine running the latest connect attempt, so disconnect can cancel it.
     */
    @Volatile private var job: Job? = null
    /**
     * Device the topics were built for; emptied by disconnect so the next refreshConnection treats
     * any device as new.
     */
    private var deviceNo: String = ""

    /** The device the connection is for; PolicyKeyRefresher stops once it changes. */
    val MQTT_CLIENT_ID: String get() = deviceNo

    /** MQTT sign-in from the backend, set by PolicyCloudSync; connect uses it once present. */
    @Volatile var credentials: MqttCredentials? = null
    private var commandTopic: String = ""
    private var responseTopic: String = ""

    /**
     * Each access below locks on the map instance itself.
     */
    private val flagCache = BoundedLruMap(16, 0.75f, true, 1)
    @JvmField val handlerCache = BoundedLruMap(16, 0.75f, true, 3)
    private val sessionCache = BoundedLruMap(16, 0.75f, true, 2)

    /**
     * Reuses the live connection for [deviceNo] (subscribing once if needed),
     * otherwise tears down and connects again.
     */
    @Synchronized
    fun refreshConnection(deviceNo: String) {
        val current = client.get()
        // Only a connected client for the same device is reused; another device, or a missing or
        // dead client, falls through to a reconnect.
        if (current?.isConnected == true && deviceNo == this.deviceNo) {
            // The compareAndSet claims the attempt in one step, so two callers cannot both launch
            // a subscribe.
            if (!subscribed.get() && ready.compareAndSet(false, true)) {
                scope.launch {
                    Result.runCatching {
                        // QoS 1 subscription; waitForCompletion blocks this IO thread until the
                        // broker answers or the call fails.
                        current.subscribe(commandTopic, 1).waitForCompletion()
                    }.onSuccess {
                        subscribed.set(true)
                    }.onFailure {
                        Log.e(TAG, "subscribe failed", it)
                    }
                    // Released on both success and failure, so a failed subscribe is retried on
                    // the next refreshConnection call.
                    ready.set(false)
                }
            }
            return
        }
        // An attempt already running for this same device is left alone; otherwise the old
        // connection is torn down before connecting.
        if (!(connecting.get() && deviceNo == this.deviceNo)) {
            disconnect()
            connect(deviceNo)
        }
    }

    suspend fun ensureSigningKey(deviceNo: String): Boolean {
        // Without a device token no key can be fetched, so the result is false.
        if (TvPolicy.getDeviceToken().isBlank()) return false
        val state = TvPolicy.loadCommandSigning()
        val age = state.fetchedAtMs
        // A known, enabled key fetched at most 600000 ms ago is accepted without a network call;
        // fetchedAtMs of 0 counts as never fetched.
        if (state.known && state.enabled && age > 0L && System.currentTimeMillis() - age <= 600_000L) return true
        // Otherwise the remote status check must return true; false or a failure is logged and
        // yields false.
        val result = ProtectionRepository.checkRemoteStatus(deviceNo)
        if (result.getOrNull() == true) return true
        Log.w(TAG, "command signing key refresh failed", result.exceptionOrNull())
        return false
    }

    @JvmStatic
    @JvmOverloads
    fun publishAck(
        correlationId: String,
        accepted: Boolean,
        type: String,
        reason: String? = null,
        status: String? = null,
    ) {
        val current = client.get()
        // Acks are dropped without a connected client or a correlation id; nothing is queued for
        // later.
        if (current == null || !current.isConnected || correlationId.isBlank()) return
        val body = JSONObject()
        body.put("correlationId", correlationId)
        // Here success and code are fixed; acceptance is carried only in data.accepted.
        body.put("success", true)
        body.put("code", 200)
        body.put("message", if (accepted) "已处理" else "已收到但忽略")
        val data = JSONObject().put("accepted", accepted)
        if (reason != null) {
            data.put("reason", reason)
        }
        // An explicit status wins; an accepted cancel_session without one is reported as
        // SESSION_CANCELED.
        if (status != null) {
            data.put("status", status)
        } else if (type == "cancel_session" && accepted) {
            data.put("status", "SESSION_CANCELED")
        }
        body.put("data", data)
        val message = MqttMessage(body.toString().toByteArray(Charsets.UTF_8))
        message.qos = 1
        // Only exceptions thrown while handing the message to the client are logged here.
        Result.runCatching { current.publish(responseTopic, message) }
            .exceptionOrNull()?.let { Log.w(TAG, "ack failed", it) }
    }

    /**
     * Like publishSimpleResult, but data also carries endAt when success is true and endAt is positive;
     * success=true with endAt=0 omits it.
     */
    @JvmStatic
    fun publishResultWithEndTime(endAt: Long, correlationId: String, message: String, success: Boolean) {
        val current = client.get()
        if (current == null || !current.isConnected || correlationId.isBlank()) return
        val body = JSONObject()
        body.put("correlationId", correlationId)
        body.put("success", success)
        // code mirrors success: 200 when true, 400 when false.
        body.put("code", if (success) 200 else 400)
        body.put("message", message)
        val data = JSONObject().put("accepted", success)
        if (success && endAt > 0L) {
            data.put("endAt", endAt)
        }
        body.put("data", data)
        val mqttMessage = MqttMessage(body.toString().toByteArray(Charsets.UTF_8))
        mqttMessage.qos = 1
        Result.runCatching { current.publish(responseTopic, mqttMessage) }
            .exceptionOrNull()?.let { Log.w(TAG, "ack failed", it) }
    }

    /**
     * Plain result reply: data.accepted equals success and no other data fields are added.
     */
    @JvmStatic
    fun publishSimpleResult(correlationId: String, message: String, success: Boolean) {
        val current = client.get()
        if (current == null || !current.isConnected || correlationId.isBlank()) return
        val body = JSONObject()
        body.put("correlationId", correlationId)
        body.put("success", success)
        body.put("code", if (success) 200 else 400)
        body.put("message", message)
        body.put("data", JSONObject().put("accepted", success))
        val mqttMessage = MqttMessage(body.toString().toByteArray(Charsets.UTF_8))
        mqttMessage.qos = 1
        Result.runCatching { current.publish(responseTopic, mqttMessage) }
            .exceptionOrNull()?.let { Log.w(TAG, "ack failed", it) }
    }

    /** A session command's reply: publishAck with the type first and the acceptance last. */
    @JvmStatic
    fun publishResult(correlationId: String, type: String, reason: String?, status: String?, accepted: Boolean) =
        publishAck(correlationId, accepted, type, reason, status)

    /** Returns the trimmed strings of [array], or null if any entry is not a non-blank string. */
    @JvmStatic
    fun parseStringSet(array: JSONArray?): LinkedHashSet<String>? {
        if (array == null) return null
        val set = LinkedHashSet<String>()
        for (index in 0 until array.length()) {
            // A non-string entry rejects the whole array instead of being skipped; [" a ","a"]
            // yields {"a"}, because trimmed duplicates collapse in the set.
            val value = array.opt(index) as? String ?: return null
            val trimmed = value.trim()
            if (trimmed.isEmpty()) return null
            set.add(trimmed)
        }
        return set
    }

    @JvmStatic
    fun getSession(key: String): ForceCommandResult? = synchronized(sessionCache) { sessionCache[key] as ForceCommandResult? }

    @JvmStatic
    fun getFlag(key: String): Boolean? = synchronized(flagCache) { flagCache[key] as Boolean? }

    fun scheduleRefresh() {
        val now = SystemClock.elapsedRealtime()
        val due = nextRefreshAt.get()
        // Returns before the due time; compareAndSet lets only one concurrent caller claim the
        // slot and move the due time 30000 ms ahead. With now=100000 and due=0, the next sync is
        // allowed from 130000.
        if (now < due || !nextRefreshAt.compareAndSet(due, now + 30_000L)) return
        // Copied so the launched sync keeps this device even if disconnect clears the field.
        val deviceNo = deviceNo
        // The slot is already used even when no sync follows because the device number or token is
        // blank.
        if (deviceNo.isBlank() || TvPolicy.getDeviceToken().isBlank()) return
        scope.launch { PolicyCloudSync(deviceNo, trigger = "control_driven_sync").safeSync() }
    }

    @JvmStatic
    fun putSession(key: String, result: ForceCommandResult) {
        synchronized(sessionCache) { sessionCache[key] = result }
    }

    @JvmStatic
    fun putHandler(key: String, result: FruitCommandResult) {
        synchronized(handlerCache) { handlerCache[key] = result }
    }

    @JvmStatic
    fun putFlag(key: String, value: Boolean) {
        synchronized(flagCache) { flagCache[key] = value }
    }

    /**
     * Checks the ECDSA signature, device binding, time window and replay state of a command.
     * Returns the signed payload on success, null when the command must be dropped.
     */
    @JvmStatic
    fun verifySignedCommand(command: JSONObject): JSONObject? {
        if (TvPolicy.getDeviceToken().isBlank()) return null
        val state = TvPolicy.loadCommandSigning()
        // Unknown or disabled signing state drops every command and requests a rate-limited sync.
        if (!state.known || !state.enabled) {
            Log.w(TAG, "drop command: command signing state unavailable")
            scheduleRefresh()
            return null
        }
        val deviceNo = deviceNo
        val verified: JSONObject? = run {
            // Only SHA256withECDSA with the stored keyId is accepted, and both a key and a device
            // number must be present.
            if (!state.enabled || state.keyId.isBlank() || state.publicKey.isBlank() || deviceNo.isBlank() ||
                command.optString("signatureAlg", "") != "SHA256withECDSA" ||
                command.optString("keyId", "") != state.keyId
            ) return@run null
            val signedPayload = command.optString("signedPayload", "")
            val sig = command.optString("sig", "")
            if (signedPayload.isEmpty() || sig.isEmpty()) return@run null
            // commandId is the replay key, so a blank id is rejected.
            val commandId = command.optString("commandId", "").trim().takeIf { it.isNotEmpty() }
                ?: return@run null
            if (command.optString("deviceNo", "") != deviceNo) return@run null
            // Both timestamps must be readable as longs from the outer command.
            val issuedAt = CommandReplayGuard.readLong("issuedAt", command) ?: return@run null
            val expiresAt = CommandReplayGuard.readLong("expiresAt", command) ?: return@run null
            val now = System.currentTimeMillis()
            // The span must be positive and at most 600000 ms; expiry must not have passed;
            // issuedAt may be up to 120000 ms ahead of the clock and at most 720000 ms old.
            // issuedAt=now-500000 with expiresAt=now+50000 passes (span 550000); a span of 700000
            // fails.
            if (issuedAt <= 0L || expiresAt <= issuedAt || expiresAt - issuedAt > 600_000L ||
                expiresAt < now || issuedAt > now + 120_000L || now - issuedAt > 720_000L
            ) return@run null
            try {
                // Bad Base64, bad key bytes and malformed payload JSON all throw into the catch,
                // which drops the command.
                val payloadBytes = Base64.decode(signedPayload, Base64.DEFAULT)
                val sigBytes = Base64.decode(sig, Base64.DEFAULT)
                val keyFactory = KeyFactory.getInstance("EC")
                val publicKey = keyFactory.generatePublic(
                    X509EncodedKeySpec(Base64.decode(state.publicKey, Base64.DEFAULT))
                )
                val verifier = Signature.getInstance("SHA256withECDSA")
                verifier.initVerify(publicKey)
                verifier.update(payloadBytes)
                // The signature covers the decoded payload bytes, not the outer JSON.
                if (!verifier.verify(sigBytes)) return@run null
                val payload = JSONObject(String(payloadBytes, Charsets.UTF_8))
                // The signed payload must repeat deviceNo, commandId and both timestamps, so the
                // outer values checked above match what was signed.
                if (payload.optString("deviceNo", "") != deviceNo) return@run null
                val payloadCommandId = payload.optString("commandId", "").trim()
                if (payloadCommandId.takeIf { it.isNotEmpty() } != commandId) return@run null
                if (CommandReplayGuard.readLong("issuedAt", payload) != issuedAt) return@run null
                if (CommandReplayGuard.readLong("expiresAt", payload) != expiresAt) return@run null
                val replayCache = CommandReplayGuard.replayCache
                // Check and insert happen under one lock, so two copies of a command arriving
                // together cannot both pass; the stored value is the command's expiry.
                synchronized(replayCache) {
                    if (replayCache.containsKey(commandId)) return@run null
                    replayCache[commandId] = expiresAt
                }
                payload
            } catch (e: Exception) {
                null
            }
        }
        if (verified != null) return verified
        Log.w(TAG, "drop command: signature rejected")
        // Only a keyId that differs from the stored one requests a sync; other rejections just
        // drop the command.
        if (command.optString("keyId", "") != state.keyId) {
            scheduleRefresh()
        }
        return null
    }

    @JvmStatic
    fun requestRefresh(deviceNo: String) {
        // Runs without the scheduleRefresh rate limit; connect uses it when the broker rejects the
        // credentials.
        scope.launch { PolicyCloudSync(deviceNo, trigger = "token_invalid").safeSync() }
    }

    @Synchronized
    fun connect(deviceNo: String) {
        val brokerUri = CloudEndpoints.url("ssl://policy.example:8883").trim()
        if (brokerUri.isEmpty()) return
        if (TvPolicy.getDeviceToken().isBlank()) {
            Log.w(TAG, "no ACTIVE device credential; refusing MQTT connection")
            return
        }
        // A non-ssl broker URI is refused while the API base uses HTTPS.
        if (
            CloudEndpoints.url("https://policy.example/api/v1").startsWith("https://") &&
            !brokerUri.startsWith("ssl://")
        ) {
            Log.e(TAG, "refusing plaintext MQTT while the API uses HTTPS")
            return
        }
        // Topics and deviceNo are set before the coroutine starts, so messageArrived compares
        // against this device's topic.
        val clientId = "tv-app-$deviceNo"
        commandTopic = "command/device/$deviceNo"
        responseTopic = "response/device/$deviceNo"
        this.deviceNo = deviceNo
        connecting.set(true)

        scope.launch {
            // Recorded so disconnect can cancel this attempt.
            job = coroutineContext[Job]
            val mqttClient = Result.runCatching {
                MqttAsyncClient(brokerUri, clientId, MemoryPersistence()).apply {
                    val options = MqttConnectOptions().apply {
                        // The client reconnects on its own, and connectComplete then subscribes
                        // again; a non-clean session asks the broker to keep subscriptions across
                        // reconnects.
                        isAutomaticReconnect = true
                        isCleanSession = false
                        userName = deviceNo
                        // The password is read once per connect; a changed one needs a new connect.
                        // The backend's MQTT password is used once fetched, the device token before.
                        password = (credentials?.password ?: TvPolicy.getDeviceToken()).toCharArray()
                    }
                    // The handler drops the events of a client that is no longer the stored one,
                    // subscribes again after each reconnect, and verifies and runs each command.
                    setCallback(PolicyMqttHandler(this, deviceNo))
                    // Blocks this IO coroutine until the connection succeeds or fails; a client
                    // that fails to connect is closed before the error is passed on.
                    try {
                        connect(options).waitForCompletion()
                    } catch (e: Exception) {
                        Result.runCatching { close() }
                        throw e
                    }
                }
            }
            mqttClient.onFailure {
                connecting.set(false)
                Log.e(TAG, "MQTT connect/init failed", it)
                // An authentication rejection triggers a credential sync.
                if (it is MqttSecurityException) {
                    requestRefresh(deviceNo)
                }
                return@launch
            }
            val connected = mqttClient.getOrThrow()
            // Stored only if this attempt was not cancelled and no client is held; a client that
            // loses this race is disconnected and closed instead.
            if (synchronized(this@PolicyMqtt) { isActive && client.compareAndSet(null, connected) }) {
                connecting.set(false)
                refreshConnection(deviceNo)
            } else {
                discardClient(connected)
            }
        }
    }

    /**
     * Runs for the life of the process once ProtectionRepository.start launched it. While the
     * cloud policy is on and the device is bound, it syncs the credentials and signing key, which
     * connects the device, and then keeps the key fresh; when either stops, it disconnects.
     */
    suspend fun runCommandChannel() {
        combine(TvPolicy.enabledFlow, TvPolicy.stateFlow) { enabled, state -> if (enabled && state.bound) state.deviceNo else "" }
            .distinctUntilChanged()
            .collectLatest { deviceNo ->
                if (deviceNo.isBlank() || TvPolicy.getDeviceToken().isBlank()) {
                    disconnect()
                } else {
                    // The refresher ends once the channel is not subscribed (a first connect that
                    // failed is never retried by Paho), so the channel syncs and connects again.
                    while (currentCoroutineContext().isActive) {
                        PolicyCloudSync(deviceNo, trigger = "channel_start").safeSync()
                        PolicyKeyRefresher(deviceNo).run()
                    }
                }
            }
    }

    private fun discardClient(stale: MqttAsyncClient) {
        Result.runCatching { stale.disconnect().waitForCompletion(5_000) }
        Result.runCatching { stale.close() }
    }

    /** Runs a binding command's follow-up job on the channel's scope. */
    @JvmStatic
    fun launch(job: PolicyBindingCoroutine) = scope.launch { job.run() }

    @Synchronized
    fun disconnect() {
        job?.cancel()
        job = null
        // Resetting the flags and deviceNo makes the next refreshConnection connect anew.
        subscribed.set(false)
        ready.set(false)
        deviceNo = ""
        connecting.set(false)
        // getAndSet detaches the client at once; the disconnect (up to 5000 ms) and close run off
        // the caller's thread, and their errors are ignored.
        client.getAndSet(null)?.let { current ->
            scope.launch {
                Result.runCatching {
                    current.disconnect().waitForCompletion(5_000)
                }
                Result.runCatching { current.close() }
            }
        }
    }

}
