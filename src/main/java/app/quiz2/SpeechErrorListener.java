/*
 * Logs MediaPlayer errors with both codes and resumes the waiting continuation with Unit, so a
 * failed playback ends the wait the same way a finished one does.
 */
package app.quiz2;

import android.media.MediaPlayer;
import android.util.Log;

import H3.Unit;
import h4.CancellableContinuationImpl;

public final class SpeechErrorListener implements MediaPlayer.OnErrorListener {
    public final CancellableContinuationImpl continuation;

    public SpeechErrorListener(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        Log.w("QuizSpeech", "mp3 error: " + i + "/" + i2);
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        if (cancellableContinuationImpl.y()) {
            cancellableContinuationImpl.l(Unit.a);
            // Returning true in both branches marks the error as handled, so MediaPlayer does not
            // go on to call its OnCompletionListener.
            return true;
        }
        return true;
    }
}
