/*
 * DeviceBindJob enrolls a device and, once bound, syncs it through PolicyCloudSync, reporting any failure as a
 * Result. CountdownTicker polls the player once a second while running is true, publishing a
 * formatted time string and saving progress.
 */
package app.policy4

import H1.H_2
import H1.t_2
import O.a0_2
import remote.AppEnvironment
import app.control.PlaybackProgress
import app.policy.TvPolicy
import app.sync.PolicyCloudSync
import kotlinx.coroutines.delay

internal class DeviceBindJob(private val deviceNo: String) {
    /**
     * A blank deviceNo, a failed bind or a failed sync all become a failed Result, and the sync
     * value is discarded in favour of the bind result.
     */
    suspend fun run(): Result<LinkState> = runCatching {
        if (deviceNo.isBlank()) {
            throw IllegalArgumentException("deviceNo is empty")
        }
        val result = ProtectionRepository.enrollDevice(deviceNo, TvPolicy.getDeviceToken()).getOrThrow()
        if (result.bound) {
            PolicyCloudSync(deviceNo).safeSync()
        }
        result
    }
}

internal class CountdownTicker(
    private val env: AppEnvironment,
    private val player: t_2,
    private val playbackSeconds: a0_2<String?>,
    private val running: a0_2<Boolean>,
) {
    suspend fun run() {
        // The loop never returns by itself, so it stops only when cancellation interrupts delay.
        playbackSeconds.value = null
        var ticks = 0
        while (true) {
            delay(1000L)
            if (running.value) {
                val impl = player as H_2
                // For example, u() returning 61500 passes 61 to env.format.
                playbackSeconds.value = env.format((impl.u() / 1000).toInt())
                // every 30th tick is saved with the flag set
                PlaybackProgress.save(impl.u(), env.label, ticks % 30 == 0)
                // ticks only advances while running, so paused seconds don't count, and the flag
                // is true at saved ticks 0, 30, 60 and so on.
                ticks++
            }
        }
    }
}
