/*
 * Continuation object for TileSequence.loadVideo. p stores the resumed value, sets label's sign
 * bit and calls loadVideo with this continuation and placeholder arguments.
 */
package app.home;

public final class VideoLoadContinuation extends O3.c_2 {
    public String L$0;
    public long J$0;
    public long J$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;

    public VideoLoadContinuation(M3.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TileSequence.loadVideo(null, null, 0L, 0, 0, this);
    }
}
