package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.policy.KeyValueStore;

@RunWith(RobolectricTestRunner.class)
public class QuizStoreTest {
    @Test
    public void localStateCountsTheSeedBankAndResolvesLevels() {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        KeyValueStore.instance.initialize(context);
        QuizStore4.host = context;
        QuizQuestionCache.init(context);
        QuizSeedBank.INSTANCE.importSeedBanks(context);
        // The parent's chosen scope: the first local document gets one level, and the level a package.
        KeyValueStore.putString("quiz.answerScope", "{\"grade\":4,\"semester\":1,\"subject\":\"math\","
                + "\"textbook\":\"renjiao\",\"scopeType\":\"unit\",\"unitNo\":3,\"difficulty\":\"easy\"}");

        QuizUiState state = QuizStore.INSTANCE.buildState();
        assertSame(state, QuizStore.uiState.getValue());
        assertTrue(state.loaded);
        assertTrue(state.enabled);
        assertTrue(state.localBankActive);
        assertNull(state.session);
        assertFalse(state.documentUnreadable);
        assertFalse(state.toString(), state.levelPackagesUnreadable);
        assertEquals(1, state.levelPackages.size());
        assertEquals(14, state.bankCounts.total);
    }
}
