/*
 * Checks that SoundPlayer.play holds back a repeat of the same answer sound until the main
 * looper's clock has moved on, while a different sound plays at once. The test fills SoundPlayer's
 * static pool and sound-id map itself, so no asset loading is involved, and it resets all three
 * static fields afterwards.
 */
package app.quiz3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SoundPlayerTest {
    @Test
    public void answerSoundPlaysOnceWithinItsWindow() {
        SoundPool pool = new SoundPool.Builder().setMaxStreams(3).build();
        SoundPlayer.soundIds.put(AnswerResult.CORRECT, pool.load("/sounds/correct.ogg", 1));
        SoundPlayer.soundIds.put(AnswerResult.WRONG, pool.load("/sounds/wrong.ogg", 1));
        SoundPlayer.soundPool = pool;
        try {
            SoundPlayer.play(AnswerResult.CORRECT);
            assertTrue(shadowOf(pool).wasPathPlayed("/sounds/correct.ogg"));

            // Only sounds played after this reset count, so the next assertion sees just the
            // repeated call.
            shadowOf(pool).clearPlayed();
            SoundPlayer.play(AnswerResult.CORRECT);
            assertFalse(shadowOf(pool).wasPathPlayed("/sounds/correct.ogg"));

            // Moving the main looper's clock on by 100 ms is enough for the same sound to play
            // again.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            SoundPlayer.play(AnswerResult.CORRECT);
            assertTrue(shadowOf(pool).wasPathPlayed("/sounds/correct.ogg"));
            // The window holds back only the same sound: another one plays at once.
            SoundPlayer.play(AnswerResult.WRONG);
            assertTrue(shadowOf(pool).wasPathPlayed("/sounds/wrong.ogg"));
        } finally {
            // These fields are static, so leaving them set would hand this pool and lastSound to a
            // later test.
            SoundPlayer.soundPool = null;
            SoundPlayer.soundIds.clear();
            SoundPlayer.lastSound = null;
        }
    }
}
