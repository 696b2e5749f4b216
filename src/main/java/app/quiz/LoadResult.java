/*
 * What QuizDocStore.loadDocument gives for the local plan document: DocumentOk, UnreadableResult or
 * LoadUnavailable when the store is not ready or a write failed.
 */
package app.quiz;

public interface LoadResult {
}
