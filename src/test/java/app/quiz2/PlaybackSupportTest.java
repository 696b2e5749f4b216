/*
 * Two Robolectric tests drive PlaybackSupport against a local TTS endpoint named by the
 * orchard.tts system property. The first starts the app and turns speech on. It then polls until
 * the server has recorded the spoken text, waits for the clip to play, stops it, and checks that a
 * second question brings a second request. The second test holds its server's answer on a latch to
 * show that speakQuestion returns first. Each test clears the property and stops its server in
 * finally.
 */
package app.quiz2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.orchard.tv.MainActivity;
import app.policy.KeyValueStore;
import app.quiz.QuizStore2;
import quiz.QuizItem;
import quiz.QuizTextParser;
import quiz.Success2;
import quizserver.QuizServices;

/** A question is read out as one text, its prompt and labelled options, fetched from the TTS service. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackSupportTest {
    @Test
    public void questionIsSpokenThroughTheTtsService() throws Exception {
        // Every clip the shadow player opens reports a 1000 ms duration and no preparation delay,
        // so playback can begin without real media.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
        QuizServices server = new QuizServices(0);
        System.setProperty("orchard.tts", server.baseUrl() + "/tts");
        try {
            KeyValueStore.ready = false; // static state outlives a test: open this test's own store
            // Setting up MainActivity runs the program's start before any speech is asked for.
            Robolectric.buildActivity(MainActivity.class).setup();
            Context context = RuntimeEnvironment.getApplication();
            QuizStore2.setSpeechEnabled(true);
            QuizItem item = (QuizItem) ((Success2) QuizTextParser.parseQuizText("1. 3 + 4 = ?\nA. 6\nB. 7\n答案：B\n", "easy")).items.get(0);

            PlaybackSupport.speakQuestion(context, item, true);
            // Polls for up to 200 rounds of 100 ms, about 20 s, idling the main looper each round
            // so that work posted back after the fetch can run.
            for (int i = 0; i < 200 && server.spoken.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertEquals(1, server.spoken.size());
            // One text for the whole question: the prompt in spoken form, then each option after
            // its letter label.
            assertEquals("题目：3加4 等于 ?\n选项A，6；选项B，7。", server.spoken.get(0));
            // The fetched clip is played (Robolectric's player plays any clip for a second).
            for (int i = 0; i < 200 && (PlaybackSupport.INSTANCE.getMediaPlayer() == null
                    || !PlaybackSupport.INSTANCE.getMediaPlayer().isPlaying()); i++) {
                // idleFor moves the main looper's clock on by 50 ms each round, so delayed work
                // posted there comes due.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
                Thread.sleep(50);
            }
            assertTrue(PlaybackSupport.INSTANCE.getMediaPlayer().isPlaying());

            // Stopping while the clip plays releases its player (a stopped player reports no completion).
            MediaPlayer player = PlaybackSupport.INSTANCE.getMediaPlayer();
            PlaybackSupport.stopSpeaking();
            shadowOf(Looper.getMainLooper()).idle();
            // END is the shadow player's state after release, so this shows that stopSpeaking
            // released the player captured just before.
            assertEquals(org.robolectric.shadows.ShadowMediaPlayer.State.END, shadowOf(player).getState());

            // The next question is a clip of its own, not the cached one of the first.
            PlaybackSupport.speakQuestion(context, (QuizItem) ((Success2) QuizTextParser.parseQuizText("1. 5 + 1 = ?\nA. 6\nB. 7\n答案：A\n", "easy")).items.get(0), true);
            for (int i = 0; i < 200 && server.spoken.size() < 2; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            // A different prompt must arrive as the second request; had the first clip been
            // reused, spoken would stay at size one and this lookup would fail.
            assertEquals("题目：5加1 等于 ?\n选项A，6；选项B，7。", server.spoken.get(1));
        } finally {
            PlaybackSupport.stopSpeaking();
            server.stop();
            System.clearProperty("orchard.tts");
        }
    }

    /** The clip is fetched off the main thread (on a device a fetch on it throws NetworkOnMainThreadException): speakQuestion returns before the service answers. */
    @Test
    public void theClipIsFetchedOffTheMainThread() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        AtomicBoolean answered = new AtomicBoolean();
        HttpServer tts = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tts.createContext("/tts", exchange -> {
            try {
                // Holds the request for up to 5 s, or until finally counts the latch down, so the
                // test can look before any answer exists.
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            answered.set(true);
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        tts.start();
        System.setProperty("orchard.tts", "http://127.0.0.1:" + tts.getAddress().getPort() + "/tts");
        try {
            KeyValueStore.ready = false;
            Robolectric.buildActivity(MainActivity.class).setup();
            QuizStore2.setSpeechEnabled(true);
            QuizItem item = (QuizItem) ((Success2) QuizTextParser.parseQuizText("1. 5 + 1 = ?\nA. 6\nB. 7\n答案：A\n", "easy")).items.get(0);

            PlaybackSupport.speakQuestion(RuntimeEnvironment.getApplication(), item, true);
            // This is still false because the handler is blocked on release, which only finally
            // opens; a fetch on the calling thread would not have returned yet.
            assertFalse(answered.get());
        } finally {
            // Opening the latch first lets the handler finish before the server is stopped with no
            // grace delay.
            release.countDown();
            PlaybackSupport.stopSpeaking();
            tts.stop(0);
            System.clearProperty("orchard.tts");
        }
    }
}
