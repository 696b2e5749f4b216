/*
 * What QuizDocStore.readLocalDocument finds under the local key: PresentResult2, BrokenResult2 or
 * LocalAbsent.
 */
package app.quiz;

public interface DocumentState {
}
