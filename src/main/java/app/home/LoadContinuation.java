/*
 * Keeps the result of a suspended load call and resumes it by calling load again with two null
 * arguments and itself.
 */
package app.home;

/**
 * Continuation of TileRepository.load; holds the values kept across suspension and re-enters
 * load on resume.
 */
public final class LoadContinuation extends O3.c_2 {

    public final TileRepository owner;

    public Object result;
    public int labelBits;
    public long offset;
    public String query;
    public ThumbnailLoader loader;
    public h4.p_2 pattern;

    public LoadContinuation(TileRepository owner, O3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower 31 bits, so a labelBits of 1 becomes -2147483647.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.load(null, null, this);
    }
}
