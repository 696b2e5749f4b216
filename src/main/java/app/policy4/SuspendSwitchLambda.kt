/*
 * A flow collector that turns each incoming value into one projection, chosen by a case number
 * fixed at construction, and forwards that projection to the wrapped collector. Most cases cast
 * the value to PolicyUiState and emit a field or a value derived from it. Case 2 accepts a
 * nullable RemotePolicy and emits null for null. Any other number passes the value through
 * unchanged.
 */
package app.policy4

import app.policy.DataSource
import app.policy.GuardPhase
import app.policy.PolicyUiState
import app.policy.RemotePolicy
import app.quiz3.GuardStatusKt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each emitted value according to [caseIndex] and forwards the result to [delegate].
 */
internal class SuspendSwitchLambda(
    private val delegate: FlowCollector<Any?>,
    private val caseIndex: Int
) : FlowCollector<Any?> {

    /**
     * The single-argument constructor defaults to case 1, the ball-state projection.
     */
    constructor(delegate: FlowCollector<Any?>) : this(delegate, 1)

    /**
     * A value of another type makes the cast throw ClassCastException; cases 0 and 8 emit the same
     * field, as do 3 and 9.
     */
    override suspend fun emit(receiver: Any?): Unit = when (caseIndex) {
        0 -> delegate.emit(
            (receiver as PolicyUiState).mode
        )

        1 -> delegate.emit(
            GuardStatusKt.toActiveState(receiver as PolicyUiState).let { BallState(it.mode, it.seconds, it.remainingSeconds, it.totalSeconds) }
        )

        2 -> delegate.emit(
            (receiver as RemotePolicy?)?.rules
        )

        3 -> delegate.emit(
            (receiver as PolicyUiState).validUntil
        )

        4 -> delegate.emit(
            (receiver as PolicyUiState).let {
                it.pinConfigured to it.deviceNo
            }
        )

        5 -> delegate.emit(
            (receiver as PolicyUiState).guardState
        )

        6 -> delegate.emit(
            (receiver as PolicyUiState).let {
                // True only when all three hold; for example, an enabled state whose mode is NONE
                // gives false.
                it.loaded && it.mode != DataSource.NONE && it.guardState == GuardPhase.PARENT_OVERRIDE
            }
        )

        7 -> delegate.emit(
            GuardStatusKt.toActiveState(receiver as PolicyUiState).counting
        )

        8 -> delegate.emit(
            (receiver as PolicyUiState).mode
        )

        9 -> delegate.emit(
            (receiver as PolicyUiState).validUntil
        )

        10 -> delegate.emit(
            GuardStatusKt.toActiveState(receiver as PolicyUiState)
        )

        // Null values are skipped
        else -> delegate.emit(receiver ?: return)
    }
}
