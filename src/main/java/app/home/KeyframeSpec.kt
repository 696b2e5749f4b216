/*
 * A pannable layer's handle: delayProvider is its transformable state, which
 * ScrollAnimationCoroutine.pan moves.
 */
package app.home

import androidx.compose.foundation.gestures.TransformableState

class KeyframeSpec(val delayProvider: TransformableState)
