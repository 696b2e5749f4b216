/*
 * Shared pieces of the quiz screens that their content lambdas call by name. dismiss ends a
 * just-answered question with its answer sound: CORRECT when the answer counted, WRONG otherwise
 * (a scored read-aloud answer passes its score, which the sound does not need). QuizHeader is the
 * start screens' heading: the icon beside the title, larger on a wide screen. VerticalSpacer is a
 * gap of the given height, showBulletItem a bulleted line, QuizTagList a small accent tag label,
 * readIntState an Int state's value, and CheckIndicator a choice row's tick, shown when the row
 * is checked and drawn dark on a highlighted or pressed (accent) row. TwoSlotLayout sets a wide screen's two
 * panes side by side (with an optional trailing slot after them); CompactShell stacks a narrow
 * screen's content over its trailing row, the whole panel selectable to run its action unless it
 * is loading (the flag the start screens also hand their begin action as its busy state).
 * dismissAndReset leaves the quiz cleanly: speech stops, the quiz state is rebuilt from the store,
 * then the screen's onDismiss runs. titleFor and StatusIcon name and draw a start card's content
 * kind; statusMessage is the message for a last status code (PlanErrorText's); NodeDetails lists
 * a round's rules: the step's goal, reward and penalty per difficulty, and the unlock and earn
 * limits (in the reward profile's seconds when the session has one, else the config's minutes).
 * submitQuizChoice sends the chosen options of a choice question (ClipPlaybackCoroutine's submit).
 * HandleQuizStart is the bank start screen's begin: a local round of the chosen level is drawn
 * from the question cache, saved READY and started at once. HandleQuizRetry is the cloud setup
 * screen's begin: it prepares a round of the chosen cloud level
 * (CloudQuizPreparer, which saves the READY session and rebuilds the quiz state). begin is the
 * ready screen's start: the READY session's run begins (QuizRun at index 0, the first item's time
 * limit from now) and the session is saved RUNNING; a failure leaves its code for statusMessage.
 * handleArrowKey is a question screen's first arrow press before its reveal: it reveals the screen
 * and records an up/down key as held, so that key's own release (not a press) ends it.
 * LaunchQuizReset is the extra-practice dialog's append: the settled round runs on
 * (ConfigStateCollector mode 0), as its finish (mode 1) settles it.
 */
package app.quiz3;

import android.content.Context;

import app.drag.child.PolicyHelpers;
import app.orchard.tv.R;
import app.quiz.QuizStore;
import app.quiz2.PlaybackSupport;
import app.theme.AppColors;
import app.theme.AppIcons;
import app.theme.StatusIcon;
import app.theme.ColorTokens;
import app.theme.TextStyles;
import java.util.List;
import quiz.QuizConfig;
import quiz.QuizDifficultySeconds;
import quiz.QuizItem;
import quiz.QuizRewardProfile;
import layouts.Arrangement;
import layouts.ColumnKt;
import layouts.RowKt;
import ui.AlignmentDefaults;

public final class QuizComposables {
    private QuizComposables() {
    }

    public static void dismiss(boolean correct, Integer score) {
        SoundPlayer.play(correct ? AnswerResult.CORRECT : AnswerResult.WRONG);
    }

    /** Leaves the quiz: stops quiz speech, rebuilds the quiz state from the store, then closes the screen. */
    public static void dismissAndReset(kotlin.jvm.functions.Function0<?> onDismiss) {
        PlaybackSupport.stopSpeaking();
        QuizStore.INSTANCE.buildState();
        onDismiss.invoke();
    }

    /** A start card's content kind as its title; HIDDEN has none. */
    public static String titleFor(ContentKind kind, O.Composer composer) {
        switch (kind) {
            case LOCAL_WEB:
                return PolicyHelpers.stringResource(R.string.quiz_kind_local_web, composer);
            case MINI_PROGRAM:
                return PolicyHelpers.stringResource(R.string.quiz_kind_mini_program, composer);
            default:
                return "";
        }
    }

    /** A start card's content kind as its icon, size units wide. */
    public static void StatusIcon(ContentKind kind, float size, O.Composer composer, int changed) {
        StatusIcon icon = kind == ContentKind.LOCAL_WEB ? StatusIcon.Globe : kind == ContentKind.MINI_PROGRAM ? StatusIcon.Play : StatusIcon.EyeSlash;
        AppIcons.Icon(icon, ColorTokens.textColor, size, null, 0.0F, composer, 0, 24);
    }

    /**
     * The rules of a round at the given step. defaults bit 4 leaves the modifier out, bit 8 the
     * reward profile (then the config's minutes stand).
     */
    public static void NodeDetails(QuizConfig config, int step, a0.p_2 modifier, QuizRewardProfile profile, O.Composer composer,
                                   int changed, int defaults) {
        composer.c0(-1702451307);
        a0.Modifier column = (defaults & 4) != 0 || modifier == null ? a0.m_2.a : modifier;
        if ((defaults & 8) != 0) {
            profile = null;
        }
        String[] reward;
        String[] penalty;
        String unlock;
        String earn;
        if (profile != null) {
            reward = durations(profile.correctSeconds, composer);
            penalty = durations(profile.penaltySeconds, composer);
            unlock = duration(profile.minUnlockSeconds, composer);
            earn = duration(profile.maxEarnedSeconds, composer);
        } else {
            reward = new String[]{duration(config.easyRewardMinutes * 60, composer), duration(config.mediumRewardMinutes * 60, composer),
                    duration(config.hardRewardMinutes * 60, composer)};
            penalty = new String[]{duration(config.easyPenaltyMinutes * 60, composer), duration(config.mediumPenaltyMinutes * 60, composer),
                    duration(config.hardPenaltyMinutes * 60, composer)};
            unlock = duration(config.minUnlockMinutes * 60, composer);
            earn = duration(config.maxEarnedMinutes * 60, composer);
        }
        O.s_2 c = (O.s_2) composer;
        openNode(composer, ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(4), a0.c_2.u, composer, 0), column);
        detailLine(PolicyHelpers.stringResourceFormatted(R.string.quiz_details_goal, new Object[]{step, config.minCorrectCount}, c), composer);
        detailLine(PolicyHelpers.stringResourceFormatted(R.string.quiz_details_reward, reward, c), composer);
        detailLine(PolicyHelpers.stringResourceFormatted(R.string.quiz_details_penalty, penalty, c), composer);
        detailLine(PolicyHelpers.stringResourceFormatted(R.string.quiz_details_limits, new Object[]{unlock, earn}, c), composer);
        composer.s();
        composer.q(false);
    }

    private static void detailLine(String text, O.Composer composer) {
        C.k0_2.b(text, null, K0.P_2.a(TextStyles.captionStyle, ColorTokens.textColor, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 0, 0, composer, 0, 1018);
    }

    private static String[] durations(QuizDifficultySeconds seconds, O.Composer composer) {
        return new String[]{duration(seconds.easy, composer), duration(seconds.medium, composer), duration(seconds.hard, composer)};
    }

    /** Whole minutes as minutes, anything else as seconds. */
    private static String duration(int seconds, O.Composer composer) {
        Context context = composer.context;
        return seconds % 60 == 0 ? context.getString(R.string.quiz_minutes, seconds / 60) : context.getString(R.string.quiz_seconds, seconds);
    }

    /**
     * Sends the chosen options of a choice question: submitting is raised and the error cleared
     * (and the nothing-chosen hint lowered) before ClipPlaybackCoroutine's submit runs on scope; a
     * press while a submit is running does nothing.
     */
    public static void submitQuizChoice(QuizItem item, kotlinx.coroutines.CoroutineScope scope, O.a0_2 submitting, O.a0_2 error,
                                        O.a0_2 selectionHint, O.g0_2 submittedAt, List answer, boolean timedOut) {
        if (Boolean.TRUE.equals(submitting.getValue())) {
            return;
        }
        long now = System.currentTimeMillis();
        submitting.setValue(Boolean.TRUE);
        error.setValue(null);
        selectionHint.setValue(Boolean.FALSE);
        submittedAt.i(now);
        app.quiz2.ClipPlaybackCoroutine submit = new app.quiz2.ClipPlaybackCoroutine(item, timedOut, answer, now,
                (androidx.compose.runtime.MutableState) submitting, (androidx.compose.runtime.MutableState) error);
        kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>)
                        (s, continuation) -> submit.run(s, (kotlin.coroutines.Continuation) continuation));
    }

    /**
     * Prepares a cloud round of the chosen level unless one is being prepared: busy is raised and
     * the two message states cleared while CloudQuizPreparer works; an Unavailable answer puts its
     * reason in message. The ready session then shows through the rebuilt quiz state.
     */
    public static void HandleQuizRetry(app.quiz.LevelState level, kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState busy,
                                       androidx.compose.runtime.MutableState unused, androidx.compose.runtime.MutableState message,
                                       androidx.compose.runtime.MutableState detail) {
        if (level == null || Boolean.TRUE.equals(busy.getValue())) {
            return;
        }
        busy.setValue(Boolean.TRUE);
        message.setValue(null);
        detail.setValue(null);
        String levelId = level.id;
        kotlinx.coroutines.Deferred<Object> prepare = kotlinx.coroutines.BuildersKt.async(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object>)
                        (s, continuation) -> app.quiz2.CloudQuizPreparer.INSTANCE.prepareIfReady(levelId, System.currentTimeMillis(),
                                (kotlin.coroutines.Continuation) continuation));
        prepare.invokeOnCompletion(cause -> {
            busy.setValue(Boolean.FALSE);
            if (cause == null && prepare.getCompleted() instanceof app.quiz2.Unavailable) {
                message.setValue(((app.quiz2.Unavailable) prepare.getCompleted()).message);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Starts the ready round unless a start is running: busy is raised and the two message states
     * cleared; when the start fails its code goes to the last status state.
     */
    public static void begin(h4.x_2 scope, O.a0_2 busy, O.a0_2 message, O.a0_2 lastStatus) {
        if (Boolean.TRUE.equals(busy.getValue())) {
            return;
        }
        message.setValue(null);
        startOnIo(scope, busy, lastStatus, () -> startReadyRun(System.currentTimeMillis()));
    }

    /**
     * Raises busy, clears code and runs the start on the IO dispatcher; when it ends busy is lowered
     * and its code (or STATE for a failure) goes to code.
     */
    private static void startOnIo(kotlinx.coroutines.CoroutineScope scope, androidx.compose.runtime.MutableState busy,
                                  androidx.compose.runtime.MutableState code,
                                  java.util.function.Supplier<Object> run) {
        busy.setValue(Boolean.TRUE);
        code.setValue(null);
        kotlinx.coroutines.Deferred<Object> start = kotlinx.coroutines.BuildersKt.async(scope, kotlinx.coroutines.Dispatchers.getIO(),
                kotlinx.coroutines.CoroutineStart.DEFAULT,
                (kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super Object>, Object>)
                        (s, continuation) -> run.get());
        start.invokeOnCompletion(cause -> {
            busy.setValue(Boolean.FALSE);
            Object result = cause == null ? start.getCompleted() : "STATE";
            if (result != null) {
                code.setValue(result);
            }
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Takes the extra practice unless a step is running: busy is raised and the message and code
     * states cleared, then ConfigStateCollector's append runs on scope; a failure lowers busy and
     * leaves its message and code.
     */
    public static void LaunchQuizReset(h4.x_2 scope, O.a0_2 busy, O.a0_2 message, O.a0_2 code) {
        if (Boolean.TRUE.equals(busy.getValue())) {
            return;
        }
        busy.setValue(Boolean.TRUE);
        message.setValue(null);
        code.setValue(null);
        h4.z_2.t(scope, null, new ConfigStateCollector(busy, message, code, null, 0), 3);
    }

    /** The message for a last status code, as the cloud plan's reject codes read. */
    public static String statusMessage(String code, O.Composer composer) {
        return PlanErrorText.forCode(code);
    }

    /**
     * The bank start screen's begin: a local round of the chosen level is drawn from the question
     * cache (the round's pull count of the level's questions still open to the active member) and
     * saved READY, then its run starts as BackgroundTaskLambda kind 4 starts a level's run
     * (PracticeAnswerGate.startRun). busy is raised and the result and error states cleared while
     * it works; a level with nothing to ask leaves EMPTY in error, a failed save STORAGE, a refused
     * start its code. A press while a start runs does nothing.
     */
    public static void HandleQuizStart(app.quiz.LevelState level, QuizConfig config, kotlinx.coroutines.CoroutineScope scope,
                                       androidx.compose.runtime.MutableState busy, androidx.compose.runtime.MutableState result,
                                       androidx.compose.runtime.MutableState error, app.compose.runtime.MutableIntState retries) {
        if (level == null || Boolean.TRUE.equals(busy.getValue())) {
            return;
        }
        result.setValue(null);
        startOnIo(scope, busy, error, () -> {
            String prepared = prepareLocalRound(level, config, System.currentTimeMillis());
            return prepared != null ? prepared : new app.core2.BackgroundTaskLambda(level, null, 4).invokeSuspend(kotlin.Unit.INSTANCE);
        });
    }

    /** Saves a READY local round of the level; null when saved, else the failure code. */
    static String prepareLocalRound(app.quiz.LevelState level, QuizConfig config, long now) {
        synchronized (app.quiz2.QuizRoundController.INSTANCE) {
            app.quiz.QuizUiState state = QuizStore.INSTANCE.buildState();
            quiz.QuizLevelPackage levelPackage = null;
            for (quiz.QuizLevelPackage candidate : state.levelPackages) {
                if (candidate.id.equals(level.id)) {
                    levelPackage = candidate;
                }
            }
            app.policy2.UiState family = (app.policy2.UiState) app.policy2.FamilyManager.state.getValue();
            String owner = family.ready ? family.activeUserId : null;
            List items = levelPackage == null ? java.util.Collections.emptyList()
                    : app.quiz.QuizQuestionCache.drawPackageQuestions(levelPackage, owner, config.pullCount);
            if (items.isEmpty()) {
                return "EMPTY";
            }
            String id = "sess_" + java.util.UUID.randomUUID().toString().replace("-", "");
            quiz.QuizSession session = new quiz.QuizSession(id, "local", now, now, now + 3_600_000L, quiz.SessionStatus.READY,
                    config, 0L, "", "", "", state.defaultRewardProfile, null, null, null, level.id, owner, null, null, 0L,
                    null, null, new java.util.ArrayList<Object>(items), null, 0);
            if (!app.quiz.QuizStore2.saveSession(session)) {
                return "STORAGE";
            }
            QuizStore.INSTANCE.buildState();
            return null;
        }
    }

    /** Moves the READY session to RUNNING with a fresh run; null when it started, else the failure code. */
    public static String startReadyRun(long now) {
        synchronized (app.quiz2.QuizRoundController.INSTANCE) {
            quiz.QuizSession session = QuizStore.INSTANCE.buildState().session;
            if (session == null) {
                return "NOT_READY";
            }
            if (session.status != quiz.SessionStatus.READY || session.items.isEmpty()) {
                return "STATE";
            }
            QuizItem first = (QuizItem) session.items.get(0);
            String date = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date(now));
            quiz.QuizRun run = new quiz.QuizRun(now, date, now + first.timeLimitSec * 1000L);
            if (!app.quiz.QuizStore2.saveSession(quiz.QuizSession.copy(session, now, quiz.SessionStatus.RUNNING, null, null, 0L, null, null, run, 0x2E00200))) {
                return "STORAGE";
            }
            QuizStore.INSTANCE.buildState();
            return null;
        }
    }

    public static void handleArrowKey(boolean focusEnabled, O.a0_2 revealed, O.a0_2 heldVerticalKey, int keyCode) {
        revealed.setValue(Boolean.TRUE);
        if (keyCode == 19 || keyCode == 20) {
            heldVerticalKey.setValue(keyCode);
        }
    }

    public static void QuizHeader(String title, StatusIcon icon, boolean wide, O.Composer composer, int changed, int defaults) {
        composer.c0(-1290634530);
        openNode(composer, RowKt.rowMeasurePolicy(Arrangement.spacedBy(12), AlignmentDefaults.CenterVertically, composer, 0), a0.m_2.a);
        AppIcons.Icon(icon, AppColors.accent, wide ? 32 : 24, null, 0.0F, composer, 0, 24);
        C.k0_2.b(title == null ? "" : title, null, wide ? TextStyles.TITLE : TextStyles.subtitle, null, 0, false, 1, 0, composer, 0, 1018);
        composer.s();
        composer.q(false);
    }

    /** One line of a bulleted list. */
    public static void showBulletItem(String text, O.Composer composer, int changed) {
        C.k0_2.b("\u2022 " + (text == null ? "" : text), null, TextStyles.body, null, 0, false, 0, 0, composer, 0, 1018);
    }

    /** A tag: its text as a small accent label. */
    public static void QuizTagList(String text, O.Composer composer, int changed) {
        C.k0_2.b(text == null ? "" : text, androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 8, 2),
                K0.P_2.a(TextStyles.badge, AppColors.accent, 0L, null, 0L, null, 0, 0L, 16777214), null, 0, false, 1, 0, composer, 0, 1018);
    }

    public static void VerticalSpacer(float height, O.Composer composer, int changed) {
        u.c_2.d(composer, androidx.compose.foundation.layout.d_2.d(a0.m_2.a, height));
    }

    public static void CheckIndicator(boolean highlighted, boolean checked, boolean pressed, O.Composer composer, int changed) {
        long tint = highlighted || pressed ? AppColors.onAccent : AppColors.accent;
        if (checked) {
            AppIcons.Icon(StatusIcon.Check, tint, 20, null, 0.0F, composer, 0, 24);
        } else {
            // An unchecked row keeps the tick's room, so its label does not shift when it is checked.
            u.c_2.d(composer, androidx.compose.foundation.layout.d_2.i(a0.m_2.a, 20));
        }
    }

    public static void TwoSlotLayout(u.o_2 scope, W.e_2 start, W.e_2 end, W.e_2 trailing, O.Composer composer, int changed) {
        composer.c0(1375466093);
        openNode(composer, RowKt.rowMeasurePolicy(Arrangement.spacedBy(24), a0.c_2.r, composer, 0), androidx.compose.foundation.layout.d_2.a);
        // Each pane's content is a column's (ColumnScope): a column of half the width.
        for (W.e_2 pane : new W.e_2[] {start, end}) {
            openNode(composer, ColumnKt.columnMeasurePolicy(Arrangement.Top, a0.c_2.u, composer, 0), u.a0_2.a.a(a0.m_2.a, 1f, true));
            pane.e(u.s_2.a, composer, 0);
            composer.s();
        }
        if (trailing != null) {
            trailing.f(composer, 0);
        }
        composer.s();
        composer.q(false);
    }

    public static void CompactShell(u.o_2 scope, boolean loading, kotlin.jvm.functions.Function0 action, W3.f_2 trailing, boolean unused1,
                                    boolean unused2, W.e_2 content, O.Composer composer, int changed, int defaults) {
        composer.c0(-1830713524);
        a0.p_2 panel = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.d_2.a, !loading, null, null, action, 0);
        openNode(composer, ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(16), a0.c_2.u, composer, 0), panel);
        // The card is a column's content (ColumnScope), as the start cards take it.
        content.e(u.s_2.a, composer, 0);
        if (trailing != null) {
            openNode(composer, RowKt.rowMeasurePolicy(Arrangement.spacedBy(12), a0.c_2.s, composer, 0), a0.m_2.a);
            O.Fn.call(trailing, u.a0_2.a, composer, 0);
            composer.s();
        }
        composer.s();
        composer.q(false);
    }

    /** Opens a layout node with the given measure policy and modifier; closed by composer.s(). */
    static void openNode(O.Composer composer, x0.K_2 policy, a0.Modifier modifier) {
        composer.f0();
        if (composer.inserting) {
            composer.l(z0.j_2.b);
        } else {
            composer.p0();
        }
        O.b_2.F(composer, z0.j_2.f, policy);
        O.b_2.F(composer, z0.j_2.d, a0.a_2.c(composer, modifier));
    }
}
