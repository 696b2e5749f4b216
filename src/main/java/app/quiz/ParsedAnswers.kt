/*
 * What QuizAiClient reads from a generated choice question's answer fields: the chosen option
 * indices (a multiple answer) or the single index (ParsedLetter), or the reason they were
 * rejected.
 */
package app.quiz

class ParsedAnswers(val indices: List<Int>?, val error: String?)

class ParsedLetter(val index: Int?, val error: String?)
