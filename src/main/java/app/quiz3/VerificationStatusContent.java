/*
 * Lays out up to two label buttons inside a node that fills its parent. The first is a retry
 * button, shown only when showStatus is true and resultState holds RecordingState.FAILED. The
 * second button is always drawn, but it is enabled only in RecordingState.REVIEW. Both buttons are
 * built from the same state holders, QuizItem, read-aloud spec and SoeEvaluator, which are handed
 * unchanged into RetryScoreAction and QuizReadAloudSubmitAction. When isReadOnly is true, both
 * buttons are disabled whatever the state.
 */
package app.quiz3;

import androidx.compose.foundation.layout.FillElement;
import app.drag.child.PolicyHelpers;
import app.quiz2.ClipPlayer;
import app.quiz2.SoeEvaluator;
import quiz.QuizItem;
import quiz.QuizReadAloudSpec;

/**
 * Field names do not follow the constructor parameter names. For example, coroutineScope keeps the
 * QuizItem, focusState keeps the h4.x_2 value and textFieldState keeps the ClipPlayer.
 */
public final class VerificationStatusContent implements W3.e_2 {
    public final boolean showStatus;
    public final O.a0_2 statusState;
    public final O.g0_2 formState;
    public final QuizItem coroutineScope;
    public final boolean allowEdit;
    public final O.a0_2 resultState;
    public final O.a0_2 errorState;
    public final O.a0_2 loadingState;
    public final h4.x_2 focusState;
    public final O.a0_2 retryState;
    public final O.a0_2 submitState;
    public final O.a0_2 dismissState;
    public final QuizReadAloudSpec callbacks;
    public final O.a0_2 reviewState;
    public final boolean isReadOnly;
    public final ClipPlayer textFieldState;
    public final SoeEvaluator mode;

    public VerificationStatusContent(boolean z, O.a0_2 mutableState, O.g0_2 mutableLongState, QuizItem quizItem, boolean z2, O.a0_2 mutableState2, O.a0_2 mutableState3, O.a0_2 mutableState4, h4.x_2 coroutineScope, O.a0_2 mutableState5, O.a0_2 mutableState6, O.a0_2 mutableState7, QuizReadAloudSpec quizReadAloudSpec, O.a0_2 mutableState8, boolean z3, ClipPlayer clipPlayer, SoeEvaluator soeEvaluator) {
        this.showStatus = z;
        this.statusState = mutableState;
        this.formState = mutableLongState;
        this.coroutineScope = quizItem;
        this.allowEdit = z2;
        this.resultState = mutableState2;
        this.errorState = mutableState3;
        this.loadingState = mutableState4;
        this.focusState = coroutineScope;
        this.retryState = mutableState5;
        this.submitState = mutableState6;
        this.dismissState = mutableState7;
        this.callbacks = quizReadAloudSpec;
        this.reviewState = mutableState8;
        this.isReadOnly = z3;
        this.textFieldState = clipPlayer;
        this.mode = soeEvaluator;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        O.s_2 composer = (O.s_2) obj;
        int changed = (Integer) obj2;
        if (composer.T(changed & 1, (changed & 3) != 2)) {
            FillElement fillElement = androidx.compose.foundation.layout.d_2.a;
            u.G_2 arrangement = u.h_2.a;
            u.Z_2 measurePolicyA = u.Y_2.a(u.h_2.h(24, a0.c_2.w), a0.c_2.s, composer, 48);
            long compositeKey = composer.T;
            // Folds the 64-bit composer.T into an int by XOR-ing its high half into its low half.
            // For example, 0x0000000100000002 gives 3. This int is what gets compared with
            // composer.Q() further down.
            int i = (int) (compositeKey ^ (compositeKey >>> 32));
            O.n0_2 composeNode = composer.m();
            a0.p_2 modifier = a0.a_2.c(composer, fillElement);
            z0.k_2.h.getClass();
            z0.i_2 nodeFactory = z0.j_2.b;
            composer.f0();
            // composer.S chooses between composer.l(nodeFactory) and composer.p0(). The O.b_2.F
            // calls that follow run on both paths.
            if (composer.S) {
                composer.l(nodeFactory);
            } else {
                composer.p0();
            }
            O.b_2.F(composer, z0.j_2.f, measurePolicyA);
            O.b_2.F(composer, z0.j_2.e, composeNode);
            z0.h_2 nodeSetter = z0.j_2.g;
            // e1.b_2.G runs only when composer.S is set or composer.Q() differs from the folded
            // key, so an unchanged key skips it.
            if (composer.S || !X3.j_2.a(composer.Q(), Integer.valueOf(i))) {
                e1.b_2.G(i, composer, i, nodeSetter);
            }
            O.b_2.F(composer, z0.j_2.d, modifier);
            // Both false cases call c0 with the same key, so every path makes exactly one c0 call
            // before the q(false) that follows the branch.
            if (this.showStatus) {
                RecordingState it = (RecordingState) resultState.getValue();
                if (it == RecordingState.FAILED) {
                    composer.c0(-1456445619);
                    String label = PolicyHelpers.stringResource(2131493730, composer);
                    // Uses | rather than || so that every g, i and h call runs on each pass,
                    // instead of stopping at the first one that reports a change.
                    boolean argsChanged = composer.g(statusState) | composer.g(formState) | composer.i(coroutineScope) | composer.h(allowEdit) | composer.g(resultState) | composer.g(errorState) | composer.g(loadingState) | composer.i(focusState) | composer.g(retryState) | composer.g(submitState) | composer.g(dismissState) | composer.i(callbacks) | composer.g(reviewState);
                    Object remembered = composer.Q();
                    O.V_2 emptyMarker = O.n_2.a;
                    // A new RetryScoreAction is built and handed to composer.m0 only when a check
                    // reports a change or composer.Q() returned the O.n_2.a marker. Otherwise the
                    // object read from Q() is reused.
                    if (argsChanged || remembered == emptyMarker) {
                        remembered = new RetryScoreAction(coroutineScope, statusState, formState, allowEdit, focusState, resultState, errorState, loadingState, retryState, submitState, dismissState, mode, callbacks, reviewState);
                        composer.m0(remembered);
                    }
                    // FAILED is already known at this point, so the button's enabled flag depends
                    // only on isReadOnly being false.
                    ComponentsKt.LabelButton(label, (W3.a_2) ((X3.h_2) remembered), true, !isReadOnly, null, null, 0.0F, null, composer, 384, 496);
                } else {
                    composer.c0(-1499623876);
                }
            } else {
                composer.c0(-1499623876);
            }
            composer.q(false);
            // Reached on every pass, whatever showStatus or resultState hold, so the second button
            // is always present.
            String label2 = PolicyHelpers.stringResource(2131493589, composer);
            boolean argsChanged2 = composer.g(resultState) | composer.g(reviewState) | composer.g(statusState) | composer.g(formState) | composer.i(textFieldState) | composer.i(coroutineScope) | composer.h(allowEdit) | composer.g(errorState) | composer.g(loadingState) | composer.i(focusState) | composer.g(retryState) | composer.g(submitState) | composer.g(dismissState) | composer.i(callbacks);
            Object remembered2 = composer.Q();
            if (argsChanged2 || remembered2 == O.n_2.a) {
                remembered2 = new QuizReadAloudSubmitAction(textFieldState, resultState, reviewState, statusState, formState, coroutineScope, allowEdit, focusState, errorState, loadingState, retryState, submitState, dismissState, mode, callbacks);
                composer.m0(remembered2);
            }
            // Enabled only when resultState is RecordingState.REVIEW and isReadOnly is false. In
            // FAILED, only the retry button can be enabled.
            ComponentsKt.LabelButton(label2, (W3.a_2) ((X3.h_2) remembered2), true, ((RecordingState) resultState.getValue()) == RecordingState.REVIEW && !isReadOnly, null, null, 0.0F, null, composer, 384, 496);
            composer.q(true);
        } else {
            composer.W();
        }
        return H3.n_2.a;
    }
}
