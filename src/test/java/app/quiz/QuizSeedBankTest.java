package app.quiz;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.orchard.tv.MainActivity;
import app.policy.KeyValueStore;
import policy.IndexedLambda;

/** The start loads the bundled banks once; a bank entry without id or options is skipped. */
@RunWith(RobolectricTestRunner.class)
public class QuizSeedBankTest {
    @Test
    public void startLoadsTheBundledBanksOnceAndABadEntryIsSkipped() {
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        Robolectric.buildActivity(MainActivity.class).setup();
        Context context = RuntimeEnvironment.getApplication();

        // seed_bank 8, seed_bank_multi 3, parent_fun_bank 3 and the 4 read-aloud items.
        assertEquals(18, QuizQuestionCache.countBankStates(0L, null, null).total);
        assertEquals(0, QuizSeedBank.INSTANCE.importSeedBanks(context));

        String bank = "{\"version\":1,\"items\":[{\"questionId\":\"extra0001\",\"prompt\":\"1 + 1 = ?\","
                + "\"options\":[\"1\",\"2\"],\"answerIndex\":1,\"points\":1,\"timeLimitSec\":60},"
                + "{\"prompt\":\"no id, no options\"}]}";
        assertEquals(1, QuizSeedBank.importBank(new BufferedReader(new StringReader(bank)), 1,
                System.currentTimeMillis(), "extra-v", "quiz.extraBankVersion", new IndexedLambda(28)));
        // A newer version of a bank takes the place of the older one's questions.
        assertEquals(1, QuizSeedBank.importBank(new BufferedReader(new StringReader(bank.replace("extra0001", "extra0002")
                .replace("1 + 1", "2 + 2"))), 2, System.currentTimeMillis(), "extra-v", "quiz.extraBankVersion", new IndexedLambda(28)));
        assertEquals(19, QuizQuestionCache.countBankStates(0L, null, null).total);
    }
}
