/*
 * One suspend function object runs one of five coroutine jobs, picked by the constructor used:
 * arm-list collection, availability refresh, cloud PIN sync, a reset animation, or release-notes
 * loading. Each constructor fixes kind and packs its arguments into flag, value and input, which
 * the matching job casts back to their types. The cloud PIN path (kind 2) stands in
 * CloudPinTask.kt, split off so that it builds while the other kinds wait for their classes.
 */
package app.sync

import android.util.DisplayMetrics
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.keyframes
import androidx.core.content.edit
import app.availability.AvailabilityState
import app.display.ScreenMetrics
import app.home.ArmListCollector
import app.home.HomeLambdas
import app.launcher.AppEntry
import app.tasks.DelayAction
import app.ui.ViewModelCounter
import app.wallpaper.download.ConfigProvider
import app.wallpaper.download.ControlOwner
import app.wallpaper.download.UpdateNotes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/** Background jobs of the home and policy screens; [kind] selects which one runs. */
class PolicySyncTask private constructor(
    private val kind: Int,
    private val flag: Boolean,
    private val value: Any?,
    private val input: Any?,
) : suspend (CoroutineScope) -> Any? {

    constructor(viewModel: HomeViewModel) : this(1, false, null, viewModel)

    constructor(url: String, flag: Boolean) : this(4, flag, null, url)

    /**
     * Entries go into value and metrics into input, which runArmList reads back in that order.
     */
    constructor(entries: List<AppEntry>, metrics: DisplayMetrics, flag: Boolean) : this(0, flag, entries, metrics)

    constructor(
        animatable: Animatable<Float, AnimationVector1D>,
        flag: Boolean,
        counter: ViewModelCounter
    ) : this(3, flag, animatable, counter)

    constructor(force: Boolean, value: String?, token: String?) : this(2, force, value, token)

    /**
     * The scope argument is ignored. Kinds 0 to 3 map to their jobs, and any other kind runs
     * release notes; only the URL constructor sets such a kind, namely 4.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? = when (kind) {
        0 -> runArmList()
        1 -> runAvailabilityState()
        2 -> CloudPinTask(flag, value, input).invoke(p1)
        3 -> runAnimation()
        else -> runReleaseNotes()
    }

    private suspend fun runArmList(): Any? {
        @Suppress("UNCHECKED_CAST")
        val folders = (value as List<AppEntry>).map { it.folder }.filterNot { it.privateLocked }
        val metrics = input as DisplayMetrics
        val widthPixels = metrics.widthPixels
        val scale = ScreenMetrics.scale(metrics)
        // coroutineScope suspends until the collector and all its child coroutines finish, so this
        // job completes only after collection is done.
        coroutineScope(ArmListCollector(widthPixels, scale, flag, folders, null))
        return Unit
    }

    private suspend fun runAvailabilityState(): Any? {
        val viewModel = input as HomeViewModel
        try {
            // Step 4 runs only when step 6 yields false. The cast throws if that task returns
            // anything other than a Boolean.
            val granted = withContext(Dispatchers.IO, HomeViewModelTask(viewModel, null, 6)) as Boolean
            if (!granted) {
                withContext(Dispatchers.IO, HomeViewModelTask(viewModel, null, 4))
            }
            // A fixed 2.5 second pause separates the earlier IO steps from reading the new state.
            delay(2_500L)
            val state = withContext(Dispatchers.IO, HomeViewModelTask(viewModel, null, 5)) as AvailabilityState
            viewModel.availabilityState.value = state
        } finally {
            // The finally block clears isBusy even when a step throws or the coroutine is
            // cancelled.
            viewModel.isBusy.value = false
        }
        return Unit
    }

    private suspend fun runAnimation(): Any? {
        val counter = input as ViewModelCounter
        // When the counter is zero, the animation is left untouched.
        if (counter.count() == 0) return Unit
        @Suppress("UNCHECKED_CAST")
        val anim = value as Animatable<Float, AnimationVector1D>
        // With flag set, the value stays at 0. Otherwise the keyframes run and end back at 0.
        anim.snapTo(0f)
        if (flag) return Unit
        val keyframeSpec = keyframes<Float>(HomeLambdas(28))
        anim.animateTo(0f, keyframeSpec)
        return Unit
    }

    private suspend fun runReleaseNotes(): Any? {
        val url = input as String
        // A failure is only logged by its class name, after which the flow continues with null
        // json.
        val outcome = runCatching {
            withContext(Dispatchers.IO, DelayAction(2, null, 29)) as String
        }
        val err = outcome.exceptionOrNull()
        if (err != null) Log.i(
            "PlanYourTVUpdates",
            "release notes: ${err::class.java.simpleName}"
        )
        val json: String? = outcome.getOrNull()
        // fetching is cleared whether the download succeeded or failed.
        UpdateNotes.fetching = false
        // A parse error becomes null, which the next check treats like an empty list.
        val stops: List<ConfigProvider>? = json?.let {
            runCatching {
                ControlOwner.parse(
                    it,
                    UpdateNotes.appVersion,
                    url,
                    flag
                )
            }.getOrNull()
        }
        // Notes are kept only when the first parsed entry is for the requested url.
        if (stops.isNullOrEmpty() || stops.first().url != url) return Unit
        // A response for a target that is no longer selected is dropped, so a stale fetch cannot
        // replace current notes.
        if (UpdateNotes.selectedTarget() != url) return Unit
        // The json and its url are saved together before the parsed list is published.
        UpdateNotes.prefs.edit { putString("notes", json); putString("notes_for", url) }
        UpdateNotes.notes.value = stops
        return Unit
    }

}
