/*
 * The easing of the home screen's short nudges (a tile bumping against the row's end): a fast
 * start that eases out, so the 90 ms push reads as a knock before the spring brings it back.
 */
package app.home

import androidx.compose.animation.core.Easing

val NudgeEasing: Easing = Easing { t -> 1f - (1f - t) * (1f - t) * (1f - t) }
