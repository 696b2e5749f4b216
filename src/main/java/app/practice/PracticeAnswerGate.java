/*
 * Guards the end of a quiz round on the TV. gate is the lock that leaving the quiz holds while it
 * re-reads and clears the stored session; isCleared ends a local or lapsed session there: quiz
 * speech stops, the stored session is cleared and the quiz state is rebuilt, and it answers
 * whether the session is gone. startRun starts the prepared run of a level, and
 * computeExtraGrant gives the seconds a finished run grants.
 */
package app.practice;

import android.util.Log;

import app.quiz.QuizStore;
import app.quiz.QuizStore2;
import app.quiz2.PlaybackSupport;

public final class PracticeAnswerGate {
    public static final Gate gate = new Gate();

    private PracticeAnswerGate() {
    }

    /**
     * Starts the run of the session prepared for levelId (any level when null): null when it
     * started, else the failure code ("LEVEL" when another level is prepared). attempt is logged.
     */
    public static String startRun(int attempt, String levelId) {
        quiz.QuizSession session = QuizStore.INSTANCE.buildState().session;
        if (levelId != null && session != null && !levelId.equals(session.preparedLevelId) && !levelId.equals(session.localLevelId)) {
            Log.w("QuizChallenge", "run " + attempt + " for level " + levelId + " but another level is prepared");
            return "LEVEL";
        }
        return app.quiz3.QuizComposables.startReadyRun(System.currentTimeMillis());
    }

    /**
     * The extra seconds a finished run grants: what it earned, capped by the session's reward
     * profile; 0 without a run or while its time is still running at now.
     */
    public static long computeExtraGrant(quiz.QuizSession session, long now) {
        quiz.QuizRun run = session.run;
        if (run == null || now < run.deadlineAt) {
            return 0L;
        }
        long earned = Math.max(0, run.earnedSeconds);
        return session.rewardProfile != null ? Math.min(earned, session.rewardProfile.maxEarnedSeconds) : earned;
    }

    public static final class Gate {
        public synchronized boolean isCleared(long now) {
            PlaybackSupport.stopSpeaking();
            boolean cleared = QuizStore2.clearSession();
            QuizStore.INSTANCE.buildState();
            if (!cleared) {
                Log.e("QuizChallenge", "local exit clear failed at " + now);
            }
            return cleared;
        }
    }
}
