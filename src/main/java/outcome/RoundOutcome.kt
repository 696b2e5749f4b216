/*
 * How a round ended: Scored with the right answers of the total, or Aborted when it was left
 * before its end.
 */
package outcome

sealed interface RoundOutcome {
    object Aborted : RoundOutcome

    data class Scored(val correct: Int, val total: Int) : RoundOutcome
}
