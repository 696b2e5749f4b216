/*
 * Holds the locals of ClipPlayer.awaitPlaybackDrain while it is suspended, along with the
 * holder it runs for.
 */
package app.quiz2;

import android.media.AudioTrack;

/* Suspended state of ClipPlayer.awaitPlaybackDrain. */
public final class OuterContinuation extends O3.c_2 {
    public AudioTrack L$0;
    public int I$0;
    public int I$1;
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public int state;
    public final ClipPlayer owner;

    public OuterContinuation(ClipPlayer clipPlayer, O3.c_2 continuation) {
        super(continuation);
        this.owner = clipPlayer;
    }

    /**
     * Resuming stores the result, sets the sign bit of state, and calls awaitPlaybackDrain again
     * with the saved owner and this object, so the holder is not lost across the suspension.
     */
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.awaitPlaybackDrain(null, 0, 0L, this);
    }
}
