/*
 * Holds the locals of AnswerFlowHolder.awaitPlaybackDrain while it is suspended, along with the
 * holder it runs for.
 */
package app.quiz2;

import android.media.AudioTrack;

/* Suspended state of AnswerFlowHolder.awaitPlaybackDrain. */
public final class OuterContinuation extends O3.c_2 {
    public AudioTrack L$0;
    public int I$0;
    public int I$1;
    public long J$0;
    public long J$1;
    public long J$2;
    public Object result;
    public int state;
    public final AnswerFlowHolder owner;

    public OuterContinuation(AnswerFlowHolder answerFlowHolder, O3.c_2 continuation) {
        super(continuation);
        this.owner = answerFlowHolder;
    }

    /**
     * Resuming stores the result, sets the sign bit of state, and calls awaitPlaybackDrain again
     * with the saved owner and this object, so the holder is not lost across the suspension.
     */
    @Override
    public final Object p(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return AnswerFlowHolder.awaitPlaybackDrain(this.owner, null, 0, 0L, this);
    }
}
