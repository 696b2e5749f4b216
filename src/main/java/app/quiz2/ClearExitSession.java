/*
 * Ends the current quiz session on exit and reports ExitSucceeded or ExitFailed. It reads the
 * session from QuizStore and, when the session has a run id and has not lapsed, cancels that run
 * through CloudRunClient. Then, holding the PracticeAnswerGate.gate lock, it stops playback,
 * clears the stored session and resets the store. A session with no run id, or with expiresAt at
 * or before exitGraceMs, skips the remote call and lets the gate decide instead.
 */
package app.quiz2;

import android.util.Log;

import app.practice.PracticeAnswerGate;
import logging.LogConfig;
import app.quiz.QuizStore;
import app.quiz.QuizStore2;
import app.quiz.QuizUiState;
import quiz.QuizSession;

import java.io.IOException;
import java.util.Arrays;

public final class ClearExitSession extends O3.i_2 implements W3.e_2 {
    public final long exitGraceMs;

    public ClearExitSession(long j, M3.c_2 continuation) {
        super(2, continuation);
        this.exitGraceMs = j;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // f runs p on a fresh copy made by k, so each call has its own state, and only exitGraceMs
        // carries over.
        return ((ClearExitSession) k((M3.c_2) obj2, (h4.x_2) obj)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object obj) {
        return new ClearExitSession(this.exitGraceMs, continuation);
    }

    @Override
    public final Object p(Object obj) {
        r0.c_2.b0(obj);
        QuizUiState quizUiState = (QuizUiState) QuizStore.uiState.getValue();
        QuizSession quizSession = quizUiState.session;
        // With no session there is nothing to end, so this counts as success.
        if (quizSession == null) {
            return ExitSucceeded.INSTANCE;
        }
        String str = quizSession.cloudRunUid;
        // With exitGraceMs at 6000, an expiresAt of 5000 takes this branch and an expiresAt of
        // 7000 goes on to the remote cancel.
        if (str == null || quizSession.expiresAt <= this.exitGraceMs) {
            if (PracticeAnswerGate.gate.isCleared(this.exitGraceMs)) {
                return ExitSucceeded.INSTANCE;
            }
            return ExitFailed.INSTANCE;
        }
        try {
            if (false) {
                throw (ApiException) null;
            }
            if (false) {
                throw (QuizException) null;
            }
            CloudRunClient.cancelRunOnChildExit(quizSession);
        } catch (ApiException e) {
            int i = e.statusCode;
            // A 2xx status on the exception, such as 204, is logged as a refusal and local
            // clearing still follows. Any other status, such as 503, fails the exit without
            // touching local state.
            if (200 <= i && i < 300) {
                Log.w("QuizChallenge", "exit cancel refused: run=" + str + " code=" + e.errorCode, e);
            } else {
                Log.w("QuizChallenge", "exit cancel http failed: run=" + str + " http=" + i, e);
                return ExitFailed.INSTANCE;
            }
        } catch (QuizException e2) {
            // A QuizException rejection is only logged, and clearing goes ahead.
            Log.w("QuizChallenge", "exit cancel rejected: run=" + str + " message=" + e2.getMessage());
        } catch (IOException e3) {
            // A network failure leaves the session in place and reports ExitFailed.
            Log.w("QuizChallenge", "exit cancel failed: run=".concat(str), e3);
            return ExitFailed.INSTANCE;
        }
        Object result;
        // The session is re-read and cleared under the gate lock, so the check and the reset act
        // on the same session.
        synchronized (PracticeAnswerGate.gate) {
            QuizStore quizStore = QuizStore.INSTANCE;
            QuizSession quizSession2 = ((QuizUiState) QuizStore.uiState.getValue()).session;
            // Another run may have started meanwhile; only clear the session that was cancelled
            if (quizSession2 != null && !X3.j_2.a(quizSession2.cloudRunUid, str)) {
                Log.w("QuizChallenge", "exit clear skipped: session run=" + quizSession2.cloudRunUid + " cancelled=" + str);
                result = ExitSucceeded.INSTANCE;
            } else {
                m4.c_2 audioSession = PlaybackSupport.scope;
                PlaybackSupport.stopSpeaking();
                boolean zClearSession = QuizStore2.clearSession();
                // buildState runs even when clearSession returned false; only the reported result
                // depends on that flag.
                quizStore.buildState();
                H3.g_2 runField = new H3.g_2("run", str);
                Boolean cleared = zClearSession;
                H3.g_2[] fields = {runField, new H3.g_2("cleared", cleared)};
                int level = LogConfig.logFlags;
                X3.j_2.e("fields", (H3.g_2[]) Arrays.copyOf(fields, 2));
                if (!zClearSession) {
                    Log.e("QuizChallenge", "exit clear failed: run=".concat(str));
                    result = ExitFailed.INSTANCE;
                } else {
                    result = ExitSucceeded.INSTANCE;
                }
            }
        }
        return result;
    }
}
