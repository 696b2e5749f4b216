/*
 * Result of QuizStore4.resolveLevelPackages, which gives a local document its level packages:
 * QuizDocumentOk, UnreadableResult2, or EmptyPackages when the document has no levels to make
 * packages from.
 */
package app.quiz;

public interface PackageResult {
}
