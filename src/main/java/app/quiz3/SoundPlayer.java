/*
 * Plays short feedback sounds for an AnswerResult through one shared SoundPool, skipping quick
 * repeats and choosing a volume per result; all state is static and shared by every caller.
 */
package app.quiz3;

import android.content.Context;
import android.media.SoundPool;
import android.os.SystemClock;

import java.util.LinkedHashMap;

public abstract class SoundPlayer {

    public static Context context;

    public static SoundPool soundPool;

    public static final LinkedHashMap soundIds = new LinkedHashMap();
    public static AnswerResult lastSound;
    public static long lastPlayTime;

    public static void play(AnswerResult result) {
        SoundPool soundPool = SoundPlayer.soundPool;
        // Until soundPool is set, play does nothing.
        if (soundPool == null) {
            return;
        }

        long now = SystemClock.uptimeMillis();

        // The same sound is not replayed within 80 ms.
        if (result == SoundPlayer.lastSound && now - SoundPlayer.lastPlayTime < 80) {
            return;
        }
        // The time is recorded before the id lookup, so a result with no id still starts the 80 ms
        // window; the same result at 1000 and 1050 ms plays at most once.
        SoundPlayer.lastSound = result;
        SoundPlayer.lastPlayTime = now;

        Integer num = (Integer) SoundPlayer.soundIds.get(result);

        int id = num != null ? num.intValue() : 0;
        if (id == 0) {
            return;
        }

        float volume;
        // Ordinal 0 plays at 0.5, 1 and 2 at 0.38, 3 at 0.32; any other ordinal throws F0.e_2.
        switch (result.ordinal()) {
            case 0:
                volume = 0.5f;
                break;
            case 1:
            case 2:
                volume = 0.38f;
                break;
            case 3:
                volume = 0.32f;
                break;
            default:
                throw new F0.e_2(0);
        }

        soundPool.play(id, volume, volume, 1, 0, 1.0f);
    }
}
