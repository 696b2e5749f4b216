/*
 * Handles two kinds of home-screen work: a timed rescan of installed apps and a spring animation
 * from 0 to 1. Each constructor fixes kind and fills only the lateinit fields its branch reads, so
 * each constructor must stay paired with its branch. Reading a field that another branch uses
 * throws UninitializedPropertyAccessException.
 */
package app.sync

import android.app.Application
import android.os.SystemClock
import androidx.compose.animation.core.animate
import androidx.compose.animation.core.spring
import androidx.compose.runtime.MutableState
import app.diagnostics.Logger
import app.home.PackedFloatLerp
import app.launcher.AppEntry
import app.drag.child.ItemState
import app.launcher.loadLauncherApps
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Kind 0 rescans the installed apps at the scheduled uptimes; kinds 1 and 2
 * run a spring animation from 0 to 1 and then finish up.
 */
internal class RefreshCoroutine private constructor(private val kind: Int) : suspend (CoroutineScope) -> Unit {
    private lateinit var owner: HomeViewModel
    private var start = 0L
    private var end = 0L
    private lateinit var target: MutableState<Any?>
    private lateinit var done: MutableState<Any?>
    private lateinit var onFinished: () -> Unit
    private lateinit var tiles: ItemState

    constructor(owner: HomeViewModel) : this(0) {
        this.owner = owner
    }

    constructor(start: Long, end: Long, target: MutableState<Any?>, done: MutableState<Any?>) : this(1) {
        this.start = start
        this.end = end
        this.target = target
        this.done = done
    }

    /** The form the compiled callers use, with the continuation slot left null. */
    constructor(start: Long, end: Long, target: MutableState<Any?>, done: MutableState<Any?>, completion: kotlin.coroutines.Continuation<*>?) :
        this(start, end, target, done)

    constructor(onFinished: () -> Unit, tiles: ItemState, start: Long, end: Long) : this(2) {
        this.onFinished = onFinished
        this.tiles = tiles
        this.start = start
        this.end = end
    }

    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The times are elapsedRealtime instants. With now at 12000, a time of 30000 waits
                // 18000 ms, while 11000 gives a negative wait and is skipped rather than run late.
                for (time in AppRescanSchedule.times) {
                    val wait = time - SystemClock.elapsedRealtime()
                    if (wait <= 0L) continue
                    delay(wait)
                    val application = owner.getApplication<Application>()
                    val loaded: List<AppEntry> = withContext(Dispatchers.Default) { loadLauncherApps(application, null) }
                    val loadedPackages = loaded.map { it.packageName }.toSet()
                    // Only sets of package names are compared, so order and duplicates don't
                    // count, and a rescan that finds the same packages leaves owner.apps
                    // untouched.
                    if (loadedPackages != owner.allPackages.map { it.packageName }.toSet()) {
                        // This is a plain size difference: 40 loaded against 38 logs 2, and it can
                        // be zero or negative when packages were swapped or removed.
                        Logger.log("${loaded.size - owner.allPackages.size} more apps a while into the boot")
                        owner.allPackages = loaded
                        owner.refreshUi()
                    }
                }
            }
            1 -> {
                // A damping ratio below 1 lets the value overshoot 1 slightly before it settles.
                val spec = spring<Float>(dampingRatio = 0.86f, stiffness = 400f)
                animate(0f, 1f, animationSpec = spec, block = PackedFloatLerp(start, end, target, 3) as (Float, Float) -> Unit)
                // animate suspends until the spring settles, so done is cleared only after the
                // last frame, and never if the coroutine is cancelled first.
                done.value = null
            }
            else -> {
                val spec = spring<Float>(dampingRatio = 0.86f, stiffness = 400f)
                animate(0f, 1f, animationSpec = spec, block = PackedFloatLerp(tiles, start, end) as (Float, Float) -> Unit)
                onFinished()
            }
        }
    }
}

/**
 * Uptimes (elapsedRealtime, ms) at which the home looks again for apps that finished installing
 * or registering late in the boot.
 */
internal object AppRescanSchedule {
    @JvmField
    val times: List<Long> = listOf(30_000L, 60_000L, 120_000L, 300_000L)
}
