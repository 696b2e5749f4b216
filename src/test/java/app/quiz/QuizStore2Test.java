/*
 * Covers QuizStore2's session persistence and its speech and source settings, and each test opens
 * its own KeyValueStore. sessionJson builds a minimal schema-7 session with one item parsed from
 * quiz text. The first test saves a READY session, loads it back and compares it with the
 * original. It then shows that the codec rejects a RUNNING session whose run counters disagree.
 * The second test toggles speech and saves a cloud source config, reading each back.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.policy.KeyValueStore;
import quiz.QuizConfig;
import quiz.QuizFailure;
import quiz.QuizItem;
import quiz.QuizSession;
import quiz.QuizSuccess;
import quiz.SessionJsonCodec;
import quiz.Success2;

@RunWith(RobolectricTestRunner.class)
public class QuizStore2Test {
    public static JSONObject sessionJson(String status) throws Exception {
        // The text gives one question with options A and B and answer B. The parse result is cast
        // to Success2, so a parse failure ends the test with a ClassCastException.
        QuizItem item = (QuizItem) ((Success2) quiz.QuizTextParser.parseQuizText("1. 1 + 1 = ?\nA. 1\nB. 2\n答案：B\n", "easy")).items.get(0);
        // Only the status varies between callers. A caller needing more, such as a run block, adds
        // it to the returned object.
        return new JSONObject().put("schemaVersion", 7).put("id", "sess_abcdefgh1234").put("source", "local")
                .put("createdAt", 1000L).put("updatedAt", 1000L).put("expiresAt", 4_000_000_000_000L).put("status", status)
                .put("language", "zh").put("config", SessionJsonCodec.configToJson(new QuizConfig(0)))
                .put("items", new JSONArray().put(SessionJsonCodec.itemToJson(item)));
    }

    @Test
    public void sessionIsValidatedSealedAndReadBack() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        KeyValueStore.instance.initialize(context);
        QuizSession session = ((QuizSuccess) SessionJsonCodec.parseSession(sessionJson("READY").toString())).session;

        assertTrue(QuizStore2.saveSession(session));
        assertTrue(QuizStore2.hasSession());
        assertEquals(session, QuizStore2.loadSession().session);

        // correctCount is 1 while submissions is empty, so the counters cannot agree. That is the
        // inconsistency the codec must report below.
        JSONObject run = new JSONObject().put("startedAt", 2000L).put("startedDate", "2026-01-01").put("index", 0)
                .put("correctCount", 1).put("earnedPoints", 0).put("earnedMinutes", 0).put("deadlineAt", 9000L)
                .put("feedbackOpen", false).put("submissions", new JSONArray());
        Object broken = SessionJsonCodec.parseSession(sessionJson("RUNNING").put("run", run).toString());
        assertTrue(broken instanceof QuizFailure);
        // The full error list is the assertion message, so a failure shows what the codec reported
        // instead.
        assertTrue(((QuizFailure) broken).errors.toString(), ((QuizFailure) broken).errors.contains("run.correctCount: inconsistent"));
    }

    @Test
    public void speechAndSourceSettingsPersist() {
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        KeyValueStore.instance.initialize(RuntimeEnvironment.getApplication());
        QuizStore2.setSpeechEnabled(false);
        assertFalse(QuizStore2.loadSpeechSettings().enabled);
        QuizStore2.setSpeechEnabled(true);
        assertTrue(QuizStore2.loadSpeechSettings().enabled);
        // The config arguments are positional, and only the CLOUD source is checked after the
        // reload.
        assertTrue(QuizStore2.saveSourceConfig(new quiz.QuizSourceConfig(false, quiz.SourceType.CLOUD, 3L, 2L, 5L)));
        assertEquals(quiz.SourceType.CLOUD, QuizStore2.loadSourceConfig().source);
    }
}
