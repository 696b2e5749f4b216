/*
 * Starts a prepared MediaPlayer only while its token still matches PlaybackSupport.requestId, and
 * otherwise resolves the waiting continuation without playing.
 */
package app.quiz2;

import android.media.MediaPlayer;
import android.util.Log;

import H3.Unit;
import h4.CancellableContinuationImpl;

public final class SpeechPreparedListener implements MediaPlayer.OnPreparedListener {
    public final long token;
    public final CancellableContinuationImpl continuation;

    public SpeechPreparedListener(long j, CancellableContinuationImpl cancellableContinuationImpl) {
        this.token = j;
        this.continuation = cancellableContinuationImpl;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        long j = PlaybackSupport.requestId.get();
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        // When requestId has moved on since this listener was made, the player is not started and
        // the continuation is passed to q with null.
        if (this.token != j) {
            cancellableContinuationImpl.q(null);
            return;
        }
        try {
            mediaPlayer.start();
        } catch (Exception exc) {
            String simpleName = exc.getClass().getSimpleName();
            Log.w("QuizSpeech", "mp3 start failed: ".concat(simpleName));
            // A failed start logs only the exception's class name, then calls l with Unit under
            // the same y check that the completion and error listeners use.
            if (cancellableContinuationImpl.y()) {
                cancellableContinuationImpl.l(Unit.a);
            }
        }
    }
}
