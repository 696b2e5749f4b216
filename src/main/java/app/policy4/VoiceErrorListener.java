/*
 * When the cue player reports an error, releases it and gives back the audio focus; the error
 * counts as handled, so no completion follows.
 */
package app.policy4;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

public final class VoiceErrorListener implements MediaPlayer.OnErrorListener {
    public final Context context;

    public VoiceErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        Log.w("PolicyVoice", "voice playback error " + what + "/" + extra);
        VoicePolicy.stopPlayer(this.context);
        return true;
    }
}
