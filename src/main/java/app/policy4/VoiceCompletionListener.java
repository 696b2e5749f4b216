/*
 * When a voice cue has played to its end, releases the cue player and gives back the audio focus
 * it took.
 */
package app.policy4;

import android.content.Context;
import android.media.MediaPlayer;

public final class VoiceCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Context context;

    public VoiceCompletionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        VoicePolicy.stopPlayer(this.context);
    }
}
