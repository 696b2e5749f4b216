/*
 * Runs one of ten small jobs on a single packageName string, chosen by $r8$classId, as a
 * SuspendFunction2 step. invoke and k both build a new instance that carries the same package and
 * id, and invoke runs it at once through p, which dispatches on the id. Id 1 deletes a cached icon
 * file and id 7 logs unmapped phonemes, each after passing the incoming value to
 * ResultUtils.rethrowFailure. Id 6 starts earned quiz time, the only branch that reads and
 * rewrites stored session state, and it does all of that under the QuizRoundController monitor.
 * The other ids (refresh local policy state, render an icon, resolve a data path, load package
 * policy, mint a limit code) stand in TaskContinuationOtherIds, out of the build: each calls a
 * member found in no file.
 */
package app.policy2;

import app.policy.GrantAccepted;
import app.policy.RecordMarker;
import app.policy.GuardReason;
import app.policy.RejectedByPolicy;
import app.policy.SucceededResult;

import quiz.QuizRun;
import quiz.QuizSession;
import quiz.SessionStatus;

import app.quiz.ActiveSource;
import app.quiz.QuizStore;
import app.quiz.QuizStore2;

import app.quiz2.Cleared;
import app.quiz2.FailedWithCode;
import app.quiz2.QuizResultReporter;
import app.quiz2.QuizRoundController;
import app.quiz2.Started;

import app.policy4.PolicyManager;

import app.quiz3.WordRanking;



import app.launcher.IconCache;


import app.garden.error.IllegalBranchException;

import app.garden.funcs.SuspendFunction2;

import app.garden.result.ResultUtils;

import app.garden.util.ListUtils;

import android.util.Log;

import java.util.ArrayList;

public final class TaskContinuation extends O3.i_2 implements SuspendFunction2 {
    /**
     * Selects the job p runs; it is copied into every instance invoke and k create, and any value
     * outside 0 to 8 runs the last branch and is stored as 9 in the next copy.
     */
    public final int $r8$classId;

    public final String packageName;

    public TaskContinuation(String str, M3.c_2 continuation, int i) {
        super(2, continuation);
        this.$r8$classId = i;
        this.packageName = str;
    }

    // Starts the earned time of a settled quiz session for this package.
    private final Object startEarnedTime(Object obj) {
        ResultUtils.rethrowFailure(obj);
        QuizRoundController quizRoundController = QuizRoundController.INSTANCE;
        String packageName = this.packageName;
        // Read once so the STARTING and START_FAILED copies saved in this call carry the same
        // time.
        long now = System.currentTimeMillis();
        // Reading, deciding on, and saving or clearing the session all happen inside this one
        // block, so two calls of this method cannot interleave between reading the status and
        // writing the next one.
        synchronized (quizRoundController) {
            QuizStore quizStore = QuizStore.INSTANCE;
            QuizSession quizSession = quizStore.buildState().session;
            if (quizSession == null) {
                return new FailedWithCode("NOT_READY");
            }
            SessionStatus sessionStatus = quizSession.status;

            // Statuses other than SETTLING, STARTING and START_FAILED give STATE; START_FAILED
            // gets past this check only to return its stored code just below, never to retry.
            if (sessionStatus != SessionStatus.SETTLING && sessionStatus != SessionStatus.STARTING && sessionStatus != SessionStatus.START_FAILED) {
                return new FailedWithCode("STATE");
            }
            QuizRun quizRun = quizSession.run;
            if (quizRun == null) {
                return new FailedWithCode("STATE");
            }
            if (sessionStatus == SessionStatus.START_FAILED) {
                String str2 = quizRun.startErrorCode;
                return new FailedWithCode(str2 == null ? "NOT_AVAILABLE" : str2);
            }
            // Sessions with originSchemaVersion 6 or higher keep seconds; older ones keep minutes,
            // so earnedMinutes 3 becomes 180 seconds.
            int earnedSeconds = quizSession.originSchemaVersion >= 6
                    ? quizRun.earnedSeconds
                    : quizRun.earnedMinutes * 60;
            // Nothing to grant: the run is finalized with 0 if it has a cloudRunUid, the session
            // is cleared and state rebuilt, and Cleared is returned instead of an error code.
            if (earnedSeconds <= 0) {
                if (quizSession.cloudRunUid != null) {
                    QuizResultReporter quizResultReporter = QuizResultReporter.instance;
                    QuizResultReporter.finalizeRun(quizSession, 0);
                }
                QuizStore2.clearSession();
                quizStore.buildState();
                return Cleared.INSTANCE;
            }
            // The session is saved as STARTING before the grant is requested, and only if it is
            // not already STARTING; a failed save returns STORAGE without calling startFor.
            boolean wasStarting = sessionStatus == SessionStatus.STARTING;
            if (!wasStarting && !QuizStore2.saveSession(QuizSession.copy(quizSession, now, SessionStatus.STARTING, null, null, 0L, null, null, null, 134217567))) {
                return new FailedWithCode("STORAGE");
            }
            Object grantOutcome;
            // Any Throwable from startFor is caught and kept as a value, so no exception leaves
            // the locked block from this call.
            try {
                grantOutcome = PolicyManager.INSTANCE.startFor(earnedSeconds);
            } catch (Throwable th) {
                grantOutcome = ResultUtils.wrapFailure(th);
            }
            // A start attempt that threw counts as an invalid command.
            RecordMarker grantResult = (RecordMarker) (H3.j_2.a(grantOutcome) != null
                    ? new RejectedByPolicy(GuardReason.INVALID_COMMAND) : grantOutcome);
            // On success the package becomes the active source, a cloud run is finalized with
            // the earned seconds, and the session is cleared, so a repeat call finds
            // no session and returns NOT_READY.
            if (grantResult.equals(SucceededResult.INSTANCE)) {
                ActiveSource.INSTANCE.setPackage(packageName);
                String cloudRunUid = quizSession.cloudRunUid;
                if (cloudRunUid != null) {
                    QuizResultReporter quizResultReporter2 = QuizResultReporter.instance;
                    QuizResultReporter.finalizeRun(quizSession, earnedSeconds);
                }
                QuizStore2.clearSession();
                QuizStore.INSTANCE.buildState();
                return Started.INSTANCE;
            }
            // GrantAccepted is not treated as a start: it goes to the else branch, which records
            // START_FAILED with INVALID_COMMAND, finalizes any cloud run with 0 and returns that
            // code.
            if (!grantResult.equals(GrantAccepted.INSTANCE)) {
                if (grantResult instanceof RejectedByPolicy) {
                    // A BUSY rejection while the session was already STARTING is handled exactly
                    // like success: active source set, cloud run finalized with the earned seconds,
                    // session cleared, then Started returned at the end.
                    if (wasStarting && ((RejectedByPolicy) grantResult).reason == GuardReason.BUSY) {
                        ActiveSource.INSTANCE.setPackage(packageName);
                        String cloudRunUid = quizSession.cloudRunUid;
                        if (cloudRunUid != null) {
                            QuizResultReporter quizResultReporter3 = QuizResultReporter.instance;
                            QuizResultReporter.finalizeRun(quizSession, earnedSeconds);
                        }
                        QuizStore2.clearSession();
                        QuizStore.INSTANCE.buildState();
                    } else {
                        // Any other rejection saves START_FAILED with a run copy that carries the
                        // reason's name, finalizes a cloud run with 0 and returns that name as the
                        // failure code.
                        String strName = ((RejectedByPolicy) grantResult).reason.name();
                        QuizStore2.saveSession(QuizSession.copy(quizSession, now, SessionStatus.START_FAILED, null, null, 0L, null, null, QuizRun.copy(quizRun, 0, 0, 0, 0, 0, 0L, false, 0L, strName, null, 61439), 67108703));
                        if (quizSession.cloudRunUid != null) {
                            QuizResultReporter quizResultReporter4 = QuizResultReporter.instance;
                            QuizResultReporter.finalizeRun(quizSession, 0);
                        }
                        QuizStore.INSTANCE.buildState();
                        return new FailedWithCode(strName);
                    }
                } else {
                    // Only SucceededResult, GrantAccepted and RejectedByPolicy are expected here;
                    // any other RecordMarker throws IllegalBranchException.
                    throw new IllegalBranchException(0);
                }
            } else {
                QuizStore2.saveSession(QuizSession.copy(quizSession, now, SessionStatus.START_FAILED, null, null, 0L, null, null, QuizRun.copy(quizRun, 0, 0, 0, 0, 0, 0L, false, 0L, "INVALID_COMMAND", null, 61439), 67108703));
                if (quizSession.cloudRunUid != null) {
                    QuizResultReporter quizResultReporter5 = QuizResultReporter.instance;
                    QuizResultReporter.finalizeRun(quizSession, 0);
                }
                QuizStore.INSTANCE.buildState();
                return new FailedWithCode("INVALID_COMMAND");
            }
            // Reached only through the BUSY-while-STARTING branch; every other path has already
            // returned or thrown.
            return Started.INSTANCE;
        }
    }

    /**
     * obj is not used; obj2 becomes the continuation of a fresh instance with the same package and
     * id, which runs at once through p.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$r8$classId) {
            case 0:
                return new TaskContinuation(this.packageName, (M3.c_2) obj2, 0).p(H3.n_2.a);
            case 1:
                return new TaskContinuation(this.packageName, (M3.c_2) obj2, 1).p(H3.n_2.a);
            case 2:
                return new TaskContinuation(this.packageName, (M3.c_2) obj2, 2).p(H3.n_2.a);
            case 3:
                return new TaskContinuation(this.packageName, (M3.c_2) obj2, 3).p(H3.n_2.a);
            case 4:
                return new TaskContinuation(this.packageName, (M3.c_2) obj2, 4).p(H3.n_2.a);
            case 5:
                return new TaskContinuation(this.packageName, (M3.c_2) obj2, 5).p(H3.n_2.a);
            case 6:
                return new TaskContinuation(this.packageName, (M3.c_2) obj2, 6).p(H3.n_2.a);
            case 7:
                return new TaskContinuation(this.packageName, (M3.c_2) obj2, 7).p(H3.n_2.a);
            case 8:
                return new TaskContinuation(this.packageName, (M3.c_2) obj2, 8).p(H3.n_2.a);
            default:
                return new TaskContinuation(this.packageName, (M3.c_2) obj2, 9).p(H3.n_2.a);
        }
    }

    /**
     * Makes the same copy as invoke without running it; value is not used.
     */
    @Override
    public final M3.c_2 k(M3.c_2 completion, Object value) {
        switch (this.$r8$classId) {
            case 0:
                return new TaskContinuation(this.packageName, completion, 0);
            case 1:
                return new TaskContinuation(this.packageName, completion, 1);
            case 2:
                return new TaskContinuation(this.packageName, completion, 2);
            case 3:
                return new TaskContinuation(this.packageName, completion, 3);
            case 4:
                return new TaskContinuation(this.packageName, completion, 4);
            case 5:
                return new TaskContinuation(this.packageName, completion, 5);
            case 6:
                return new TaskContinuation(this.packageName, completion, 6);
            case 7:
                return new TaskContinuation(this.packageName, completion, 7);
            case 8:
                return new TaskContinuation(this.packageName, completion, 8);
            default:
                return new TaskContinuation(this.packageName, completion, 9);
        }
    }

    @Override
    public final Object p(Object obj) {
        switch (this.$r8$classId) {
            case 1:
                ResultUtils.rethrowFailure(obj);
                String str2 = this.packageName;
                X3.j_2.e("pkg", str2);
                // File.delete returns false for a missing file and that result is dropped, so
                // clearing an icon that was never cached is silent.
                IconCache.iconFile(str2).delete();
                return H3.n_2.a;
            case 6:
                return startEarnedTime(obj);
            case 7:
                ResultUtils.rethrowFailure(obj);
                String str6 = this.packageName;
                // When the tokenized list is non-empty, its entries are joined with no separator
                // and logged with the input string, so entries a and b for input xy log unmapped
                // IPA ab in xy.
                ArrayList arrayList = WordRanking.tokenize(str6).unknown;
                if (!arrayList.isEmpty()) {
                    StringBuilder sb = new StringBuilder("unmapped IPA ");
                    sb.append(ListUtils.joinToString$default(arrayList, "", null, null, null, 62));
                    sb.append(" in ");
                    sb.append(str6);
                    Log.w("ReadAloudTips", sb.toString());
                }
                return H3.n_2.a;
            default:
                // The other ids (0, 2 to 5, 8 and 9) call members found in no file: they stand
                // apart in TaskContinuationOtherIds, out of the build, and reach Kotlin's
                // no-branch error here.
                ResultUtils.rethrowFailure(obj);
                throw new IllegalBranchException(0);
        }
    }
}
