/*
 * Builds a coroutine body that sends one finished usage record as JSON in a POST to the
 * usage-records endpoint and returns the outcome as a Result.
 */
package app.policy4

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal object UsageRecordPoster {

    /** Coroutine body that reports a finished usage record to the cloud. */
    fun post(
        recordId: Int,
        duration: Long,
        isTimeout: Boolean,
    ): suspend CoroutineScope.() -> Result<Unit> = {
        Result.runCatching {
            // packageName is the same for every record; any exception from the request becomes a
            // failed Result.
            val body = JSONObject()
                .put("recordId", recordId)
                .put("duration", duration)
                .put("packageName", "TV_APP")
                .put("isTimeout", isTimeout)
            ProtectionRepository.requestWithDefaults("POST", "/usage-records", ProtectionRepository.readDeviceCredential(), body)
            Unit
        }
    }

}
