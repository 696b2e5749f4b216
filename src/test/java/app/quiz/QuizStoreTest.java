package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.orchard.tv.MainActivity;
import app.policy.KeyValueStore;

/** After the start, the quiz screen state counts the local bank and resolves the levels. */
@RunWith(RobolectricTestRunner.class)
public class QuizStoreTest {
    @Test
    public void localStateCountsTheSeedBankAndResolvesLevels() {
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        KeyValueStore.instance.initialize(org.robolectric.RuntimeEnvironment.getApplication());
        // The question cache's database outlives a test too: an earlier test's questions go first.
        android.database.sqlite.SQLiteDatabase cache = QuizQuestionCache.getDatabase();
        if (cache != null) {
            cache.delete("quiz_question_cache", null, null);
        }
        // The parent's chosen scope, saved before the start (whose screens may read the quiz state
        // first): the first local document gets one level, and the level a package.
        KeyValueStore.putString("quiz.answerScope", "{\"grade\":4,\"semester\":1,\"subject\":\"math\","
                + "\"textbook\":\"renjiao\",\"scopeType\":\"unit\",\"unitNo\":3,\"difficulty\":\"easy\"}");
        Robolectric.buildActivity(MainActivity.class).setup();

        QuizUiState state = QuizStore.INSTANCE.buildState();
        assertSame(state, QuizStore.uiState.getValue());
        assertTrue(state.loaded);
        assertTrue(state.enabled);
        assertTrue(state.localBankActive);
        assertNull(state.session);
        assertFalse(state.documentUnreadable);
        assertFalse(state.toString(), state.levelPackagesUnreadable);
        assertEquals(1, state.levelPackages.size());
        // The round's config from the document: the answer shows for its reveal time (at least 5 s
        // in a first document), not for the 10 s extra hold after a wrong answer.
        assertEquals(5, state.defaultChallengeConfig.answerDisplaySec);
        assertEquals(18, state.bankCounts.total);
        // None of the bundled questions is of the chosen unit: the level has nothing to ask.
        assertEquals("empty", state.bankState);
    }
}
