package r6fscratch;

import android.content.Context;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import app.policy.KeyValueStore;
import app.quiz.*;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void seed() {
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        KeyValueStore.instance.initialize(context);
        QuizQuestionCache.init(context);
        System.out.println("ready=" + KeyValueStore.ready + " init=" + QuizQuestionCache.isInitialized() + " db=" + QuizQuestionCache.getDatabase());
        System.out.println("RESULT " + QuizSeedBank.INSTANCE.importSeedBanks(context));
    }
}
