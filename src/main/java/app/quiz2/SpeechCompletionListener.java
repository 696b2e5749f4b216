/*
 * Resumes the playback continuation with Unit when the MediaPlayer reaches the end of its clip.
 */
package app.quiz2;

import android.media.MediaPlayer;

import H3.Unit;
import h4.CancellableContinuationImpl;

public final class SpeechCompletionListener implements MediaPlayer.OnCompletionListener {
    public final CancellableContinuationImpl continuation;

    public SpeechCompletionListener(CancellableContinuationImpl cancellableContinuationImpl) {
        this.continuation = cancellableContinuationImpl;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mediaPlayer) {
        CancellableContinuationImpl cancellableContinuationImpl = this.continuation;
        // The error and prepared listeners also call l only after y, so each of these paths checks
        // y before completing.
        if (cancellableContinuationImpl.y()) {
            cancellableContinuationImpl.l(Unit.a);
        }
    }
}
