/*
 * Stand-in for a Compose suspend lambda under its minified name (one class for several kinds).
 * Kind 7 is a clock's tick: it writes the wall-clock time into the long state every second for
 * as long as the composition keeps it. Kind 13 is a focused node's bring-into-view request; the
 * stand-in lays nothing out that could scroll, so it has nothing to move. The (block, continuation)
 * form runs a suspend block once as the coroutine's body.
 */
package C;

public final class D0_2 extends O3.i_2 implements W3.e_2 {
    public final Object target;
    public final int kind;
    private boolean started;

    public D0_2(Object target, M3.c_2 continuation, int kind) {
        super(2, continuation);
        this.target = target;
        this.kind = kind;
    }

    /** Runs a suspend block (a function of the continuation) once, as the coroutine's body. */
    public D0_2(W3.c_2 block, M3.c_2 continuation) {
        this(block, continuation, -1);
    }

    @Override
    public final Object f(Object scope, Object completion) {
        return ((D0_2) k((M3.c_2) completion, scope)).p(H3.n_2.a);
    }

    @Override
    public final M3.c_2 k(M3.c_2 continuation, Object value) {
        return new D0_2(target, continuation, kind);
    }

    @Override
    public final Object p(Object result) {
        r0.c_2.b0(result);
        if (kind == -1) {
            // first entry starts the block; a resumption brings the block's result back here
            if (!started) {
                started = true;
                return ((W3.c_2) target).a(this);
            }
            return result;
        }
        if (kind != 7) {
            return H3.n_2.a;
        }
        while (true) {
            ((O.g0_2) target).i(System.currentTimeMillis());
            Object suspended = kotlinx.coroutines.DelayKt.delay(1000L, this);
            if (suspended == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return suspended;
            }
        }
    }
}
