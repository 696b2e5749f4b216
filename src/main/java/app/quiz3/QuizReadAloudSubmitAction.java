/*
 * Binds fifteen captured values to a no-argument action. Each b call forwards them, in constructor
 * order, to QuizReadAloudQuestionPageKt.sendReviewRecordingIfReady and returns H3.n_2.a. Only references are
 * stored, so the callee gets the holders themselves and sees whatever they contain at call time,
 * not values fixed at construction. The super call passes 0, X3.i_2.class, a name and a descriptor
 * string whose parameter types follow the same fifteen-parameter order.
 */
package app.quiz3;

import app.quiz2.ClipPlayer;
import app.quiz2.SoeEvaluator;
import quiz.QuizItem;
import quiz.QuizReadAloudSpec;

public final class QuizReadAloudSubmitAction extends X3.h_2 implements W3.a_2 {
    public final ClipPlayer player;
    public final O.a0_2 localResult;
    public final O.a0_2 scoredKey;
    public final O.a0_2 errorMessage;
    public final O.g0_2 uploadedAt;
    public final QuizItem quizItem;
    public final boolean autoSubmit;
    public final h4.x_2 scope;
    public final O.a0_2 scoring;
    public final O.a0_2 scoredOnce;
    public final O.a0_2 submitAttempts;
    public final O.a0_2 uploading;
    public final O.a0_2 uploadedQuestionId;
    public final SoeEvaluator soeController;
    public final QuizReadAloudSpec readAloudSpec;

    /**
     * Parameter order must match the call in b one for one. Most slots share the O.a0_2 type, so
     * swapping two of them still compiles and goes unnoticed.
     */
    public QuizReadAloudSubmitAction(ClipPlayer clipPlayer, O.a0_2 mutableState, O.a0_2 mutableState2, O.a0_2 mutableState3, O.g0_2 mutableLongState, QuizItem quizItem, boolean z, h4.x_2 coroutineScope, O.a0_2 mutableState4, O.a0_2 mutableState5, O.a0_2 mutableState6, O.a0_2 mutableState7, O.a0_2 mutableState8, SoeEvaluator soeController, QuizReadAloudSpec quizReadAloudSpec) {
        super(0, X3.i_2.class, "submitReviewedClip", "QuizReadAloudQuestionPage$submitReviewedClip(Lapp/sampleapp/client/quiz/ReadAloudClipPlayer;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableLongState;Lcom/examplevendor/policy/quiz/QuizItem;ZLkotlinx/coroutines/CoroutineScope;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Landroidx/compose/runtime/MutableState;Lapp/sampleapp/client/quiz/TencentSoeClient;Lcom/examplevendor/policy/quiz/QuizReadAloudSpec;)V", 0);
        this.player = clipPlayer;
        this.localResult = mutableState;
        this.scoredKey = mutableState2;
        this.errorMessage = mutableState3;
        this.uploadedAt = mutableLongState;
        this.quizItem = quizItem;
        this.autoSubmit = z;
        this.scope = coroutineScope;
        this.scoring = mutableState4;
        this.scoredOnce = mutableState5;
        this.submitAttempts = mutableState6;
        this.uploading = mutableState7;
        this.uploadedQuestionId = mutableState8;
        this.soeController = soeController;
        this.readAloudSpec = quizReadAloudSpec;
    }

    @Override
    public final Object b() {
        SoeEvaluator soeController = this.soeController;
        QuizReadAloudSpec quizReadAloudQuestionPage = this.readAloudSpec;
        // Nothing is checked here before forwarding. Each b call forwards again, and this class
        // keeps no record of earlier calls.
        QuizReadAloudQuestionPageKt.sendReviewRecordingIfReady(this.player, this.localResult, this.scoredKey, this.errorMessage, this.uploadedAt, this.quizItem, this.autoSubmit, this.scope, this.scoring, this.scoredOnce, this.submitAttempts, this.uploading, this.uploadedQuestionId, soeController, quizReadAloudQuestionPage);
        return H3.n_2.a;
    }
}
