/*
 * Five constants naming where a question is drawn from, as listed in QuizLevelDoc.sources.
 */
package quiz;

/** 题目来源。 */
public enum QuestionSource {
    BANK,
    WRONG,
    PERSONAL,
    GRADE,
    LOCAL
}
