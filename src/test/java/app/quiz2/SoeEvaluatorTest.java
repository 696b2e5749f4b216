/*
 * Scores two recordings through SoeEvaluator against a local SoeServer named by orchard.soe. It
 * then inspects the request line the server received: its query parameters, their order, and an
 * HMAC-SHA1 signature recomputed here.
 */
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
            // Builds 16000 little-endian 16-bit samples. The low bytes stay 0 and the high bytes
            // alternate between 0x20 and 0xE0 every 10 samples, giving a square wave with a period
            // of 20.
            byte[] tone = new byte[32000];
            for (int i = 0; i < tone.length; i += 2) {
                tone[i + 1] = (byte) ((i / 2) % 20 < 10 ? 0x20 : 0xE0);
            }
            Credentials credentials = new Credentials("1250000000", "AKIDstandin", "secret-key");
            // The reference text " apple " goes out trimmed as ref_text=apple, with eval_mode=0
            // for this single word, and the parameters appear in alphabetical order.
            QuizScore loud = (QuizScore) SoeEvaluator.access$evaluate(new SoeEvaluator(() -> null), credentials,
                    new ReadAloudScoreRequest(10, " apple ", "req-1", tone));
            assertEquals(100, loud.getScore());
            assertTrue(server.lastRequestLine, server.lastRequestLine.startsWith("GET /soe/api/1250000000?eval_mode=0&"));
            assertTrue(server.lastRequestLine.contains("&ref_text=apple&score_coeff=1.0&secretid=AKIDstandin&"));
            assertTrue(server.lastRequestLine.contains("&signature="));
            // The service checks the signature: HMAC-SHA1 under the secret key of its host, the path and the other parameters.
            String path = server.lastRequestLine.split(" ")[1];
            // Everything before &signature= is signed; substring(signature + 11) skips that
            // 11-character marker to reach the sent value.
            int signature = path.indexOf("&signature=");
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec("secret-key".getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA1"));
            // The sent value is the Base64 digest in URL-encoded form, so characters such as + and
            // / arrive escaped.
            assertEquals(java.net.URLEncoder.encode(java.util.Base64.getEncoder().encodeToString(mac.doFinal(("soe.cloud.tencent.com"
                    + path.substring(0, signature)).getBytes(java.nio.charset.StandardCharsets.UTF_8))), "UTF-8"), path.substring(signature + 11));

            // An all-zero buffer, which is silence, scores 0, and the two-word text "good morning"
            // is sent with eval_mode=1.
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
