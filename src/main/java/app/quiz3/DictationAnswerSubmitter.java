/*
 * Runs one of two coroutine bodies chosen by mode, each using the answer string and forced flag.
 * Mode 0 checks a dictation answer against the current quiz run under the round controller's lock.
 * It returns either a ServerFailure code or the outcome of QuizRoundController.applyAnswer. Mode 1
 * treats the string as a tile id and looks it up in TileLoader.inputs (the TV's inputs). When the id is
 * found, it calls TileLoader.loaderCallback with the id and the flag, returning TRUE or FALSE. f
 * makes a fresh copy through k and runs p on it.
 */
package app.quiz3;

import H3.Unit;
import M3.Continuation;
import O3.SuspendLambda;
import W3.Function2;
import X3.Intrinsics;
import app.quiz.QuizStore2;
import app.diagnostics.TileItem;
import app.launcher.TileLoader;
import app.quiz2.AnswerOutcome;
import app.quiz2.QuizRoundController;
import app.quiz2.ServerFailure;
import h4.CoroutineScope;
import quiz.AnswerText;
import quiz.QuizItem;
import quiz.QuizRun;
import quiz.QuizSession;
import quiz.QuizSubmission;
import quiz.SessionStatus;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DictationAnswerSubmitter extends SuspendLambda implements Function2 {

    public final int mode;

    public final String answer;

    public final boolean forced;

    public DictationAnswerSubmitter(String answer, boolean forced, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.answer = answer;
        this.forced = forced;
    }

    @Override
    public final Object f(Object obj, Object obj2) {

        int mode = this.mode;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                // Both modes take the same path: k builds a new instance bound to the given
                // continuation and p runs it. The fields are final, so this object itself is never
                // changed.
                return ((DictationAnswerSubmitter) k(continuation, coroutineScope)).p(Unit.a);
            default:
                return ((DictationAnswerSubmitter) k(continuation, coroutineScope)).p(Unit.a);
        }
    }

    @Override
    public final Continuation k(Continuation continuation, Object obj) {

        switch (this.mode) {
            case 0:
                return new DictationAnswerSubmitter(this.answer, this.forced, continuation, 0);
            default:
                return new DictationAnswerSubmitter(this.answer, this.forced, continuation, 1);
        }
    }

    @Override
    public final Object p(Object obj) {

    switch (this.mode) {
        case 0: {
            r0.c_2.b0(obj);
            QuizRoundController controller = QuizRoundController.INSTANCE;
            String str = this.answer;
            boolean isForced = this.forced;
            long submittedAt = System.currentTimeMillis();
            long appliedAt = System.currentTimeMillis();
            AnswerOutcome outcome;
            // The snapshot read, every check and the applyAnswer call all run while holding the
            // controller's monitor. Other code synchronized on the same instance therefore cannot
            // run between the checks and the apply. The early return for a duplicate still
            // releases the monitor.
            synchronized (controller) {
                QuizSession run = QuizStore2.loadSession().session;
                // The checks run in a fixed order and the first failure wins: NOT_RUNNING,
                // FEEDBACK_OPEN, STATE, WRONG_ANSWER_KIND, DICTATION_ANSWER_UNKNOWN,
                // DUPLICATE_ANSWER, then INVALID_ANSWER.
                if (run == null) {
                    outcome = new ServerFailure("NOT_RUNNING");
                } else if (run.status != SessionStatus.RUNNING) {
                    outcome = new ServerFailure("NOT_RUNNING");
                } else {
                    QuizRun session = run.run;
                    if (session == null) {
                        outcome = new ServerFailure("NOT_RUNNING");
                    } else if (session.feedbackOpen) {
                        outcome = new ServerFailure("FEEDBACK_OPEN");
                    } else {
                        List items = run.items;
                        QuizItem item = (QuizItem) I3.p_2.I0(session.index, items);
                        if (item == null) {
                            outcome = new ServerFailure("STATE");
                        } else if (!item.isDictation()) {
                            outcome = new ServerFailure("WRONG_ANSWER_KIND");
                        } else if (!item.answerKnown) {
                            outcome = new ServerFailure("DICTATION_ANSWER_UNKNOWN");
                        } else {
                            List answers = session.submissions;
                            if (answers == null || !answers.isEmpty()) {
                                Iterator iterator = answers.iterator();
                                while (iterator.hasNext()) {
                                    // Any earlier submission with the same item id rejects this
                                    // one, whether forced or not.
                                    if (Intrinsics.a(((QuizSubmission) iterator.next()).questionId, item.questionId)) {
                                        return new ServerFailure("DUPLICATE_ANSWER");
                                    }
                                }
                            }
                            if (submittedAt <= 0L) {
                                outcome = new ServerFailure("INVALID_ANSWER");
                            } else if (!isForced && (str == null || f4.h_2.C0(str))) {
                                outcome = new ServerFailure("INVALID_ANSWER");
                            } else {
                                String normalized = AnswerText.lettersOnly(str == null ? "" : str);
                                // The 120-character limit is measured on the normalized text, not
                                // on the raw answer.
                                if (normalized.length() > 120) {
                                    outcome = new ServerFailure("INVALID_ANSWER");
                                } else {
                                    // A forced submission is never marked correct, whatever its
                                    // text.
                                    boolean correct = !isForced && AnswerText.isCorrect(item.prompt, normalized);
                                    // Worked values for the wait at version 6 or later: a wrong
                                    // answer with seconds 10 gives max(3301, 10000) = 10000 ms.
                                    // With seconds 2 it gives 3301, or 3421 when forced. Seconds
                                    // of -1 or 2147484 count as 0, so the floor is used.
                                    int seconds = run.config.feedbackExtraHoldSec;
                                    // Null before version 6; zero when correct; otherwise the time limit with a floor.
                                    Long waitMs = run.originSchemaVersion < 6 ? null
                                            : correct ? Long.valueOf(0L)
                                            : Long.valueOf(Math.max(isForced ? 3421L : 3301L,
                                            seconds >= 0 && seconds < 2147484 ? seconds * 1000L : 0L));
                                    QuizSubmission submission = new QuizSubmission(item.questionId, null, correct, isForced, submittedAt, waitMs, I3.w_2.i, 0, 0,
                                            null, normalized, 896);
                                    // Only a submission that passes every check reaches
                                    // applyAnswer, with appliedAt taken from a separate clock read
                                    // made just after submittedAt.
                                    outcome = QuizRoundController.applyAnswer(run, session, item, submission, appliedAt);
                                }
                            }
                        }
                    }
                }
            }
            return outcome;
        }
        default: {
            r0.c_2.b0(obj);
            List<TileItem> list = (List<TileItem>) TileLoader.inputs;
            kotlin.jvm.functions.Function2 actionLambda = TileLoader.loaderCallback;
            // Without a registered callback, nothing is searched and the result is FALSE.
            if (actionLambda == null) {
                return Boolean.FALSE;
            }
            Object source = TileLoader.inputs;
            boolean forcedFlag = this.forced;
            String key = this.answer;
            boolean found = false;
            if (source == null || !((Collection) source).isEmpty()) {
                Iterator it = ((Iterable) source).iterator();
                while (it.hasNext()) {
                    if (Intrinsics.a(((TileItem) it.next()).id, key)) {
                        found = true;
                        break;
                    }
                }
            }
            if (found) {
                // The callback receives the id and the forced flag only after a matching tile is
                // found, and the result reports whether it ran.
                actionLambda.invoke(key, forcedFlag);
                return Boolean.TRUE;
            }
            return Boolean.FALSE;
        }
    }
    }
}
