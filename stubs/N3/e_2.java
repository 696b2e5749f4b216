/*
 * Stand-in for the continuation that kotlin's startCoroutineUninterceptedOrReturn wraps around a
 * completion (createSimpleCoroutineForSuspendFunction) under its minified name: it hands the
 * result it is resumed with straight on to the completion.
 */
package N3;

public class e_2 extends O3.c_2 {
    public e_2(M3.c_2 completion, M3.h_2 context) {
        super(completion, context);
    }

    @Override
    public final Object p(Object result) {
        if (result instanceof H3.i_2) {
            kotlin.ResultKt.throwOnFailure(kbridge.Bridge.kotlinResult(result));
        }
        return result;
    }
}
