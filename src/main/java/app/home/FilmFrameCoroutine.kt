/*
 * Suspend helpers for a film's selection, fades and saved frame, each writing its results into
 * Compose state passed in by the caller. fetchFilmInto computes a value off the main thread and
 * stores it in target. runFilmFadeSequence runs two fades until reported progress turns positive,
 * then resets both. updateSelection keeps the selection flags consistent and marks a cloud sync
 * attempt while it runs. saveFilmFrame writes the frame as a JPEG to a side file before moving it
 * into place; while recordPath is still the wallpaper shown, the frame and its frosted copy become
 * the wallpaper store's picture and glass. FilmFrameCoroutine is fetchFilmInto as the coroutine
 * block that ClockWidgetKt's plate effect launches.
 */
package app.home

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.films.WallpaperStore
import app.sync.PolicyCloudSync
import remote.AppEnvironment
import remote.FrameHolder
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.io.File

/**
 * Returns without touching target when source is null or frameState.value.a is 0. Otherwise
 * FilmAction runs on Dispatchers.Default, and its result replaces target.value.
 */
internal suspend fun fetchFilmInto(source: g0.c_2?, fromMine: Boolean, frameState: MutableState<g0.e_2>, target: MutableState<h0.g_2?>, measure: W0.c_2) {
    val f = source ?: return
    if (frameState.value.a == 0L) return
    target.value = withContext(Dispatchers.Default) { FilmAction(fromMine, f, measure, frameState as O.a0_2<*>, null).p(H3.n_2.a) as h0.g_2? }
}

class FilmFrameCoroutine(
    private val screenSize: g0.c_2?,
    private val sizeState: MutableState<g0.e_2>,
    private val wide: Boolean,
    private val density: W0.c_2,
    private val plateState: MutableState<h0.g_2?>,
    completion: Any?,
) : W3.e_2 {
    @Suppress("UNCHECKED_CAST")
    override fun f(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { fetchFilmInto(screenSize, wide, sizeState, plateState, density) }
        return body.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }
}

internal suspend fun runFilmFadeSequence(scope: kotlinx.coroutines.CoroutineScope, fromMine: Boolean, fadeOut: Animatable<Float, *>, fadeIn: Animatable<Float, *>, progressProvider: () -> Float) {
    var preIn: kotlinx.coroutines.Job? = null

    // Launched rather than awaited, so both fades start together and this function can go on to
    // wait for progress.
    if (!fromMine) preIn = scope.launch { fadeIn.snapTo(1f) }
    scope.launch { fadeOut.animateTo(1f, tween(durationMillis = 1200, easing = LinearEasing)) }

    // snapshotFlow re-reads progressProvider on each snapshot change, so this suspends until the
    // value first exceeds 0.
    snapshotFlow(progressProvider).first { it > 0f }
    preIn?.cancel()

    // Snapping both fades to 0 stops any fade still animating, so neither outlives the sequence.
    fadeOut.snapTo(0f)
    fadeIn.snapTo(0f)
}

internal suspend fun updateSelection(id: String, fromMine: Boolean, justDroppedState: MutableState<Boolean>, cloudRefusedState: MutableState<Boolean>, selectedState: MutableState<String?>, activeCloudId: State<String?>) {
    // Films from other sources are selected at once and marked as just dropped, with no sync
    // attempt.
    if (!fromMine) {
        justDroppedState.value = true
        cloudRefusedState.value = false
        selectedState.value = id
        return
    }
    val wasDropped = justDroppedState.value
    justDroppedState.value = false
    val wasAlreadySelected = id == selectedState.value
    selectedState.value = id
    // Skips the sync when the same id is reselected without a drop, or when the id already matches
    // activeCloudId. For example, tapping the selected id twice leaves cloudRefusedState
    // untouched.
    if ((!wasDropped && wasAlreadySelected) || id == activeCloudId.value) return
    cloudRefusedState.value = true
    // cloudRefusedState stays true for at most 1500 ms. It is cleared afterwards whether the sync
    // finished or timed out.
    try {
        withTimeoutOrNull(1500L) { PolicyCloudSync(id).safeSync() }
    } finally {
        cloudRefusedState.value = false
    }
}

internal suspend fun saveFilmFrame(target: File, fromMine: Boolean, recordPath: String, pair: FrameHolder, filmId: String) {
    // Written to a temporary file first, then moved into place.
    val partial = File("${target.path}.part")
    runCatching { check(partial.outputStream().use { pair.frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }) }
        .onFailure { Log.w("AerialWallpaper", "could not keep the film's frame", it); partial.delete() }
    // A failed rename deletes the partial file, so target keeps its earlier contents.
    if (partial.exists() && !partial.renameTo(target)) partial.delete()
    // Frames are saved to the record only while recordPath is still the current path, so a stale
    // save does not touch another record.
    if (AppEnvironment.currentWallpaper() != recordPath) return
    AppEnvironment.findRecord(recordPath)?.let {
        WallpaperStore.showPicture(pair.frame)
        WallpaperStore.glass.value = pair.extraFrame
    }
}
