/*
 * Scores a finished round: how many of its answers were right, of how many.
 */
package rounds

import outcome.RoundOutcome
import round.RoundState

object RoundResults {
    @JvmStatic
    fun resultOf(state: RoundState): RoundOutcome = RoundOutcome.Scored(state.answers.count { it }, state.answers.size)
}
