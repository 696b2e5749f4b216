package app.quiz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.quiz.Credentials;
import app.quiz.QuizScore;
import app.quiz.ReadAloudScoreRequest;
import quizserver.SoeServer;

@RunWith(RobolectricTestRunner.class)
public class SoeEvaluatorTest {
    @Test
    public void signedSessionScoresTheSentAudio() throws Exception {
        SoeServer server = new SoeServer();
        System.setProperty("orchard.soe", server.address());
        try {
            byte[] tone = new byte[32000];
            for (int i = 0; i < tone.length; i += 2) {
                tone[i + 1] = (byte) ((i / 2) % 20 < 10 ? 0x20 : 0xE0);
            }
            Credentials credentials = new Credentials("1250000000", "AKIDstandin", "secret-key");
            QuizScore loud = (QuizScore) SoeEvaluator.access$evaluate(new SoeEvaluator(() -> null), credentials,
                    new ReadAloudScoreRequest(10, " apple ", "req-1", tone));
            assertEquals(100, loud.getScore());
            assertTrue(server.lastRequestLine, server.lastRequestLine.startsWith("GET /soe/api/1250000000?eval_mode=0&"));
            assertTrue(server.lastRequestLine.contains("&ref_text=apple&score_coeff=1.0&secretid=AKIDstandin&"));
            assertTrue(server.lastRequestLine.contains("&signature="));

            QuizScore quiet = (QuizScore) SoeEvaluator.access$evaluate(new SoeEvaluator(() -> null), credentials,
                    new ReadAloudScoreRequest(10, "good morning", "req-2", new byte[32000]));
            assertEquals(0, quiet.getScore());
            assertTrue(server.lastRequestLine.contains("?eval_mode=1&"));
        } finally {
            server.stop();
            System.clearProperty("orchard.soe");
        }
    }
}
