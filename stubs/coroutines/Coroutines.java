/*
 * Stand-in for kotlinx.coroutines' builders under an invented name: hands on to h4.z_2 and the real
 * functions.
 */
package coroutines;

public final class Coroutines {
    private Coroutines() {
    }

    /** launch(scope, context, block, mask), as h4.z_2.t */
    public static h4.r0_2 launch(kotlinx.coroutines.CoroutineScope scope, kotlin.coroutines.CoroutineContext context, Object block, int mask) {
        return h4.z_2.t(scope, context, block, mask);
    }

    /** CoroutineScope(context) */
    public static scopes.WorkScope scopeOf(kotlin.coroutines.CoroutineContext context) {
        return new scopes.WorkScope(h4.z_2.a(context).getCoroutineContext());
    }

    /** SupervisorJob() */
    public static h4.t0_2 supervisorJob() {
        return h4.z_2.b();
    }

    /** cancel(scope, cause) */
    public static void cancel(kotlinx.coroutines.CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }
}
