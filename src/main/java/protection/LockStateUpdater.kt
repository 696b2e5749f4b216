/*
 * Runs a background action under the activity's mutex and publishes the outcome to the activity's
 * uiState. The action runs on the IO dispatcher, and its value must be a
 * Pair of an OwnerSnapshot and the protection-enabled flag. A successful value resets
 * failureCount, clears loading and is passed to applyStatus. Any failure other than cancellation
 * clears loading and shows errorMessage as an error.
 */
package protection

import android.util.Log
import app.orchard.tv.owner.UninstallProtectionActivity
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Runs [action] in the background under the activity's lock and publishes the
 * resulting status, or [errorMessage] when it fails.
 */
class LockStateUpdater(
    private val activity: UninstallProtectionActivity,
    private val action: () -> Any?,
    private val successMessage: String?,
    private val errorMessage: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.mutex.withLock {
            val result = try {
                Result.success(withContext(Dispatchers.IO) { action() })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result.onSuccess { value ->
                val pair = value as Pair<*, *>
                val status = pair.first as OwnerSnapshot
                val protectionEnabled = pair.second as Boolean
                // failureCount is reset only here, and the failure branch leaves it unchanged.
                activity.failureCount = 0
                activity.uiState.update {
                    // When successMessage is null, the message is set to null and any earlier
                    // message disappears.
                    it.copy(
                        status = status,
                        isLoading = false,
                        protectionEnabled = protectionEnabled,
                        message = successMessage?.let { text -> StatusMessage(text, false) },
                    )
                }
                activity.applyStatus(status)
            }
            result.onFailure { error ->
                Log.e("UninstallProtection", errorMessage, error)
                activity.uiState.update {
                    it.copy(isLoading = false, message = StatusMessage(errorMessage, true))
                }
            }
        }
    }
}
