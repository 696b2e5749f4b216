/*
 * Keeps a suspended loadState call's result and resumes it by calling loadState again, with only
 * this object carrying state.
 */
package app.home;

/**
 * Continuation of TileRepository.loadState; holds the values kept across suspension and
 * re-enters loadState on resume.
 */
public final class StateContinuation extends O3.c_2 {
    public Object result;
    public int index;
    public long position;
    public int count;
    public boolean isLoading;
    public boolean hasMore;
    public boolean isEmpty;
    public int labelBits;
    public final TileRepository owner;

    public StateContinuation(TileRepository owner, O3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low 31 bits, so a labelBits of 2 becomes -2147483646.
        this.labelBits |= Integer.MIN_VALUE;
        return owner.loadState(null, 0L, 0, 0, false, false, false, this);
    }
}
