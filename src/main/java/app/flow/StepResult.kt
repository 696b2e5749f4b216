/*
 * What StepRunner reports after a run: the value it held and whether the coroutine was still
 * active.
 */
package app.flow

data class StepResult(val value: Any?, val active: Boolean)
