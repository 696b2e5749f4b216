/*
 * While enabled, polls every 12 seconds. Each poll runs the setup task (is the parent web admin
 * up), builds the page's address (the token) only when the task's status is OK, and publishes a
 * ParentWebQrState that pairs the token and its QR code with the status. The QR code is drawn
 * again only when the token differs from the previous poll; otherwise the earlier one is reused.
 * The loop ends only when the coroutine is cancelled.
 */
package app.quiz3

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.garden.GardenSetupTask
import remote.ResultStatus
import app.policy2.ResourceLoader
import app.policy4.BitmapLoadJob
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
        var previous: h0.g_2? = null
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
                        { ResourceLoader(context, urlValue, null, 3).invokeSuspend(Unit) as String? },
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
                                BitmapLoadJob(token, maxAttempts).run()
                            },
                        )

                    else -> previous
                }
            resultState.value = ParentWebQrState(QuizQr(token, next, false), status)
            // previous and previousTimestamp are set after publishing, so the next poll compares
            // against this one.
            previous = next
            previousTimestamp = token
            delay(12_000L)
        }
    }
}

/**
 * The parent web page's QR state for the pane that shows it (PolicyLayouts.showPolicyCard): a
 * LoadSession polls while the pane is in the composition, QR codes of qrScale pixels a module.
 * Until the first poll it reads as loading, not started.
 */
@Composable
fun rememberCheckState(qrScale: Int): ParentWebQrState {
    val context = LocalContext.current.applicationContext
    val state = remember {
        mutableStateOf<ParentWebQrState?>(ParentWebQrState(QuizQr(null, null, true), ResultInfo(ResultStatus.NOT_STARTED)))
    }
    LaunchedEffect(qrScale) {
        LoadSession(true, context, "", qrScale, state).run()
    }
    return state.value!!
}
