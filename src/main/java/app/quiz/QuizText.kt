/*
 * Text patterns shared by the quiz text cleaners: WHITESPACE matches a run of whitespace, which
 * they collapse to one space.
 */
package app.quiz

object QuizText {
    @JvmField
    val WHITESPACE = Regex("\\s+")
}
