package app.quiz2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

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

/** Job 21: a question is read out as one text, its prompt and labelled options, fetched from the TTS service. */
@RunWith(RobolectricTestRunner.class)
public class PlaybackSupportTest {
    @Test
    public void questionIsSpokenThroughTheTtsService() throws Exception {
        QuizServices server = new QuizServices(0);
        System.setProperty("orchard.tts", server.baseUrl() + "/tts");
        try {
            KeyValueStore.ready = false; // static state outlives a test: open this test's own store
            Robolectric.buildActivity(MainActivity.class).setup();
            Context context = RuntimeEnvironment.getApplication();
            QuizStore2.setSpeechEnabled(true);
            QuizItem item = (QuizItem) ((Success2) QuizTextParser.parseQuizText("1. 3 + 4 = ?\nA. 6\nB. 7\n答案：B\n", "easy")).items.get(0);

            PlaybackSupport.speakQuestion(context, item, true);
            for (int i = 0; i < 50 && server.spoken.isEmpty(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(100);
            }
            assertEquals(1, server.spoken.size());
            assertEquals("题目：3加4 等于 ?\n选项A，6；选项B，7。", server.spoken.get(0));
        } finally {
            PlaybackSupport.stopSpeaking();
            server.stop();
            System.clearProperty("orchard.tts");
        }
    }
}
