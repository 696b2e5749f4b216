/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented name: a
 * kbridge.SuspendLambda with the M3 continuation types; subclasses give invokeSuspend (or p) and
 * one of k / create (continuation first).
 */
package O3;

public abstract class SuspendLambda extends kbridge.SuspendLambda<M3.Continuation> {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<?> completion) {
        super(arity, completion);
    }

    /** invokeSuspend under its minified name, for subclasses that give p instead */
    public Object p(Object result) {
        throw new UnsupportedOperationException("invokeSuspend has not been overridden");
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return p(kbridge.Bridge.result(result));
    }
}
