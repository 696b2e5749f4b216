/*
 * Runs one of two fetches on the IO dispatcher, chosen by mode, and writes to the shared Compose
 * states only when the fetch fails. A successful fetch leaves loading, data and err exactly as
 * they were.
 */
package app.quiz3

import androidx.compose.runtime.MutableState
import app.quiz2.ClientFailure
import app.quiz2.FailedCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ConfigStateCollector(
    private val loading: MutableState<Boolean>,
    private val data: MutableState<String?>,
    private val err: MutableState<Int?>,
    private val mode: Int,
) {
    suspend fun collect() {
        when (mode) {
            0 -> {
                // When mode is 0, a ClientFailure ends loading, shows its message and records its
                // numeric code.
                val outcome = withContext(Dispatchers.IO) { fetchReport() }
                if (outcome is ClientFailure) {
                    loading.value = false
                    data.value = outcome.message
                    err.value = outcome.code
                }
            }
            else -> {
                // Every mode other than 0 fetches status. A FailedCode ends loading, shows its
                // message and clears err, because that type carries no code here.
                val outcome = withContext(Dispatchers.IO) { fetchStatus() }
                if (outcome is FailedCode) {
                    loading.value = false
                    data.value = outcome.message
                    err.value = null
                }
            }
        }
    }
}
