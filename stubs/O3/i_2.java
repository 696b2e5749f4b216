/*
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its minified name: a suspend
 * lambda (the real ContinuationImpl through O3.c_2) of the given arity, whose subclasses give
 * k (create) and p (invokeSuspend) and implement a W3 function type.
 */
package O3;

public abstract class i_2 extends c_2 implements kotlin.jvm.internal.FunctionBase<Object>,
        kotlin.coroutines.jvm.internal.SuspendFunction {
    private final int arity;

    public i_2(int arity, kotlin.coroutines.Continuation<?> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
