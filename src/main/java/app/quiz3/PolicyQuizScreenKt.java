/*
 * The child's quiz, shown over the lock screen while its quiz flag is up (ActionLambda kinds 0 and
 * 1 raise it, StateResetter with the app the quiz unlocks). PolicyQuizScreen builds the quiz state
 * afresh when it opens and follows it (QuizStore.uiState): with no round a start screen (the local bank's levels, QuizBankStartScreen,
 * or the cloud's, QuizCloudSetupScreen), a READY round QuizReadyScreen, a RUNNING round its
 * current question's page by presentation (QuizPages), the feedback of the last answer while it
 * holds, and QuizExtraPracticeDialog once the round's goal is reached or its questions are done;
 * a settled round the same dialog, whose start turns the earned time into a session for the app
 * (TaskContinuation id 6 -> PolicyManager.startFor). Closing keeps the round (closeCleanly,
 * PinPanelErase); Back during a running round leaves it (abandonAndClose, PolicyActionRef).
 * QuizStartShell is the start screens' frame: a full-screen box whose Back runs the screen's close and
 * which gives the remote's focus to its first control.
 */
package app.quiz3;

import android.content.Context;
import android.view.KeyEvent;

import java.util.List;

import app.drag.child.PolicyHelpers;
import app.launcher.AppEntry;
import app.orchard.tv.R;
import app.quiz.LevelState;
import app.quiz.QuizStore;
import app.quiz.QuizUiState;
import app.theme.AppColors;
import app.theme.ColorTokens;
import app.theme.TextStyles;
import quiz.QuizItem;
import quiz.QuizRun;
import quiz.QuizSession;
import quiz.QuizSubmission;
import quiz.SessionStatus;

public final class PolicyQuizScreenKt {
    private PolicyQuizScreenKt() {
    }

    public static void PolicyQuizScreen(AppEntry app, W3.a_2 onClose, O.s_2 composer, int changed) {
        composer.c0(-1398331204);
        QuizUiState state = (QuizUiState) O.b_2.o(QuizStore.uiState, composer).getValue();
        // Opened, the quiz reads its state afresh from the stores (the bank's levels and counts).
        O.b_2.g(composer, (W3.e_2) (s, continuation) -> QuizStore.INSTANCE.buildState(), H3.n_2.a);
        h4.x_2 scope = (h4.x_2) remember(composer, () -> O.b_2.p(composer));
        QuizSession session = state.session;
        SessionStatus status = session == null ? null : session.status;
        // The answer count at which the child took the extra practice: the round's stop is not
        // offered again until another answer is given.
        O.a0_2 goOnAt = state(composer, -1);
        a0.p_2 screen = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.d_2.c, ColorTokens.background, h0.p_2.a);
        u.c_2.box(composer, screen, a0.c_2.i, (W3.f_2) (box, c, flags) -> {
            if (session == null) {
                composer.c0(-1398331205);
                if (state.localBankActive) {
                    QuizBankStartScreen(state, scope, new PinPanelErase(onClose, 0), composer, 0);
                } else {
                    QuizCloudSetupScreen(state, scope, new PinPanelErase(onClose, 1), composer, 0);
                }
                composer.q(false);
            } else if (status == SessionStatus.READY) {
                composer.c0(-1398331206);
                QuizReadyScreen(session, state, scope, new PinPanelErase(onClose, 2), composer, 0);
                composer.q(false);
            } else if (status == SessionStatus.RUNNING && session.run != null) {
                composer.c0(-1398331207);
                PolicyActionRef abandonAndClose = (PolicyActionRef) remember(composer, () -> new PolicyActionRef(scope, onClose));
                W3.a_2 leave = abandonAndClose::invoke;
                QuizRun run = session.run;
                if (run.feedbackOpen) {
                    composer.c0(-1398331208);
                    QuizPages.QuizFeedbackPage(session, leave, composer, 0);
                    composer.q(false);
                } else if (roundDone(session) && !X3.j_2.a(goOnAt.getValue(), run.submissions.size())) {
                    composer.c0(-1398331209);
                    QuizExtraPracticeDialog(session, app, scope, goOnAt, new PinPanelErase(onClose, 3), leave, composer, 0);
                    composer.q(false);
                } else {
                    composer.c0(-1398331210);
                    QuizPages.QuestionPage(session, (QuizItem) session.items.get(Math.min(run.index, session.items.size() - 1)),
                            scope, leave, composer, 0);
                    composer.q(false);
                }
                composer.q(false);
            } else {
                composer.c0(-1398331211);
                W3.a_2 closeCleanly = new PinPanelErase(onClose, 4);
                QuizExtraPracticeDialog(session, app, scope, goOnAt, closeCleanly, closeCleanly, composer, 0);
                composer.q(false);
            }
            return H3.n_2.a;
        });
        composer.q(false);
    }

    /**
     * Whether the running round has come to a stop: every question answered, or the answer just
     * given reached the round's goal (minCorrectCount right answers).
     */
    static boolean roundDone(QuizSession session) {
        QuizRun run = session.run;
        if (run.index >= session.items.size()) {
            return true;
        }
        List submissions = run.submissions;
        return !submissions.isEmpty() && ((QuizSubmission) submissions.get(submissions.size() - 1)).correct
                && run.correctCount == session.config.minCorrectCount;
    }

    /** The start screens' frame: a padded full-screen box whose Back runs onClose, content on its scope. */
    public static void QuizStartShell(W3.a_2 onClose, Object content, O.s_2 composer, int changed) {
        composer.c0(1118734115);
        O0.s_2.a(true, onClose, composer, 0, 0);
        // Shown, the frame hands the remote's focus to its first control.
        a0.p_2 frame = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.c,
                48, 32), focus(composer, Boolean.TRUE));
        u.c_2.box(composer, frame, a0.c_2.l, (W3.f_2) (box, c, flags) -> {
            O.Fn.call(content, u.o_2.a, composer, 0);
            return H3.n_2.a;
        });
        composer.q(false);
    }

    /** The local bank's levels (PolicyParentShell): pick one, begin (QuizBeginAction -> HandleQuizStart). */
    public static void QuizBankStartScreen(QuizUiState state, h4.x_2 scope, W3.a_2 closeCleanly, O.s_2 composer, int changed) {
        composer.c0(1118734116);
        List levels = state.answerLevels;
        O.a0_2 selectedId = state(composer, levels.isEmpty() ? null : ((LevelState) levels.get(0)).id);
        O.a0_2 error = state(composer, null);
        O.a0_2 busy = state(composer, Boolean.FALSE);
        O.a0_2 result = state(composer, null);
        O.f0_2 retries = (O.f0_2) remember(composer, () -> new O.f0_2(0));
        O.a0_2 closing = state(composer, Boolean.FALSE);
        m.c_2 shown = (m.c_2) remember(composer, () -> new m.c_2(1.0F, null, "QuizBankStart"));
        W3.a_2 close = (W3.a_2) remember(composer, () -> new QuizCloseAction(scope, closing, handOn(closeCleanly), 0));
        int index = indexOf(levels, (String) selectedId.getValue());
        LevelState level = index < 0 ? null : (LevelState) levels.get(index);
        String title = PolicyHelpers.stringResource(R.string.quiz_bank_title, composer);
        String empty = levels.isEmpty() || "empty".equals(state.bankState) ? PolicyHelpers.stringResource(R.string.quiz_bank_empty, composer) : null;
        QuizStartShell(close, (W3.f_2) (box, c, flags) -> {
            ComponentsKt.column(composer, null, () -> {
                new PolicyParentShell(false, ContentKind.HIDDEN, level, state.defaultChallengeConfig, scope, null, 0.0F, 1, levels,
                        Math.max(index, 0), 0.0F, 3, title, empty, shown, selectedId, error, busy, result, retries, null)
                        .e(box, composer, 0);
                message(error.getValue() == null ? null : QuizComposables.statusMessage((String) error.getValue(), composer), composer);
            });
            return H3.n_2.a;
        }, composer, 0);
        composer.q(false);
    }

    /** The cloud's levels (QuizStartShell content): pick one, begin (BeginQuizAction -> HandleQuizRetry). */
    public static void QuizCloudSetupScreen(QuizUiState state, h4.x_2 scope, W3.a_2 closeCleanly, O.s_2 composer, int changed) {
        composer.c0(1118734117);
        List levels = state.answerLevels;
        O.a0_2 selectedId = state(composer, levels.isEmpty() ? null : ((LevelState) levels.get(0)).id);
        O.a0_2 busy = state(composer, Boolean.FALSE);
        O.a0_2 unused = state(composer, Boolean.FALSE);
        O.a0_2 message = state(composer, null);
        O.a0_2 detail = state(composer, null);
        O.a0_2 closing = state(composer, Boolean.FALSE);
        W3.a_2 close = (W3.a_2) remember(composer, () -> new QuizCloseAction(scope, closing, handOn(closeCleanly), 1));
        int index = indexOf(levels, (String) selectedId.getValue());
        LevelState level = index < 0 ? null : (LevelState) levels.get(index);
        String planError = state.cloudPlanError == null ? null : QuizComposables.statusMessage(state.cloudPlanError, composer);
        W.e_2 body = W.k_2.e(1118734118, (W3.e_2) (c, flags) -> {
            message(PolicyHelpers.stringResource(R.string.quiz_cloud_description, composer), composer);
            return H3.n_2.a;
        }, composer);
        QuizStartShell(close, (W3.f_2) (box, c, flags) -> {
            ComponentsKt.column(composer, null, () -> {
                new QuizStartShell(false, ContentKind.HIDDEN, level, scope, null, 0.0F,
                        PolicyHelpers.stringResource(R.string.quiz_cloud_title, composer), body, levels, Math.max(index, 0), 0.0F, 0,
                        state.defaultChallengeConfig, planError, 0L, selectedId, message, detail, busy, unused, null, null)
                        .e(box, composer, 0);
                message((String) message.getValue(), composer);
            });
            return H3.n_2.a;
        }, composer, 0);
        composer.q(false);
    }

    /** A READY round (QuizStartShellContent): its card and begin (RetryOrAppendAction 6 -> QuizComposables.begin). */
    public static void QuizReadyScreen(QuizSession session, QuizUiState state, h4.x_2 scope, W3.a_2 closeCleanly, O.s_2 composer,
                                       int changed) {
        composer.c0(1118734119);
        O.a0_2 busy = state(composer, Boolean.FALSE);
        O.a0_2 message = state(composer, null);
        O.a0_2 lastStatus = state(composer, null);
        O.a0_2 closing = state(composer, Boolean.FALSE);
        W3.a_2 close = (W3.a_2) remember(composer, () -> new QuizCloseAction(scope, closing, handOn(closeCleanly), 2));
        QuizStartShell(close, (W3.f_2) (box, c, flags) -> {
            ComponentsKt.column(composer, null, () -> {
                new QuizStartShellContent(scope, busy, message, lastStatus, session, 1, state.answerScope).invoke(box, composer, 0);
                ComponentsKt.LabelButton(PolicyHelpers.stringResource(R.string.start_button, composer),
                        new RetryOrAppendAction(scope, busy, message, lastStatus, 6), true, !Boolean.TRUE.equals(busy.getValue()),
                        focus(composer, session.id), null, 0.0F, null, composer, 0, 0);
            });
            return H3.n_2.a;
        }, composer, 0);
        composer.q(false);
    }

    /**
     * The round's stop: while it runs, what it earned and its finish (RetryOrAppendAction 4, the
     * round settles); once settled, the start of the earned time for the app (TaskContinuation id
     * 6; Started closes the quiz and the app opens once its session runs) and, while extra
     * practice is on and questions are left, the append (variant 3: the round runs on). A refused
     * start shows its code.
     */
    public static void QuizExtraPracticeDialog(QuizSession session, AppEntry app, h4.x_2 scope, O.a0_2 goOnAt, W3.a_2 closeCleanly,
                                               W3.a_2 onBack, O.s_2 composer, int changed) {
        composer.c0(1118734120);
        O0.s_2.a(true, onBack, composer, 0, 0);
        O.a0_2 busy = state(composer, Boolean.FALSE);
        O.a0_2 message = state(composer, null);
        O.a0_2 code = state(composer, null);
        QuizRun run = session.run;
        boolean settled = session.status != SessionStatus.RUNNING;
        int earned = run == null ? 0 : session.originSchemaVersion >= 6 ? run.earnedSeconds : run.earnedMinutes * 60;
        String appName = app == null ? PolicyHelpers.stringResource(R.string.quiz_app_inputs, composer) : app.label;
        ComponentsKt.column(composer, androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 48, 32), () -> {
            text(PolicyHelpers.stringResource(settled ? R.string.quiz_round_settled : R.string.quiz_round_done, composer), TextStyles.TITLE, composer);
            text(PolicyHelpers.stringResourceFormatted(R.string.quiz_round_earned, new Object[]{run == null ? 0 : run.correctCount,
                    earned / 60, earned % 60}, composer), TextStyles.body, composer);
            if (!settled) {
                ComponentsKt.LabelButton(PolicyHelpers.stringResource(R.string.quiz_round_finish, composer),
                        new RetryOrAppendAction(scope, busy, message, code, 4), true, !Boolean.TRUE.equals(busy.getValue()),
                        focus(composer, session.id + run.submissions.size()), null, 0.0F, null, composer, 0, 0);
            } else {
                W3.a_2 start = () -> {
                    if (!Boolean.TRUE.equals(busy.getValue())) {
                        busy.setValue(Boolean.TRUE);
                        message.setValue(null);
                        startEarnedTime(scope, app, busy, message, closeCleanly);
                    }
                    return H3.n_2.a;
                };
                ComponentsKt.LabelButton(PolicyHelpers.stringResourceFormatted(R.string.quiz_start_app, new Object[]{appName}, composer),
                        start, true, !Boolean.TRUE.equals(busy.getValue()), focus(composer, session.id + session.status), null, 0.0F, null,
                        composer, 0, 0);
                if (session.status == SessionStatus.SETTLING && session.config.extraPracticeEnabled && run != null
                        && run.index < session.items.size()) {
                    RetryOrAppendAction append = new RetryOrAppendAction(scope, busy, message, code, 3);
                    ComponentsKt.LabelButton(PolicyHelpers.stringResource(R.string.quiz_round_more, composer), () -> {
                        goOnAt.setValue(run.submissions.size());
                        return append.b();
                    }, false, !Boolean.TRUE.equals(busy.getValue()), null, null, 0.0F, null, composer, 0, 0);
                }
            }
            // A start refused earlier keeps its code on the run (START_FAILED).
            Object failure = message.getValue() != null ? message.getValue()
                    : session.status == SessionStatus.START_FAILED ? run.startErrorCode : null;
            message(failure == null ? null : QuizComposables.statusMessage(String.valueOf(failure), composer), composer);
        });
        composer.q(false);
    }

    /** Runs TaskContinuation id 6 for the app on scope: Started closes the quiz; a failure leaves its code in message. */
    static void startEarnedTime(h4.x_2 scope, AppEntry app, O.a0_2 busy, O.a0_2 message, W3.a_2 closeCleanly) {
        String packageName = app == null ? null : app.packageName;
        kotlinx.coroutines.Deferred<Object> start = kotlinx.coroutines.BuildersKt.async(scope, kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object>)
                        (s, continuation) -> new app.policy2.TaskContinuation(packageName, null, 6).p(H3.n_2.a));
        start.invokeOnCompletion(cause -> {
            Object outcome = cause == null ? start.getCompleted() : null;
            busy.setValue(Boolean.FALSE);
            if (outcome instanceof app.quiz2.Started || outcome instanceof app.quiz2.Cleared) {
                new android.os.Handler(android.os.Looper.getMainLooper()).post(closeCleanly::b);
            } else {
                message.setValue(outcome instanceof app.quiz2.FailedWithCode ? ((app.quiz2.FailedWithCode) outcome).code : "STATE");
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    // ---- small pieces shared with QuizPages ----

    /** The close as the start screens' close actions take it. */
    static app.garden.funcs.Function0 handOn(W3.a_2 close) {
        return new app.garden.funcs.Function0() {
            @Override
            public Object invoke() {
                return close.b();
            }
        };
    }

    static Object remember(O.Composer composer, java.util.function.Supplier<Object> init) {
        Object value = composer.Q();
        if (value == O.n_2.a) {
            value = init.get();
            composer.m0(value);
        }
        return value;
    }

    static O.a0_2 state(O.Composer composer, Object initial) {
        return (O.a0_2) remember(composer, () -> new O.i0_2<Object>(initial));
    }

    /** A focus requester that takes the focus once for each new key (a screen, a question). */
    static f0.s_2 focus(O.s_2 composer, Object key) {
        f0.s_2 requester = (f0.s_2) remember(composer, f0.s_2::new);
        O.b_2.g(composer, (W3.e_2) (s, continuation) -> {
            try {
                requester.requestFocus();
            } catch (RuntimeException ignored) {
                // not on screen yet
            }
            return H3.n_2.a;
        }, key);
        return requester;
    }

    static void text(String value, K0.P_2 style, O.s_2 composer) {
        C.k0_2.b(value == null ? "" : value, null, style, null, 0, false, 0, 0, composer, 0, 1018);
    }

    /** A muted message line, or nothing. */
    static void message(String value, O.s_2 composer) {
        composer.c0(1118734121);
        if (value != null) {
            C.k0_2.b(value, null, K0.P_2.a(TextStyles.body, ColorTokens.mutedColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0,
                    false, 0, 0, composer, 0, 1018);
        }
        composer.q(false);
    }

    static int indexOf(List levels, String id) {
        for (int i = 0; i < levels.size(); i++) {
            if (((LevelState) levels.get(i)).id.equals(id)) {
                return i;
            }
        }
        return levels.isEmpty() ? -1 : 0;
    }

    /** Whether the key event is a release of OK (D-pad centre or Enter). */
    static boolean isOkUp(KeyEvent event) {
        int code = event.getKeyCode();
        return event.getAction() == KeyEvent.ACTION_UP && (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER);
    }
}
