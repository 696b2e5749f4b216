/*
 * Handles the release of the microphone button on a read-aloud question. The object captures the
 * page's state holders, recorder, player, evaluator and spec when it is built. When invoked with
 * no arguments, it lowers the mic flag. Only while a recording is in progress does it then hand
 * the whole captured set to QuizReadAloudQuestionPageKt.launchCheckIfRecording. Nothing is computed here: timing,
 * feedback, score, result, error and text states all flow through unchanged, so the caller decides
 * which state objects the follow-up work reads and writes.
 */
package app.quiz3;

import H3.Unit;
import androidx.compose.runtime.MutableLongState;
import O.MutableState;
import W3.Function0;
import app.quiz2.ClipPlayer;
import app.quiz2.ReadAloudRecorder;
import app.quiz2.SoeEvaluator;
import h4.CoroutineScope;
import quiz.QuizItem;
import quiz.QuizReadAloudSpec;

public final class ReadAloudMicReleaseAction extends X3.h_2 implements Function0 {

    public final MutableState micFlag;
public final MutableState recordState;
public final CoroutineScope scope;
public final ReadAloudRecorder recorder;
public final QuizItem item;
public final ClipPlayer player;
public final MutableState answerState;
public final MutableLongState startedMs;
public final MutableLongState elapsedMs;
public final MutableState feedbackState;
public final MutableState scoreState;
public final MutableState resultState;
public final MutableState errorState;
public final MutableState holdState;
/**
 * Captured once at construction, so later changes the page makes to its retry rule are not seen by
 * this instance.
 */
public final boolean canRetry;
public final MutableState textState;
public final SoeEvaluator evaluator;
public final QuizReadAloudSpec spec;

    public ReadAloudMicReleaseAction(MutableState micFlag, MutableState recordState, CoroutineScope scope, ReadAloudRecorder recorder, QuizItem item, ClipPlayer player, MutableState answerState, MutableLongState startedMs, MutableLongState elapsedMs, MutableState feedbackState, MutableState scoreState, MutableState resultState, MutableState errorState, MutableState holdState, boolean canRetry, MutableState textState, SoeEvaluator evaluator, QuizReadAloudSpec spec) {
        super(0, X3.i_2.class, "onMicRelease", "QuizReadAloudQuestionPage$onMicRelease(Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lkotlinx/coroutines/CoroutineScope;Lapp/orchard/tv/quiz/AndroidReadAloudRecorder;Lcom/planyourtv/policy/quiz/QuizItem;Lapp/orchard/tv/quiz/ReadAloudClipPlayer;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableLongState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;ZLandroidx/compose/runtime/MutableState;Lapp/orchard/tv/quiz/TencentSoeClient;Lcom/planyourtv/policy/quiz/QuizReadAloudSpec;)V", 0);
        this.micFlag = micFlag;
        this.recordState = recordState;
        this.scope = scope;
        this.recorder = recorder;
        this.item = item;
        this.player = player;
        this.answerState = answerState;
        this.startedMs = startedMs;
        this.elapsedMs = elapsedMs;
        this.feedbackState = feedbackState;
        this.scoreState = scoreState;
        this.resultState = resultState;
        this.errorState = errorState;
        this.holdState = holdState;
        this.canRetry = canRetry;
        this.textState = textState;
        this.evaluator = evaluator;
        this.spec = spec;
    }

    @Override
    public final Object b() {

    // The flag is cleared first and on every call, so a release always lowers it even when no
    // recording was running.
    this.micFlag.setValue(Boolean.FALSE);
    MutableState recordState = this.recordState;
    // Any value other than RECORDING, including null, skips the follow-up, so a release after
    // recording has already stopped only clears the flag.
    if (((RecordingState) recordState.getValue()) == RecordingState.RECORDING) {
        // recordState is checked and also passed on, and the arguments keep the constructor's
        // order. Several are same-typed MutableState objects, so swapping two would still compile
        // but would mix up page state.
        QuizReadAloudQuestionPageKt.launchCheckIfRecording(this.scope, recordState, this.recorder, this.item, this.player, this.answerState, this.startedMs, this.elapsedMs, this.feedbackState, this.scoreState, this.resultState, this.errorState, this.holdState, this.canRetry, this.textState, this.evaluator, this.spec);
    }
        return Unit.a;
    }
}
