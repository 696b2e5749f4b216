/*
 * The outcome of scoring one read-aloud take: QuizScore with the rounded suggested score and the
 * service's sub-scores, or QuizFailure with an AssessErrorCode and whether a retry may help
 * (cacheable: true for network, timeout and malformed answers, false for unusable audio or no
 * credentials, which the same take would meet again).
 */
package app.quiz

sealed interface QuizOutcome

class QuizScore(
    val score: Int,
    val accuracy: Double?,
    val fluency: Double?,
    val completion: Double?,
) : QuizOutcome {
    override fun toString() = "QuizScore(score=$score, accuracy=$accuracy, fluency=$fluency, completion=$completion)"
}

class QuizFailure(
    val code: AssessErrorCode,
    val cacheable: Boolean,
    val detail: String?,
) : QuizOutcome {
    override fun toString() = "QuizFailure(code=$code, cacheable=$cacheable, detail=$detail)"
}
