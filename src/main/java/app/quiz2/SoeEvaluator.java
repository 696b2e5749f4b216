/*
 * Scores a spoken recording against reference text through a remote speech-evaluation service.
 * access$evaluate builds an ordered parameter map from the credentials and request, then renders
 * it twice with ParamFormatter. It signs one rendering with HMAC-SHA1 and the secret key, and
 * appends the encoded signature to the other to form the request path. SoeClient then connects,
 * completes its handshake, sends the PCM audio, finishes and waits for the QuizOutcome, while its
 * phase field records progress for failure logs.
 */
package app.quiz2;

import app.text.BuilderHelpers;

import android.util.Log;

import app.policy3.TaskDispatcher;
import app.policy.KeyValueStore;
import app.quiz.Credentials;
import app.quiz.QuizCipher;
import app.quiz.EvalEngine;
import app.quiz.ParamFormatter;
import app.quiz.QueryParams;
import app.quiz.QuizOutcome;
import app.quiz.ReadAloudScoreRequest;
import app.quiz.SpeechApiUtil;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class SoeEvaluator {
    public final W3.a_2 clock;
    /** Where the parent's speech-evaluation account is read from before a session opens. */
    public final CredentialStore service = new CredentialStore();

    /**
     * The speech-evaluation account: app id and secret id in KeyValueStore (quiz.soe.appId,
     * quiz.soe.secretId) and the secret key sealed by QuizCipher (quiz.soe.secretKey). null until
     * all three are there, so scoring ends as NOT_CONFIGURED.
     */
    public static final class CredentialStore {
        public Credentials loadCredentials() {
            String appId = KeyValueStore.getString("quiz.soe.appId", null);
            String secretId = KeyValueStore.getString("quiz.soe.secretId", null);
            String sealed = KeyValueStore.getString("quiz.soe.secretKey", null);
            String secretKey = sealed == null ? null : QuizCipher.decrypt(sealed);
            if (appId == null || appId.isEmpty() || secretId == null || secretId.isEmpty()
                    || secretKey == null || secretKey.isEmpty()) {
                return null;
            }
            return new Credentials(appId, secretId, secretKey);
        }
    }

    public SoeEvaluator() {
        this(new TaskDispatcher(8));
    }

    public SoeEvaluator(W3.a_2 clock) {
        this.clock = clock;
    }

    public static final QuizOutcome access$evaluate(SoeEvaluator soeEvaluator, Credentials credentials, ReadAloudScoreRequest readAloudScoreRequest) throws Exception {
        Charset charset = SpeechApiUtil.UTF8_CHARSET;
        String str = credentials.appId;
        String str2 = credentials.secretId;
        String str3 = readAloudScoreRequest.refText;
        // A fresh random UUID on every call becomes voice_id, so no two evaluation requests share
        // an identifier.
        String string = UUID.randomUUID().toString();
        X3.j_2.d("toString(...)", string);
        // The timestamp is in whole seconds, and expired below adds 3600 to it; a timestamp of
        // 1700 gives an expiry of 5300.
        long currentTimeMillis = System.currentTimeMillis() / 1000;
        // The nonce lies in [1,000,000, 9,001,000,000). A nextDouble of 0.5 gives 4,500,000,000 +
        // 1,000,000 = 4,501,000,000, and the cast drops any fraction before the addition.
        long jNextDouble = ((long) (SpeechApiUtil.random.nextDouble() * 9000000000L)) + 1000000;
        X3.j_2.e("appId", str);
        X3.j_2.e("secretId", str2);
        X3.j_2.e("refText", str3);
        String trimmed = f4.h_2.W0(str3).toString();
        Pattern patternCompile = Pattern.compile("\\s+");
        X3.j_2.d("compile(...)", patternCompile);
        X3.j_2.e("input", trimmed);
        // Multi-word reference text is scored as a sentence, a single word as a word
        EvalEngine evalEngine;
        // find succeeds on any whitespace run, so "good morning" selects EvalEngine(1) and "apple"
        // selects EvalEngine(0); the chosen mode is sent as eval_mode.
        if (patternCompile.matcher(trimmed).find()) {
            evalEngine = new EvalEngine(1);
        } else {
            evalEngine = new EvalEngine(0);
        }
        LinkedHashMap mapOf = I3.B_2.g0(new H3.g_2("secretid", str2), new H3.g_2("timestamp", String.valueOf(currentTimeMillis)), new H3.g_2("expired", String.valueOf(currentTimeMillis + 3600)), new H3.g_2("nonce", String.valueOf(jNextDouble)), new H3.g_2("server_engine_type", "16k_en"), new H3.g_2("voice_id", string), new H3.g_2("voice_format", "1"), new H3.g_2("text_mode", "0"), new H3.g_2("ref_text", f4.h_2.W0(str3).toString()), new H3.g_2("eval_mode", String.valueOf(evalEngine.evalMode)), new H3.g_2("score_coeff", "1.0"), new H3.g_2("rec_mode", "1"), new H3.g_2("sentence_info_enabled", "1"));
        QueryParams queryParams = new QueryParams(mapOf);
        Set set = mapOf.keySet();
        X3.j_2.d("<get-keys>(...)", set);
        // Both renderings pass the same key set through I3.p_2.Y0 with "&" as separator, so the
        // signed text and the sent path list the parameters in the same order.
        String strJoinToString = I3.p_2.M0(I3.p_2.Y0((Iterable) set), "&", null, null, new ParamFormatter(queryParams, 0), 30);
        String str4 = credentials.secretKey;
        X3.j_2.e("secretKey", str4);
        Set set2 = mapOf.keySet();
        X3.j_2.d("<get-keys>(...)", set2);
        // This rendering differs from the one above only in ParamFormatter mode: mode 1 feeds the
        // signed string, while mode 0 goes into the request path.
        String strJoinToString2 = I3.p_2.M0(I3.p_2.Y0((Iterable) set2), "&", null, null, new ParamFormatter(queryParams, 1), 30);
        // The signed text is the host, the path, appId, "?" and the mode-1 parameters, with no
        // scheme and no signature parameter.
        StringBuilder sb = new StringBuilder("soe.cloud.tencent.com/soe/api/");
        sb.append(str);
        sb.append("?");
        sb.append(strJoinToString2);
        String string2 = sb.toString();
        // The request string is signed with HMAC-SHA1 using the secret key
        Mac mac = Mac.getInstance("HmacSHA1");
        Charset charset2 = SpeechApiUtil.UTF8_CHARSET;
        X3.j_2.d("UTF8", charset2);
        byte[] bytes = str4.getBytes(charset2);
        X3.j_2.d("getBytes(...)", bytes);
        mac.init(new SecretKeySpec(bytes, "HmacSHA1"));
        byte[] bytes2 = string2.getBytes(charset2);
        X3.j_2.d("getBytes(...)", bytes2);
        byte[] bArrDoFinal = mac.doFinal(bytes2);
        X3.j_2.d("doFinal(...)", bArrDoFinal);
        // The raw MAC bytes are Base64-encoded and then URL-encoded so they can sit in a query
        // value, and signature is appended after all the other parameters.
        String strUrlEncode = SpeechApiUtil.urlEncode(SpeechApiUtil.encodeBase64(bArrDoFinal));
        StringBuilder sbConcatAll = BuilderHelpers.builderOf("/soe/api/", str, "?", strJoinToString, "&signature=");
        sbConcatAll.append(strUrlEncode);
        String string3 = sbConcatAll.toString();
        // SoeClient is given only the path; the host appears in the signed text but not in this
        // string.
        SoeClient soeClient = new SoeClient(string3);
        QuizOutcome quizOutcome;
        try {
            try {
                soeClient.connect();
                soeClient.awaitHandshake();
                byte[] pcm = readAloudScoreRequest.wav;
                // phase is set before the send so that a failure while sending is logged as
                // sendAudio.
                soeClient.stage = "sendAudio";
                // The whole PCM buffer goes out as a single frame of type 2, and awaitResult is
                // called only after finishAudio.
                soeClient.sendFrame(2, pcm);
                soeClient.sendEnd();
                quizOutcome = soeClient.readResult();
            } catch (Exception e) {
                // A SoeException skips this log; any other exception is logged with the client
                // phase, its class name and its message, where a null message prints as null, and
                // is then rethrown unchanged.
                if (!(e instanceof SoeException)) {
                    StringBuilder sb2 = new StringBuilder("soe phase=");
                    sb2.append(soeClient.stage);
                    sb2.append(" failed: ");
                    sb2.append(e.getClass().getName());
                    sb2.append(": ");
                    String message = e.getMessage();
                    sb2.append(message != null ? f4.h_2.V0(200, message) : null);
                    Log.w("TencentSoe", sb2.toString());
                }
                throw e;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                P.L_2.P(soeClient, e);
            }
        }
        // On success the same call is made with null, so the client reaches P.L_2.P exactly once
        // on either path.
        P.L_2.P(soeClient, null);
        return quizOutcome;
    }
}
