/*
 * Applies an answer to the running quiz round and keeps the round's totals in step with its
 * submissions, as SessionValidator checks them: the submission is appended with its reward or
 * penalty seconds for the item's difficulty, the correct count and points grow on a correct answer,
 * the earned seconds and minutes follow within the round's cap, the run moves to the next item and
 * opens feedback for the hold time. The session is saved and the quiz state rebuilt before the
 * AnswerResult is returned; closeFeedback ends that feedback and starts the next question's clock.
 * Callers hold the INSTANCE monitor around their checks and the apply;
 * submitScoredAnswer does so itself for a read-aloud score.
 */
package app.quiz2;

import java.util.ArrayList;
import java.util.Locale;

import app.quiz.QuizStore;
import app.quiz.QuizStore2;
import quiz.QuizConfig;
import quiz.QuizDifficultySeconds;
import quiz.QuizItem;
import quiz.QuizRewardProfile;
import quiz.QuizRun;
import quiz.QuizSession;
import quiz.QuizSubmission;
import quiz.SessionStatus;

public final class QuizRoundController {
    public static final QuizRoundController INSTANCE = new QuizRoundController();

    private QuizRoundController() {
    }

    /**
     * Whole seconds left before the running round's deadline, rounded up, so 0 means the deadline
     * has come (TimerLoop then times the answer out); 0 when no round runs.
     */
    public static long remainingSeconds() {
        QuizSession session = QuizStore2.loadSession().session;
        if (session == null || session.status != SessionStatus.RUNNING || session.run == null) {
            return 0L;
        }
        return Math.max(0L, (session.run.deadlineAt - System.currentTimeMillis() + 999L) / 1000L);
    }

    /** The seconds an answer earns or costs: the session's reward profile when it has one, else the config's minutes. */
    private static int secondsFor(QuizSession session, String difficulty, boolean reward) {
        QuizRewardProfile profile = session.rewardProfile;
        if (profile == null) {
            return minutesFor(session.config, difficulty, reward) * 60;
        }
        QuizDifficultySeconds seconds = reward ? profile.correctSeconds : profile.penaltySeconds;
        switch (difficulty.toLowerCase(Locale.ROOT)) {
            case "hard":
                return seconds.hard;
            case "medium":
                return seconds.medium;
            default:
                return seconds.easy;
        }
    }

    private static int minutesFor(QuizConfig config, String difficulty, boolean reward) {
        switch (difficulty.toLowerCase(Locale.ROOT)) {
            case "hard":
                return reward ? config.hardRewardMinutes : config.hardPenaltyMinutes;
            case "medium":
                return reward ? config.mediumRewardMinutes : config.mediumPenaltyMinutes;
            default:
                return reward ? config.easyRewardMinutes : config.easyPenaltyMinutes;
        }
    }

    /**
     * Records a scored read-aloud answer on the current item. The round, feedback, item, kind and
     * duplicate checks reject it in that order as the other submitters do; it is timed out when
     * forced or at or past the deadline (then without its score, as SessionValidator requires), and
     * correct when in time with score at least passScore.
     */
    public static AnswerOutcome submitScoredAnswer(int score, boolean forced, long submittedAt) {
        synchronized (INSTANCE) {
            QuizSession session = QuizStore2.loadSession().session;
            if (session == null || session.status != SessionStatus.RUNNING || session.run == null) {
                return new ServerFailure("NOT_RUNNING");
            }
            QuizRun run = session.run;
            if (run.feedbackOpen) {
                return new ServerFailure("FEEDBACK_OPEN");
            }
            if (run.index < 0 || run.index >= session.items.size()) {
                return new ServerFailure("STATE");
            }
            QuizItem item = (QuizItem) session.items.get(run.index);
            if (!item.isReadAloud() || item.readAloud == null) {
                return new ServerFailure("WRONG_ANSWER_KIND");
            }
            for (Object done : run.submissions) {
                if (item.questionId.equals(((QuizSubmission) done).questionId)) {
                    return new ServerFailure("DUPLICATE_ANSWER");
                }
            }
            boolean timedOut = forced || submittedAt >= run.deadlineAt;
            boolean correct = !timedOut && score >= item.readAloud.passScore;
            // The feedback hold as the choice and dictation submitters give it: none before schema 6, 0
            // when correct, else the config's extra hold with a floor of 3301 ms (3421 ms timed out).
            int holdSec = session.config.feedbackExtraHoldSec;
            Long holdMs = session.originSchemaVersion < 6 ? null : correct ? Long.valueOf(0L)
                    : Long.valueOf(Math.max(timedOut ? 3421L : 3301L, holdSec >= 0 && holdSec < 2147484 ? holdSec * 1000L : 0L));
            return applyAnswer(session, run, item, new QuizSubmission(item.questionId, null, correct, timedOut,
                    submittedAt, holdMs, new ArrayList<Object>(), 0, 0, timedOut ? null : Integer.valueOf(score), null), submittedAt);
        }
    }

    /**
     * Ends the feedback of the running round's last answer (its hold ran out, or the child went
     * on): the next question's time limit is counted from now. False when no feedback is open or
     * the save fails.
     */
    public static boolean closeFeedback(long now) {
        synchronized (INSTANCE) {
            QuizSession session = QuizStore2.loadSession().session;
            if (session == null || session.status != SessionStatus.RUNNING || session.run == null || !session.run.feedbackOpen) {
                return false;
            }
            QuizRun run = session.run;
            long deadlineAt = run.index < session.items.size()
                    ? now + ((QuizItem) session.items.get(run.index)).timeLimitSec * 1000L : run.deadlineAt;
            QuizRun next = QuizRun.copy(run, 0, 0, 0, 0, 0, deadlineAt, false, 0L, null, null, 0x907C);
            if (!QuizStore2.saveSession(QuizSession.copy(session, now, null, null, null, 0L, null, null, next, 0x2E00280))) {
                return false;
            }
            QuizStore.INSTANCE.buildState();
            return true;
        }
    }

    /**
     * Records submission on item and saves the session; a failed save gives
     * ServerFailure("SAVE_FAILED") and leaves the stored round as it was.
     */
    public static AnswerOutcome applyAnswer(QuizSession session, QuizRun run, QuizItem item, QuizSubmission submission,
                                            long appliedAt) {
        QuizConfig config = session.config;
        boolean correct = submission.correct;
        boolean seconds = session.originSchemaVersion >= 6;
        int rewardSeconds = seconds && correct ? secondsFor(session, item.difficulty, true) : 0;
        int penaltySeconds = seconds && !correct ? secondsFor(session, item.difficulty, false) : 0;
        QuizSubmission recorded = new QuizSubmission(submission.questionId, submission.selectedIndex, correct,
                submission.timedOut, submission.answeredAt, correct ? Long.valueOf(0L) : submission.feedbackHoldMs,
                submission.selectedIndices, Math.min(rewardSeconds, 10800), Math.min(penaltySeconds, 10800),
                submission.score, submission.textAnswer);
        ArrayList<Object> submissions = new ArrayList<Object>(run.submissions);
        submissions.add(recorded);
        int correctCount = run.correctCount + (correct ? 1 : 0);
        int earnedPoints = run.earnedPoints + (correct ? item.points : 0);
        int capMinutes = session.cloudRunUid != null ? 180 : Math.min(config.maxEarnedMinutes, 180);
        int earnedSeconds = seconds
                ? Math.max(0, Math.min(Math.min(10800, capMinutes * 60), run.earnedSeconds + rewardSeconds - penaltySeconds))
                : 0;
        int earnedMinutes = seconds ? earnedSeconds / 60
                : Math.min(capMinutes, earnedPoints * config.minutesPerPoint);
        int index = run.index + 1;
        long holdMs = recorded.feedbackHoldMs != null && recorded.feedbackHoldMs > 0L
                ? recorded.feedbackHoldMs : Math.max(1, config.answerDisplaySec) * 1000L;
        long feedbackRemainingMs = index < session.items.size() ? holdMs : 0L;
        QuizRun next = QuizRun.copy(run, index, correctCount, earnedPoints, earnedMinutes, earnedSeconds, 0L, true,
                feedbackRemainingMs, null, submissions, 0x1080);
        QuizSession updated = QuizSession.copy(session, appliedAt, null, null, null, 0L, null, null, next, 0x2E00280);
        if (!QuizStore2.saveSession(updated)) {
            return new ServerFailure("SAVE_FAILED");
        }
        QuizStore.INSTANCE.buildState();
        int correctIndex = item.answerIndex;
        return new AnswerResult(correct, submission.timedOut, correctIndex, item.explanation, correctCount,
                earnedMinutes, earnedSeconds);
    }
}
