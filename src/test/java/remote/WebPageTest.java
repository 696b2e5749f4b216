package remote;

import static org.junit.Assert.assertTrue;

import app.control.ControlHost;
import app.orchard.tv.MainActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The web pages as the running admin server hands them out, read for the requests they make. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    @BeforeClass
    public static void freePort() {
        System.setProperty("orchard.control.port", "0");
    }

    @AfterClass
    public static void stop() {
        if (ControlHost.server != null) ControlHost.server.stop();
    }

    /** The text of one action's request in the script, from its name to the end of its body. */
    private static String request(String script, String action) {
        String from = script.substring(script.indexOf("'" + action + "'"));
        return from.substring(0, from.indexOf("});"));
    }

    /**
     * MEDIA_WALLPAPER and MEDIA_QUIZ rewrite the lock clip, sound and interval, or the quiz audio,
     * from what they are sent (PolicyMediaStore.setLockPlaylist / setQuizIntro): the page sends them
     * on, so choosing a wallpaper keeps the clip its "Select" chose.
     */
    @Test
    public void kidsWallpaperActionsSendOnTheLockClipAndQuizAudio() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        ShadowLooper.idleMainLooper();
        ControlServer server = ControlHost.server;
        String script;
        try (InputStream in = new URL("http://127.0.0.1:" + server.getListeningPort() + "/" + server.token
                + "/melnovan/app.js").openStream()) {
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String wallpaper = request(script, "MEDIA_WALLPAPER");
        assertTrue(wallpaper, wallpaper.contains("audioId:") && wallpaper.contains("sound:")
                && wallpaper.contains("intervalMs:"));
        String quiz = request(script, "MEDIA_QUIZ");
        assertTrue(quiz, quiz.contains("audioEnabled:") && quiz.contains("audioId:"));
    }
}
