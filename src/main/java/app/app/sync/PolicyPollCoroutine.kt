/*
 * Follows the same pattern: an index picks the block, while target and flag are captured at
 * construction and the invoke receiver supplies an extra Boolean for blocks 1 and 4. Block 0
 * reloads tiles on the default dispatcher and swaps them in only under the rules below. Blocks 1
 * and 4 are polling loops on 3-second and 60-second cycles that end only through cancellation or
 * an early return. Block 3 loads an inventory, optionally after a pause. The last block plays
 * quiz-settle cues. snapshotItems supplies the comparison key block 0 uses.
 */
package app.sync

import C.c0_2
import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.orchard.tv.MainActivity
import app.policy4.ProtectionRepository
import app.policy4.PolicyInventory
import app.policy4.PolicyManager
import app.diagnostics.TileItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.policy.CueEvent
import app.policy.CueHub
import app.policy.DataSource
import app.policy.PolicyUiState
import app.policy.TvPolicy
import quiz.QuizSession
import quiz.SessionStatus
import app.quiz3.AnswerResult
import app.quiz3.SoundPlayer

/**
 * Suspend blocks for tile reloads, periodic availability refreshes, copying a text selection,
 * inventory loads, the cloud binding watch and quiz settle cues; [index] picks the block.
 */
class PolicyPollCoroutine private constructor(
    private val index: Int,
    private val target: Any?,
    private val flag: Boolean
) : suspend (Any?) -> Any? {

    constructor(index: Int, completion: Continuation<*>?, target: Any?, flag: Boolean) :
        this(index, target, flag)

    /**
     * Fixes index 3, storing the key as target.
     */
    constructor(completion: Continuation<*>?, key: String, flag: Boolean) : this(3, key, flag)

    /**
     * Leaves flag false, so block 3 built this way waits before loading.
     */
    constructor(target: Any?, completion: Continuation<*>?, index: Int) : this(index, target, false)

    override suspend fun invoke(receiver: Any?): Any? {
        return when (index) {
            0 -> {
                val viewModel = target as AvailabilityState
                val updatePolicy = flag
                val context = viewModel.getApplication<Application>()
                @Suppress("UNCHECKED_CAST")
                val latest = withContext(Dispatchers.Default, AppConfigJob(context, null, 2)) as List<TileItem>
                // An empty reload never replaces tiles, and an empty current list is always
                // filled. Otherwise the list is replaced only when flag is set and the snapshots
                // differ; for example, a renamed tile with flag false keeps the old list.
                if (latest.isNotEmpty() &&
                    (viewModel.currentTiles().isEmpty() ||
                     (updatePolicy && snapshotItems(latest) != snapshotItems(viewModel.currentTiles())))) {
                    viewModel.tiles.value = latest
                    viewModel.onTilesChanged()
                }
                Unit
            }
            1 -> {
                val isTv = receiver as Boolean
                if (!isTv) return Unit
                delay(3_000L)
                while (true) {
                    val root = target as MainActivity
                    val db = root.viewModel()
                    // Each round launches a job in the view model scope and then refreshes.
                    // Because isTv is fixed for the call, the loop stops only when cancellation
                    // interrupts delay.
                    db.viewModelScope.launch(block = A0.S0_2(db, null, 3))
                    db.refresh()
                    if (!isTv) break
                    delay(3_000L)
                }
                Unit
            }
            2 -> {
                val viewModel = target as N.Y_2
                if (K0.O_2.c(viewModel.m().b)) return Unit
                val oldManualJob = viewModel.g
                if (oldManualJob != null) {
                    (oldManualJob as A0.i_2).a(t.c_2.a(P.L_2.Z(viewModel.m())))
                }
                // Only when flag is set is the viewport result computed, pushed into c and stored
                // in v.
                if (flag) {
                    val fullZoom = K0.O_2.e(viewModel.m().b)
                    val result = N.Y_2.e(viewModel.m().a, K0.F_2.b(fullZoom, fullZoom))
                    viewModel.c.a(result)
                    viewModel.v = K0.O_2(result.b)
                    viewModel.p(c0_2.None)
                }
                Unit
            }
            3 -> {
                val oldViewport = flag
                // A false flag delays the load by five seconds; a true flag loads at once.
                if (!oldViewport) delay(5_000L)
                PolicyInventory.load(target as String)
                Unit
            }
            4 -> {
                val intervalMs = receiver as Boolean
                if (!intervalMs) return Unit
                val scope = target as CoroutineScope
                // Polls the cloud binding once a minute while the watch is on and the cloud is the source.
                while (scope.isActive && TvPolicy.enabledFlow.value) {
                    // The source is rechecked before every wait, so switching away from the cloud
                    // ends the watch within one cycle.
                    if (PolicyManager.dataSource != DataSource.CLOUD) return Unit
                    delay(60_000L)
                    val tv = TvPolicy.stateFlow.value
                    // An unpaired TV, or one with a blank pairing id, skips the poll but keeps
                    // looping.
                    if (tv.bound && !tv.deviceNo.isBlank()) {
                        val status = ProtectionRepository.checkRemoteStatus(tv.deviceNo)
                        val failure = status.exceptionOrNull()
                        if (failure == null) {
                            // Only a successful poll answering false stands the manager down and
                            // ends the watch; failures are logged and polling continues.
                            if (!status.getOrThrow()) {
                                PolicyManager.standDown()
                                return Unit
                            }
                        } else {
                            Log.w("PolicyCloud", "binding poll failed; keeping the current mode", failure)
                        }
                    }
                }
                Unit
            }
            else -> {
                val session = target as QuizSession
                // The status is checked once before the 180 ms pause and not again after it. flag
                // then chooses between the sound plus settle cue and the empty-settle cue.
                if (session.status != SessionStatus.SETTLING) return Unit
                delay(180L)
                if (flag) {
                    SoundPlayer.play(AnswerResult.SETTLE)
                    CueHub.cue(CueEvent.QUIZ_SETTLE)
                } else {
                    CueHub.cue(CueEvent.QUIZ_SETTLE_EMPTY)
                }
                Unit
            }
        }
    }

    companion object {
        /** Equality key for a tile list: the compared fields of each tile, in order. */
        @JvmStatic
        fun snapshotItems(items: List<TileItem>): ArrayList<List<Any?>> =
            items.mapTo(ArrayList(items.size)) { listOf(it.id, it.name, it.shown, it.face, it.pinned) }
    }
}
