/*
 * Helpers that reach into Compose runtime internals, which is why invisible-member access is
 * suppressed for the whole file. The main piece, cache, keeps a CachedValueHolder in the
 * composer's remembered slot and invalidates the recompose scopes tied to it when its block
 * changes. The rest are small stand-alone utilities for calling a composable function, checking
 * NaN, deciding scope reuse and packing bits.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package compose.support

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImpl

/**
 * The cast is unchecked, so no type check happens at the cast itself. The function always receives
 * 1 as its Int argument.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Composer, fn: Function2<*, *, *>) {
    val realFn = fn as Function2<Composer, Int, Unit>
    realFn(composer, 1)
}

/** True when the raw bits of [f] encode a NaN. */
fun isNaN(f: Float): Boolean = (f.toRawBits() and Int.MAX_VALUE) > 0x7f80_0000

val EMPTY_STACK_TRACE = arrayOf<StackTraceElement>()

val EMPTY_STATE = SlotState(0, LongArray(0), arrayOf<Any?>())

fun currentThreadId(): Long = Thread.currentThread().id

/**
 * Returns the holder remembered in [composer], creating it when the slot is empty. A changed
 * [block] replaces the old one and, when tracked, invalidates the scopes that read it.
 */
fun cache(key: Int, block: Function<*>, composer: Composer): CachedValueHolder {
    var remembered = composer.rememberedValue()
    // Composer.Empty marks a slot that has never been filled, so the holder is created only on
    // first composition.
    if (remembered == Composer.Empty) {
        remembered = CachedValueHolder(key, block, true)
        composer.updateRememberedValue(remembered)
    }
    val holder = remembered as CachedValueHolder
    // When a holder was just created with this same block, this comparison is false and nothing is
    // invalidated.
    if (holder.block != block) {
        val hadBlock = holder.block != null
        holder.block = block
        // Invalidation happens only when a previous non-null block is being replaced and the
        // holder is tracked.
        if (hadBlock && holder.tracked) {
            val scope = holder.scope
            if (scope != null) {
                scope.owner?.invalidate(scope, null)
                // Clearing the single scope and the scope list means a later change does not
                // invalidate the same scopes again unless they are added back.
                holder.scope = null
            }
            val scopes = holder.scopes
            if (scopes != null) {
                for (i in 0 until scopes.size) {
                    val item = scopes[i]
                    item.owner?.invalidate(item, null)
                }
                scopes.clear()
            }
        }
    }
    return holder
}

/**
 * Reuse is allowed when there is no old scope, the old scope is no longer valid, it is the same
 * scope, or both share an anchor.
 */
fun actionSheetsCanReuse(old: RecomposeScopeImpl?, new: RecomposeScopeImpl): Boolean {
    if (old == null) return true
    if (old !is RecomposeScopeImpl) {
        return false
    }
    return !old.valid ||
        old == new ||
        old.anchor == new.anchor
}

/** Shifts [bitOffset] into the 3-bit group chosen by [groupCount] (ten groups per Int, bit 0 skipped). */
fun packBits(bitOffset: Int, groupCount: Int): Int = bitOffset shl (groupCount % 10 * 3 + 1)
