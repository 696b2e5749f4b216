/*
 * Background audio work that may outlive the screen that asked for it. launch fetches one
 * request's audio and hands the result (null on failure) to the callback; submit has a provider
 * speak a text. Both run in scope on the IO dispatcher, and a failure is logged, never thrown.
 */
package audio

import android.content.Context
import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import providers.Provider
import requests.Request

object AudioJobs {
    @JvmField val scope = m4.c_2(SupervisorJob() + Dispatchers.IO)

    @JvmStatic
    fun launch(context: Context, request: Request, callback: W3.c_2) {
        scope.launch {
            val result = runCatching { request.fetch(context) }
            result.exceptionOrNull()?.let { Log.w("AudioJobs", "audio request failed", it) }
            callback.a(result.getOrNull())
        }
    }

    @JvmStatic
    fun submit(context: Context, provider: Provider, text: String) {
        scope.launch {
            runCatching { provider.speak(context, text) }
                .exceptionOrNull()?.let { Log.w("AudioJobs", "speaking failed", it) }
        }
    }
}
