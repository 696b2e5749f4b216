/*
 * Five modes; their declaration order fixes each constant's ordinal.
 */
package app.quiz3;

public enum QuizMode {
   STUDY,
   QUIZ,
   MANUAL,
   CONFIRM_START,
   PARENT_UNLOCK;
}
