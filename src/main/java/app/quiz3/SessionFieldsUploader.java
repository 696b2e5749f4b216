/*
 * Carries one quiz session's scoring outcome into a coroutine body that assembles fifteen named
 * diagnostic pairs describing it. invoke receives the scope and the continuation. create copies
 * every captured value into a fresh instance bound to that continuation, and that copy's
 * invokeSuspend runs at once with Unit. The body never suspends, so it completes in one pass, and
 * invoke always returns Unit whatever invokeSuspend yields.
 */
package app.quiz3;

import async.CoroutineScope;
import logging.Defaults;
import continuations.Continuation;
import coroutines.SuspendLambda;
import app.garden.funcs.SuspendFunction2;
import intrinsics.Intrinsics;
import java.util.Arrays;
import lang.Pair2;
import lang.Unit;
import quiz.QuizRun;
import quiz.QuizSession;
import quiz.ScoreSummary;
import quiz.SessionStatus;
import results.ResultUtils;

public final class SessionFieldsUploader extends SuspendLambda implements SuspendFunction2 {
    public final QuizSession request;
    public final boolean difficultyScoring;
    public final ScoreSummary scoreV6Result;
    /** The points score of the legacy rules; only whether one was supplied is logged. */
    public final Object scoreResult;
    public final int rawEarnedSeconds;
    /**
     * Nullable, unlike rawEarnedSeconds; a null is recorded as is under the localGrantedSeconds
     * key.
     */
    public final Integer localGrantedSeconds;
    public final QuizRun earned;
    public final int scoreMinutes;
    public final boolean scoreUnlocked;
    public final String action;

    public SessionFieldsUploader(QuizSession quizSession, boolean difficultyScoring, ScoreSummary scoreSummary, Object sessionScore, int rawEarnedSeconds, Integer localGrantedSeconds, QuizRun quizRun, int scoreMinutes, boolean z, String action, Continuation continuation) {
        super(2, continuation);
        this.request = quizSession;
        this.difficultyScoring = difficultyScoring;
        this.scoreV6Result = scoreSummary;
        this.scoreResult = sessionScore;
        this.rawEarnedSeconds = rawEarnedSeconds;
        this.localGrantedSeconds = localGrantedSeconds;
        this.earned = quizRun;
        this.scoreMinutes = scoreMinutes;
        this.scoreUnlocked = z;
        this.action = action;
    }

    @Override // app.garden.funcs.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // create builds a new instance rather than reusing this one, so each call runs with its
        // own continuation while sharing the same captured values.
        SessionFieldsUploader sessionFieldsUploader = (SessionFieldsUploader) create((Continuation) obj2, coroutineScope);
        Unit unit = Unit.INSTANCE;
        sessionFieldsUploader.invokeSuspend(unit);
        return unit;
    }

    @Override // coroutines.SuspendLambda
    public final Continuation create(Continuation continuation, Object obj) {
        boolean z = this.scoreUnlocked;
        String str = this.action;
        // All ten captured values pass through unchanged; the scope argument obj is not kept by
        // the new instance.
        return new SessionFieldsUploader(this.request, this.difficultyScoring, this.scoreV6Result, this.scoreResult, this.rawEarnedSeconds, this.localGrantedSeconds, this.earned, this.scoreMinutes, z, str, continuation);
    }

    @Override // coroutines.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure, so a failed resumption never builds the
        // fields.
        ResultUtils.throwOnFailure(obj);
        String str = this.request.id;
        String str2 = this.request.cloudRunUid;
        // Builds the session diagnostic fields and null-checks them
        Pair2[] pair2Arr = new Pair2[15];
        pair2Arr[0] = new Pair2("session", str);
        SessionStatus sessionStatus = this.request.status;
        pair2Arr[1] = new Pair2("status", sessionStatus);
        // Primitive ints are boxed so that every pair holds an object value.
        pair2Arr[2] = new Pair2("originSchema", new Integer(this.request.originSchemaVersion));
        pair2Arr[3] = new Pair2("difficultyScoring", this.difficultyScoring);
        // Only presence is recorded for the two score objects, not their contents: true when the
        // object was supplied, false when it is null.
        pair2Arr[4] = new Pair2("scoreV6", this.scoreV6Result != null);
        pair2Arr[5] = new Pair2("score", this.scoreResult != null);
        pair2Arr[6] = new Pair2("rawEarnedSeconds", new Integer(this.rawEarnedSeconds));
        Integer num = this.localGrantedSeconds;
        pair2Arr[7] = new Pair2("localGrantedSeconds", num);
        pair2Arr[8] = new Pair2("earnedMinutes", new Integer(this.earned.earnedMinutes));
        pair2Arr[9] = new Pair2("earnedSeconds", new Integer(this.earned.earnedSeconds));
        pair2Arr[10] = new Pair2("scoreMinutes", new Integer(this.scoreMinutes));
        pair2Arr[11] = new Pair2("scoreUnlocked", this.scoreUnlocked);
        // unified is derived from cloudRunUid. A null uid gives unified=false and
        // cloudRunUid=null, while any non-null uid gives unified=true plus the uid itself in the
        // next pair.
        pair2Arr[12] = new Pair2("unified", str2 != null);
        pair2Arr[13] = new Pair2("cloudRunUid", str2);
        pair2Arr[14] = new Pair2("action", this.action);
        int i = Defaults.level;
        // Checks a 15-element copy of the array under the name fields; the copy length equals the
        // array length, so no pair is dropped or padded.
        Intrinsics.checkNotNull("fields", (Pair2[]) Arrays.copyOf(pair2Arr, 15));
        return Unit.INSTANCE;
    }
}
