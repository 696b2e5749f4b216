/*
 * Stand-in for Compose's animation-core (androidx.compose.animation.core), whose jar is not
 * served: animation specs are carried, and every animation jumps to its target at once (the
 * stand-in's rule), so Animatable.animateTo sets the value, animate calls its block once with the
 * target, and a decay ends where it starts.
 */
@file:JvmName("AnimationCoreKt")

package androidx.compose.animation.core

import androidx.compose.runtime.mutableStateOf

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearEasing: Easing = Easing { it }
val FastOutSlowInEasing: Easing = Easing { it }

interface AnimationSpec<T>

class TweenSpec<T>(durationMillis: Int = 300, delay: Int = 0, easing: Easing = FastOutSlowInEasing) :
    AnimationSpec<T>

class SpringSpec<T>(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null) :
    AnimationSpec<T>

class KeyframesSpec<T>(val config: KeyframesSpecConfig<T>) : AnimationSpec<T> {
    class KeyframesSpecConfig<T> {
        var durationMillis: Int = 300
        var delayMillis: Int = 0

        infix fun T.at(timeStamp: Int): Any = this as Any
    }
}

interface DecayAnimationSpec<T>

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

fun <T> spring(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null): SpringSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)

fun <T> keyframes(init: KeyframesSpec.KeyframesSpecConfig<T>.() -> Unit): KeyframesSpec<T> =
    KeyframesSpec(KeyframesSpec.KeyframesSpecConfig<T>().apply(init))

open class AnimationVector

class AnimationVector1D : AnimationVector()

class AnimationVector2D : AnimationVector()

interface TwoWayConverter<T, V : AnimationVector>

class AnimationResult<T, V : AnimationVector>(endState: AnimationState<T, V>, endReason: Any?)

/** An animation's current value and velocity. */
class AnimationState<T, V : AnimationVector>(initialValue: T, initialVelocity: T? = null) {
    val value: T = initialValue
    val velocity: T = initialVelocity ?: initialValue
}

fun AnimationState(initialValue: Float, initialVelocity: Float = 0f): AnimationState<Float, AnimationVector1D> =
    AnimationState<Float, AnimationVector1D>(initialValue, initialVelocity)

/** A decay ends where it starts: the block sees the start once. */
suspend fun <T, V : AnimationVector> AnimationState<T, V>.animateDecay(
    animationSpec: DecayAnimationSpec<T>,
    sequentialAnimation: Boolean = false,
    block: AnimationScope<T, V>.() -> Unit = {}
) {
    AnimationScope(this).block()
}

class AnimationScope<T, V : AnimationVector>(private val state: AnimationState<T, V>) {
    val value: T get() = state.value
    val velocity: T get() = state.velocity ?: state.value
    fun cancelAnimation() {}
}

/** An animatable value; animating jumps to the target. */
open class Animatable<T, V : AnimationVector>(
    initialValue: T,
    typeConverter: TwoWayConverter<T, V>? = null,
    visibilityThreshold: T? = null,
    label: String = "Animatable"
) {
    private val state = mutableStateOf(initialValue)

    val value: T get() = state.value

    val isRunning: Boolean get() = false

    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T> = spring(),
        initialVelocity: T = value,
        block: (Animatable<T, V>.() -> Unit)? = null
    ): AnimationResult<T, V> {
        jumpTo(targetValue)
        block?.invoke(this)
        return AnimationResult(AnimationState(targetValue), null)
    }

    suspend fun snapTo(targetValue: T) {
        jumpTo(targetValue)
    }

    fun updateBounds(lowerBound: T? = null, upperBound: T? = null) {}

    /** Sets the value at once (outside a coroutine). */
    fun jumpTo(target: T) {
        state.value = target
    }
}

/** animate: the block sees the target once. */
suspend fun animate(
    initialValue: Float,
    targetValue: Float,
    initialVelocity: Float = 0f,
    animationSpec: AnimationSpec<Float> = spring(),
    block: (value: Float, velocity: Float) -> Unit
) {
    block(targetValue, 0f)
}
