/*
 * While enabled, polls every 12 seconds. Each poll runs the setup task, fetches a token from the
 * URL only when the task's status is OK, and publishes a ParentWebQrState that pairs the token and
 * its refreshed config with the status. The config refresh runs only when the token differs from
 * the previous poll; otherwise the earlier result is reused. The loop ends only when the coroutine
 * is cancelled.
 */
package app.quiz3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.garden.GardenSetupTask
import remote.ResultStatus
import app.policy2.ResourceLoader
import app.policy4.PolicyKeyRefresher
import remote.ResultInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private class LoadSession(
    private val enabled: Boolean,
    private val context: Context,
    private val urlValue: String,
    private val maxAttempts: Int,
    private val resultState: MutableState<ParentWebQrState?>,
) {
    suspend fun run() {
        if (!enabled) return
        var previous: ResultInfo? = null
        var previousTimestamp: String? = null
        while (true) {
            val nowUtcValue =
                withContext(
                    Dispatchers.IO,
                    { GardenSetupTask(context).execute() },
                )
            val token =
                if (nowUtcValue.gid == ResultStatus.OK) {
                    withContext(
                        Dispatchers.IO,
                        { ResourceLoader(context).fullUrlNoCache(urlValue) },
                    )
                } else {
                    null
                }
            // Without a token an OK status is reported as not started.
            val status =
                if (token == null && nowUtcValue.gid == ResultStatus.OK) {
                    nowUtcValue.copy(gid = ResultStatus.NOT_STARTED)
                } else {
                    nowUtcValue
                }
            val next =
                when {
                    // Tokens A, A, B refresh on the first and third polls only; a null poll in
                    // between sets previousTimestamp to null, so the next A refreshes again.
                    token == null -> null

                    token != previousTimestamp ->
                        withContext(
                            Dispatchers.Default,
                            {
                                PolicyKeyRefresher(token).refreshConfig(
                                    maxAttempts = maxAttempts,
                                )
                            },
                        )

                    else -> previous
                }
            resultState.value = ParentWebQrState(QrTokenState(token, next, false), status)
            // previous and previousTimestamp are set after publishing, so the next poll compares
            // against this one.
            previous = next
            previousTimestamp = token
            delay(12_000L)
        }
    }
}
