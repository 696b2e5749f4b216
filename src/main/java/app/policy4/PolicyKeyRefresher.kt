/*
 * PolicyKeyRefresher periodically asks ProtectionRepository to check remote status while the MQTT
 * connection is ready and still uses its client id. BitmapLoadJob builds a bitmap through
 * ControlServer and returns null on any failure.
 */
package app.policy4

import android.util.Log
import remote.ControlServer
import app.graphics.g_2
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class PolicyKeyRefresher(private val clientId: String) {
    suspend fun run() {
        // refresh every five minutes while this client is still the connected one
        while (currentCoroutineContext().isActive) {
            delay(300000L)
            // The check follows the delay, so a reconnect under another id ends this loop
            // permanently at the next wake-up.
            if (!(PolicyMqtt.subscribed.get() && PolicyMqtt.MQTT_CLIENT_ID == clientId)) {
                break
            }
            // A failed check is only logged, and the loop keeps going.
            ProtectionRepository.checkRemoteStatus(clientId).onFailure {
                Log.w("PolicyMqtt", "periodic command signing key refresh failed", it)
            }
        }
    }
}

internal class BitmapLoadJob(private val text: String, private val size: Int) {
    fun run(): g_2? = runCatching {
        // runCatching also covers exceptions thrown by the g_2 constructor.
        g_2(ControlServer.Companion.createBitmap(size, text))
    }.getOrNull()
}
