/*
 * Result of QuizTextParser.parseQuizText: Success2 with the items or Failure with the import
 * errors.
 */
package quiz;

public interface ImportOutcome {
}
