/*
 * Runs BatchGenerator.generateBatches twice against a local QuizServices server and checks
 * QuizAiClient's failure codes for a revoked key and a non-HTTP provider URL. The key-value store
 * and question cache are opened first. Before each run, setCurrentJob installs a RUNNING job whose
 * id matches the one passed to generateBatches, and the assertions read that job back through
 * getCurrentJob. The finally block stops the server even when an assertion fails.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.policy.KeyValueStore;
import quizserver.QuizServices;

@RunWith(RobolectricTestRunner.class)
public class BatchGeneratorTest {
    @Test
    public void providerBatchesFillTheJobAndABadProviderFailsEarly() throws Exception {
        // Port 0 lets the server take any free port; baseUrl reports the one it got.
        QuizServices server = new QuizServices(0);
        try {
            Context context = RuntimeEnvironment.getApplication();
            KeyValueStore.ready = false; // static state outlives a test: open this test's own store
            KeyValueStore.instance.initialize(context);
            QuizQuestionCache.INSTANCE.init(context);
            // The provider points at the local server, and server.apiKey is the key the batch runs
            // send, unlike sk-revoked below.
            ProviderMeta provider = new ProviderMeta(server.baseUrl(), "deepseek-chat");
            Request request = new Request(7, 4, "zh", "数学", "四年级", "", "easy", "MATH", 4, 1, "PEP", "UNIT", 3, "single");
            BatchGenerator.INSTANCE.setCurrentJob(new GenerationJob("job-1", "", WorkerState.RUNNING, null, new ArrayList(), null, null));
            // runBlocking drives the suspend call to its end on this thread, with a deadline one
            // minute ahead, so the job read next is already settled.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> BatchGenerator.INSTANCE.generateBatches(
                    "job-1", provider, server.apiKey, request, System.currentTimeMillis() + 60_000L, null, continuation));
            GenerationJob job = BatchGenerator.INSTANCE.getCurrentJob();
            // The job's error code is the assertion message, so a failed run shows why.
            assertEquals(job.errorCode, WorkerState.READY, job.state);
            assertEquals(7, job.batch.size());
            assertEquals(2, job.progress.batchIndex);
            // A request with a curriculum scope stamps it on every item, and its difficulty becomes the grade label.
            quiz.QuizItem scoped = ((StagedItem) job.batch.get(0)).item;
            assertEquals(Integer.valueOf(3), scoped.scopeUnitNo);
            assertEquals("easy", scoped.grade);

            // A key the provider does not know is refused at once.
            Result refused = QuizAiClient.INSTANCE.generateQuestions(provider, "sk-revoked",
                    new QuestionRequest(3, 4, "zh", "数学", "四年级", "", "easy", 4, "single"));
            assertEquals("PROVIDER_UNAUTHORIZED", ((Failure) refused).code);

            // The provider has twelve words to read aloud: the ones it repeats are staged as duplicates, not counted.
            Request words = new Request(13, 4, "en", "英语", "四年级", "", "easy", "", 0, 0, "", "", null, "read_aloud");
            BatchGenerator.INSTANCE.setCurrentJob(new GenerationJob("job-2", "", WorkerState.RUNNING, null, new ArrayList(), null, null));
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> BatchGenerator.INSTANCE.generateBatches(
                    "job-2", provider, server.apiKey, words, System.currentTimeMillis() + 60_000L, null, continuation));
            // Twelve words come back for thirteen asked, so at least one repeat is staged as a
            // duplicate and fewer than thirteen are unique.
            Progress counted = BatchGenerator.INSTANCE.getCurrentJob().progress;
            assertTrue(counted.duplicates > 0 && counted.unique < 13);

            // An ftp URL is no provider endpoint and is refused as a configuration error.
            Result bad = QuizAiClient.INSTANCE.generateQuestions(new ProviderMeta("ftp://127.0.0.1/x", "deepseek-chat"), "sk-test",
                    new QuestionRequest(3, 4, "zh", "数学", "四年级", "", "easy", 4, "single"));
            assertTrue(bad instanceof Failure);
            assertEquals("PROVIDER_CONFIG", ((Failure) bad).code);
        } finally {
            server.stop();
        }
    }
}
