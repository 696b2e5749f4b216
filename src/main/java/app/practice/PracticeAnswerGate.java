/*
 * Guards the end of a quiz round on the TV. gate is the lock that leaving the quiz holds while it
 * re-reads and clears the stored session; isCleared ends a local or lapsed session there: quiz
 * speech stops, the stored session is cleared and the quiz state is rebuilt, and it answers
 * whether the session is gone.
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
