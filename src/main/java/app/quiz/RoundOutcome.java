/*
 * Result of CloudQuizPlanner.planCloudQuiz: ReadyResult with the round plan or RejectedResult with
 * the reason code.
 */
package app.quiz;

public interface RoundOutcome {
}
