/*
 * The difficulty words a spoken question may be generated at: each decides the prompt's shape
 * (easy one word, medium a short phrase, hard one short sentence).
 */
package app.quiz

object QuizDifficulties {
    val READ_ALOUD_DIFFICULTIES = setOf("easy", "medium", "hard")
    val DICTATION_DIFFICULTIES = setOf("easy", "medium", "hard")
}
