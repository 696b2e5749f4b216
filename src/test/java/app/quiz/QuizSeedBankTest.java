package app.quiz;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.io.BufferedReader;
import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.policy.KeyValueStore;
import policy.IndexedLambda;

@RunWith(RobolectricTestRunner.class)
public class QuizSeedBankTest {
    @Test
    public void bundledBanksLoadOnceAndABadEntryIsSkipped() {
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStore.ready = false; // static state outlives a test: open this test's own store
        KeyValueStore.instance.initialize(context);
        QuizQuestionCache.init(context);

        assertEquals(14, QuizSeedBank.INSTANCE.importSeedBanks(context));
        assertEquals(0, QuizSeedBank.INSTANCE.importSeedBanks(context));
        assertEquals(14, QuizQuestionCache.countBankStates(0L, null, null).total);

        String bank = "{\"version\":1,\"items\":[{\"questionId\":\"extra0001\",\"prompt\":\"1 + 1 = ?\","
                + "\"options\":[\"1\",\"2\"],\"answerIndex\":1,\"points\":1,\"timeLimitSec\":60},"
                + "{\"prompt\":\"no id, no options\"}]}";
        assertEquals(1, QuizSeedBank.importBank(new BufferedReader(new StringReader(bank)), 1,
                System.currentTimeMillis(), "extra-v", "quiz.extraBankVersion", new IndexedLambda(28)));
    }
}
