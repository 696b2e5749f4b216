/*
 * Drives a screensaver film's fade from the playing flag and the fadeInFromBlack state.
 * awaitScreensaverMove sets fadeInFromBlack when the fade never starts moving.
 * animateScreensaverFilm then picks one of three fades. hideScreensaverFilm clears the flag when
 * playback stops.
 */
package app.home

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import app.diagnostics.Logger
import app.theme.Easings
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun awaitScreensaverMove(playing: Boolean, fade: Animatable<Float, *>, fadeInFromBlack: MutableState<Boolean>) {
    if (!playing) return

    // If awaitMoving has not returned within 10 s, this logs a warning and switches the next fade
    // to come in from black.
    if (withTimeoutOrNull(10_000L) { fade.awaitMoving() } == null) { Logger.warn("wallpaper film did not move for the screensaver; its own films instead"); fadeInFromBlack.value = true }
}

internal suspend fun animateScreensaverFilm(playing: Boolean, fade: Animatable<Float, *>, fadeInFromBlack: MutableState<Boolean>) {
    // Playing and fading from black animates to 1 over 900 ms. Stopped snaps to 0. Playing
    // otherwise animates to 0 over 400 ms.
    if (playing && fadeInFromBlack.value) fade.animateTo(1f, tween(durationMillis = 900, easing = Easings.fade))
    else if (!playing) fade.snapTo(0f)
    else fade.animateTo(0f, tween(durationMillis = 400, easing = Easings.fade))
}

// Waits until the fade's value moves off where it stands now
private suspend fun Animatable<Float, *>.awaitMoving() {
    val start = value
    snapshotFlow { value }.first { it != start }
}

internal suspend fun hideScreensaverFilm(playing: Boolean, fade: Animatable<Float, *>, fadeInFromBlack: MutableState<Boolean>) {
    if (!playing) { fadeInFromBlack.value = false; fade.snapTo(0f) }
}
