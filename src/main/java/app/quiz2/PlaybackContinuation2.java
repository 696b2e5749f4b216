/*
 * Holds the locals of PlaybackSupport.awaitPlaybackDrain (one AudioTrack, two ints, three longs)
 * plus the resume result and label while that method is suspended.
 */
package app.quiz2;

import android.media.AudioTrack;

/* Suspended state of PlaybackSupport.awaitPlaybackDrain. */
public final class PlaybackContinuation2 extends O3.c_2 {
    public AudioTrack L$0;
    public int I$0;
    public int I$1;
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public int label;

    public PlaybackContinuation2(M3.c_2 completion) {
        super(completion);
    }

    /**
     * Resuming stores the result, sets the sign bit of label and calls awaitPlaybackDrain again
     * with this object as its continuation.
     */
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        m4.c_2 lock = PlaybackSupport.scope;
        return PlaybackSupport.awaitPlaybackDrain(null, 0, 0L, this);
    }
}
