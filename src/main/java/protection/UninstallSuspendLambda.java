/*
 * Runs a task in the coroutine it is started in; the web admin starts it on the main thread and
 * waits for it.
 */
package protection;

public final class UninstallSuspendLambda extends O3.i_2 implements W3.e_2 {
    public final W3.a_2 task;
    public final int kind;

    public UninstallSuspendLambda(W3.a_2 task, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.task = task;
        this.kind = kind;
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((UninstallSuspendLambda) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new UninstallSuspendLambda(task, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        return task.b();
    }
}
