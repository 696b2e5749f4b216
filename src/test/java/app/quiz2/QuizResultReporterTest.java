package app.quiz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

import app.orchard.tv.MainActivity;
import app.policy.KeyValueStore;
import app.quiz.QuizCloudLevel;
import app.quiz.QuizRoundPlan;
import app.quiz.QuizStore3;
import quiz.QuizConfig;
import quiz.QuizItem;
import quiz.QuizRun;
import quiz.QuizSession;
import quiz.QuizSubmission;
import quiz.SessionJsonCodec;
import quiz.SessionStatus;
import quizserver.QuizServices;

@RunWith(RobolectricTestRunner.class)
public class QuizResultReporterTest {
    /** What the stand-in received so far (its HTTP thread adds to the list under the list's lock). */
    private static java.util.List<JSONObject> received(QuizServices server) {
        synchronized (server.received) {
            return new java.util.ArrayList<>(server.received);
        }
    }

    /** Waits until no send the reporter launched is still running (the jobs of its scope but its retry loop). */
    private static void awaitReporterIdle() throws InterruptedException {
        kotlinx.coroutines.Job job = (kotlinx.coroutines.Job) QuizResultReporter.scope.getCoroutineContext().get(kotlinx.coroutines.Job.Key);
        for (int i = 0; i < 800; i++) {
            boolean active = false;
            for (java.util.Iterator<kotlinx.coroutines.Job> it = job.getChildren().iterator(); it.hasNext(); ) {
                kotlinx.coroutines.Job child = it.next();
                active |= child != ((h4.r0_2) QuizResultReporter.syncJob).job() && child.isActive();
            }
            if (!active) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("the reporter's sends did not end");
    }

    /** The program's start, then a finished cloud round of one right answer, one timed out and one read aloud (75 s granted) on a run the service opened. */
    private static QuizSession finishedRound() throws Exception {
        KeyValueStore.ready = false; // static state outlives a test: the start opens this test's own store
        QuizStore3.outboxHelper = null;
        // The program's start opens the result outbox (QuizResultReporter.init).
        Robolectric.buildActivity(MainActivity.class).setup();
        KeyValueStore.putString("device_token_v2", "dt_test");
        OpenedRun opened = CloudRunClient.INSTANCE.openRun(new QuizRoundPlan(null, 11L, 101L, new QuizConfig(0), null, null,
                new java.util.ArrayList<Object>(), false, null, null, null, 0), new QuizCloudLevel("cloud:1", 1L, "L1", 1,
                Collections.singletonList("BANK"), Collections.singletonList("SINGLE"), null, 1, null, null), "TV-1");

        String itemJson = "{\"questionId\":\"qb_00001\",\"prompt\":\"1 + 1 = ?\",\"options\":[\"2\",\"3\"],\"optionOrder\":[1,0],"
                + "\"answerKnown\":false,\"type\":\"single\",\"presentation\":\"choice\",\"difficulty\":\"easy\",\"points\":1,\"timeLimitSec\":60}";
        QuizItem item = SessionJsonCodec.parseItem(itemJson);
        // A second question the child let run out.
        QuizItem late = SessionJsonCodec.parseItem(itemJson.replace("qb_00001", "qb_00002"));
        // A third the child read aloud, scored 87.
        QuizItem apple = SessionJsonCodec.parseItem("{\"questionId\":\"qb_00003\",\"prompt\":\"apple\",\"options\":[],\"type\":\"read_aloud\","
                + "\"presentation\":\"read_aloud\",\"difficulty\":\"medium\",\"points\":1,\"timeLimitSec\":30,\"readAloud\":{\"language\":\"en\","
                + "\"phonetic\":\"/ˈæpəl/\",\"meaning\":\"苹果\",\"passScore\":80,\"maxRecordSec\":8}}");
        long start = System.currentTimeMillis() - 30_000L;
        QuizSubmission answer = new QuizSubmission("qb_00001", 0, true, false, start + 10_000L, null, Collections.emptyList(), 60, 0, null, null);
        QuizRun run = new QuizRun(start, "2026-01-01", 1, 1, 1, 1, 75, start + 600_000L, 0L, 0L, false, 0L, null, null, 0L,
                java.util.Arrays.asList(answer, new QuizSubmission("qb_00002", null, false, true, start + 20_000L, null, Collections.emptyList(), 0, 0, null, null),
                        new QuizSubmission("qb_00003", null, true, false, start + 25_000L, null, Collections.emptyList(), 0, 0, 87, null)));
        QuizSession session = new QuizSession("sess_cloudround01", "cloud", start, start, start + 3_600_000L, SessionStatus.READY,
                new QuizConfig(0), 0L, "", "", "WEEKDAY", null, 11L, null, "cloud:1", null, null, opened.runUid,
                opened.credential.token, start + 3_600_000L, null, new JSONObject().put("deviceNo", "TV-1"),
                java.util.Arrays.asList(item, late, apple), run, 0);
        return session;
    }

    /** The service received the round once, with its grant, device, order, shown choice mapped back and read-aloud score. */
    private static void receivedOnce(QuizServices server) throws Exception {
        java.util.List<JSONObject> received = received(server);
        assertEquals(1, received.size());
        JSONObject main = received.get(0).getJSONObject("main");
        assertEquals(75, main.getInt("grantedSeconds"));
        assertEquals("TV-1", main.getString("deviceNo"));
        assertEquals(1, received.get(0).getJSONArray("answers").getJSONObject(0).getInt("orderNo"));
        // The shown option 0 is the question's option 1 (its optionOrder).
        assertEquals(1, received.get(0).getJSONArray("answers").getJSONObject(0).getInt("choiceIndex"));
        assertEquals(1, main.getJSONObject("counts").getJSONObject("EASY").getInt("correct"));
        assertEquals(1, main.getJSONObject("counts").getJSONObject("EASY").getInt("timeout")); // not counted wrong
        assertEquals(87, received.get(0).getJSONArray("answers").getJSONObject(2).getInt("score"));
    }

    @Test
    public void finishedCloudRoundIsQueuedClampedAndUploadedOnce() throws Exception {
        QuizServices server = new QuizServices(0);
        System.setProperty("orchard.quiz", server.baseUrl() + "/api/v1");
        try {
            QuizSession session = finishedRound();

            // The service first answers the upload with a refusal inside a 200 envelope (code 500,
            // as QbClient reads the backend's answers): the result stays queued for a retry.
            com.sun.net.httpserver.HttpServer busy = com.sun.net.httpserver.HttpServer.create(
                    new java.net.InetSocketAddress("127.0.0.1", 0), 0);
            java.util.concurrent.atomic.AtomicInteger asked = new java.util.concurrent.atomic.AtomicInteger();
            busy.createContext("/", exchange -> {
                asked.incrementAndGet();
                byte[] body = "{\"code\":500,\"message\":\"busy\"}".getBytes(java.nio.charset.StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            busy.start();
            System.setProperty("orchard.quiz", "http://127.0.0.1:" + busy.getAddress().getPort() + "/api/v1");
            try {
                QuizResultReporter.finalizeRun(session, 90);
                for (int i = 0; i < 400 && (asked.get() == 0 || QuizResultReporter.syncRunning.get()); i++) {
                    QuizResultReporter.flushOutbox();
                    Thread.sleep(50);
                }
            } finally {
                busy.stop(0);
                System.setProperty("orchard.quiz", server.baseUrl() + "/api/v1");
            }
            java.util.List<app.quiz.OutboxEntry> queued = QuizStore3.dueOutboxEntries(System.currentTimeMillis() + 60_000L);
            assertEquals(1, queued.size());
            assertEquals(1, queued.get(0).attempts);
            // The outbox's loop sends it again when its retry is due (15 s later), once.
            for (int i = 0; i < 600 && received(server).isEmpty(); i++) {
                Thread.sleep(100);
            }
            receivedOnce(server);
        } finally {
            server.stop();
            System.clearProperty("orchard.quiz");
        }
    }

    @Test
    public void aResultLeftByAKilledProcessIsSentByTheNextStart() throws Exception {
        QuizServices server = new QuizServices(0);
        System.setProperty("orchard.quiz", server.baseUrl() + "/api/v1");
        try {
            QuizSession session = finishedRound();
            // Queued while a send pass runs, so the round's own send does nothing; then the process
            // is killed: the next start's outbox send delivers the row it finds.
            QuizResultReporter.syncRunning.set(true);
            QuizResultReporter.finalizeRun(session, 90);
            awaitReporterIdle();
            // The outbox's retry loop is stopped, and ended, while no pass can run (its job kept, so the start begins no other): only the start can send.
            kotlinx.coroutines.Job loop = ((h4.r0_2) QuizResultReporter.syncJob).job();
            loop.cancel((java.util.concurrent.CancellationException) null);
            for (int i = 0; i < 400 && !loop.isCompleted(); i++) {
                Thread.sleep(25);
            }
            QuizResultReporter.syncRunning.set(false);
            QuizStore3.outboxHelper = null;
            KeyValueStore.ready = false;
            Robolectric.buildActivity(MainActivity.class).setup();
            for (int i = 0; i < 400 && received(server).isEmpty(); i++) {
                Thread.sleep(100);
            }
            assertFalse("the start sent nothing", received(server).isEmpty());
            QuizResultReporter.flushOutbox();
            receivedOnce(server);
        } finally {
            QuizResultReporter.syncRunning.set(false);
            QuizResultReporter.syncJob = null; // the next start begins the loop again
            server.stop();
            System.clearProperty("orchard.quiz");
        }
    }
}
