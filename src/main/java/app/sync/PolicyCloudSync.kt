/*
 * One cloud sync of the TV's command channel for a device number: fetch the MQTT credentials and
 * the command-signing key, then bring the MQTT connection up for that device. PolicyMqtt runs it
 * when a command arrives while the signing state is unknown and when the broker rejects the
 * credentials, and the command channel runs it whenever the device becomes bound. safeSync only
 * logs failures, so a caller never sees an exception.
 */
package app.sync

import android.util.Log
import app.policy4.PolicyMqtt
import app.policy4.ProtectionRepository

class PolicyCloudSync(private val deviceNo: String, private val trigger: String = "sync") {
    suspend fun safeSync() {
        if (deviceNo.isBlank()) return
        val credentials = ProtectionRepository.fetchMqttCredentials(deviceNo)
        credentials.onSuccess { PolicyMqtt.credentials = it }
        val key = ProtectionRepository.checkRemoteStatus(deviceNo)
        val failure = credentials.exceptionOrNull() ?: key.exceptionOrNull()
        if (failure != null || key.getOrNull() != true) {
            Log.w("PolicyCloud", "cloud sync ($trigger) failed for $deviceNo", failure)
            return
        }
        PolicyMqtt.refreshConnection(deviceNo)
    }
}
