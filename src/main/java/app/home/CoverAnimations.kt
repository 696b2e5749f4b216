/*
 * The wallpaper cover's own animations. runIntro is the first show of the home film: the cover
 * starts down over it (1) and lifts away (to 0) with the film fade's easing.
 */
package app.home

import androidx.compose.animation.core.tween
import app.animation.Animatable
import app.theme.Easings

object CoverAnimations {
    @JvmStatic
    suspend fun runIntro(cover: Animatable) {
        cover.snapTo(1f)
        cover.animateTo(0f, tween(1200, easing = Easings.fade))
    }
}
