/*
 * The pages of a running quiz round (PolicyQuizScreen shows one at a time). QuestionPage heads the
 * current question with its number and the seconds left and shows it by its presentation: the
 * choice page (an option's press chooses it; a single-choice question is answered at once, a
 * multiple-choice one by its confirm, QuizStartAction case 3 -> submitQuizChoice), the dictation
 * page (QuizDictationQuestionPage: the answer board, the on-screen keyboard PinDialogContent, the
 * remote's letter keys, the prompt's speech QuizPromptAudioToggle and the submit FeedbackPageLambda)
 * or the read-aloud page (QuizReadAloudQuestionPage: the prompt with its phonetics, the mic
 * CaptureScreenContent held with OK, the take's submit once it played back, a failed score's retry and the
 * round's timer TimerLoop). A choice or dictation question whose time runs out is answered timed
 * out. QuizFeedbackPage shows the last answer's outcome until its hold runs out or the child goes
 * on (QuizRoundController.closeFeedback); the round's last answer has no hold and waits for the child. Back leaves the round (the page's leave).
 */
package app.quiz3;

import android.content.Context;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.drag.child.PolicyHelpers;
import app.orchard.tv.R;
import app.quiz2.AnswerResult;
import app.quiz2.ClipPlayer;
import app.quiz2.LetterSlots;
import app.quiz2.QuizRoundController;
import app.quiz2.ReadAloudRecorder;
import app.quiz2.ServerFailure;
import app.quiz2.SoeEvaluator;
import app.theme.AppColors;
import app.theme.TextStyles;
import quiz.AnswerText;
import quiz.DictationWord;
import quiz.Letter;
import quiz.QuizItem;
import quiz.QuizRun;
import quiz.QuizSession;
import quiz.QuizSubmission;

import static app.quiz3.PolicyQuizScreenKt.focus;
import static app.quiz3.PolicyQuizScreenKt.message;
import static app.quiz3.PolicyQuizScreenKt.remember;
import static app.quiz3.PolicyQuizScreenKt.state;
import static app.quiz3.PolicyQuizScreenKt.text;

/**
 * Builds the screens of one quiz round. QuestionPage heads each question with its position and
 * picks one of three pages by the item's kind. Each question page keeps its own states (selection,
 * letter slots, recording stage, score, error) and hands the same holders to separate action
 * objects, so button presses, key presses and timer callbacks meet through those holders. The
 * choice and dictation pages count the round's seconds through secondsLeft and submit a timed-out
 * answer at zero, while the read-aloud page runs TimerLoop instead. QuizFeedbackPage shows the
 * newest submission's outcome with answerText's wording, and activityOf supplies the microphone
 * permission launcher's activity.
 */
public final class QuizPages {
    private QuizPages() {
    }

    /**
     * The number shown is run.index + 1 of session.items.size(), so run.index 0 with five items
     * reads as question 1 of 5. The cloud flag is true only when session.source equals "cloud";
     * because equals is called on the literal, a null source gives false.
     */
    public static void QuestionPage(QuizSession session, QuizItem item, h4.x_2 scope, W3.a_2 leave, O.s_2 composer, int changed) {
        // A group per question: its page starts with fresh states.
        composer.c0(item.questionId.hashCode());
        QuizRun run = session.run;
        Context context = composer.context;
        ComponentsKt.column(composer, androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 48, 32), () -> {
            text(PolicyHelpers.stringResourceFormatted(R.string.quiz_question_of, new Object[]{run.index + 1, session.items.size()},
                    composer), TextStyles.caption, composer);
            // The checks run in order, so an item that reports both read-aloud and dictation gets
            // the read-aloud page, and any item that is neither falls to the choice page.
            if (item.isReadAloud()) {
                QuizReadAloudQuestionPage(item, "cloud".equals(session.source), context, scope, leave, composer, 0);
            } else if (item.isDictation()) {
                QuizDictationQuestionPage(item, "cloud".equals(session.source), context, scope, leave, composer, 0);
            } else {
                QuizChoiceQuestionPage(item, scope, leave, composer, 0);
            }
        });
        composer.q(false);
    }

    /** The seconds left on the running round's question, counted down once a second; onTimeUp runs once at zero. */
    static long secondsLeft(O.s_2 composer, Object key, Runnable onTimeUp) {
        // The state starts from the controller's remaining seconds at the moment it is made.
        O.a0_2 left = state(composer, QuizRoundController.remainingSeconds());
        O.b_2.c(key, (W3.c_2) scope -> {
            android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
            // A one-element array lets the tick lambda refer to itself, so it can post its own
            // next run.
            Runnable[] tick = new Runnable[1];
            tick[0] = () -> {
                // Each tick reads the controller again instead of subtracting one, so the shown
                // value follows the controller even when a tick runs late.
                long now = QuizRoundController.remainingSeconds();
                left.setValue(now);
                // At zero or below the loop stops posting, so onTimeUp runs at most once per
                // started loop; with a null onTimeUp the count simply stops.
                if (now <= 0L) {
                    if (onTimeUp != null) {
                        onTimeUp.run();
                    }
                } else {
                    handler.postDelayed(tick[0], 1000L);
                }
            };
            // The first tick waits a full second; until then the value taken when the state was
            // made is shown.
            handler.postDelayed(tick[0], 1000L);
            // The returned Runnable removes whatever tick is still pending, so no further tick is
            // posted after it runs.
            return (Runnable) () -> handler.removeCallbacks(tick[0]);
        }, composer);
        long seconds = (Long) left.getValue();
        text(PolicyHelpers.stringResourceFormatted(R.string.quiz_seconds_left, new Object[]{seconds}, composer), TextStyles.caption, composer);
        return seconds;
    }

    /**
     * Selections are held as option indices, not option texts, and the same holders go to
     * QuizStartAction and to the timeout submit.
     */
    public static void QuizChoiceQuestionPage(QuizItem item, h4.x_2 scope, W3.a_2 leave, O.s_2 composer, int changed) {
        composer.c0(-1937306661);
        O0.s_2.a(true, leave, composer, 0, 0);
        // Starts empty; every press stores a new set instead of changing the current one in place.
        O.a0_2 selected = state(composer, Collections.emptySet());
        O.a0_2 error = state(composer, null);
        O.a0_2 hint = state(composer, Boolean.FALSE);
        O.a0_2 submitting = state(composer, Boolean.FALSE);
        O.g0_2 submittedAt = (O.g0_2) remember(composer, () -> new O.g0_2(0L));
        // Made once per page from the same holders, so the confirm button and a single-choice
        // press run one and the same submit.
        W3.a_2 confirm = (W3.a_2) remember(composer, () -> new QuizStartAction(item, selected, error, hint, scope, submitting, submittedAt));
        // The timeout submit gets an empty list and the true flag; the selection holder is not
        // passed to it at all.
        secondsLeft(composer, item.questionId, () -> QuizComposables.submitQuizChoice(item, scope, submitting, error, hint, submittedAt,
                Collections.emptyList(), true));
        text(item.prompt, TextStyles.TITLE, composer);
        // This focus handle is keyed by the question and given only to the first option button
        // below.
        f0.s_2 first = focus(composer, item.questionId);
        List options = item.options;
        for (int i = 0; i < options.size(); i++) {
            // Copied to a local so each press lambda keeps its own index rather than the loop
            // variable.
            int option = i;
            boolean chosen = ((Set) selected.getValue()).contains(option);
            // Index 0 is labelled 'A', index 2 'C', as in "C. text". The option buttons are
            // enabled only while submitting is not TRUE, so no second press lands during a submit.
            ComponentsKt.LabelButton((char) ('A' + i) + ". " + options.get(i), () -> {
                Set next = new LinkedHashSet((Set) selected.getValue());
                // Clearing first keeps a single-choice selection at no more than one index.
                if (!item.isMultiple()) {
                    next.clear();
                }
                // remove returns false when the index was absent, so a second press on a chosen
                // option deselects it; after the clear above, a single-choice press always adds.
                if (!next.remove(option)) {
                    next.add(option);
                }
                selected.setValue(next);
                // A multiple-choice press only updates the selection; a single-choice press calls
                // confirm right after the new set is stored.
                return item.isMultiple() ? H3.n_2.a : confirm.b();
            }, chosen, !Boolean.TRUE.equals(submitting.getValue()), i == 0 ? first : null, null, 0.0F, null, composer, 0, 0);
        }
        // Only multiple-choice questions get a separate confirm button.
        if (item.isMultiple()) {
            ComponentsKt.LabelButton(PolicyHelpers.stringResource(R.string.quiz_confirm, composer), confirm, true,
                    !Boolean.TRUE.equals(submitting.getValue()), null, null, 0.0F, null, composer, 0, 0);
        }
        // The hint wins over an error; with neither the message is null.
        message(Boolean.TRUE.equals(hint.getValue()) ? PolicyHelpers.stringResource(R.string.quiz_choose_first, composer)
                : error.getValue() == null ? null : String.valueOf(error.getValue()), composer);
        composer.q(false);
    }

    public static void QuizDictationQuestionPage(QuizItem item, boolean cloud, Context context, h4.x_2 scope, W3.a_2 leave,
                                                 O.s_2 composer, int changed) {
        composer.c0(-1937306662);
        O.a0_2 stage = state(composer, Stage.ANSWERING);
        // Counts only Letter tokens over all tokenized words and makes one empty slot per letter;
        // two words of 3 and 4 letters give 7 slots, and other tokens get none. The last argument
        // starts at 0 and is what a board tap later replaces.
        O.a0_2 slots = (O.a0_2) remember(composer, () -> {
            ArrayList words = AnswerText.tokenize(item.prompt);
            int letters = 0;
            for (Object word : words) {
                for (Object token : ((DictationWord) word).tokens) {
                    letters += token instanceof Letter ? 1 : 0;
                }
            }
            return new O.i0_2<Object>(new LetterSlots(words, new Character[letters], 0));
        });
        O.a0_2 result = state(composer, null);
        O.a0_2 speaking = state(composer, Boolean.FALSE);
        // Back goes through PolicyActionRef, which holds both leave and the stage holder.
        PolicyActionRef back = (PolicyActionRef) remember(composer, () -> new PolicyActionRef(leave, (androidx.compose.runtime.MutableState) stage));
        O0.s_2.a(true, back, composer, 0, 0);
        // At zero the board is submitted as it stands, with the true flag and the same stage,
        // slots and result holders the keyboard uses.
        secondsLeft(composer, item.questionId, () -> PuzzleScreens.submitAnswer(item, scope, stage, slots, result, true));
        // Handled keys return TRUE so they go no further; any other key returns FALSE.
        a0.p_2 keys = androidx.compose.ui.input.key.a_2.a(a0.m_2.a, (W3.c_2) wrapped -> {
            KeyEvent event = ((r0.b_2) wrapped).a;
            // Only key-down events count, otherwise each press would be seen once for each action.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return Boolean.FALSE;
            }
            // A key that typedLetter maps to a letter is taken as a letter before delete or space
            // are checked.
            Character letter = PuzzleScreens.typedLetter(event);
            if (letter != null) {
                PuzzleScreens.enterLetter(stage, slots, letter);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                PuzzleScreens.deleteLetter(stage, slots);
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_SPACE) {
                PuzzleScreens.insertSpace(stage, slots);
            } else {
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        });
        ComponentsKt.column(composer, keys, () -> {
            // Shows the word's meaning rather than the prompt, which is the answer; with no
            // dictation spec the title is null.
            text(item.dictation == null ? null : item.dictation.meaning, TextStyles.TITLE, composer);
            W3.a_2 listen = (W3.a_2) remember(composer, () -> new QuizPromptAudioToggle(speaking, cloud, context, item, speaking));
            // The label follows speaking, so the same button starts and stops the prompt's speech.
            ComponentsKt.LabelButton(PolicyHelpers.stringResource(Boolean.TRUE.equals(speaking.getValue()) ? R.string.quiz_listen_stop
                    : R.string.quiz_listen, composer), listen, false, true, focus(composer, item.questionId), null, 0.0F, null, composer, 0, 0);
            LetterSlots board = (LetterSlots) slots.getValue();
            // The board accepts taps and input only while the stage is ANSWERING.
            PuzzleScreens.drawAnswerBoard(board, 0, null, null, stage.getValue() == Stage.ANSWERING, false,
                    (kotlin.jvm.functions.Function1) index -> {
                        // A tap builds a new board with the same words and letters and the tapped
                        // index as its last value.
                        slots.setValue(new LetterSlots(board.items, board.letters, (Integer) index));
                        return kotlin.Unit.INSTANCE;
                    }, composer, 0);
            // A refused submit leaves its failure in result until a key of the keyboard is pressed
            // (the keyboard's last action, ActionCallback 29, writes FALSE over it).
            new PinDialogContent(stage, slots, result, null, null).invoke(a0.m_2.a, Boolean.TRUE, composer, 0);
            new FeedbackPageLambda(stage, slots, result, item, scope, null, null, 0.0F, null).f(composer, 0);
            // Only a ServerFailure outcome shows a message, with its code; any other outcome shows
            // none.
            Object outcome = result.getValue();
            message(outcome instanceof ServerFailure ? PolicyHelpers.stringResourceFormatted(R.string.quiz_answer_refused,
                    new Object[]{((ServerFailure) outcome).code}, composer) : null, composer);
        });
        composer.q(false);
    }

    public static void QuizReadAloudQuestionPage(QuizItem item, boolean cloud, Context context, h4.x_2 scope, W3.a_2 leave,
                                                 O.s_2 composer, int changed) {
        composer.c0(-1937306663);
        quiz.QuizReadAloudSpec spec = item.readAloud;
        // The recorder, player and evaluator are made once per page and shared by every action
        // below.
        ReadAloudRecorder recorder = (ReadAloudRecorder) remember(composer, () -> new ReadAloudRecorder(context));
        ClipPlayer player = (ClipPlayer) remember(composer, ClipPlayer::new);
        SoeEvaluator evaluator = (SoeEvaluator) remember(composer, SoeEvaluator::new);
        O.a0_2 micTouched = state(composer, Boolean.FALSE);
        O.a0_2 permissionRequested = state(composer, Boolean.FALSE);
        O.a0_2 recording = state(composer, RecordingState.READY);
        O.a0_2 retryFlag = state(composer, Boolean.FALSE);
        O.a0_2 audio = state(composer, null);
        O.a0_2 score = state(composer, null);
        O.a0_2 feedback = state(composer, null);
        O.a0_2 error = state(composer, null);
        O.a0_2 busy = state(composer, Boolean.FALSE);
        O.a0_2 attempt = state(composer, null);
        O.a0_2 result = state(composer, null);
        O.a0_2 speaking = state(composer, Boolean.FALSE);
        O.g0_2 startMillis = (O.g0_2) remember(composer, () -> new O.g0_2(0L));
        O.g0_2 elapsedMillis = (O.g0_2) remember(composer, () -> new O.g0_2(0L));
        // Starts from the controller's remaining seconds; TimerLoop is handed this holder for the
        // countdown.
        O.g0_2 remaining = (O.g0_2) remember(composer, () -> new O.g0_2(QuizRoundController.remainingSeconds()));
        O.a0_2 level = O.b_2.o(recorder.level, composer);
        // A granted permission returns the stage to READY; a refusal sets PERMISSION.
        androidx.activity.compose.ManagedActivityResultLauncher launcher = (androidx.activity.compose.ManagedActivityResultLauncher)
                remember(composer, () -> new androidx.activity.compose.ManagedActivityResultLauncher(activityOf(context),
                        (W3.c_2) granted -> {
                            recording.setValue(Boolean.TRUE.equals(granted) ? RecordingState.READY : RecordingState.PERMISSION);
                            return H3.n_2.a;
                        }));
        // Back goes through ReadAloudActions, which also gets the recorder, player and recording
        // stage.
        W3.a_2 back = (W3.a_2) remember(composer, () -> new ReadAloudActions(item, recorder, player, leave, recording));
        O0.s_2.a(true, back, composer, 0, 0);
        // The round's timer: its seconds, and at zero the take's timeout (TimerLoop).
        O.b_2.g(composer, (W3.e_2) (s, continuation) -> new TimerLoop(remaining, recording, item, false, recorder, player, scope, attempt,
                score, feedback, result, error, retryFlag, audio, elapsedMillis, evaluator, spec)
                .run((kotlinx.coroutines.CoroutineScope) s, (kotlin.coroutines.Continuation) continuation), item.questionId);
        // Reads remaining on every composition, so the caption shows whatever the loop last
        // stored.
        text(PolicyHelpers.stringResourceFormatted(R.string.quiz_seconds_left, new Object[]{remaining.h()}, composer), TextStyles.caption, composer);
        PromptTextKt.PromptPhonetics(item.prompt, spec == null ? null : spec.phonetic, spec == null ? null : spec.wordPhonetics, null, 0L,
                composer, 0, 0);
        // Unlike the dictation toggle, this one also gets the player.
        W3.a_2 listen = (W3.a_2) remember(composer, () -> new QuizReadAloudPage(speaking, player, cloud, context, item, speaking));
        ComponentsKt.LabelButton(PolicyHelpers.stringResource(Boolean.TRUE.equals(speaking.getValue()) ? R.string.quiz_listen_stop
                : R.string.quiz_listen, composer), listen, false, true, null, null, 0.0F, null, composer, 0, 0);
        // CaptureScreenContent hands its holders on by position: to onMicPress (QuizMicActions) and
        // onMicRelease (ReadAloudMicReleaseAction) as these roles.
        new CaptureScreenContent(true, micTouched, context, permissionRequested, launcher, recording, retryFlag, audio, player,
                startMillis, elapsedMillis, score, feedback, error, busy, attempt, item, false, recorder, scope, result, spec, level,
                evaluator).f(composer, 0);
        // The stage picks the extra button: REVIEW shows submit with focus, FAILED shows retry
        // only when canRetry allows it, and any other stage shows neither.
        RecordingState now = (RecordingState) recording.getValue();
        if (now == RecordingState.REVIEW) {
            W3.a_2 submit = (W3.a_2) remember(composer, () -> new QuizReadAloudSubmitAction(player, recording, attempt, audio, elapsedMillis,
                    item, false, scope, score, feedback, result, error, retryFlag, evaluator, spec));
            // The focus handle is keyed by the stage, so it belongs to the REVIEW button.
            ComponentsKt.LabelButton(PolicyHelpers.stringResource(R.string.quiz_take_submit, composer), submit, true, true,
                    focus(composer, now), null, 0.0F, null, composer, 0, 0);
        } else if (now == RecordingState.FAILED && ComponentsKt.canRetry(recording, retryFlag, audio)) {
            W3.a_2 retry = (W3.a_2) remember(composer, () -> new RetryScoreAction(item, audio, elapsedMillis, false, scope, recording,
                    score, feedback, result, error, retryFlag, evaluator, spec, attempt));
            ComponentsKt.LabelButton(PolicyHelpers.stringResource(R.string.record_failed, composer), retry, true, true, null, null, 0.0F,
                    null, composer, 0, 0);
        }
        // An Integer error is taken as a string resource id; any other non-null value is shown as
        // its text.
        Object failure = error.getValue();
        message(failure instanceof Integer ? PolicyHelpers.stringResource((Integer) failure, composer)
                : failure == null ? null : String.valueOf(failure), composer);
        composer.q(false);
    }

    /** The last answer's outcome while its feedback holds: right or wrong, the answer, the explanation, the time earned. */
    public static void QuizFeedbackPage(QuizSession session, W3.a_2 leave, O.s_2 composer, int changed) {
        QuizRun run = session.run;
        // Keyed by the submission count, so each new answer gets a fresh group.
        composer.c0(run.submissions.size());
        O0.s_2.a(true, leave, composer, 0, 0);
        // The page needs at least one submission; the last one in the list is the answer shown.
        QuizSubmission last = (QuizSubmission) run.submissions.get(run.submissions.size() - 1);
        // The item shown is the one before run.index, clamped to 0; with run.index 3 it is item 2,
        // and run.index 0 gives item 0.
        QuizItem item = (QuizItem) session.items.get(Math.max(0, run.index - 1));
        // goOn passes the current wall-clock time to the controller.
        W3.a_2 goOn = () -> QuizRoundController.closeFeedback(System.currentTimeMillis());
        // The hold runs out by itself; the last answer's (no hold) waits for the child.
        O.b_2.c(run.submissions.size(), (W3.c_2) scope -> {
            android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
            Runnable close = goOn::b;
            // Only a positive hold posts the close; at zero or below nothing is posted and the
            // page waits for Continue.
            if (run.feedbackRemainingMs > 0L) {
                handler.postDelayed(close, run.feedbackRemainingMs);
            }
            return (Runnable) () -> handler.removeCallbacks(close);
        }, composer);
        // Schema 6 or later counts whole seconds; older sessions count minutes, so 2 earned
        // minutes become 120 seconds.
        int earned = session.originSchemaVersion >= 6 ? run.earnedSeconds : run.earnedMinutes * 60;
        ComponentsKt.column(composer, androidx.compose.foundation.layout.a_2.g(a0.m_2.a, 48, 32), () -> {
            // timedOut is checked first, so a timed-out answer reads as time up whatever correct
            // holds; the colour depends on correct alone.
            text(PolicyHelpers.stringResource(last.timedOut ? R.string.quiz_feedback_time_up : last.correct ? R.string.quiz_feedback_right
                    : R.string.quiz_feedback_wrong, composer), K0.P_2.a(TextStyles.TITLE, last.correct ? AppColors.success : AppColors.danger,
                    0L, null, 0L, null, 0, 0L, 16777214), composer);
            // A dictation shows its meaning here because the answer line below already carries the
            // prompt.
            text(item.isDictation() && item.dictation != null ? item.dictation.meaning : item.prompt, TextStyles.body, composer);
            String answer = answerText(item, last);
            // With no answer text the answer line is left out.
            if (answer != null) {
                text(PolicyHelpers.stringResourceFormatted(item.isReadAloud() ? R.string.quiz_feedback_score : R.string.quiz_feedback_answer,
                        new Object[]{answer}, composer), TextStyles.body, composer);
            }
            // An explanation is shown only when it is present and not empty.
            if (item.explanation != null && !item.explanation.isEmpty()) {
                text(item.explanation, TextStyles.caption, composer);
            }
            // The earned seconds are split for display: 150 shows as 2 minutes and 30 seconds.
            text(PolicyHelpers.stringResourceFormatted(R.string.quiz_round_earned, new Object[]{run.correctCount, earned / 60, earned % 60},
                    composer), TextStyles.caption, composer);
            ComponentsKt.LabelButton(PolicyHelpers.stringResource(R.string.action_continue, composer), goOn, true, true,
                    focus(composer, run.submissions.size()), null, 0.0F, null, composer, 0, 0);
        });
        composer.q(false);
    }

    /** The right answer as the child reads it: a read-aloud take's score, a dictation's word, a choice's options. */
    static String answerText(QuizItem item, QuizSubmission last) {
        if (item.isReadAloud()) {
            // A take with no score gives null, so the feedback page prints no score line.
            return last.score == null ? null : String.valueOf(last.score);
        }
        if (item.isDictation()) {
            // The prompt is the word the child had to spell.
            return item.prompt;
        }
        List indices = item.resolveAnswerIndices();
        StringBuilder answer = new StringBuilder();
        for (Object index : indices) {
            int i = (Integer) index;
            // Indices outside the option list are skipped; indices 0 and 2 of options x, y, z give
            // "A. x, C. z".
            if (i >= 0 && i < item.options.size()) {
                answer.append(answer.length() > 0 ? ", " : "").append((char) ('A' + i)).append(". ").append(item.options.get(i));
            }
        }
        // Null when no index was in range.
        return answer.length() == 0 ? null : answer.toString();
    }

    /** The activity behind the context's wrappers, or null. */
    static android.app.Activity activityOf(Context context) {
        // Walks base contexts while each is a ContextWrapper; an Activity is itself a wrapper, so
        // it is tested before being unwrapped.
        for (Context c = context; c instanceof android.content.ContextWrapper; c = ((android.content.ContextWrapper) c).getBaseContext()) {
            if (c instanceof android.app.Activity) {
                return (android.app.Activity) c;
            }
        }
        // Reached when the chain ends without an Activity.
        return null;
    }
}
