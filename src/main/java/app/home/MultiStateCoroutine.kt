/*
 * Suspend bodies for a press gesture and flow operators: trackPress flips two shared Compose
 * states around a wait on the trigger, and each emit helper runs its transform once and emits
 * exactly one result.
 */
package app.home

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Suspend bodies of a press handler and of flow transform and combine lambdas. An instance is a
 * tile's onPress block (trigger, position, continuation): trackPress over its two states.
 */
class MultiStateCoroutine(
    private val guardActive: MutableState<Boolean>,
    private val pinListJob: MutableState<Boolean?>,
    completion: Any?
) : W3.f_2 {

    @Suppress("UNCHECKED_CAST")
    override fun e(trigger: Any?, position: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { trackPress(guardActive, pinListJob, trigger as Trigger) }
        return body.startCoroutineUninterceptedOrReturn(continuation as kotlin.coroutines.Continuation<Unit>)
    }

    companion object {

        // Keeps pinListJob set while the press lasts.
        suspend fun trackPress(guardActive: MutableState<Boolean>, pinListJob: MutableState<Boolean?>, trigger: Trigger) {
            guardActive.value = false
            pinListJob.value = true
            try {
                trigger.awaitTrigger()
            } finally {
                // Runs whether awaitTrigger returns or throws.
                pinListJob.value = false
            }
        }

        // Emits the transformed value.
        suspend fun emitTransformed(items: FlowCollector<Any?>, env: Any?, transform: suspend (Any?) -> Any?) {
            val res = transform(env)
            items.emit(res)
        }

        // Emits the result of combining three values.
        suspend fun emitCombinedThree(favorites: FlowCollector<Any?>, args: Array<Any?>, transform: suspend (Any?, Any?, Any?) -> Any?) {
            // args needs at least three elements, and they are passed to the transform in index order.
            val a0 = args[0]
            val a1 = args[1]
            val a2 = args[2]
            val res = transform(a0, a1, a2)
            favorites.emit(res)
        }

        // Emits the result of combining two values.
        suspend fun emitCombinedTwo(tags: FlowCollector<Any?>, args: Array<Any?>, transform: suspend (Any?, Any?) -> Any?) {
            // Index 0 becomes the first transform argument and index 1 the second.
            val tab = args[0]
            val img = args[1]
            val res = transform(tab, img)
            tags.emit(res)
        }
    }
}
