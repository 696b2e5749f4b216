/*
 * Runs QbClient against a local QuizServices on port 8091 through the orchard.quiz property. It
 * checks that a blank device token refuses a session, and that a set token yields learners and a
 * learner's levels.
 */
package app.quiz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.policy.KeyValueStore;
import quizserver.QuizServices;

@RunWith(RobolectricTestRunner.class)
public class QbClientTest {
    @Test
    public void learnersAndLevelsComeThroughADeviceSession() throws Exception {
        // This fixed port must match the URL set on the next line.
        QuizServices server = new QuizServices(8091);
        System.setProperty("orchard.quiz", "http://127.0.0.1:8091/api/v1");
        try {
            KeyValueStore.ready = false; // static state outlives a test: open this test's own store
            KeyValueStore.instance.initialize(RuntimeEnvironment.getApplication());
            KeyValueStore.putString("device_token_v2", "");
            try {
                QbClient.INSTANCE.fetchLearners();
                // AssertionError is an Error, so the catch below lets it through; it is only
                // reached if fetchLearners did not throw.
                throw new AssertionError("a blank device token must not open a session");
            } catch (Exception expected) {
                assertEquals("device credential missing", expected.getMessage());
            }
            KeyValueStore.putString("device_token_v2", "dt_test");
            assertEquals(Long.valueOf(101L), QbClient.INSTANCE.fetchLearners().selectedLearnerId);
            QbClient.INSTANCE.selectLearner(102L);
            // These are the levels for learner 102 after it is selected: four levels, grade 7, and
            // a revision tagged sha256:.
            CloudLevelsBundle bundle = QbClient.INSTANCE.fetchLevels(102L);
            assertEquals(4, ((List<?>) bundle.levels).size());
            assertEquals(Integer.valueOf(7), bundle.learnerGrade);
            assertTrue(bundle.revision.startsWith("sha256:"));
        } finally {
            server.stop();
            System.clearProperty("orchard.quiz");
        }
    }
}
