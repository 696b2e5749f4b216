package app.quiz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.orchard.tv.MainActivity;
import app.policy.KeyValueStore;
import app.policy.TvPolicy;
import app.policy4.ProtectionRepository;
import app.quiz.CloudQuizPlanner;
import app.quiz.QuizCloudLevel;
import app.quiz.QuizRoundPlan;
import app.quiz.QuizStore2;
import app.quiz.ReadyResult;
import app.quiz.RejectedResult;
import app.quiz.RoundOutcome;
import app.quiz.SpeechCacheKey;
import backend.BackendServer;
import quiz.DayType;
import quiz.QuizConfig;
import quiz.QuizItem;
import quiz.QuizSession;
import quiz.QuizSuccess;
import quiz.SessionJsonCodec;
import quiz.SessionStatus;
import quizserver.QuizServices;

/** A TV bound to the cloud syncs its learner's plan, plans a cloud round, prepares it and speaks it. */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the legacy graphics mode keeps it apart from CloudLinkTest's): binding
// leaves the engines' process state behind.
@Config(instrumentedPackages = "org.json")
public class CloudRoundTest {
    @Test
    public void boundTvPlansAndPreparesACloudRound() throws Throwable {
        String backendBefore = System.getProperty("orchard.backend"); // CloudLinkTest's backend serves the whole JVM
        BackendServer backend = BackendServer.start();
        QuizServices quiz = new QuizServices(8091); // the QB service answers on port 8091 of the quiz host
        System.setProperty("orchard.quiz", quiz.baseUrl() + "/api/v1");
        try {
            // A PIN left by an older install (legacy "policy" preferences), so TvPolicy seeds none.
            RuntimeEnvironment.getApplication().getSharedPreferences("policy", 0).edit()
                    .putString("pin_salt", "00112233445566778899aabbccddeeff").putString("pin_hash", "legacy").commit();
            KeyValueStore.ready = false; // a store left open by an earlier test would not read this PIN
            Robolectric.buildActivity(MainActivity.class).setup();
            String deviceNo = TvPolicy.INSTANCE.getStateFlow().getValue().deviceNo;
            assertNotEquals("", deviceNo);
            Method enroll = null;
            for (Method method : ProtectionRepository.class.getMethods()) {
                if (method.getName().startsWith("enrollDevice")) {
                    enroll = method;
                }
            }
            enroll.invoke(ProtectionRepository.INSTANCE, deviceNo, null);
            // The family's two children, Mia (member 11, the quiz service's learner 101) active.
            BackendServer.Device device = backend.device(deviceNo);
            device.members.put(new JSONObject().put("memberId", 11L).put("name", "Mia"))
                    .put(new JSONObject().put("memberId", 12L).put("name", "Leo"));
            device.activeMemberId = 11L;
            backend.bind(deviceNo);
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    ProtectionRepository.INSTANCE.onBindingConfirmed(deviceNo, continuation));
            assertTrue(TvPolicy.INSTANCE.getStateFlow().getValue().bound);
            awaitActiveMember(11L);

            assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    QuizDocSync.INSTANCE.refresh(continuation)));
            long now = System.currentTimeMillis();
            RoundOutcome outcome = CloudQuizPlanner.planCloudQuiz(now);
            assertTrue(String.valueOf(outcome), outcome instanceof ReadyResult);
            QuizRoundPlan plan = ((ReadyResult) outcome).plan;
            assertEquals(11L, plan.memberId);
            assertEquals(Long.valueOf(101L), plan.qbLearnerId);
            assertEquals(4, plan.levels.size());
            QuizCloudLevel first = (QuizCloudLevel) plan.levels.get(0);
            assertEquals("cloud:1", first.id);
            // The plan's day is its calendar's (Asia/Shanghai, weekend days 6 and 7), whatever the TV's zone:
            // Saturday begins there at 11:00 on Friday in New York.
            long saturday = java.time.ZonedDateTime.of(2026, 12, 19, 0, 0, 0, 0, java.time.ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
            java.util.TimeZone zone = java.util.TimeZone.getDefault();
            try {
                java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("America/New_York"));
                assertEquals(DayType.WEEKDAY, ((ReadyResult) CloudQuizPlanner.planCloudQuiz(saturday - 1L)).plan.dayType);
                assertEquals(DayType.WEEKEND, ((ReadyResult) CloudQuizPlanner.planCloudQuiz(saturday)).plan.dayType);
            } finally {
                java.util.TimeZone.setDefault(zone);
            }

            AvailabilityState prepared = (AvailabilityState) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> CloudQuizPreparer.INSTANCE.prepareIfReady("cloud:1", now, continuation));
            assertSame(String.valueOf(prepared), Prepared.INSTANCE, prepared);
            QuizSession session = QuizStore2.loadSession().session;
            assertEquals(SessionStatus.READY, session.status);
            assertEquals("cloud:1", session.preparedLevelId);
            assertEquals(5, session.items.size());
            // The quiz state the screens read is built from the child's plan: the quiz is on.
            assertTrue(((app.quiz.QuizUiState) app.quiz.QuizStore.uiState.getValue()).enabled);
            assertTrue(session.cloudRunUid.startsWith("run_"));
            // Another level does not reuse the saved round: that level's own round is prepared.
            assertSame(Prepared.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> CloudQuizPreparer.INSTANCE.prepareIfReady("cloud:2", now, continuation)));
            assertEquals("cloud:2", QuizStore2.loadSession().session.preparedLevelId);
            // The first level's round saved again is reused, its first question's figure stored
            // with the bytes of its hash, instead of opening a second run.
            byte[] png = {1, 2, 3};
            File figure = app.quiz.QuizStore3.INSTANCE.storeAsset(app.quiz.QuizStore3.INSTANCE.sha256Hex(png), png);
            JSONObject saved = new JSONObject(SessionJsonCodec.serializeSession(session));
            saved.getJSONArray("items").getJSONObject(0).put("visual", new JSONObject().put("schema", 2).put("required", true)
                    .put("rich", new JSONObject().put("assetId", "qb/figure").put("sha256", "sha256:" + app.quiz.QuizStore3.INSTANCE.sha256Hex(png))
                            .put("width", 1).put("height", 1)));
            assertTrue(QuizStore2.saveSession(((QuizSuccess) SessionJsonCodec.parseSession(saved.toString())).session));
            assertSame(Prepared.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> CloudQuizPreparer.INSTANCE.prepareIfReady("cloud:1", now, continuation)));
            assertEquals(session.cloudRunUid, QuizStore2.loadSession().session.cloudRunUid);
            // A saved round whose cached figure no longer holds the bytes of its hash is not reused: a new run opens.
            java.nio.file.Files.write(figure.toPath(), new byte[]{9, 9, 9});
            assertSame(Prepared.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> CloudQuizPreparer.INSTANCE.prepareIfReady("cloud:1", now, continuation)));
            assertNotEquals(session.cloudRunUid, QuizStore2.loadSession().session.cloudRunUid);
            session = QuizStore2.loadSession().session;
            // Once the saved run has expired it is not reused: a new run opens.
            long expired = session.expiresAt;
            assertSame(Prepared.INSTANCE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> CloudQuizPreparer.INSTANCE.prepareIfReady("cloud:1", expired, continuation)));
            assertNotEquals(session.cloudRunUid, QuizStore2.loadSession().session.cloudRunUid);
            session = QuizStore2.loadSession().session;

            // A run question is spoken as the run's own clips, fetched with the run's token.
            PlaybackSupport.speakQuestion(RuntimeEnvironment.getApplication(), (QuizItem) session.items.get(0), true);
            for (int i = 0; i < 200 && spokenCount(quiz) == 0; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            synchronized (quiz.spoken) { // the stand-in's HTTP thread adds to it under this lock
                assertEquals("questions/1/clips/stem", quiz.spoken.get(0));
            }

            // Leaving the prepared round cancels its run on the quiz service, then clears it.
            assertSame(ExitSucceeded.INSTANCE, new ClearExitSession(now, null).f(null, null));
            org.junit.Assert.assertNull(QuizStore2.loadSession().session);
            synchronized (quiz.received) { // the stand-in's HTTP thread adds to it under this lock
                assertEquals("CHILD_EXIT", quiz.received.get(quiz.received.size() - 1).getString("reason"));
            }

            // The parent turns level 2 off and moves level 1 last, then turns the whole plan off: an off
            // level is left out, the others come in the parent's order, an off plan starts no round.
            HttpServer edited = quizHost(quiz, document -> {
                document.getJSONArray("levels").getJSONObject(1).put("enabled", false);
                document.getJSONArray("levels").getJSONObject(0).put("sortNo", 9);
            });
            try {
                assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        QuizDocSync.INSTANCE.refresh(continuation)));
                plan = ((ReadyResult) CloudQuizPlanner.planCloudQuiz(now)).plan;
                assertEquals(3, plan.levels.size());
                assertEquals("cloud:3", ((QuizCloudLevel) plan.levels.get(0)).id);
                assertEquals("cloud:1", ((QuizCloudLevel) plan.levels.get(2)).id);
            } finally {
                edited.stop(0);
            }
            edited = quizHost(quiz, document -> document.put("enabled", false));
            try {
                assertEquals(Boolean.TRUE, BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                        QuizDocSync.INSTANCE.refresh(continuation)));
                assertEquals(new RejectedResult("DISABLED"), CloudQuizPlanner.planCloudQuiz(now));
            } finally {
                edited.stop(0);
                System.setProperty("orchard.quiz", quiz.baseUrl() + "/api/v1");
            }
            // The parent switches the TV to Leo: until his plan comes, Mia's must not start a round for him.
            device.activeMemberId = 12L;
            awaitActiveMember(12L);
            assertEquals(new RejectedResult("MEMBER_SWITCH_PENDING"), CloudQuizPlanner.planCloudQuiz(now));
        } finally {
            quiz.stop();
            backend.stop();
            System.clearProperty("orchard.quiz");
            if (backendBefore == null) System.clearProperty("orchard.backend"); else System.setProperty("orchard.backend", backendBefore);
        }
    }

    /** Run questions are numbered from 1 in every run, so a later run's question 1 is fetched, not the last run's clip. */
    @Test
    public void eachRunSpeaksItsOwnClips() throws Exception {
        QuizServices quiz = new QuizServices(0);
        System.setProperty("orchard.quiz", quiz.baseUrl() + "/api/v1");
        try {
            app.quiz.QuizStore4.host = RuntimeEnvironment.getApplication();
            SpeechCacheKey stem = new SpeechCacheKey("stem", 12, "qb_00001", null, null);
            File first = CloudRunClient.INSTANCE.requestClip(runSession(quiz), 1, stem);
            File second = CloudRunClient.INSTANCE.requestClip(runSession(quiz), 1, stem);
            assertEquals(2, spokenCount(quiz));
            assertNotEquals(first, second);
        } finally {
            quiz.stop();
            System.clearProperty("orchard.quiz");
        }
    }

    /** A plan answer that is no JSON fails the plan sync, which is then retried later, as a failed refresh is, by one timer. */
    @Test
    public void aGarbledPlanAnswerIsRetried() throws Exception {
        QuizServices qb = new QuizServices(8091); // learners and levels: the QB service's port
        HttpServer garbled = garbledQuizServer(qb);
        try {
            KeyValueStore.ready = false; // static state outlives a test: open this test's own store
            KeyValueStore.instance.initialize(RuntimeEnvironment.getApplication());
            KeyValueStore.putString("device_token_v2", "dt_test");
            // A refresh that an earlier test started ends first: resetState does not stop one
            // in flight, which would count a retry of its own when it fails.
            for (int i = 0; i < 800 && QuizDocSync.syncing; i++) {
                Thread.sleep(50);
            }
            QuizDocSync.resetState();
            QuizDocSync.requestSync(true);
            for (int i = 0; i < 800 && retryCount() == 0; i++) {
                Thread.sleep(50);
            }
            assertEquals(1, retryCount());
            // Asked again while that retry waits (the unlock choice's request), the sync fails again:
            // its retry takes the waiting one's place, so no second timer is left running.
            java.lang.reflect.Field pending = QuizDocSync.class.getDeclaredField("pendingRetry");
            pending.setAccessible(true);
            kotlinx.coroutines.Job waiting = (kotlinx.coroutines.Job) pending.get(null);
            for (int i = 0; i < 800 && retryCount() == 1; i++) {
                QuizDocSync.requestSync(false);
                Thread.sleep(50);
            }
            assertTrue("the first retry still waits beside the second", waiting.isCancelled());
        } finally {
            QuizDocSync.resetState();
            garbled.stop(0);
            qb.stop();
            System.clearProperty("orchard.quiz");
        }
    }

    /** A run-open answer that is no JSON is a failed fetch, which the preparer shows as its network message. */
    @Test
    public void aGarbledRunOpenAnswerIsAFailedFetch() throws Exception {
        HttpServer garbled = garbledQuizServer(null);
        try {
            QuizRoundPlan plan = new QuizRoundPlan(null, 11L, 101L, new QuizConfig(0), null, null, new ArrayList<Object>(),
                    false, null, null, null, 0);
            QuizCloudLevel level = new QuizCloudLevel("cloud:1", 1L, "L1", 5, Arrays.asList("BANK"), Arrays.asList("SINGLE"),
                    null, 5, null, null);
            CloudRunClient.INSTANCE.openRun(plan, level, "TV-1");
            throw new AssertionError("a garbled run reply must not open a run");
        } catch (Exception expected) {
            assertTrue(String.valueOf(expected), expected instanceof IOException);
        } finally {
            garbled.stop(0);
            System.clearProperty("orchard.quiz");
        }
    }

    /**
     * A quiz host, pointed at by orchard.quiz, that hands out the device tickets of qb (its QB service,
     * when given) and answers every other path with a 200 page that is no JSON.
     */
    private static HttpServer garbledQuizServer(QuizServices qb) throws IOException {
        return quizHost(qb, null);
    }

    /** A change the parent makes to the plan document. */
    private interface PlanEdit {
        void edit(JSONObject document) throws Exception;
    }

    /**
     * A quiz host, pointed at by orchard.quiz, that hands out qb's device tickets and, with an edit,
     * its plans as edited; every other path gets a 200 page that is no JSON.
     */
    private static HttpServer quizHost(QuizServices qb, PlanEdit edit) throws IOException {
        HttpServer garbled = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbled.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body = "<html>busy</html>".getBytes(StandardCharsets.UTF_8);
            if (qb != null && (path.endsWith("/qb/device-tickets") || edit != null && path.endsWith("/plan"))) {
                HttpURLConnection forward = (HttpURLConnection) new URL(qb.baseUrl() + path).openConnection();
                forward.setRequestMethod(exchange.getRequestMethod());
                forward.setRequestProperty("Authorization", exchange.getRequestHeaders().getFirst("Authorization"));
                body = forward.getInputStream().readAllBytes();
                if (path.endsWith("/plan")) {
                    try {
                        JSONObject reply = new JSONObject(new String(body, StandardCharsets.UTF_8));
                        edit.edit(reply.getJSONObject("document"));
                        body = reply.toString().getBytes(StandardCharsets.UTF_8);
                    } catch (Exception e) {
                        throw new IOException(e);
                    }
                }
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        garbled.start();
        System.setProperty("orchard.quiz", "http://127.0.0.1:" + garbled.getAddress().getPort() + "/api/v1");
        return garbled;
    }

    /** Fetches the TV's cloud config (as its reconcile does) until the active member is memberId. */
    private static void awaitActiveMember(long memberId) throws Throwable {
        for (int i = 0; i < 200 && !Long.valueOf(memberId).equals(TvPolicy.INSTANCE.getStateFlow().getValue().cloudActiveMemberId); i++) {
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> TvPolicy.reconcile(continuation));
            Thread.sleep(50);
        }
        assertEquals(Long.valueOf(memberId), TvPolicy.INSTANCE.getStateFlow().getValue().cloudActiveMemberId);
    }

    /** How many clips the stand-in was asked for (its HTTP thread adds them under the list's lock). */
    private static int spokenCount(QuizServices quiz) {
        synchronized (quiz.spoken) {
            return quiz.spoken.size();
        }
    }

    /** The plan sync's retry count, read under the lock it is counted under (on an IO thread). */
    private static int retryCount() {
        synchronized (QuizDocSync.lock) {
            return QuizDocSync.retryCount;
        }
    }

    /** A READY cloud session of a run freshly opened on the quiz stand-in. */
    private static QuizSession runSession(QuizServices quiz) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(quiz.baseUrl() + "/api/v1/quiz/runs").openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Authorization", "Bearer device");
        connection.setDoOutput(true);
        connection.getOutputStream().write("{\"questionCount\":1}".getBytes(StandardCharsets.UTF_8));
        String runUid;
        try (InputStream in = connection.getInputStream()) {
            runUid = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONObject("result").getString("runUid");
        }
        return new QuizSession("s", "cloud", 0L, 0L, 0L, SessionStatus.READY, new QuizConfig(0), 0L, "", "", "", null,
                null, null, null, null, null, runUid, "rt_" + runUid, 0L, null, null, new ArrayList<Object>(), null, 0);
    }
}
