/*
 * Continuation for SessionCache.loadSession. When resumed, p records the value in result, sets the
 * top bit of resultFlags and calls loadSession again, passing null twice and itself.
 */
package app.quiz3;

public final class RetryingContinuation extends O3.c_2 {
    public String key;
    public Object result;
    public int resultFlags;
    public final SessionCache cache;

    public RetryingContinuation(SessionCache cache, O3.c_2 continuation) {
        super(continuation);
        this.cache = cache;
    }

    @Override
    public final Object p(Object obj) {
        this.result = obj;
        // mark the call as resumed
        this.resultFlags |= 0x80000000;
        return this.cache.loadSession(null, null, this);
    }
}
