package app.quiz3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import app.orchard.tv.MainActivity;
import app.orchard.tv.R;
import app.policy.KeyValueStore;
import app.policy2.LocalPolicy;
import app.quiz.QuizStore2;
import quiz.QuizConfig;
import quiz.QuizItem;
import quiz.QuizSession;
import quiz.QuizSuccess;
import quiz.QuizTextParser;
import quiz.SessionJsonCodec;
import quiz.SessionStatus;
import quiz.Success2;

/** A round begins from the start, is answered, runs on as extra practice, is left, and earns a session. */
@RunWith(RobolectricTestRunner.class)
public class QuizRoundTest {
    /** The sessions started here run in the all-day window, which ends at midnight (see LocalPolicyTest.atNoon). */
    @Rule
    public final TestRule noon = app.policy2.LocalPolicyTest.atNoon();

    /** The lock screen's rules and PIN go again, as ParentCentreTest leaves them. */
    @After
    public void restoreRules() {
        new ParentCentreTest().restoreRules();
    }

    /** What the parent or the round's preparation left for the child before the quiz opens. */
    private interface Setup {
        void run() throws Exception;
    }

    /** From the start, the limited app's lock screen (ParentCentreTest.openLockScreen) and its quiz route, after the setup. */
    private static MainActivity openQuiz(Setup setup) throws Exception {
        MainActivity activity = ParentCentreTest.openLockScreen();
        // The store outlives a test (ParentCentreTest's start keeps it): an earlier test's round goes.
        QuizStore2.clearSession();
        activity.getWindow().getDecorView().getViewRootImpl().windowFocusChanged(true);
        setup.run();
        ParentCentreTest.click(activity, "com.example.cartoons");
        ParentCentreTest.click(activity, activity.getString(R.string.route_quiz_suffix));
        return activity;
    }

    /**
     * The parent's quiz document gives the child one level, the bundled seed bank (a preset level
     * package; no screen of the program edits the local levels).
     */
    private static void seedBankLevel() {
        long now = System.currentTimeMillis();
        app.quiz.QuizDocStore store = app.quiz.QuizDocRepository.store;
        quiz.QuizConfigDocument doc = ((app.quiz.DocumentOk) store.loadDocument(now)).document;
        quiz.QuizLevelPackage seed = new quiz.QuizLevelPackage("seed", "Seed bank",
                new ArrayList<>(Collections.singletonList(new quiz.PresetScope(quiz.PresetBank.SEED))), true);
        assertTrue(store.saveLocalDocument(app.quiz.QuizStore4.withLevelPackages(doc, Collections.singletonList(seed)), doc.revision,
                quiz.HandoffMode.TV_LOCAL_EDIT, now) instanceof app.quiz.ValidDocument);
    }

    /** The texts of the View that has the focus (a button's label, a card's lines), or none. */
    private static String focusedText(MainActivity activity) {
        View focused = activity.getWindow().getDecorView().findFocus();
        StringBuilder texts = new StringBuilder();
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>();
        if (focused != null) {
            views.add(focused);
        }
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof android.widget.TextView) {
                texts.append(texts.length() > 0 ? "\n" : "").append(((android.widget.TextView) view).getText());
            } else if (view instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                    views.add(((android.view.ViewGroup) view).getChildAt(i));
                }
            }
        }
        return texts.toString();
    }

    /** Once the remote's focus is on the control that shows the label, OK by remote. */
    private static void ok(MainActivity activity, String label) throws Exception {
        assertTrue(label, ParentCentreTest.until(() -> focusedText(activity).contains(label)));
        ParentCentreTest.remote(activity, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** Answers the shown choice question by remote: down to the option from the first, which has the focus, then OK. */
    private static void choose(MainActivity activity, int option) throws Exception {
        assertTrue(ParentCentreTest.until(() -> focusedText(activity).startsWith("A. ")));
        for (int i = 0; i < option; i++) {
            ParentCentreTest.remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        }
        ok(activity, (char) ('A' + option) + ". ");
    }

    private static QuizItem currentItem() {
        QuizSession session = ((app.quiz.QuizUiState) app.quiz.QuizStore.uiState.getValue()).session;
        return (QuizItem) session.items.get(session.run.index);
    }

    /**
     * From the child's side: the limited app's quiz route shows the seed bank's level; begun by
     * remote, one question answered wrong and one right, each with its feedback, the round has
     * reached its goal (one right answer): finished, it settles, and its start turns the earned
     * minute into the app's session (TaskContinuation id 6 -> PolicyManager.startFor), after which
     * the quiz closes and the app opens.
     */
    @Test
    public void aSeedBankRoundFromTheLockScreenStartsTheAppsSession() throws Exception {
        MainActivity activity = openQuiz(QuizRoundTest::seedBankLevel);
        org.robolectric.shadows.ShadowActivity shadow = Shadows.shadowOf(activity);
        while (shadow.getNextStartedActivity() != null) {
            // launches of earlier tests
        }
        assertTrue(ParentCentreTest.showsSoon(activity, "Seed bank (5)"));
        ok(activity, activity.getString(R.string.start_button));
        assertTrue(ParentCentreTest.showsSoon(activity, activity.getString(R.string.quiz_question_of, 1, 5)));
        QuizItem first = currentItem();
        assertTrue(first.questionId, first.questionId.startsWith("seed"));
        choose(activity, first.answerIndex == 0 ? 1 : 0);
        assertTrue(ParentCentreTest.showsSoon(activity, R.string.quiz_feedback_wrong));
        ok(activity, activity.getString(R.string.action_continue));
        QuizItem second = currentItem();
        choose(activity, second.answerIndex);
        assertTrue(ParentCentreTest.showsSoon(activity, R.string.quiz_feedback_right));
        ok(activity, activity.getString(R.string.action_continue));
        ok(activity, activity.getString(R.string.quiz_round_finish));
        assertTrue(ParentCentreTest.until(() -> QuizStore2.loadSession().session.status == SessionStatus.SETTLING));
        assertNull(LocalPolicy.session);
        ok(activity, activity.getString(R.string.quiz_start_app, "com.example.cartoons"));
        // One right easy answer earned the profile's minute: the quiz route's session of 60 s.
        assertTrue(ParentCentreTest.until(() -> LocalPolicy.session != null));
        assertEquals(60L, LocalPolicy.session.plan.budgetSeconds);
        assertNull(QuizStore2.loadSession().session);
        Intent[] started = new Intent[1];
        assertTrue(ParentCentreTest.until(() -> started[0] != null || (started[0] = shadow.getNextStartedActivity()) != null));
        assertEquals("com.example.cartoons", started[0].getComponent().getPackageName());
    }
    /** Two choice questions (1 + 1, 2 + 2) of one difficulty, as the text import makes them. */
    private static JSONArray twoChoiceItems(String difficulty) throws Exception {
        JSONArray items = new JSONArray();
        for (Object item : ((Success2) QuizTextParser.parseQuizText("1. 1 + 1 = ?\nA. 1\nB. 2\n答案：B\n\n2. 2 + 2 = ?\nA. 4\nB. 5\n答案：A\n", difficulty)).items) {
            items.put(SessionJsonCodec.itemToJson((QuizItem) item));
        }
        return items;
    }

    /** A round of one read-aloud item: the English word apple, pass score 80. */
    private static JSONArray readAloudApple(String questionId) throws Exception {
        return new JSONArray().put(new JSONObject().put("questionId", questionId).put("prompt", "apple")
                .put("options", new JSONArray()).put("type", "read_aloud").put("presentation", "read_aloud")
                .put("difficulty", "easy").put("points", 1).put("timeLimitSec", 30).put("readAloud", new JSONObject()
                        .put("language", "en").put("phonetic", "/ˈæpəl/").put("meaning", "苹果").put("passScore", 80).put("maxRecordSec", 8)));
    }

    /** Picks one option of the round's first question, as the choice card does. */
    private static void chooseOnFirstItem(QuizSession running, int option) throws Exception {
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
            QuizComposables.submitQuizChoice((QuizItem) running.items.get(0), scope, new O.i0_2<>(false), new O.i0_2<>(null),
                    new O.i0_2<>(false), new O.g0_2(0L), Collections.singletonList(option), false);
            return kotlin.Unit.INSTANCE;
        });
    }

    /** From the start, a READY local round of these items is saved and begun as the ready screen begins it. */
    private static QuizSession begin(JSONArray items) throws Exception {
        return begin(items, null);
    }

    private static QuizSession begin(JSONArray items, JSONObject rewardProfile) throws Exception {
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        Robolectric.buildActivity(MainActivity.class).setup();
        saveReadyRound(items, rewardProfile, new QuizConfig(0));
        assertNull(QuizComposables.startReadyRun(System.currentTimeMillis()));
        QuizSession running = QuizStore2.loadSession().session;
        assertEquals(SessionStatus.RUNNING, running.status);
        return running;
    }

    /** A READY round of these items saved for the child, as a round is prepared (CloudQuizPreparer saves its rounds so). */
    private static void saveReadyRound(JSONArray items, JSONObject rewardProfile, QuizConfig config) throws Exception {
        long now = System.currentTimeMillis();
        Object parsed = SessionJsonCodec.parseSession(new JSONObject().put("schemaVersion", 7)
                .put("id", "sess_round000001").put("source", "local").put("createdAt", now).put("updatedAt", now)
                .put("expiresAt", now + 3_600_000L).put("status", "READY").put("language", "zh").put("rewardProfile", rewardProfile)
                .put("config", SessionJsonCodec.configToJson(config)).put("items", items).toString());
        assertTrue(parsed.toString(), parsed instanceof QuizSuccess);
        assertTrue(QuizStore2.saveSession(((QuizSuccess) parsed).session));
    }

    /** The round begins, a choice is scored, a second press during feedback and a second begin are refused, extra practice runs on. */
    @Test
    public void readyRoundBeginsAndAChoiceIsScored() throws Exception {
        QuizSession running = begin(twoChoiceItems("easy"));
        O.i0_2<Boolean> submitting = new O.i0_2<>(false);
        O.i0_2<String> error = new O.i0_2<>(null);
        QuizItem first = (QuizItem) running.items.get(0);
        for (int press = 0; press < 2; press++) {
            submitting.setValue(false);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                QuizComposables.submitQuizChoice(first, scope, submitting, error, new O.i0_2<>(false), new O.g0_2(0L),
                        Collections.singletonList(1), false);
                return kotlin.Unit.INSTANCE;
            });
        }
        QuizSession answered = QuizStore2.loadSession().session;
        assertEquals(1, answered.run.correctCount);
        assertEquals(1, answered.run.index);
        assertTrue(answered.run.feedbackOpen);
        assertEquals(3000L, answered.run.feedbackRemainingMs); // the config's answerDisplaySec, 3 s
        assertEquals(1, answered.run.submissions.size());
        assertEquals(Integer.valueOf(1), ((quiz.QuizSubmission) answered.run.submissions.get(0)).selectedIndex);
        assertEquals("FEEDBACK_OPEN", error.getValue());
        // The ready screen's begin (QuizReadyScreen$begin, variant 6) pressed again is refused and leaves the run.
        O.i0_2<Object> again = new O.i0_2<>(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new RetryOrAppendAction(
                new m4.c_2(scope.getCoroutineContext()), new O.i0_2<>(false), new O.i0_2<>(null), again, 6).b());
        for (int i = 0; i < 800 && again.getValue() == null; i++) {
            Thread.sleep(5);
        }
        assertEquals("STATE", again.getValue());
        assertEquals(1, QuizStore2.loadSession().session.run.submissions.size());

        // The extra-practice dialog's finish settles the round (pressed again, the settled round
        // refuses it: its FailedCode is the message, the code cleared), its append runs it on; the
        // append pressed again finds the round running and is refused.
        O.i0_2<Boolean> busy = new O.i0_2<>(false);
        O.i0_2<String> message = new O.i0_2<>(null);
        int[] variants = {4, 4, 3, 3};
        for (int press = 0; press < variants.length; press++) {
            int variant = variants[press];
            busy.setValue(false);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new RetryOrAppendAction(
                    new m4.c_2(scope.getCoroutineContext()), busy, message, error, variant).b());
            assertEquals(variant == 4 ? SessionStatus.SETTLING : SessionStatus.RUNNING, QuizStore2.loadSession().session.status);
            if (press == 1) {
                assertEquals("STATE", message.getValue());
                assertNull(error.getValue());
            }
        }
        assertEquals("STATE", error.getValue());
        assertEquals(1, QuizStore2.loadSession().session.run.index);
        // The appended round runs on the next question's own time limit (seconds), counted from now.
        long left = app.quiz2.QuizRoundController.remainingSeconds();
        assertTrue(String.valueOf(left), left > 0L && left <= ((QuizItem) running.items.get(1)).timeLimitSec);
    }

    /** A round with a reward profile earns the profile's seconds for the item's difficulty, not the config's minutes. */
    @Test
    public void aCorrectAnswerEarnsTheRewardProfileSeconds() throws Exception {
        JSONObject none = new JSONObject().put("easy", 0).put("medium", 0).put("hard", 0);
        QuizSession running = begin(twoChoiceItems("medium"), new JSONObject().put("correctSeconds", new JSONObject().put("easy", 60).put("medium", 90).put("hard", 120))
                .put("penaltySeconds", none).put("maxEarnedSeconds", 1800).put("minUnlockSeconds", 60));
        assertEquals(90, running.rewardProfile.correctSeconds.medium);
        chooseOnFirstItem(running, 1);
        QuizSession answered = QuizStore2.loadSession().session;
        assertEquals(90, ((quiz.QuizSubmission) answered.run.submissions.get(0)).rewardSeconds);
        assertEquals(90, answered.run.earnedSeconds);
    }

    /** Letters typed into the dictation board are submitted and checked against the word. */
    @Test
    public void dictationLettersAreSubmittedAndChecked() throws Exception {
        QuizSession running = begin(new JSONArray().put(new JSONObject().put("questionId", "rd-read0001").put("prompt", "apple")
                .put("options", new JSONArray()).put("type", "dictation").put("presentation", "dictation")
                .put("dictation", new JSONObject().put("language", "en").put("meaning", "苹果")).put("difficulty", "easy").put("points", 1)
                .put("timeLimitSec", 30)));
        QuizItem item = (QuizItem) running.items.get(0);
        O.i0_2<Object> stage = new O.i0_2<>(Stage.ANSWERING);
        O.i0_2<Object> slots = new O.i0_2<>(new app.quiz2.LetterSlots(quiz.AnswerText.tokenize(item.prompt), new Character[5], 0));
        O.i0_2<Object> result = new O.i0_2<>(null);
        // An empty board is refused and stays open for letters.
        PuzzleScreens.submitAnswer(item, null, stage, slots, result, false);
        assertEquals(new app.quiz2.ServerFailure("INVALID_ANSWER"), result.getValue());
        assertEquals(Stage.ANSWERING, stage.getValue());
        for (char letter : "APPLE".toCharArray()) {
            PuzzleScreens.enterLetter(stage, slots, letter);
        }
        PuzzleScreens.submitAnswer(item, null, stage, slots, result, false);
        assertTrue(String.valueOf(result.getValue()), ((app.quiz2.AnswerResult) result.getValue()).correct);
        assertEquals(Stage.DONE, stage.getValue());
        assertEquals("apple", ((quiz.QuizSubmission) QuizStore2.loadSession().session.run.submissions.get(0)).textAnswer);
    }

    /** A wrong answer holds its feedback for the config's extra hold (10 s), not its 3 s answer display. */
    @Test
    public void aWrongAnswerHoldsForTheExtraHoldSeconds() throws Exception {
        QuizSession running = begin(twoChoiceItems("easy"));
        assertEquals(10, running.config.feedbackExtraHoldSec);
        chooseOnFirstItem(running, 0);
        assertEquals(Long.valueOf(10_000L), ((quiz.QuizSubmission) QuizStore2.loadSession().session.run.submissions.get(0)).feedbackHoldMs);

        QuizSession dictation = begin(new JSONArray().put(new JSONObject().put("questionId", "rd-read0002").put("prompt", "apple")
                .put("options", new JSONArray()).put("type", "dictation").put("presentation", "dictation")
                .put("dictation", new JSONObject().put("language", "en").put("meaning", "苹果")).put("difficulty", "easy").put("points", 1)
                .put("timeLimitSec", 30)));
        QuizItem item = (QuizItem) dictation.items.get(0);
        O.i0_2<Object> slots = new O.i0_2<>(new app.quiz2.LetterSlots(quiz.AnswerText.tokenize(item.prompt), new Character[5], 0));
        for (char letter : "APPLY".toCharArray()) {
            PuzzleScreens.enterLetter(new O.i0_2<>(Stage.ANSWERING), slots, letter);
        }
        PuzzleScreens.submitAnswer(item, null, new O.i0_2<>(Stage.ANSWERING), slots, new O.i0_2<>(null), false);
        assertEquals(Long.valueOf(10_000L), ((quiz.QuizSubmission) QuizStore2.loadSession().session.run.submissions.get(0)).feedbackHoldMs);
    }

    /** Back during a question leaves the round (abandonAndClose): it is cleared and the lock screen is back. */
    @Test
    public void backDuringAQuestionLeavesTheRoundForTheLockScreen() throws Exception {
        MainActivity activity = openQuiz(QuizRoundTest::seedBankLevel);
        ok(activity, activity.getString(R.string.start_button));
        assertTrue(ParentCentreTest.showsSoon(activity, activity.getString(R.string.quiz_question_of, 1, 5)));
        String prompt = currentItem().prompt;
        ParentCentreTest.remote(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(ParentCentreTest.showsSoon(activity, R.string.kids_lock_unlock_button));
        assertTrue(ParentCentreTest.goneSoon(activity, prompt));
        assertTrue(ParentCentreTest.until(() -> QuizStore2.loadSession().session == null));
        assertNull(((app.quiz.QuizUiState) app.quiz.QuizStore.uiState.getValue()).session);
    }

    /** Back on the dictation page leaves the round (its leave) as on any other question. */
    @Test
    public void backOnTheDictationPageLeavesTheRound() throws Exception {
        MainActivity activity = openQuiz(() -> saveReadyRound(new JSONArray().put(new JSONObject().put("questionId", "rd-read0005")
                .put("prompt", "apple").put("options", new JSONArray()).put("type", "dictation").put("presentation", "dictation")
                .put("dictation", new JSONObject().put("language", "en").put("meaning", "苹果")).put("difficulty", "easy")
                .put("points", 1).put("timeLimitSec", 30)), null, new QuizConfig(0)));
        ok(activity, activity.getString(R.string.start_button));
        assertTrue(ParentCentreTest.showsSoon(activity, "苹果"));
        ParentCentreTest.remote(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(ParentCentreTest.showsSoon(activity, R.string.kids_lock_unlock_button));
        assertTrue(ParentCentreTest.until(() -> QuizStore2.loadSession().session == null));
    }

    /**
     * The read-aloud and dictation pages: a READY round of a read-aloud and a dictation question,
     * begun from the lock screen's quiz route. The read-aloud page's mic held with OK records a
     * take (the recorder reads the tone below), Send scores it at the speech-evaluation service
     * (the stand-in scores the tone 100) and its feedback shows; the dictation page takes the word
     * from the remote's letter keys and its submit checks it.
     */
    @Test
    public void readAloudAndDictationPagesTakeTheirAnswers() throws Exception {
        quizserver.SoeServer server = new quizserver.SoeServer();
        System.setProperty("orchard.soe", server.address());
        org.robolectric.shadows.ShadowAudioRecord.setSourceProvider(record -> new org.robolectric.shadows.ShadowAudioRecord.AudioRecordSource() {
            int sample;

            @Override
            public int readInByteArray(byte[] audio, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 32); // 16 kHz mono 16-bit: as long as the bytes last
                } catch (InterruptedException e) {
                    return 0;
                }
                for (int i = 0; i + 1 < size; i += 2, sample++) {
                    audio[offset + i] = 0;
                    audio[offset + i + 1] = (byte) (sample % 20 < 10 ? 0x20 : 0xE0);
                }
                return size;
            }
        });
        try {
            JSONArray items = readAloudApple("ra-read0004").put(new JSONObject().put("questionId", "rd-read0004").put("prompt", "apple")
                    .put("options", new JSONArray()).put("type", "dictation").put("presentation", "dictation")
                    .put("dictation", new JSONObject().put("language", "en").put("meaning", "苹果")).put("difficulty", "easy")
                    .put("points", 1).put("timeLimitSec", 30));
            // Two right answers make the round's goal, so the second question follows the first.
            QuizConfig twoRight = new QuizConfig(60, 5, 2, 60, true, 3, 10, 5, 5, 1, 1, 2, 5, 0, 0, 0, 0, true, false);
            MainActivity activity = openQuiz(() -> {
                KeyValueStore.putString("quiz.soe.appId", "1250000000");
                KeyValueStore.putString("quiz.soe.secretId", "AKIDstandin");
                KeyValueStore.putString("quiz.soe.secretKey", app.quiz.QuizCipher.encrypt("secret-key"));
                saveReadyRound(items, null, twoRight);
            });
            Shadows.shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
            ok(activity, activity.getString(R.string.start_button));
            // The mic, held with OK for about a second.
            String hold = activity.getString(R.string.quiz_mic_hold);
            assertTrue(ParentCentreTest.until(() -> focusedText(activity).equals(hold)));
            android.view.ViewRootImpl root = activity.getWindow().getDecorView().getViewRootImpl();
            for (int action : new int[] {KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                long now = android.os.SystemClock.uptimeMillis();
                root.dispatchInputEvent(new KeyEvent(now, now, action, KeyEvent.KEYCODE_DPAD_CENTER, 0));
                for (int i = 0; i < 12; i++) {
                    ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
                    Thread.sleep(100);
                }
            }
            ok(activity, activity.getString(R.string.quiz_take_submit));
            assertTrue(ParentCentreTest.showsSoon(activity, R.string.quiz_feedback_right));
            assertTrue(ParentCentreTest.shows(activity, activity.getString(R.string.quiz_feedback_score, "100")));
            assertEquals(Integer.valueOf(100), ((quiz.QuizSubmission) QuizStore2.loadSession().session.run.submissions.get(0)).score);
            ok(activity, activity.getString(R.string.action_continue));
            // The dictation page: the word typed with the remote's letter keys, then its submit.
            assertTrue(ParentCentreTest.showsSoon(activity, "苹果"));
            for (int key : new int[] {KeyEvent.KEYCODE_A, KeyEvent.KEYCODE_P, KeyEvent.KEYCODE_P, KeyEvent.KEYCODE_L, KeyEvent.KEYCODE_E}) {
                ParentCentreTest.remote(activity, key);
            }
            String submit = activity.getString(R.string.action_continue);
            for (int i = 0; i < 12 && !submit.equals(focusedText(activity)); i++) {
                ParentCentreTest.remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
            }
            ok(activity, submit);
            assertTrue(ParentCentreTest.showsSoon(activity, activity.getString(R.string.quiz_feedback_answer, "apple")));
            assertTrue(ParentCentreTest.shows(activity, R.string.quiz_feedback_right));
            assertEquals("apple", ((quiz.QuizSubmission) QuizStore2.loadSession().session.run.submissions.get(1)).textAnswer);
        } finally {
            server.stop();
            System.clearProperty("orchard.soe");
        }
    }

    /** A read-aloud take is scored by the speech-evaluation service and recorded on the round. */
    @Test
    public void readAloudTakeIsScoredAndRecorded() throws Exception {
        quizserver.SoeServer server = new quizserver.SoeServer();
        System.setProperty("orchard.soe", server.address());
        try {
            // A take at exactly the pass score passes (at least passScore): the stand-in scores this tone 100.
            JSONArray items = readAloudApple("ra-read0001");
            items.getJSONObject(0).getJSONObject("readAloud").put("passScore", 100);
            QuizSession running = begin(items);
            KeyValueStore.putString("quiz.soe.appId", "1250000000");
            KeyValueStore.putString("quiz.soe.secretId", "AKIDstandin");
            KeyValueStore.putString("quiz.soe.secretKey", app.quiz.QuizCipher.encrypt("secret-key"));
            QuizItem item = (QuizItem) running.items.get(0);
            byte[] tone = new byte[32000];
            for (int i = 0; i < tone.length; i += 2) {
                tone[i + 1] = (byte) ((i / 2) % 20 < 10 ? 0x20 : 0xE0);
            }
            O.i0_2<Object> recording = new O.i0_2<>(RecordingState.REVIEW);
            O.i0_2<Object> error = new O.i0_2<>(null);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                QuizReadAloudQuestionPageKt.scoreReadAloud(item, false, scope, recording, new O.i0_2<>(null), new O.i0_2<>(null),
                        new O.i0_2<>(null), error, new O.i0_2<>(false), new app.quiz2.SoeEvaluator(), item.readAloud,
                        new O.i0_2<>(null), tone, 1000L);
                return kotlin.Unit.INSTANCE;
            });
            assertNull(error.getValue());
            quiz.QuizSubmission take = (quiz.QuizSubmission) QuizStore2.loadSession().session.run.submissions.get(0);
            assertEquals(Integer.valueOf(100), take.score);
            assertTrue(take.correct);
        } finally {
            server.stop();
            System.clearProperty("orchard.soe");
        }
    }

    /** A read-aloud take cut off by the round's time is recorded timed out, without its score, and the round still loads. */
    @Test
    public void aTimedOutReadAloudTakeKeepsTheRoundReadable() throws Exception {
        begin(readAloudApple("ra-read0002"));
        // Half a second before the deadline the round still has a second left (TimerLoop and the mic read 0 as time up).
        long left = -1;
        for (int i = 0; i < 50; i++) {
            long saved = System.currentTimeMillis();
            JSONObject json = new JSONObject(SessionJsonCodec.serializeSession(QuizStore2.loadSession().session));
            json.getJSONObject("run").put("deadlineAt", saved + 500);
            json.getJSONObject("config").put("feedbackExtraHoldSec", 0);
            assertTrue(QuizStore2.saveSession(((QuizSuccess) SessionJsonCodec.parseSession(json.toString())).session));
            left = app.quiz2.QuizRoundController.remainingSeconds();
            if (System.currentTimeMillis() - saved < 500) {
                break; // measured inside the half second
            }
        }
        assertEquals(1L, left);
        assertTrue(app.quiz2.QuizRoundController.submitScoredAnswer(0, true, System.currentTimeMillis()) instanceof app.quiz2.AnswerResult);
        QuizSession answered = QuizStore2.loadSession().session;
        quiz.QuizSubmission take = (quiz.QuizSubmission) answered.run.submissions.get(0);
        assertTrue(take.timedOut);
        assertNull(take.score);
        // With no extra hold set, a timed-out take holds its feedback for the timed-out floor, 3421 ms.
        assertEquals(Long.valueOf(3421L), take.feedbackHoldMs);
    }

    /** A take scored below the item's pass score (80) is recorded wrong; another take during its feedback is refused. */
    @Test
    public void aReadAloudTakeBelowThePassScoreIsWrong() throws Exception {
        begin(readAloudApple("ra-read0003"));
        assertFalse(((app.quiz2.AnswerResult) app.quiz2.QuizRoundController.submitScoredAnswer(79, false, System.currentTimeMillis())).correct);
        assertEquals(Integer.valueOf(79), ((quiz.QuizSubmission) QuizStore2.loadSession().session.run.submissions.get(0)).score);
        // A wrong take holds its feedback for the config's extra hold (10 s), as a wrong choice or dictation does.
        assertEquals(Long.valueOf(10_000L), ((quiz.QuizSubmission) QuizStore2.loadSession().session.run.submissions.get(0)).feedbackHoldMs);
        // A second take while the feedback shows is refused as such.
        assertEquals(new app.quiz2.ServerFailure("FEEDBACK_OPEN"), app.quiz2.QuizRoundController.submitScoredAnswer(90, false, System.currentTimeMillis()));
    }

    /**
     * Picking a cloud level begins CloudQuizPreparer, which refuses while the TV is not bound to a
     * family, as a freshly started TV is not.
     */
    @Test
    public void cloudLevelBeginIsRefusedOnAnUnboundTv() throws Exception {
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        KeyValueStore.instance.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        // A stored PIN, so the cloud policy seeds none (its PBKDF2 name is blank) and publishes the
        // TV's device number: the refusal then comes from the unbound state, not a blank number.
        KeyValueStore.putString("pin_salt", "00112233445566778899aabbccddeeff");
        KeyValueStore.putString("pin_hash", "legacy");
        Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(app.policy.TvPolicy.INSTANCE.getStateFlow().getValue().deviceNo.isEmpty());
        O.i0_2<Object> busy = new O.i0_2<>(false);
        O.i0_2<Object> message = new O.i0_2<>(null);
        app.quiz.LevelState level = new app.quiz.LevelState("cloud:1", "Level 1", null, null, null, 5, 0, 1L, 5, false, null, null, 0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new BeginQuizAction(level, scope, busy,
                new O.i0_2<>(null), message, new O.i0_2<>(null), 0).invoke());
        assertEquals("这台电视还没有绑定到家庭，请先在 App 里绑定", message.getValue());
        assertEquals(Boolean.FALSE, busy.getValue());
        assertNull(QuizStore2.loadSession().session);
    }
}
