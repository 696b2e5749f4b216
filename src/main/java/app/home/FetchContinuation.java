/*
 * Keeps the result of a suspended fetchPage call and resumes it by calling fetchPage again,
 * passing null, zero and false for every argument except itself.
 */
package app.home;

/**
 * Continuation of TileRepository.fetchPage; on resume it re-enters fetchPage with itself as the
 * continuation.
 */
public final class FetchContinuation extends O3.c_2 {

    public final TileRepository owner;

    public Object result;
    public int labelBits;

    public FetchContinuation(TileRepository owner, O3.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object p(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return owner.fetchPage(null, 0L, 0, 0, false, this);
    }
}
