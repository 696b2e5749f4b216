/*
 * Result of PlanDocumentJson.parse: a Success with the document or a QuizValidationFailure with
 * its issues.
 */
package quiz;

public interface ParseResult {
}
