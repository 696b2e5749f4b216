/*
 * Runs the two suspend blocks selected by kind. f builds a fresh copy bound to the given
 * completion through k and runs its body p at once. Kind 0 clears a ClipPlayer's playing
 * flag and may set its failed flag, but only if the holder's generation still matches. Kind 1
 * checks the current quiz2 session, run and item under the QuizRoundController lock, checks the chosen
 * answer indices, and passes a QuizSubmission to QuizRoundController.applyAnswer. It returns a
 * ServerFailure code at the first check that fails.
 */
package app.quiz2;

import java.util.Iterator;
import java.util.List;

import app.quiz.QuizStore2;
import quiz.QuizItem;
import quiz.QuizRun;
import quiz.QuizSession;
import quiz.QuizSubmission;
import quiz.SessionStatus;

/*
 * Shared body of two suspend blocks: kind 0 resets the playback flags of a ClipPlayer,
 * kind 1 validates the chosen answer indices and records the submission.
 */
public final class AnswerSubmitContinuation extends O3.i_2 implements W3.e_2 {
    /**
     * Fixed by the constructor: 0 for the holder form and 1 for the answer-list form; k and p both
     * switch on it.
     */
    public final int kind;
    /**
     * Kind 0 compares it with holder.generation; kind 1 reads it as the submission time and
     * compares it with run.deadlineAt.
     */
    public final long expectedVersion;
    public final Object payload;
    /**
     * For kind 0, false also sets the failed flag; for kind 1, true forces the answer to count as
     * timed out.
     */
    public final boolean retryAllowed;

    public AnswerSubmitContinuation(long expectedVersion, ClipPlayer holder, boolean retryAllowed, M3.c_2 completion) {
        super(2, completion);
        kind = 0;
        this.expectedVersion = expectedVersion;
        payload = holder;
        this.retryAllowed = retryAllowed;
    }

    public AnswerSubmitContinuation(List answers, boolean retryAllowed, long expectedVersion, M3.c_2 completion) {
        super(2, completion);
        kind = 1;
        payload = answers;
        this.retryAllowed = retryAllowed;
        this.expectedVersion = expectedVersion;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        int kind = this.kind;
        h4.x_2 coroutineScope = (h4.x_2) scope;
        M3.c_2 continuation = (M3.c_2) completion;
        switch (kind) {
            case 0: {
                AnswerSubmitContinuation created = (AnswerSubmitContinuation) k(continuation, coroutineScope);
                H3.n_2 unit = H3.n_2.a;
                created.p(unit);
                return unit;
            }
            default:
                return ((AnswerSubmitContinuation) k(continuation, coroutineScope)).p(H3.n_2.a);
        }
    }

    @Override
    public final M3.c_2 k(M3.c_2 completion, Object value) {
        switch (kind) {
            case 0: {
                ClipPlayer holder = (ClipPlayer) this.payload;
                boolean retryAllowed = this.retryAllowed;
                return new AnswerSubmitContinuation(this.expectedVersion, holder, retryAllowed, completion);
            }
            default:
                return new AnswerSubmitContinuation((List) this.payload, retryAllowed, this.expectedVersion, completion);
        }
    }

    @Override
    public final Object p(Object result) {
        switch (kind) {
            case 0: {
                r0.c_2.b0(result);
                long expectedVersion = this.expectedVersion;
                ClipPlayer holder = (ClipPlayer) this.payload;
                // If generation has moved on since expectedVersion was taken, nothing is changed,
                // so an older block cannot reset flags that belong to a newer generation.
                if (expectedVersion == holder.generation.get()) {
                    holder.mutablePlaying.setValue(Boolean.FALSE);
                    if (!retryAllowed) {
                        holder.mutableFailed.setValue(Boolean.TRUE);
                    }
                }
                return H3.n_2.a;
            }
            default: {
                r0.c_2.b0(result);
                QuizRoundController flow = QuizRoundController.INSTANCE;
                List answers = (List) this.payload;
                boolean retryAllowed = this.retryAllowed;
                long submittedAt = this.expectedVersion;
                AnswerOutcome outcome;
                // The session is read and the submission made under the lock on
                // QuizRoundController.INSTANCE, so two kind-1 blocks run one after the other and cannot
                // both pass the duplicate check.
                synchronized (flow) {
                    QuizSession session = QuizStore2.loadSession().session;
                    // Checks run in a fixed order: a missing session, a status other than RUNNING,
                    // or a missing run gives NOT_RUNNING; open feedback gives FEEDBACK_OPEN; a
                    // null item gives STATE.
                    if (session == null) {
                        outcome = new ServerFailure("NOT_RUNNING");
                    } else if (session.status != SessionStatus.RUNNING) {
                        outcome = new ServerFailure("NOT_RUNNING");
                    } else {
                        QuizRun run = session.run;
                        if (run == null) {
                            outcome = new ServerFailure("NOT_RUNNING");
                        } else if (run.feedbackOpen) {
                            outcome = new ServerFailure("FEEDBACK_OPEN");
                        } else {
                            List items = session.items;
                            QuizItem item = (QuizItem) I3.p_2.I0(run.index, items);
                            if (item == null) {
                                outcome = new ServerFailure("STATE");
                            } else if (!item.isReadAloud() && !item.isDictation()) {
                                List submissions = run.submissions;
                                // Any earlier submission with the same questionId makes the block
                                // return DUPLICATE_ANSWER at once, leaving the synchronized block;
                                // an empty submissions list skips the loop.
                                duplicateCheck: {
                                    if (submissions == null || !submissions.isEmpty()) {
                                        Iterator iterator = submissions.iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                break duplicateCheck;
                                            }
                                        } while (!X3.j_2.a(((QuizSubmission) iterator.next()).questionId, item.questionId));
                                        return new ServerFailure("DUPLICATE_ANSWER");
                                    }
                                }
                                boolean timedOut;
                                // Timed out when retryAllowed is true or the time is not before
                                // the deadline; with deadlineAt 1000, a time of 999 is in time and
                                // 1000 is late.
                                if (!retryAllowed && submittedAt < run.deadlineAt) {
                                    timedOut = false;
                                } else {
                                    timedOut = true;
                                }
                                List chosen = I3.p_2.Y0(I3.p_2.B0(answers));
                                // Only answers in time are checked: an empty choice, any index
                                // outside 0 to options.size() - 1, or more or fewer than one index
                                // on a single-choice item gives INVALID_ANSWER. With four options,
                                // [4] fails, and [0, 2] fails on a single-choice item.
                                answerCheck: {
                                    if (!timedOut) {
                                        invalidAnswer: {
                                            if (!chosen.isEmpty()) {
                                                if (!chosen.isEmpty()) {
                                                    Iterator iterator = chosen.iterator();
                                                    while (iterator.hasNext()) {
                                                        int index = ((Number) iterator.next()).intValue();
                                                        if (index < 0 || index >= item.options.size()) {
                                                            break invalidAnswer;
                                                        }
                                                    }
                                                }
                                                if (!item.isMultiple() && chosen.size() != 1) {
                                                    return new ServerFailure("INVALID_ANSWER");
                                                }
                                                break answerCheck;
                                            }
                                        }
                                        return new ServerFailure("INVALID_ANSWER");
                                    }
                                }
                                boolean correct;
                                // Correct only when the answer is in time, not empty, and chosen
                                // and item.correctIndices() are equal after the same I3.p_2.i1
                                // step.
                                if (!timedOut && !chosen.isEmpty() && I3.p_2.i1(chosen).equals(I3.p_2.i1(item.resolveAnswerIndices()))) {
                                    correct = true;
                                } else {
                                    correct = false;
                                }
                                int feedbackSeconds = session.config.feedbackExtraHoldSec;
                                int version = session.originSchemaVersion;
                                Integer noChoice = null;
                                Long feedbackDelay;
                                // Sessions below version 6 get no delay. A correct answer gets 0.
                                // A wrong one gets the larger of 3421 (timed out) or 3301
                                // (otherwise) and feedbackSeconds * 1000, where feedbackSeconds
                                // outside 0 to 2147483 counts as 0; for example 5 seconds gives
                                // max(3301, 5000) = 5000 and 2 seconds gives 3301.
                                if (version < 6) {
                                    feedbackDelay = null;
                                } else {
                                    feedbackDelay = correct ? Long.valueOf(0L)
                                            : Long.valueOf(Math.max(timedOut ? 3421L : 3301L,
                                            feedbackSeconds >= 0 && feedbackSeconds < 2147484 ? feedbackSeconds * 1000L : 0L));
                                }
                                String questionId = item.questionId;
                                // A timed-out submission records no first choice.
                                Integer firstChoice = !timedOut ? (Integer) I3.p_2.H0(chosen) : noChoice;
                                // Only an in-time answer to a multiple-choice item records the
                                // chosen list; every other case records I3.w_2.i.
                                List recorded = timedOut || !item.isMultiple() ? I3.w_2.i : chosen;
                                outcome = QuizRoundController.applyAnswer(session, run, item,
                                        new QuizSubmission(questionId, firstChoice, correct, timedOut, submittedAt, feedbackDelay, recorded, 0, 0, null, null, 1920), submittedAt);
                            } else {
                                outcome = new ServerFailure("WRONG_ANSWER_KIND");
                            }
                        }
                    }
                }
                return outcome;
            }
        }
    }
}
