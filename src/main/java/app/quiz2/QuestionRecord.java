/*
 * Outcome of QuizConfigSync.applyConfig: AppendResult when the remote config was stored,
 * FailedResult when a save failed, StorageRejectedCode when the store refused it.
 */
package app.quiz2;

public interface QuestionRecord {
}
