/*
 * The level packages read from a plan document by QuizStore4.parseLevelPackages: PresentResult,
 * BrokenResult, or NoLevelPackages when the document holds none.
 */
package app.quiz;

public interface ActionResult {
}
