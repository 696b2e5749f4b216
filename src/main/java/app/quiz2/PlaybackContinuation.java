/*
 * Holds the suspended state of PlaybackSupport.playMp3 between resumptions: the player, a
 * completion flag, the last result and the label.
 */
package app.quiz2;

import android.media.MediaPlayer;

import java.util.concurrent.atomic.AtomicBoolean;

import M3.Continuation;
import O3.ContinuationImpl;

public final class PlaybackContinuation extends ContinuationImpl {
    public MediaPlayer player;
    public AtomicBoolean completionFlag;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Stores the resumed value and sets the sign bit of label, then re-enters playMp3 with
        // null, 0L and this object.
        this.label |= Integer.MIN_VALUE;
        m4.c_2 scope = PlaybackSupport.scope;
        return PlaybackSupport.playMp3File(null, 0L, this);
    }

    public PlaybackContinuation(Continuation continuation) {
        super(continuation);
    }
}
