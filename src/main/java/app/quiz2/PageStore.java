/*
 * Outcome of storing a page: RejectedFailure with a code.
 */
package app.quiz2;

public interface PageStore {
}
